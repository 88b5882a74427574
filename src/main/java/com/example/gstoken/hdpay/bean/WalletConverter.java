package com.example.gstoken.hdpay.bean;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.GsonHolder;

public class WalletConverter {
    /**
     * Serializes the whole list with the shared Gson from GsonHolder, so both directions use the same
     * settings.
     */
    public String objectToString(List<ETHWallet> ethWalletList) {
        Gson gson = GsonHolder.getInstance().getGson();
        return gson.toJson(ethWalletList);
    }

    public List<ETHWallet> stringToObject(String ethWalletListString) {
        // The anonymous subclass keeps the ETHWallet element type, which erasure would otherwise
        // drop.
        Type listType = new TypeToken<List<ETHWallet>>() {
        }.getType();
        Gson gson = GsonHolder.getInstance().getGson();
        return gson.fromJson(ethWalletListString, listType);
    }
}
