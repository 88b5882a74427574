/*
 * Converts a list of TokenInfo to a JSON string and back, using the one Gson returned by
 * GsonHolder in both directions.
 */
package com.example.gstoken.hdpay.bean;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import unnamed.GsonHolder;

public class TokenInfoConverter {
    public String objectToString(List<TokenInfo> list) {
        Gson gson = GsonHolder.getInstance().getGson();
        return gson.toJson(list);
    }

    public List<TokenInfo> stringToObject(String str) {
        // The anonymous subclass keeps the generic element type, so Gson builds TokenInfo objects
        // rather than untyped maps.
        Type listType = new TypeToken<List<TokenInfo>>() {
        }.getType();
        Gson gson = GsonHolder.getInstance().getGson();
        return gson.fromJson(str, listType);
    }
}
