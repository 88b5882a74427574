/*
 * Wraps each wallet operation of MnemonicHelper in a lazy RxJava Single: nothing runs until
 * subscription, the helper call then runs on the io scheduler, and its result or any exception
 * reaches the subscriber on the Android main thread. The repository holds no state, so instances
 * are interchangeable.
 */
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

    public Single<ETHWallet> create(String password, String name,String wordList,String seedPhraseType) {
        return Single.fromCallable(() -> {
            return MnemonicHelper.generateMnemonic(password, name);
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
            // RxJava 2 treats a null returned from the callable as an error, so the empty string
            // keeps the Single successful.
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
        // Any exception the helper throws reaches onError, not the caller of this method.
        return Single.fromCallable(() -> MnemonicHelper.loadWalletByKeystore(json, password)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据助记词导入钱包
     */
    public Single<ETHWallet> loadWalletByMnemonic(String path, List<String> words, String password,String name) {
        // Subscribing twice runs the import twice, since fromCallable repeats the call for each
        // subscriber.
        return Single.fromCallable(() -> {
            return MnemonicHelper.importMnemonic(path, words, password,name);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据私钥导入钱包
     * @param privateKey 私钥
     * @param password 密码
     * @param chainId 链类型
     * @param name 钱包名称
     */
    public Single<ETHWallet> loadWalletByPrivateKey(String privateKey, String password, int chainId, String name) {
        return Single.fromCallable(() -> MnemonicHelper.loadWalletByPrivateKey(privateKey, password, chainId, name)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
