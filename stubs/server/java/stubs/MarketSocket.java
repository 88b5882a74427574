// Stand-in for the market's quote socket: a WebSocket (served by OkHttp's MockWebServer) that sends the quotes on open.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The socket's address is {@code ws://<the stand-ins' host>/market/socket}: the main HTTP server
 * answers {@link #PATH} with a redirect ({@link #redirect()}) to this WebSocket server, which sends
 * each new connection one text message, the JSON list of quotes from {@link State#marketQuotes()}
 * (MarketInfoBean's fields; "/files/" paths made absolute), each with its {@code priceUsd} from
 * the ledger: a network's coin by chain.json's "prices", a token by its network's token price.
 */
final class MarketSocket {
    static final String PATH = "/market/";

    private final MockWebServer server = new MockWebServer();

    MarketSocket(State state, String baseUrl) {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, Response response) {
                        socket.send(new Gson().toJson(BackendHandler.absolute(baseUrl, quotes(state))));
                    }

                    // The app's close is answered with one, so that shutdown need not wait for it.
                    @Override
                    public void onClosing(WebSocket socket, int code, String reason) {
                        socket.close(code, null);
                    }
                });
            }
        });
    }

    private static JsonArray quotes(State state) {
        JsonArray quotes = state.marketQuotes();
        Ledger ledger = state.ledger();
        synchronized (ledger) {
            for (JsonElement e : quotes) {
                JsonObject quote = e.getAsJsonObject();
                String price = ledger.price(quote.get("tokenName").getAsString());
                if (price == null) {
                    price = ledger.evm(quote.get("chainId").getAsLong()).tokens.get(quote.get("tokenAddress").getAsString()).price;
                }
                quote.addProperty("priceUsd", new BigDecimal(price));
            }
        }
        return quotes;
    }

    /** Serves on 127.0.0.1 at port (0: any free port). */
    void start(int port) throws IOException {
        server.start(InetAddress.getLoopbackAddress(), port);
    }

    int port() {
        return server.getPort();
    }

    /** The main server's answer at {@link #PATH}: a temporary redirect to the same path here. */
    HttpHandler redirect() {
        return exchange -> {
            exchange.getResponseHeaders().set("Location", server.url(exchange.getRequestURI().getPath()).toString());
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        };
    }

    void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
