/*
 * Holds two uint256 values as a web3j static struct and mirrors them into public BigInteger fields
 * for direct reading. Both constructors keep withdrawableBalance first and awaitReleaseBalance
 * second.
 */
package com.example.gstoken.hdpay.bean;

import java.math.BigInteger;

import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.generated.Uint256;

public class AwaitReleaseBean extends StaticStruct {

    public BigInteger withdrawableBalance;
    public BigInteger awaitReleaseBalance;

    public AwaitReleaseBean(BigInteger withdrawableBalance, BigInteger awaitReleaseBalance) {
        // The order passed to super is the order the struct is encoded and decoded in.
        super(new org.web3j.abi.datatypes.generated.Uint256(withdrawableBalance),
                new org.web3j.abi.datatypes.generated.Uint256(awaitReleaseBalance));
        this.withdrawableBalance = withdrawableBalance;
        this.awaitReleaseBalance = awaitReleaseBalance;
    }

    /**
     * Takes ready-made Uint256 values, as from decoded contract output, and copies their
     * BigInteger values into the fields.
     */
    public AwaitReleaseBean(org.web3j.abi.datatypes.generated.Uint256 withdrawableBalance, org.web3j.abi.datatypes.generated.Uint256 awaitReleaseBalance) {
        super(withdrawableBalance, awaitReleaseBalance);
        this.withdrawableBalance = withdrawableBalance.getValue();
        this.awaitReleaseBalance = awaitReleaseBalance.getValue();
    }

}
