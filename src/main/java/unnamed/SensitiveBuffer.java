/*
 * Contract for a reference-counted buffer that can report whether it is sensitive. Base operations
 * return the wider ReferenceCountedBuffer type. Parallel Sensitive variants of touch, retain,
 * copy, duplicate and retained duplicate, plus replace, return SensitiveBuffer, so callers keep
 * the narrower type without casts.
 */
package unnamed;

import io.grpc.netty.shaded.io.netty.util.ReferenceCounted;

import io.grpc.netty.shaded.io.netty.buffer.ByteBuf;

public interface SensitiveBuffer extends ReferenceCountedBuffer {
    boolean isSensitive();

    @Override
    ReferenceCountedBuffer replaceBase(ByteBuf buf);

    @Override
    ReferenceCountedBuffer touchBase();

    @Override
    ReferenceCountedBuffer touchBase(Object hint);

    SensitiveBuffer touchSensitive();

    SensitiveBuffer touchSensitive(Object hint);

    /**
     * Netty's own touch, retain, refCnt and release methods are redeclared with their plain
     * ReferenceCounted return types.
     */
    @Override
    ReferenceCounted touch();

    @Override
    ReferenceCounted touch(Object hint);

    @Override
    ReferenceCountedBuffer retainBase();

    @Override
    ReferenceCountedBuffer retainBase(int increment);

    SensitiveBuffer retainSensitive();

    SensitiveBuffer retainSensitive(int increment);

    @Override
    ReferenceCountedBuffer copy();

    @Override
    ReferenceCountedBuffer duplicate();

    @Override
    ReferenceCountedBuffer retainedDuplicate();

    SensitiveBuffer copySensitive();

    SensitiveBuffer duplicateSensitive();

    SensitiveBuffer retainedDuplicateSensitive();

    SensitiveBuffer replace(ByteBuf content);

    @Override
    ByteBuf content();

    @Override
    ReferenceCounted retain();

    @Override
    int refCnt();

    @Override
    ReferenceCounted retain(int increment);

    /**
     * Under Netty's ReferenceCounted contract, release returns true only when the count drops to
     * zero and the object is deallocated.
     */
    @Override
    boolean release();

    @Override
    boolean release(int decrement);
}
