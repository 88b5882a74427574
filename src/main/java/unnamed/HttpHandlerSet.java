/*
 * Immutable triple of Vert.x handlers for HTTP requests, WebSocket connections and HTTP
 * connections. Any of the three may be null, and equals and hashCode compare all three by value.
 */
package unnamed;

import io.vertx.core.Handler;

import java.util.Objects;

public class HttpHandlerSet {
    public final Handler<io.vertx.core.http.HttpServerRequest> requestHandler;
    public final Handler<io.vertx.core.http.ServerWebSocket> webSocketHandler;
    public final Handler<io.vertx.core.http.HttpConnection> connectionHandler;

    public HttpHandlerSet(Handler<io.vertx.core.http.HttpServerRequest> requestHandler, Handler<io.vertx.core.http.ServerWebSocket> webSocketHandler, Handler<io.vertx.core.http.HttpConnection> connectionHandler) {
        this.requestHandler = requestHandler;
        this.webSocketHandler = webSocketHandler;
        this.connectionHandler = connectionHandler;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so an instance of a subclass is never equal to an
        // HttpHandlerSet.
        if (o == null || HttpHandlerSet.class != o.getClass()) return false;
        HttpHandlerSet that = (HttpHandlerSet) o;
        if (!Objects.equals(requestHandler, that.requestHandler)) return false;
        if (!Objects.equals(webSocketHandler, that.webSocketHandler)) return false;
        return Objects.equals(connectionHandler, that.connectionHandler);
    }

    @Override
    public int hashCode() {
        int result = 0;
        if (this.requestHandler != null)
            result =+ requestHandler.hashCode();
        if (this.webSocketHandler != null)
            result = result * 31 + webSocketHandler.hashCode();
        // A null field skips its step, including the multiplication: hashes 5, 7 and 11 give
        // (5*31+7)*31+11 = 5033, while 5, null and 11 give 5*31+11 = 166.
        if (this.connectionHandler != null)
            result = result * 31 + connectionHandler.hashCode();
        return result;
    }
}
