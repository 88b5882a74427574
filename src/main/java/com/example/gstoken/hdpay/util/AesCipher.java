/*
 * Encrypts and decrypts strings with AES-256-GCM, carrying the ciphertext as uppercase hex. The
 * string methods convert text to bytes, call the byte methods, and convert the result with
 * byte2hex or hex2byte, so the same key string must be used in both directions.
 */
package com.example.gstoken.hdpay.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * Masks each byte to 0–255 and left-pads it to two digits, so 0x0A becomes "0A". A null array
     * yields an empty result.
     */
    private static String byte2hex(byte[] b) {
        StringBuilder hex = new StringBuilder();
        String digits;
        for (int n = 0; b != null && n < b.length; n++) {
            digits = (Integer.toHexString(b[n] & 0XFF));
            if (digits.length() == 1) hex.append('0');
            hex.append(digits);
        }
        return hex.toString().toUpperCase();
    }

    // AES-256 in GCM mode, the key is the SHA-256 of the given key; the random 12-byte IV leads the
    // output. Anything not made by encrypt (a plain stored key) fails the tag check.
    public static byte[] decrypt(byte[] src, byte[] key) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

        SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES");

        cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(128, src, 0, 12));
        // Decrypts everything after the IV, which is the ciphertext followed by its 16-byte tag.
        // doFinal throws when the tag does not match.
        return cipher.doFinal(src, 12, src.length - 12);

    }

    public static byte[] encrypt(byte[] src, byte[] key) throws Exception {

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES");
        byte[] iv = new byte[12];
        // A fresh random IV on each call is needed because GCM must never reuse an IV under the
        // same key.
        new SecureRandom().nextBytes(iv);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new GCMParameterSpec(128, iv));
        byte[] out = cipher.doFinal(src);
        // Lays out the output as the 12-byte IV, then the ciphertext with its 16-byte tag, so 5
        // plaintext bytes give 33 bytes.
        byte[] all = new byte[12 + out.length];
        System.arraycopy(iv, 0, all, 0, 12);
        System.arraycopy(out, 0, all, 12, out.length);
        return all;

    }

    private static byte[] hex2byte(byte[] b) {
        // Throws on odd-length input. Each pair of hex digits becomes one byte, so "FF" parses to
        // 255 and is stored as -1.
        if (b.length % 2 != 0) throw new IllegalArgumentException();
        byte[] bytes = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            bytes[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return bytes;
    }

    /**
     * Returns empty for empty or null data. Any exception, whether from bad hex, a wrong key or a
     * failed tag check, returns data exactly as given.
     */
    public static String decrypt(String data, String key) {
        if (TextUtils.isEmpty(data)) return "";
        try {
            return new String(decrypt(hex2byte(data.getBytes()), key.getBytes()));
        } catch (Exception e) {
            return data;
        }
    }

    /**
     * Unlike decrypt, lets failures propagate as exceptions. The result is hex, so it is twice as
     * long as the IV plus the ciphertext in bytes.
     */
    public static String encrypt(String data, String key) throws Exception {
        return byte2hex(encrypt(data.getBytes(), key.getBytes()));
    }
}
