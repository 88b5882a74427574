/*
 * Static front to the RxWebSocketUtil singleton. Each get variant asks it for an Observable of
 * WebSocketInfo events for a URL, and the variants differ only in timeout handling. setConfig
 * copies the logging, client, reconnect interval and SSL settings from a Config onto that same
 * shared instance.
 */
package com.example.lovemallbase.util.websocket;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import unnamed.Config;
import unnamed.RxWebSocketUtil;
import unnamed.WebSocketInfo;

public final class RxWebSocket {
    public static Observable<WebSocketInfo> get(String url) {
        return RxWebSocketUtil.getInstance().getWebSocketInfo(url);
    }
    public static Observable<WebSocketInfo> get(String url, long timeOut, TimeUnit timeUnit) {
        // Logs the URL at error level, then delegates with the caller's timeout.
        Log.e("TAG", "get1: "+url );
        return RxWebSocketUtil.getInstance().getWebSocketInfo(url, timeOut, timeUnit);
    }
    public static Observable<WebSocketInfo> getKline(String url) {
        Log.e("TAG", "get2: "+url );
        // Uses the util's no-timeout variant, unlike both get overloads.
        return RxWebSocketUtil.getInstance().getWebSocketInfoNoTimeOut(url);
    }

    public static boolean checkSocketExit(String url) {
        return RxWebSocketUtil.getInstance().checkSocketExit(url);
    }

    public static void setConfig(Config config) {
        RxWebSocketUtil rxWebSocketUtil = RxWebSocketUtil.getInstance();
        rxWebSocketUtil.setShowLog(config.showLog, config.logTag);
        rxWebSocketUtil.setClient(config.client);
        rxWebSocketUtil.setReconnectInterval(config.reconnectInterval, config.reconnectIntervalTimeUnit);
        SSLSocketFactory sslSocketFactory = config.sslSocketFactory;
        // setSSLSocketFactory is called only when both the factory and the trust manager are
        // non-null; otherwise no SSL call is made.
        if (null != sslSocketFactory) {
            X509TrustManager trustManager = config.trustManager;
            if (null != trustManager) {
                rxWebSocketUtil.setSSLSocketFactory(sslSocketFactory, trustManager);
            }
        }
    }


}
