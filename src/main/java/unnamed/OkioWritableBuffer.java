/*
 * Counts bytes as they are written into the wrapped okio.Buffer. Each write lowers writableBytes
 * and raises readableBytes by the same amount, so their sum stays at the starting capacity.
 */
package unnamed;

import io.grpc.internal.WritableBuffer;

/**
 * A WritableBuffer over an okio.Buffer with a fixed capacity (grpc-okhttp keeps its own
 * OkHttpWritableBuffer package-private).
 */
public class OkioWritableBuffer implements WritableBuffer {
    public final okio.Buffer buffer;
    public int writableBytes;
    /**
     * Counts only bytes written through this object; bytes already in the buffer are not included.
     */
    public int readableBytes;

    public OkioWritableBuffer(okio.Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.writableBytes = capacity;
    }

    @Override
    public void write(byte[] src, int srcIndex, int length) {
        buffer.write(src, srcIndex, length);
        writableBytes -= length;
        readableBytes += length;
    }

    @Override
    public void write(byte b) {
        buffer.writeByte(b);
        writableBytes -= 1;
        readableBytes += 1;
    }

    @Override
    public int writableBytes() {
        return writableBytes;
    }

    @Override
    public int readableBytes() {
        return readableBytes;
    }

    /**
     * Does nothing, so the wrapped buffer is neither cleared nor released here.
     */
    @Override
    public void release() {
    }
}
