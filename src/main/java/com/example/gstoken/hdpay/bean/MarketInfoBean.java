/*
 * Mutable data holder of twenty fields about a chain, a token, a swap and USD prices, plus
 * hotCoin, newCoin and collectionCoin flags. It is filled either by the twenty-argument
 * constructor or through setters after the no-arg constructor. Getters and setters only read and
 * assign, with no checks, so null strings and any numeric value are kept as given. Nothing derives
 * one field from another.
 */
package com.example.gstoken.hdpay.bean;

public class MarketInfoBean {
  /**
   * chainId and chainNum are separate fields, each set only by its own parameter or setter.
   */
  private int  chainId;
  private String chainName;
  private String chainLogo;
  private int chainNum;
  private boolean hotCoin;
  private int id;
  private boolean newCoin;
  private boolean collectionCoin;
  /**
   * Prices are binary doubles, so decimal amounts such as 0.1 are held only approximately. NaN and
   * negative values are accepted.
   */
  private double price24hDeltaUsd;
  private double priceUsd;
  private String showType;
  private int sort;
  private int swapId;
  private String swapLink;
  private String swapName;
  private String sysTokenAddress;
  private int sysTokenId;
  private String tokenAddress;
  private String tokenLogo;
  private String tokenName;

  /**
   * Parameters follow the field declaration order, and many neighbours share a type, so a swapped
   * pair compiles silently. For example, passing priceUsd before price24hDeltaUsd would store each
   * in the other's field; the same holds for chainName and chainLogo, or sort and swapId.
   */
  public MarketInfoBean(int chainId, String chainName, String chainLogo, int chainNum, boolean hotCoin, int id, boolean newCoin, boolean collectionCoin, double price24hDeltaUsd, double priceUsd, String showType, int sort, int swapId, String swapLink, String swapName, String sysTokenAddress, int sysTokenId, String tokenAddress, String tokenLogo, String tokenName) {
    this.chainId = chainId;
    this.chainName = chainName;
    this.chainLogo = chainLogo;
    this.chainNum = chainNum;
    this.hotCoin = hotCoin;
    this.id = id;
    this.newCoin = newCoin;
    this.collectionCoin = collectionCoin;
    this.price24hDeltaUsd = price24hDeltaUsd;
    this.priceUsd = priceUsd;
    this.showType = showType;
    this.sort = sort;
    this.swapId = swapId;
    this.swapLink = swapLink;
    this.swapName = swapName;
    this.sysTokenAddress = sysTokenAddress;
    this.sysTokenId = sysTokenId;
    this.tokenAddress = tokenAddress;
    this.tokenLogo = tokenLogo;
    this.tokenName = tokenName;
  }

  /**
   * Leaves every int and double 0, every boolean false and every string null.
   */
  public MarketInfoBean() {
  }

  public int getChainId() {
    return chainId;
  }

  public String getChainLogo() {
    return chainLogo;
  }

  public String getChainName() {
    return chainName;
  }

  public int getChainNum() {
    return chainNum;
  }

  public int getId() {
    return id;
  }

  public double getPrice24hDeltaUsd() {
    return price24hDeltaUsd;
  }

  public double getPriceUsd() {
    return priceUsd;
  }

  public String getShowType() {
    return showType;
  }

  public int getSort() {
    return sort;
  }

  public int getSwapId() {
    return swapId;
  }

  public String getSwapLink() {
    return swapLink;
  }

  public String getSwapName() {
    return swapName;
  }

  public String getSysTokenAddress() {
    return sysTokenAddress;
  }

  public int getSysTokenId() {
    return sysTokenId;
  }

  public String getTokenAddress() {
    return tokenAddress;
  }

  public String getTokenLogo() {
    return tokenLogo;
  }

  public String getTokenName() {
    return tokenName;
  }

  /**
   * The three flags have is-prefixed getters, and each returns only what was last set for it.
   */
  public boolean isCollectionCoin() {
    return collectionCoin;
  }

  public boolean isHotCoin() {
    return hotCoin;
  }

  public boolean isNewCoin() {
    return newCoin;
  }

  public void setChainId(int chainId) {
    this.chainId = chainId;
  }

  public void setChainLogo(String chainLogo) {
    this.chainLogo = chainLogo;
  }

  public void setChainName(String chainName) {
    this.chainName = chainName;
  }

  public void setChainNum(int chainNum) {
    this.chainNum = chainNum;
  }

  public void setCollectionCoin(boolean collectionCoin) {
    this.collectionCoin = collectionCoin;
  }

  public void setHotCoin(boolean hotCoin) {
    this.hotCoin = hotCoin;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setNewCoin(boolean newCoin) {
    this.newCoin = newCoin;
  }

  public void setPrice24hDeltaUsd(double price24hDeltaUsd) {
    this.price24hDeltaUsd = price24hDeltaUsd;
  }

  public void setPriceUsd(double priceUsd) {
    this.priceUsd = priceUsd;
  }

  public void setShowType(String showType) {
    this.showType = showType;
  }

  public void setSort(int sort) {
    this.sort = sort;
  }

  public void setSwapId(int swapId) {
    this.swapId = swapId;
  }

  public void setSwapLink(String swapLink) {
    this.swapLink = swapLink;
  }

  public void setSwapName(String swapName) {
    this.swapName = swapName;
  }

  public void setSysTokenAddress(String sysTokenAddress) {
    this.sysTokenAddress = sysTokenAddress;
  }

  public void setSysTokenId(int sysTokenId) {
    this.sysTokenId = sysTokenId;
  }

  public void setTokenAddress(String tokenAddress) {
    this.tokenAddress = tokenAddress;
  }

  public void setTokenLogo(String tokenLogo) {
    this.tokenLogo = tokenLogo;
  }

  public void setTokenName(String tokenName) {
    this.tokenName = tokenName;
  }
}
