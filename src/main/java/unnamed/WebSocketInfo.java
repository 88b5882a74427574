/*
 * Carries one web-socket event together with the socket it came from. Each public constructor sets
 * one kind: opening through the boolean, a text message through a String, or a binary message
 * through a ByteString. The other payload is left null.
 */
package unnamed;

import okhttp3.WebSocket;
import okio.ByteString;

/**
 * One event of a web socket: its opening, or a text or binary message.
 */
public class WebSocketInfo {
    public final WebSocket webSocket;
    public final boolean onOpen;
    public final String string;
    public final ByteString byteString;

    /**
     * Passing false gives an event with neither the flag nor any payload set.
     */
    public WebSocketInfo(WebSocket webSocket, boolean onOpen) {
        this(webSocket, onOpen, null, null);
    }

    public WebSocketInfo(WebSocket webSocket, String string) {
        this(webSocket, false, string, null);
    }

    public WebSocketInfo(WebSocket webSocket, ByteString byteString) {
        this(webSocket, false, null, byteString);
    }

    private WebSocketInfo(WebSocket webSocket, boolean onOpen, String string, ByteString byteString) {
        this.webSocket = webSocket;
        this.onOpen = onOpen;
        this.string = string;
        this.byteString = byteString;
    }

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public boolean isOnOpen() {
        return onOpen;
    }

    public String getString() {
        return string;
    }

    public ByteString getByteString() {
        return byteString;
    }
}
