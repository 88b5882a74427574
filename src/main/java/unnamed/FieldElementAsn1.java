/*
 * Wraps an elliptic-curve field element as an ASN.1 object. The constructors decode it from an
 * octet string as an unsigned integer over a prime or binary field, and toASN1Primitive encodes it
 * back as a fixed-length DER octet string.
 */
package unnamed;

import org.spongycastle.asn1.ASN1OctetString;
import org.spongycastle.asn1.DEROctetString;
import org.spongycastle.asn1.x9.X9IntegerConverter;
import org.spongycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

import org.spongycastle.asn1.ASN1Object;
import org.spongycastle.asn1.ASN1Primitive;

public class FieldElementAsn1 extends ASN1Object {

    public ECFieldElement value;

    /**
     * Static and shared by all instances; it only converts between integers and byte arrays.
     */
    public static X9IntegerConverter bytesConverter = new X9IntegerConverter();

    public FieldElementAsn1(ECFieldElement value) {
        this.value = value;
    }

    public FieldElementAsn1(BigInteger prime, ASN1OctetString octetString) {
        // Sign 1 reads the octets as an unsigned big-endian number, so a leading 0xFF byte stays
        // positive.
        this(new ECFieldElement.Fp(prime, new BigInteger(1, octetString.getOctets())));
    }

    public FieldElementAsn1(int m, int k1, int k2, int k3, ASN1OctetString octetString) {
        this(new ECFieldElement.F2m(m, k1, k2, k3, new BigInteger(1, octetString.getOctets())));
    }

    public ECFieldElement getValue() {
        return value;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // Length follows the field size, e.g. 32 bytes for a 256-bit field, so a small value is
        // left-padded with zero bytes.
        int byteLength = bytesConverter.getByteLength(value);
        byte[] valueBytes  = bytesConverter.integerToBytes(this.value.toBigInteger(), byteLength);
        return new DEROctetString(valueBytes);
    }
}
