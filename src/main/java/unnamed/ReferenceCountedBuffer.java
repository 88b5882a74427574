package unnamed;

import io.grpc.netty.shaded.io.netty.buffer.ByteBuf;
import io.grpc.netty.shaded.io.netty.util.ReferenceCounted;

/**
 * A reference-counted holder of one ByteBuf whose derived copies keep the holder type.
 */
public interface ReferenceCountedBuffer extends ReferenceCounted {
    ByteBuf content();

    ReferenceCountedBuffer copy();

    ReferenceCountedBuffer duplicate();

    ReferenceCountedBuffer retainedDuplicate();

    ReferenceCountedBuffer replaceBase(ByteBuf buf);

    ReferenceCountedBuffer retainBase();

    ReferenceCountedBuffer retainBase(int increment);

    ReferenceCountedBuffer touchBase();

    ReferenceCountedBuffer touchBase(Object hint);
}
