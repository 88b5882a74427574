/*
 * Groups a list of ETHWallet objects under a chainId and symbol with an isCurrent flag.
 */
package com.example.gstoken.hdpay.bean;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NetWorkBean {
  /**
   * Replaces the default empty wallet list with the given one, null included. The list is stored
   * and later returned by reference, not copied.
   */
  public NetWorkBean(int chainId, String symbol, List<ETHWallet> ethWallets, boolean isCurrent) {
    this.chainId = chainId;
    this.symbol = symbol;
    this.ethWallets = ethWallets;
    this.isCurrent = isCurrent;
  }

  public int getChainId() {
    return chainId;
  }

  public List<ETHWallet> getEthWallets() {
    return ethWallets;
  }

  public String getSymbol() {
    return symbol;
  }

  public boolean isIsCurrent() {
    return isCurrent;
  }

  public void setChainId(int chainId) {
    this.chainId = chainId;
  }

  public void setEthWallets(List<ETHWallet> ethWallets) {
    this.ethWallets = ethWallets;
  }

  public void setIsCurrent(boolean isCurrent) {
    this.isCurrent = isCurrent;
  }

  public void setSymbol(String symbol) {
    this.symbol = symbol;
  }

  private int chainId;
  private String symbol;
  private boolean isCurrent;

  /**
   * Gson uses the key "ethWallets". With the no-arg constructor the list starts empty, not null.
   */
  @SerializedName("ethWallets")
  private List<ETHWallet> ethWallets = new ArrayList<>();

  public NetWorkBean() {

  }
}
