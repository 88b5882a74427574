package com.example.gstoken.hdpay.bean;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.bi1;

public class TokenInfoConverter {
    public String objectToString(List<TokenInfo> list) {
        Gson gson = bi1.getInstance().getGson();
        return gson.toJson(list);
    }

    /**
     * The anonymous TypeToken subclass keeps List<TokenInfo> at runtime, so Gson builds TokenInfo
     * elements instead of generic maps.
     */
    public List<TokenInfo> stringToObject(String str) {
        Type listType = new TypeToken<List<TokenInfo>>() {
        }.getType();
        Gson gson = bi1.getInstance().getGson();
        return gson.fromJson(str, listType);
    }
}
