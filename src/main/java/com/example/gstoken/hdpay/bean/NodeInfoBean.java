/*
 * Holds a bool, a uint256, a bool and dynamic bytes, in that order, as a web3j struct and copies
 * their values into public fields.
 */
package com.example.gstoken.hdpay.bean;

import java.io.Serializable;
import java.math.BigInteger;

import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.DynamicStruct;
import org.web3j.abi.datatypes.generated.Uint256;

/**
 * Extends DynamicStruct because its bytes member has variable length, which under ABI rules makes
 * the whole tuple dynamic.
 */
public class NodeInfoBean extends DynamicStruct implements Serializable {
    public boolean node;
    public BigInteger total;
    public boolean elected;
    public byte[] authorId;

    public NodeInfoBean(boolean node, BigInteger total, boolean elected, byte[] authorId) {
        super(new org.web3j.abi.datatypes.Bool(node),
                new org.web3j.abi.datatypes.generated.Uint256(total),
                new org.web3j.abi.datatypes.Bool(elected),
                new DynamicBytes(authorId));
        this.node = node;
        this.total = total;
        this.elected = elected;
        // Keeps the caller's array itself, so later writes to that array show through authorId.
        this.authorId = authorId;
    }

    public NodeInfoBean(Bool node, Uint256 total, Bool elected, DynamicBytes authorId) {
        super(node, total, elected, authorId);
        this.node = node.getValue();
        this.total = total.getValue();
        this.elected = elected.getValue();
        this.authorId = authorId.getValue();
    }


}
