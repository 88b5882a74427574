package unnamed;

/**
 * A message digest algorithm which computes the digest of the message
 * incrementally.
 */

public interface IncrementalDigest {

    /**
     * Reset the digest engine. The digest engine should be reset to its
     * initial state so that it can compute the digest for a new message.
     */

    public void reset();

    /**
     * Update the digest with the given input byte.
     *
     * @param input the input byte
     */

    public void update(byte input);

    /**
     * Update the digest with the given input bytes.
     *
     * @param input the input bytes
     */

    public void update(byte[] input);

    /**
     * Update the digest with the given input bytes.
     *
     * @param input the input bytes
     * @param offset the starting offset
     * @param length the length of data
     */

    public void update(byte[] input, int offset, int length);

    /**
     * Generate the digest hash.
     *
     * @return the digest hash
     */

    public byte[] digest();

    /**
     * Generate the digest hash into the given buffer.
     *
     * @param output output buffer
     * @param offset offset within the buffer
     * @param length maximum length of the output
     */

    public int digest(byte[] output, int offset, int length);

    /**
     * Generate the digest hash corresponding to the specified input message.
     *
     * @param input the input message
     *
     * @return the digest hash
     */

    public byte[] digest(byte[] input);

    /**
     * Returns a string representation of this digest engine.
     */

    @Override
    public String toString();

    /**
     * Return the digest length of this algorithm.
     */

    public int getDigestLength();

    /**
     * Return the block length of this algorithm.
     */

    public int getBlockLength();

    /**
     * Returns a copy of this digest.
     */

    public IncrementalDigest copy();
}
