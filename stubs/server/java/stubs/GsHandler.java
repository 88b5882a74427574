// Stand-in for the GC chain's explorer: /gs/<chainId>/gsTransList, gsTokenTransList (POST JSON) and
// getStakingFactory (GET), computed from the Ledger.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answers {@code {"code":"Success","msg":"","data":…}}, or code "Error" with a message. The lists
 * ({address, contract?, pageNo, pageSize}) are newest first: {list:[{blockNumber, from, hash,
 * success, ts (ms), to, value, decimals, name, symbol}], total}; gsTransList holds the coin
 * transfers of the address, gsTokenTransList its token transfers (of contract when given).
 */
final class GsHandler implements HttpHandler {
    static final String PATH = "/gs/";

    private final Ledger ledger;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    GsHandler(Ledger ledger) {
        this.ledger = ledger;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
        JsonObject reply = new JsonObject();
        try {
            Ledger.Evm chain = path.length == 2 && path[0].matches("\\d{1,18}") ? ledger.evm(Long.parseLong(path[0])) : null;
            if (chain == null || chain.stakingFactory == null) throw new IllegalArgumentException("no GC network " + path[0] + " here");
            JsonElement data;
            synchronized (ledger) {
                data = switch (path[1]) {
                    case "getStakingFactory" -> new JsonPrimitive(chain.stakingFactory);
                    case "gsTransList" -> list(chain, body(exchange), false);
                    case "gsTokenTransList" -> list(chain, body(exchange), true);
                    default -> throw new IllegalArgumentException("no call " + path[1]);
                };
            }
            reply.addProperty("code", "Success");
            reply.addProperty("msg", "");
            reply.add("data", data);
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException e) {
            reply.addProperty("code", "Error");
            reply.addProperty("msg", e.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        }
        Exchanges.send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) throw new IllegalArgumentException("the list calls take POST");
        return new JsonParser().parse(new String(Exchanges.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject list(Ledger.Evm chain, JsonObject body, boolean tokens) {
        if (!body.has("address")) throw new IllegalArgumentException("address is required");
        String address = body.get("address").getAsString().toLowerCase();
        String contract = body.has("contract") ? body.get("contract").getAsString().toLowerCase() : "";
        int pageNo = body.has("pageNo") ? Math.max(body.get("pageNo").getAsInt(), 1) : 1;
        int pageSize = body.has("pageSize") ? Math.max(body.get("pageSize").getAsInt(), 1) : 20;
        List<Ledger.EvmTx> matches = new ArrayList<>();
        for (Ledger.EvmTx tx : chain.txs) {
            if (tokens ? tx.token() != null && (contract.isEmpty() || contract.equals(tx.token().address))
                    && (address.equals(tx.from()) || address.equals(tx.tokenTo()))
                    : tx.value().signum() > 0 && (address.equals(tx.from()) || address.equals(tx.to()))) {
                matches.add(tx);
            }
        }
        matches.sort(Comparator.comparingLong(Ledger.EvmTx::block).reversed());
        JsonArray list = new JsonArray();
        for (Ledger.EvmTx tx : matches.subList(Math.min((pageNo - 1) * pageSize, matches.size()), Math.min(pageNo * pageSize, matches.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("blockNumber", tx.block());
            o.addProperty("from", tx.from());
            o.addProperty("hash", tx.hash());
            o.addProperty("success", tx.success());
            o.addProperty("ts", tx.time() * 1000);
            o.addProperty("to", tokens ? tx.tokenTo() : tx.to());
            o.addProperty("value", (tokens ? tx.tokenAmount() : tx.value()).toString());
            o.addProperty("decimals", tokens ? tx.token().decimals : 18);
            o.addProperty("name", tokens ? tx.token().name : chain.symbol);
            o.addProperty("symbol", tokens ? tx.token().symbol : chain.symbol);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", matches.size());
        return data;
    }
}
