/*
 * Types that write themselves into a Vert.x Buffer and read themselves back starting at a given
 * position, returning an int.
 */
package unnamed;

import io.vertx.core.buffer.Buffer;

public interface BufferSerializable {
    int readFromBuffer(int pos, Buffer buffer);

    void writeToBuffer(Buffer buffer);
}
