package com.example.gstoken.hdpay.util;

import com.example.gstoken.hdpay.bean.ETHWallet;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.MnemonicHelper;
import io.reactivex.Single;

public class WalletRepository {

    public WalletRepository() {
    }

    public Single<ETHWallet> create(String password, String seedPhrase,String wordList,String seedPhraseType) {
        return Single.fromCallable(() -> {
            return MnemonicHelper.generateMnemonic(password, seedPhrase);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 派生钱包私钥，结果为 null 时返回空字符串
     * @param wallet 钱包
     * @param password 密码
     */
    public Single<String> deriveWalletPrivateKey(ETHWallet wallet, String password) {
        return Single.fromCallable(() -> {
            String privateKey = MnemonicHelper.derivePrivateKey(wallet, password);
            if (privateKey == null) privateKey = "";
            return privateKey;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据keystore导入钱包
     * @param json keystore
     * @param password 密码
     * @return 返回ETHWallet
     */
    public Single<ETHWallet> loadWalletByKeystore(String json, String password) {
        return Single.fromCallable(() -> MnemonicHelper.loadWalletByKeystore(json, password)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据助记词导入钱包
     */
    public Single<ETHWallet> loadWalletByMnemonic(String password, List<String> seedPhrase, String wordList,String seedPhraseType) {
        return Single.fromCallable(() -> {
            return MnemonicHelper.importMnemonic(password, seedPhrase, wordList,seedPhraseType);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据私钥导入钱包
     * @param name 钱包名称
     * @param keyStorePrivateKey 私钥
     * @param chainType 链类型
     * @param passWord 密码
     */
    public Single<ETHWallet> loadWalletByPrivateKey(String name, String keyStorePrivateKey, int chainType, String passWord) {
        return Single.fromCallable(() -> MnemonicHelper.loadWalletByPrivateKey(name, keyStorePrivateKey, chainType, passWord)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
