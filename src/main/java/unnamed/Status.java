package unnamed;

import io.netty.util.internal.ObjectUtil;

/**
 * A named status code. The value 0 stands for success and the value 255 for failure.
 */
public class Status implements Comparable<Status>
{
  public static final Status SUCCESS = new Status(0, "SUCCESS");
  public static final Status FAILURE = new Status(255, "FAILURE");

  public final byte code;
  public final String name;
  public String description;

  /**
   * Initialize {@link Status} object with the name "UNKNOWN".
   * <p>The value is stored in a signed byte.</p>
   *
   * @param inCode code for the status.
   */
  public Status(int inCode)
  {
    this(inCode, "UNKNOWN");
  }

  /**
   * Initialize {@link Status} object.
   *
   * @param inCode code for the status.
   * @param inName status name.
   */
  public Status(int inCode, String inName)
  {
    name = ObjectUtil.checkNotNull(inName, "name");
    // The cast keeps the low eight bits: 255 is stored as -1, and 256 as 0, so new Status(256)
    // equals SUCCESS.
    code = (byte) inCode;
  }

  /**
   * Returns the {@link Status} instance represented by the specified byte code value.
   *
   * @param code specified code value.
   * @return the {@link Status} instance represented by the specified code value.
   */
  public static Status valueOf(byte code)
  {
    switch (code)
    {
      case 0x00:
        return SUCCESS;
      // A byte switch cannot take the literal 255, so the cast names FAILURE's stored value, -1.
      case (byte) 0xff:
        return FAILURE;
      default:
        // Other codes yield a new UNKNOWN instance per call; compare with equals.
        return new Status(code);
    }
  }

  /**
   * Returns the code value as a byte type primitive.
   *
   * @return the code value as a byte type primitive.
   */
  public byte byteValue()
  {
    return code;
  }

  /**
   * {@link Status} instances are equal if and only if they represent the same code value.
   *
   * @param obj the reference object with which to compare.
   * @return {@code true} if this object has the same code as the {@code obj} argument;
   *         {@code false} otherwise.
   */
  @Override
  public boolean equals(Object obj)
  {
    // The name is ignored, so statuses with the same code but different names are equal.
    return (obj instanceof Status) && (code == ((Status) obj).code);
  }

  /**
   * Returns a hash code value for the object.
   *
   * @return a hash code value for the object.
   */
  @Override
  public int hashCode()
  {
    return code;
  }

  /**
   * @return {@code true} if the code is 0;
   *         {@code false} otherwise.
   */
  public boolean isSuccess()
  {
    return code == 0;
  }

  /**
   * Returns a string with the format &lt;i&gt;name&lt;/i&gt;(&lt;i&gt;code&lt;/i&gt;).<br>
   * For example, {@link #SUCCESS} will have "SUCCESS(0)" as the returned string.
   *
   * @return string representation of {@link Status}.
   */
  @Override
  public String toString()
  {
    if (null == description)
    {
      final StringBuilder b = new StringBuilder();
      // The mask prints the code unsigned, so FAILURE shows as FAILURE(255), not FAILURE(-1).
      b.append(name).append('(').append(code & 0xff).append(')');
      description = b.toString();
    }
    return description;
  }

  /**
   * Compares two {@link Status} objects by their signed byte codes.
   *
   * @param other Foreign object against which we compare.
   * @return A negative integer, zero, or a positive integer as this object is less than, equal to, or greater than
   *         {@code other}.
   */
  @Override
  public int compareTo(Status other)
  {
    // Signed, so FAILURE (-1) sorts before SUCCESS (0); the difference of two bytes cannot
    // overflow an int.
    return code - other.code;
  }
}
