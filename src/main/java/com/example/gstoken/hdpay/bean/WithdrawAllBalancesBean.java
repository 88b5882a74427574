/*
 * Represents three uint256 balances as a web3j static struct and also exposes them as BigInteger
 * fields for direct reading.
 */
package com.example.gstoken.hdpay.bean;

import java.math.BigInteger;

import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.generated.Uint256;

public class WithdrawAllBalancesBean extends StaticStruct {
    public BigInteger gpBalance;
    public BigInteger gsBalance;
    public BigInteger wBalance;

    public WithdrawAllBalancesBean(BigInteger gpBalance, BigInteger gsBalance, BigInteger wBalance) {
        // The order passed to super is the struct's component order for ABI encoding: gpBalance,
        // then gsBalance, then wBalance.
        super(new Uint256(gpBalance), new Uint256(gsBalance), new Uint256(wBalance));

        this.gpBalance = gpBalance;
        this.gsBalance = gsBalance;
        this.wBalance = wBalance;
    }

    /**
     * Stores the given Uint256 objects in the struct and copies their BigInteger values into the
     * fields.
     */
    public WithdrawAllBalancesBean(Uint256 gpBalance, Uint256 gsBalance, Uint256 wBalance) {
        super(gpBalance, gsBalance, wBalance);
        this.gpBalance = gpBalance.getValue();
        this.gsBalance = gsBalance.getValue();
        this.wBalance = wBalance.getValue();
    }
}
