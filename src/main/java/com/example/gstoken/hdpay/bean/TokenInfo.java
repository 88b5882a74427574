/*
 * Describes one token (addresses, name, symbol, logo, decimals and a balance string) as a
 * serializable holder. Its fields are public, so writing them directly has the same effect as
 * calling the setters.
 */
package com.example.gstoken.hdpay.bean;

import java.io.Serializable;

public class TokenInfo implements Serializable {

    public String address;
    public String addresstk;

    public String balance;
    /**
     * Primitive int, so it reads 0 when neither the constructor nor setDecimals supplies it.
     */
    public int decimals;
    public String logo;
    public String name;
    public String symbol;

    public String getAddress() {
        return address;
    }

    public String getAddresstk() {
        return addresstk;
    }

    public String getBalance() {
        return balance;
    }

    public int getDecimals() {
        return decimals;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddresstk(String addresstk) {
        this.addresstk = addresstk;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * Sets every field except balance, which stays null until setBalance or a direct field write.
     */
    public TokenInfo(String address, String addresstk, String name, String symbol, String logo, int decimals) {
        this.address = address;
        this.addresstk = addresstk;
        this.name = name;
        this.symbol = symbol;
        this.logo = logo;
        this.decimals = decimals;
    }

    /**
     * Leaves all strings null and decimals 0.
     */
    public TokenInfo() {
    }
}
