package unnamed;

/**
 * Objects that can be read from and written to a Buffer.
 */
public interface BufferSerializable {
    int readFromBuffer(int pos, Buffer buffer);

    void writeToBuffer(Buffer buffer);
}
