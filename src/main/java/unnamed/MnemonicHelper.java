/*
 * Creates and imports wallets from BIP39 words, a private key or a keystore, and adds small string
 * helpers. Every import ends in build, which derives the Ethereum or TRON address and public key
 * and writes a web3j keystore under the app's files dir, encrypted with the password. build
 * returns an ETHWallet with the address, the password's MD5, the keystore path and the mnemonic.
 * derivePrivateKey later recovers the key from that keystore file.
 */
package unnamed;

import com.example.gstoken.MainApplication;
import com.example.gstoken.hdpay.bean.ETHWallet;

import org.tron.trident.core.key.KeyPair;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.crypto.WalletUtils;
import org.web3j.utils.Numeric;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * 助记词、私钥、keystore 与地址
 */
public class MnemonicHelper {

    public static final String defaultPath = "m/44'/60'/0'/0/0";
    /**
     * importMnemonic only checks a path for 195'. It builds its own index list, so any other path
     * derives account 0, index 0 with coin type 60.
     */
    public static final String altPath = "m/44'/195'/0'/0/0";
    public static final String ETH_JAXX_TYPE = defaultPath;
    public static final String TRX_JAXX_TYPE = altPath;
    /** Key of AesCipher */
    public static final String KEY = "gstoken8";

    /** 8 位数字密码 */
    public static boolean isPwd(String pwd) {
        // Exactly eight ASCII digits: 12345678 passes, while 1234567 and null fail.
        return pwd != null && pwd.matches("\\d{8}");
    }

    /** 12 个新的 BIP39 英文助记词 */
    public static List<String> generateMnemonic() {
        // 16 bytes of entropy is 128 bits, which BIP39 turns into 12 words.
        byte[] entropy = new byte[16];
        new SecureRandom().nextBytes(entropy);
        // Arrays.asList returns a fixed-size list, so callers can't add or remove words.
        return Arrays.asList(MnemonicUtils.generateMnemonic(entropy).split(" "));
    }

    public static ETHWallet generateMnemonic(String password, String name) throws Exception {
        return importMnemonic(defaultPath, generateMnemonic(), password, name);
    }

    public static boolean isRepeatList(List<String> list) {
        // Duplicates shrink the set: [a, b, a] has size 3 against a set of 2, so the result is
        // true.
        return list.size() != new HashSet<>(list).size();
    }

    /** path 为 defaultPath(ETH) 或 altPath(TRX) */
    public static ETHWallet importMnemonic(String path, List<String> words, String password, String name) throws Exception {
        String mnemonic = String.join(" ", words).trim();
        // Rejects unknown words or a bad checksum before any key is derived.
        if (!MnemonicUtils.validateMnemonic(mnemonic)) throw new IllegalArgumentException("mnemonic");
        Bip32ECKeyPair master = Bip32ECKeyPair.generateKeyPair(MnemonicUtils.generateSeed(mnemonic, ""));
        boolean tron = path.contains("195'");
        int[] keyPath = {44 | Bip32ECKeyPair.HARDENED_BIT, (tron ? 195 : 60) | Bip32ECKeyPair.HARDENED_BIT,
                Bip32ECKeyPair.HARDENED_BIT, 0, 0};
        return build(Bip32ECKeyPair.deriveKeyPair(master, keyPath), tron, password, name, mnemonic);
    }

    /** chainId 9999 为 TRX 地址，其余为 ETH 地址 */
    public static ETHWallet loadWalletByPrivateKey(String privateKey, String password, int chainId, String name) throws Exception {
        // Accepts the key with or without 0x and with surrounding spaces.
        ECKeyPair keyPair = ECKeyPair.create(Numeric.toBigInt(Numeric.cleanHexPrefix(privateKey.trim())));
        return build(keyPair, chainId == 9999, password, name, "");
    }

    public static ETHWallet loadWalletByKeystore(String json, String password) throws Exception {
        // Always builds an Ethereum address, with an empty name and mnemonic; a wrong password
        // throws from loadJsonCredentials.
        return build(WalletUtils.loadJsonCredentials(password, json).getEcKeyPair(), false, password, "", "");
    }

    /** 密码错误或无 keystore 时返回 null，不抛异常 */
    public static String derivePrivateKey(ETHWallet wallet, String password) {
        try {
            ECKeyPair keyPair = WalletUtils.loadCredentials(password, wallet.getKeystorePath()).getEcKeyPair();
            return Numeric.toHexStringNoPrefixZeroPadded(keyPair.getPrivateKey(), 64);
        } catch (Throwable e) {
            // Any failure, including a missing keystore file, returns null.
            return null;
        }
    }

    private static ETHWallet build(ECKeyPair keyPair, boolean tron, String password, String name, String mnemonic) throws Exception {
        // Padding to 64 hex digits keeps keys with leading zero bytes at the full 32 bytes.
        String hex = Numeric.toHexStringNoPrefixZeroPadded(keyPair.getPrivateKey(), 64);
        String address;
        String publicKey;
        if (tron) {
            KeyPair kp = new KeyPair(hex);
            address = kp.toBase58CheckAddress();
            publicKey = kp.toPublicKey();
        } else {
            address = Credentials.create(keyPair).getAddress();
            publicKey = Numeric.toHexStringWithPrefixZeroPadded(keyPair.getPublicKey(), 128);
        }
        File dir = new File(MainApplication.context.getFilesDir(), "keystore");
        dir.mkdirs();
        // false asks web3j for light scrypt parameters. The call returns only a file name, so the
        // full path is rebuilt from dir.
        String file = WalletUtils.generateWalletFile(password, keyPair, dir, false);
        // Keeps the MD5 of the password, not the password itself; the last flag is true only for a
        // wallet built from a mnemonic.
        ETHWallet wallet = new ETHWallet(0L, address, name, Md5Utils.getMD5(password),
                new File(dir, file).getAbsolutePath(), mnemonic, new ArrayList<>(), false, !mnemonic.isEmpty());
        wallet.setPrivateKey(hex);
        wallet.setPublicKey(publicKey);
        return wallet;
    }

    /** 地址缩写：前 6 位...后 6 位 */
    public static String subAddress(String address) {
        if (address == null || address.length() <= 12) return address;
        // A 42-character address becomes its first 6 characters, then "...", then its last 6, 15
        // characters in all.
        return address.substring(0, 6) + "..." + address.substring(address.length() - 6);
    }

    /** 从 str 依次截取 count 段长度为 len 的字符串 */
    public static List<String> getStrList(String str, int len, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // For "abcdefg" with len 3 and count 3 this gives abc, def and g. With count 4 the
            // start index passes the end and substring throws StringIndexOutOfBoundsException.
            list.add(str.substring(i * len, Math.min((i + 1) * len, str.length())));
        }
        return list;
    }
}
