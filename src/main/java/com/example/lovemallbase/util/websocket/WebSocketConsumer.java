/*
 * Routes each WebSocketInfo to exactly one abstract callback, checking open, then text, then
 * binary.
 */
package com.example.lovemallbase.util.websocket;

import io.reactivex.functions.Consumer;
import okhttp3.WebSocket;
import okio.ByteString;

import unnamed.WebSocketInfo;

/**
 * 按消息类型分发 WebSocketInfo 的 Consumer
 */
@Deprecated
public abstract class WebSocketConsumer implements Consumer<WebSocketInfo> {
    @Override
    public void accept(WebSocketInfo webSocketInfo) throws Exception {
        // Order matters: an open event is never passed on as a message, text wins over bytes, and
        // info with neither is dropped.
        if (webSocketInfo.isOnOpen()) {
            onOpen(webSocketInfo.getWebSocket());
        } else if (null != webSocketInfo.getString()) {
            onMessage(webSocketInfo.getString());
        } else if (null != webSocketInfo.getByteString()) {
            onMessage(webSocketInfo.getByteString());
        }
    }

    public abstract void onOpen(WebSocket webSocket);

    public abstract void onMessage(String text);

    public abstract void onMessage(ByteString byteString);

}
