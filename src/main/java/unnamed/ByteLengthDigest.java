package unnamed;

import org.spongycastle.crypto.Digest;

/**
 * A digest that reports a byte length besides its output size.
 */
public interface ByteLengthDigest extends Digest {

  /**
   * Return the algorithm name.
   */
  @Override
  String getAlgorithmName();

  /**
   * Return the size, in bytes, of digest produced by this message digest.
   */
  @Override
  int getDigestSize();

  /**
   * Length in bytes, kept apart from getDigestSize, which gives the output size.
   */
  int getByteLength();

  /**
   * Update the message digest with a single byte.
   *
   * @param in the input byte to be entered.
   */
  @Override
  void update(byte in);

  /**
   * Update the message digest with a block of bytes.
   *
   * @param in the byte array containing the data.
   * @param inOff the offset into the byte array where the data starts.
   * @param len the length of the data to update with.
   */
  @Override
  void update(byte[] in, int inOff, int len);

  /**
   * Close the digest, producing the final digest value.
   *
   * @param out the array the digest is to be copied into.
   * @param outOff the offset into the out array the digest is to start at.
   */
  @Override
  int doFinal(byte[] out, int outOff);

  /**
   * Reset the digest back to its initial state.
   */
  @Override
  void reset();
}
