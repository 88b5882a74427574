package unnamed;

/**
 * Base class for block-based message digests.
 *
 * To implement a specific digest algorithm one must provide the callbacks:
 *
 * <ul>
 *     <li>{@link #transformBlock(byte[], int)} which is called when the buffer is full
 *     <li>{@link #appendLength(long)} which receives the message length in bits
 *     <li>{@link #finalizeDigest()} which is called when the digest is final
 * </ul>
 *
 * Bytes are collected in the {@link #buffer} through the {@link #update(byte)} method.
 */
public abstract class MessageDigestBase {
    public byte[] buffer = new byte[4];
    public int bufferOffset = 0;
    public long totalBytes;

    public abstract void appendLength(long bitLength);

    public abstract void finalizeDigest();

    public abstract void transformBlock(byte[] block, int offset);

    public void reset() {
        this.totalBytes = 0;
        this.bufferOffset = 0;
        int i = 0;
        int length = this.buffer.length;
        while (true) {
            int index = i;
            if (index >= length) {
                return;
            }
            i = index + 1;
            this.buffer[index] = 0;
        }
    }

    public int getByteLength() {
        return 64;
    }

    public void update(byte input) {
        this.buffer[this.bufferOffset] = input;
        this.bufferOffset++;
        if (this.bufferOffset == this.buffer.length) {
            transformBlock(this.buffer, 0);
            this.bufferOffset = 0;
        }
        this.totalBytes++;
    }

    public void update(byte[] input, int start, int length) {
        // Drains a partly filled buffer first, so that later whole blocks can go to transformBlock
        // straight from input without copying.
        while (this.bufferOffset != 0 && length > 0) {
            update(input[start]);
            start++;
            length--;
        }
        // Strict > leaves a final exact block to the byte loop, which still transforms it. These
        // blocks bypass update(byte), so totalBytes is added here.
        while (length > this.buffer.length) {
            transformBlock(input, start);
            start += this.buffer.length;
            length -= this.buffer.length;
            this.totalBytes += this.buffer.length;
        }
        while (length > 0) {
            update(input[start]);
            start++;
            length--;
        }
    }

    public void finish() {
        // Must be read before padding, because the padding bytes also raise totalBytes. For
        // example, 10 bytes gives 80 bits.
        long bitCount = this.totalBytes << 3;
        // Byte.MIN_VALUE sets only the top bit. Zeros then fill until the buffer wraps back to
        // offset 0, and none are added if this marker completes the block.
        update(Byte.MIN_VALUE);
        while (this.bufferOffset != 0) {
            update((byte) 0);
        }
        appendLength(bitCount);
        finalizeDigest();
    }
}
