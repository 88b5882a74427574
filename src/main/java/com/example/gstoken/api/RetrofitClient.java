package com.example.gstoken.api;

import com.example.gstoken.MainApplication;
import com.example.gstoken.hdpay.bean.NetworkInfo;
import com.example.gstoken.hdpay.bean.TokenInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前链的参数
 */
public class RetrofitClient {

    /** 链的主币符号 */
    public static String getCoin(int chainId) {
        return MainApplication.walletNetwork.getById(chainId).getSymbol();
    }

    /** 新钱包在某条链上的默认资产：该链的主币（addresstk 为空） */
    public static List<TokenInfo> getDefaultToken(int chainId, String address) {
        NetworkInfo network = MainApplication.walletNetwork.getById(chainId);
        List<TokenInfo> list = new ArrayList<>();
        list.add(new TokenInfo(address, "", network.getSymbol(), network.getSymbol(), "", chainId == 9999 ? 6 : 18));
        return list;
    }
}
