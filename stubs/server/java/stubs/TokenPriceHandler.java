// Stand-in for the token price service: GET /tokens/price?chainId=&addresses=a,b, from the Ledger's tokens.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Answers the backend's envelope {@code {"code":200,"msg":"","enc":false,"data":[{address,
 * price_usd}]}} with one entry per asked token the network has (address as asked); a TRON token's
 * USD price is its TRX price times TRX's. An unknown path is code 404.
 */
final class TokenPriceHandler implements HttpHandler {
    static final String PATH = "/tokens/";

    private final Ledger ledger;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    TokenPriceHandler(Ledger ledger) {
        this.ledger = ledger;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        if (!exchange.getRequestURI().getPath().equals(PATH + "price")) {
            reply.addProperty("code", 404);
            reply.addProperty("msg", "no call " + exchange.getRequestURI().getPath());
        } else {
            Map<String, String> q = Exchanges.query(exchange);
            JsonArray data = new JsonArray();
            synchronized (ledger) {
                for (String address : q.getOrDefault("addresses", "").split(",")) {
                    String price = price(q.getOrDefault("chainId", ""), address.trim());
                    if (price == null) continue;
                    JsonObject item = new JsonObject();
                    item.addProperty("address", address.trim());
                    item.addProperty("price_usd", price);
                    data.add(item);
                }
            }
            reply.addProperty("code", 200);
            reply.addProperty("msg", "");
            reply.add("data", data);
        }
        reply.addProperty("enc", false);
        Exchanges.send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private String price(String chainId, String address) {
        if (chainId.equals("9999")) {
            Ledger.Token token = ledger.tron().tokens.get(address);
            // Prices are fixed values from the ledger's data, not live quotes. The product is
            // rounded half-up to six places: a TRX price of 0.5 and a TRX price of 0.1234 give
            // 0.061700.
            return token == null ? null : new BigDecimal(token.price).multiply(new BigDecimal(ledger.price("TRX")))
                    .setScale(6, RoundingMode.HALF_UP).toPlainString();
        }
        Ledger.Evm chain = chainId.matches("\\d{1,18}") ? ledger.evm(Long.parseLong(chainId)) : null;
        Ledger.Token token = chain == null ? null : chain.tokens.get(address.toLowerCase());
        return token == null ? null : token.price;
    }
}
