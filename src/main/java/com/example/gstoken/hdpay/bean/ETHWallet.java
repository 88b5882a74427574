/*
 * Serializable record for one account: address, public and private key strings, name, password,
 * keystore path, mnemonic, isCurrent and isBackup flags, and a list of TokenInfo entries. The full
 * constructor fills everything except the two key strings, which are set only through setPublicKey
 * and setPrivateKey. The no-arg constructor leaves all strings null and both flags false. The
 * tokenInfo list is stored and returned by reference, so a caller that changes the list from
 * getTokenInfo changes the wallet's own list.
 */
package com.example.gstoken.hdpay.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ETHWallet implements Serializable {
  // 账号地址
  public String address;// 地址
  private String publicKey;// 公钥
  private String privateKey;// 私钥
  private String name;// 名
  private String password;// 密钥
  private String keystorePath;// 密钥路径
  private String mnemonic;// 助记词
  private boolean isCurrent;// 是否是当前
  private boolean isBackup;//是否备份私钥。

  /**
   * Gson reads and writes this list under the key "tokenInfo". It starts empty, but the full
   * constructor replaces it with whatever list is passed, null included.
   */
  @SerializedName("tokenInfo")
  private List<TokenInfo> tokenInfo = new ArrayList<>();


  public ETHWallet( Long id, String address, String name, String password, String keystorePath
          , String mnemonic, List<TokenInfo> tokenInfo, boolean isCurrent, boolean isBackup)
  {
    this.address = address;
    this.name = name;
    this.password = password;
    this.keystorePath = keystorePath;
    this.mnemonic = mnemonic;
    this.tokenInfo =tokenInfo;
    this.isCurrent = isCurrent;
    this.isBackup = isBackup;
  }
  public ETHWallet(){}
  public String getAddress() {
    return address;
  }

  public String getKeystorePath() {
    return keystorePath;
  }

  public String getMnemonic() {
    return mnemonic;
  }

  public String getName() {
    return name;
  }

  public String getPassword() {
    return password;
  }

  public String getPrivateKey() {
    return privateKey;
  }

  public String getPublicKey() {
    return publicKey;
  }

  public List<TokenInfo> getTokenInfo() {
      return tokenInfo;
  }

  public boolean isIsBackup() {return isBackup;}

  public boolean isIsCurrent() {return isCurrent;}

  public void setAddress(String address) {
    this.address = address;
  }

  public void setIsBackup(boolean isBackup) {this.isBackup = isBackup;}

  public void setIsCurrent(boolean isCurrent) {this.isCurrent = isCurrent;}

  public void setKeystorePath(String keystorePath) {
    this.keystorePath = keystorePath;
  }

  public void setMnemonic(String mnemonic) {
    this.mnemonic = mnemonic;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public void setPrivateKey(String privateKey) {
    this.privateKey = privateKey;
  }

  public void setPublicKey(String publicKey) {
    this.publicKey = publicKey;
  }

  public void setTokenInfo(List<TokenInfo> tokenInfo) {
      this.tokenInfo = tokenInfo;
  }

  /**
   * Lists address, name, password, keystorePath, mnemonic and both flags, but leaves out the two
   * key strings and tokenInfo.
   */
  @Override
  public String toString() {
    return "ETHWallet{" +
            ", address='" + address + '\'' +
            ", name='" + name + '\'' +
            ", password='" + password + '\'' +
            ", keystorePath='" + keystorePath + '\'' +
            ", mnemonic='" + mnemonic + '\'' +
            ", isCurrent=" + isCurrent +
            ", isBackup=" + isBackup +
            '}';
  }
}
