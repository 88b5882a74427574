/*
 * Holds two uint256 values, reserve0 then reserve1, as a web3j static struct and copies them into
 * public BigInteger fields.
 */
package com.example.gstoken.hdpay.bean;

import java.math.BigInteger;

import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.generated.Uint256;

public class ReservesBean extends StaticStruct {
    public BigInteger reserve0;
    public BigInteger reserve1;

    /**
     * Unwraps already-typed values, as from decoded contract output, keeping reserve0 first.
     */
    public ReservesBean(Uint256 reserve0, Uint256 reserve1) {
        super(reserve0, reserve1);
        this.reserve0 = reserve0.getValue();
        this.reserve1 = reserve1.getValue();
    }

    public ReservesBean(BigInteger reserve0, BigInteger reserve1) {
        super(new org.web3j.abi.datatypes.generated.Uint256(reserve0),
                new org.web3j.abi.datatypes.generated.Uint256(reserve1));
        this.reserve0 = reserve0;
        this.reserve1 = reserve1;
    }

}
