/*
 * Mutable Serializable holder for an id, an address, a name, dsc, coin and a ck flag. It is filled
 * either all at once by the six-argument constructor or field by field through setters. No setter
 * checks or trims its value, so null and empty strings are stored as given.
 */
package com.example.gstoken.hdpay.bean;

import java.io.Serializable;

public class AddressBookBean implements Serializable {
  private int id;
  private String address;
  private String name;
  private String dsc;
  private String coin;
  private boolean ck;

  public AddressBookBean(int id, String address, String name, String dsc, String coin, boolean ck) {
    this.id = id;
    this.address = address;
    this.name = name;
    this.dsc = dsc;
    this.coin = coin;
    this.ck = ck;
  }

  /**
   * Leaves id 0, every string null and ck false until setters run.
   */
  public AddressBookBean() {
  }

  public String getAddress() {
    return address;
  }

  public String getCoin() {
    return coin;
  }

  public String getDsc() {
    return dsc;
  }

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isCk() {
    return ck;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setCk(boolean ck) {
    this.ck = ck;
  }

  public void setCoin(String coin) {
    this.coin = coin;
  }

  public void setDsc(String dsc) {
    this.dsc = dsc;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }
}
