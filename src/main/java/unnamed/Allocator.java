package unnamed;

import io.grpc.internal.WritableBuffer;

public interface Allocator {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    WritableBuffer allocate(int i);
}
