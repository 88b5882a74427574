/*
 * Holds three uint256 values, gpAmount, gsAmount and wBalance in that order, as a web3j static
 * struct and copies them into public BigInteger fields.
 */
package com.example.gstoken.hdpay.bean;

import java.math.BigInteger;

import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.generated.Uint256;

public class BackAmountBean extends StaticStruct {
  /**
   * These fields are separate from the struct components, so reassigning one later does not change
   * what the struct encodes.
   */
  public BigInteger gpAmount;
  public BigInteger gsAmount;
  public BigInteger wBalance;
  public BackAmountBean(BigInteger gpAmount, BigInteger gsAmount,BigInteger wBalance) {
    super(new org.web3j.abi.datatypes.generated.Uint256(gpAmount),
            new org.web3j.abi.datatypes.generated.Uint256(gsAmount),new org.web3j.abi.datatypes.generated.Uint256(wBalance));
    this.gpAmount = gpAmount;
    this.gsAmount = gsAmount;
    this.wBalance = wBalance;
  }

  /**
   * Builds from Uint256 values already in web3j form, unwrapping each with getValue.
   */
  public BackAmountBean(org.web3j.abi.datatypes.generated.Uint256 gpAmount, org.web3j.abi.datatypes.generated.Uint256 gsAmount,org.web3j.abi.datatypes.generated.Uint256 wBalance) {
    super(gpAmount, gsAmount,wBalance);
    this.gpAmount = gpAmount.getValue();
    this.gsAmount = gsAmount.getValue();
    this.wBalance = wBalance.getValue();
  }
}
