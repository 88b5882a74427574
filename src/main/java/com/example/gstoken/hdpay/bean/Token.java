/*
 * Pairs a TokenInfo with its balance, USD and value strings as a serializable holder; getBalance
 * is the only accessor that supplies a default.
 */
package com.example.gstoken.hdpay.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Token implements Serializable {
    private TokenInfo tokenInfo;
    private String balance;
    private String usd;
    private String value;

    /**
     * Leaves value null; usd is the third argument here but the fourth in the four-argument
     * constructor.
     */
    public Token(TokenInfo tokenInfo, String balance, String usd) {
        this.tokenInfo = tokenInfo;
        this.balance = balance;
        this.usd = usd;
    }

    public String getBalance() {
        // TextUtils.isEmpty covers both null and "", so an unset balance reads as "0.000000"
        // rather than null.
        if (TextUtils.isEmpty(balance)) {
            return "0.000000";
        }
        return balance;
    }

    public TokenInfo getTokenInfo() {
        return tokenInfo;
    }

    public String getUsd() {
        return usd;
    }

    public String getValue() {
        return value;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setTokenInfo(TokenInfo tokenInfo) {
        this.tokenInfo = tokenInfo;
    }

    public void setUsd(String usd) {
        this.usd = usd;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Token(TokenInfo tokenInfo, String balance, String value, String usd) {
        this.tokenInfo = tokenInfo;
        this.balance = balance;
        this.value = value;
        this.usd = usd;
    }

    public Token() {
    }
}
