/*
 * Supplies writable buffers backed by a fresh okio.Buffer, with the requested size clamped to a
 * fixed range.
 */
package unnamed;

import io.grpc.internal.WritableBuffer;
import io.grpc.internal.WritableBufferAllocator;

/**
 * Allocator for buffers.
 */
public class BufferAllocator implements WritableBufferAllocator {

  @Override
  public WritableBuffer allocate(int size) {
    // A request of 100 gets 4096 and one of 2,000,000 gets 1048576.
    int desiredCapacity = Math.min(1024 * 1024, Math.max(4096, size));
    return new OkioWritableBuffer(new okio.Buffer(), desiredCapacity);
  }

}
