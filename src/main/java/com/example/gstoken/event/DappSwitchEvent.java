package com.example.gstoken.event;

/**
 * The wallet and chain picked in the network sheet while a DApp is open.
 */
public class DappSwitchEvent {
    public String address;
    public int chainId;

    public DappSwitchEvent(String address, int chainId) {
        this.address = address;
        this.chainId = chainId;
    }
}
