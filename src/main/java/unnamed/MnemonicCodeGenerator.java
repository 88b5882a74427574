/*
 * Returns a fresh 12-word mnemonic from MnemonicHelper.
 */
package unnamed;

import java.util.List;

/**
 * 随机生成 12 个助记词
 */
public class MnemonicCodeGenerator {

    public static List<String> randomMnemonicCodes() {
        return MnemonicHelper.generateMnemonic();
    }
}
