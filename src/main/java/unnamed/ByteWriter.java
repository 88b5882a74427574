/*
 * Declares a sink for primitive values, byte arrays, byte buffers and character sequences. Every
 * method returns a ByteWriter, so writes can be chained in one expression; text is written either
 * as raw chars or through a given Charset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public interface ByteWriter {
    ByteWriter putBoolean(boolean value);

    ByteWriter putByte(byte value);

    ByteWriter putBytes(byte[] bytes);

    ByteWriter putBytes(byte[] bytes, int offset, int length);

    ByteWriter putBytes(ByteBuffer buffer);

    ByteWriter putShort(short value);

    ByteWriter putChar(char value);

    ByteWriter putInt(int value);

    ByteWriter putLong(long value);

    ByteWriter putFloat(float value);

    ByteWriter putDouble(double value);

    ByteWriter putUnencodedChars(CharSequence chars);

    ByteWriter putString(CharSequence chars, Charset charset);
}
