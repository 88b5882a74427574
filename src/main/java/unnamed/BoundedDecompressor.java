/*
 * Base for Netty decoders that decompress into a heap buffer whose growth can be capped by
 * maxAllocation, where 0 means no cap. Subclasses call ensureCapacity before writing output; it
 * allocates a buffer on first use or grows the one passed in. When an existing buffer can't grow,
 * the data is handed to onMaxSizeExceeded, marked consumed, and a DecompressionException is
 * thrown.
 */
package unnamed;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.compression.DecompressionException;

public abstract class BoundedDecompressor extends ByteToMessageDecoder {

    /**
     * 最大容量
     * */
    public final int maxAllocation;


    public ByteBuf ensureCapacity(ChannelHandlerContext ctx, ByteBuf targetBuf, int minSize) {

        //空时
        if (targetBuf == null) {
            int preferredSize = minSize;
            //有限制时
            if (this.maxAllocation != 0) {
                // The first allocation may be smaller than asked: minSize 8192 with maxAllocation
                // 4096 gives capacity 4096 and max capacity 4096.
                preferredSize = Math.min(minSize, this.maxAllocation);
                //分配缓冲区
                return ctx.alloc().heapBuffer(preferredSize, this.maxAllocation);
            } else {

                //分配缓冲区
                return ctx.alloc().heapBuffer(preferredSize);
            }

        } else {

            //可写入缓冲
            int writeVal = targetBuf.ensureWritable(minSize, true);

            //写入后 为最大值时
            if (writeVal == 1) {
                // duplicate shares content but has its own indices, so the hook can read without
                // moving targetBuf's reader index.
                onMaxSizeExceeded(targetBuf.duplicate());
                // Marks every readable byte as consumed before throwing, so that data isn't read
                // again.
                targetBuf.skipBytes(targetBuf.readableBytes());
                throw new DecompressionException("Decompression buffer has reached maximum size: " + targetBuf.maxCapacity());
            } else {
                return targetBuf;
            }
        }
    }


    /**
     * 构造函数
     * */
    public BoundedDecompressor() {
        //0为不限制
        this(0);
    }


    /**
     * 构造函数
     *
     * @param maxAllocation - 最大容量
     * */
    public BoundedDecompressor(int maxAllocation) {

        //<0
        if (maxAllocation < 0) {
            throw new IllegalArgumentException("maxAllocation must be >= 0");
        }

        //0表示无限制
        this.maxAllocation = maxAllocation;
    }


    /**
     * 是否关闭
     * */
    public abstract boolean isClosed();


    /**
     * 当最大值被使用时 执行
     *
     * @param targetBuf - 目标缓冲区
     * */
    public void onMaxSizeExceeded(ByteBuf targetBuf) {}
}
