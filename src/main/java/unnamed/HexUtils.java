/*
 * Static helpers that delegate to web3j's Numeric.
 */
package unnamed;

import org.web3j.utils.Numeric;

import java.math.BigInteger;

/**
 * 十六进制转换（不带 0x）
 */
public class HexUtils {

    public static String bytesToHex(byte[] bytes) {
        // A null array gives an empty string rather than an exception.
        return bytes == null ? "" : Numeric.toHexStringNoPrefix(bytes);
    }

    public static byte[] hexToBytes(String hex) {
        return Numeric.hexStringToByteArray(hex);
    }

    public static String bigIntegerToHex(BigInteger value) {
        // For 255 this gives "ff".
        return Numeric.toHexStringNoPrefix(value);
    }
}
