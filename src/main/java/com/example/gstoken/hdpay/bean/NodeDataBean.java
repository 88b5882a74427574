/*
 * Holds three uint256 values, _commissionRate, _commissionMaxRate and _commissionMaxChangeRate in
 * that order, as a web3j static struct and copies them into public long fields.
 */
package com.example.gstoken.hdpay.bean;

import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.generated.Uint256;

public class NodeDataBean extends StaticStruct {
    public long _commissionRate;
    public long _commissionMaxRate;
    public long _commissionMaxChangeRate;

    /**
     * longValue keeps only the low 64 bits, so a decoded value above Long.MAX_VALUE, such as 2^64
     * + 5, is read as 5.
     */
    public NodeDataBean( Uint256 _commissionRate,  Uint256 _commissionMaxRate,  Uint256 _commissionMaxChangeRate) {
        super(_commissionRate,_commissionMaxRate,_commissionMaxChangeRate);
        this._commissionRate = _commissionRate.getValue().longValue();
        this._commissionMaxRate = _commissionMaxRate.getValue().longValue();
        this._commissionMaxChangeRate = _commissionMaxChangeRate.getValue().longValue();
    }
    /**
     * Wraps each long in a Uint256 for the struct and keeps the long as given.
     */
    public NodeDataBean( long _commissionRate,  long _commissionMaxRate,  long _commissionMaxChangeRate) {
        super(new Uint256(_commissionRate),new Uint256(_commissionMaxRate),new Uint256(_commissionMaxChangeRate));
        this._commissionRate = _commissionRate;
        this._commissionMaxRate = _commissionMaxRate;
        this._commissionMaxChangeRate = _commissionMaxChangeRate;
    }
}
