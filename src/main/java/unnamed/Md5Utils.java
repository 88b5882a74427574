/*
 * Hashes a string with MD5 and returns the digest as hex through HexUtils.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码的 MD5（小写十六进制），钱包里存的就是它
 */
public class Md5Utils {

    public static String getMD5(String s) {
        try {
            // Fixing UTF-8 makes the hash independent of the device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return HexUtils.bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so the exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
