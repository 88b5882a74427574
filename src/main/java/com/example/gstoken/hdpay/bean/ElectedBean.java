/*
 * Pairs an address with a uint128 total as a web3j static struct, in that order, and exposes both
 * as public fields; the class is also Serializable.
 */
package com.example.gstoken.hdpay.bean;

import java.io.Serializable;
import java.math.BigInteger;

import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.generated.Uint128;

public class ElectedBean extends StaticStruct implements Serializable {

    public String node;
    public BigInteger total;

    public ElectedBean(String node, BigInteger total) {
        super(new org.web3j.abi.datatypes.Address(node),
                new org.web3j.abi.datatypes.generated.Uint128(total));
        this.node = node;
        this.total = total;
    }

    /**
     * Unwraps decoded values: the Address becomes its String form and the Uint128 its BigInteger.
     */
    public ElectedBean(Address node, Uint128 total) {
        super(node, total);
        this.node = node.getValue();
        this.total = total.getValue();
    }


}
