package com.example.gstoken.hdpay.util;

import android.text.TextUtils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {

    private static String byte2hex(byte[] b) {
        StringBuilder hs = new StringBuilder();
        String stmp;
        for (int n = 0; b != null && n < b.length; n++) {
            stmp = (Integer.toHexString(b[n] & 0XFF));
            if (stmp.length() == 1) hs.append('0');
            hs.append(stmp);
        }
        return hs.toString().toUpperCase();
    }

    public static byte[] decrypt(byte[] src, byte[] key) throws Exception {

        Cipher cipher = Cipher.getInstance("DES");

        DESKeySpec desKeySpec = new DESKeySpec(key);

        SecureRandom random = new SecureRandom();

        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec), random);
        return cipher.doFinal(src);

    }

    public static byte[] encrypt(byte[] src, byte[] key) throws Exception {

        Cipher cipher = Cipher.getInstance("DES");
        DESKeySpec desKeySpec = new DESKeySpec(key);
        SecureRandom random = new SecureRandom();
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec), random);
        return cipher.doFinal(src);

    }

    private static byte[] hex2byte(byte[] b) {
        if (b.length % 2 != 0) throw new IllegalArgumentException();
        byte[] b2 = new byte[b.length / 2];
        for (int n = 0; n < b.length; n += 2) {
            String item = new String(b, n, 2);
            b2[n / 2] = (byte) Integer.parseInt(item, 16);
        }
        return b2;
    }

    public static String decrypt(String data, String mykey) {
        if (TextUtils.isEmpty(data)) return "";
        try {
            return new String(decrypt(hex2byte(data.getBytes()), mykey.getBytes()));
        } catch (Exception e) {
            return data;
        }
    }

    public static String encrypt(String data, String mykey) throws Exception {
        return byte2hex(encrypt(data.getBytes(), mykey.getBytes()));
    }
}
