/*
 * Writes a CBOR single-precision float as five bytes: the initial byte 0xFA (-6 as a signed byte),
 * then the IEEE 754 bits, high byte first.
 */
package unnamed;

import co.nstant.in.cbor.CborEncoder;
import co.nstant.in.cbor.encoder.AbstractEncoder;
import co.nstant.in.cbor.model.SinglePrecisionFloat;

import co.nstant.in.cbor.CborException;

import java.io.OutputStream;

public class FloatEncoder extends AbstractEncoder<SinglePrecisionFloat> {
    public FloatEncoder(CborEncoder encoder, OutputStream outputStream) {
        super(encoder, outputStream);
    }

    @Override
    public void encode(SinglePrecisionFloat dataItem) throws CborException {
        // Raw bits keep NaN payloads as they are; 1.0f gives 0x3F800000, written as 3F 80 00 00.
        int bits = Float.floatToRawIntBits(dataItem.getValue());
        this.write((byte) -6, (byte) (bits >> 24 & 255), (byte)(bits >> 16 & 255), (byte)(bits >> 8 & 255), (byte)(bits >> 0 & 255));
    }
}
