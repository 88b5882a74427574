// Stand-in for the TRON node's HTTP API, the one call the app makes over HTTP:
// POST /tron/wallet/triggerconstantcontract, run on the Ledger.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

/**
 * Takes {owner_address, contract_address, function_selector ("transfer(address,uint256)"),
 * parameter (hex arguments) or data (hex selector and arguments), visible (base58 addresses when
 * true, else hex "41…")} and answers {result:{result:true}, energy_used, constant_result:[hex]}, or
 * result {code, message} when there is no contract or the call reverts.
 */
final class TronHttpHandler implements HttpHandler {
    static final String PATH = "/tron/wallet/";

    private final Ledger ledger;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    TronHttpHandler(Ledger ledger) {
        this.ledger = ledger;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        JsonObject result = new JsonObject();
        int status = 200;
        try {
            // Only triggerconstantcontract is served; any other path gets a 404, whereas a real
            // TRON node answers many other wallet endpoints under this prefix.
            if (!exchange.getRequestURI().getPath().equals(PATH + "triggerconstantcontract")) {
                status = 404;
                throw new IllegalArgumentException("no call " + exchange.getRequestURI().getPath());
            }
            JsonObject body = new JsonParser().parse(new String(Exchanges.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean visible = body.has("visible") && body.get("visible").getAsBoolean();
            String owner = address(body.get("owner_address").getAsString(), visible);
            String contract = address(body.get("contract_address").getAsString(), visible);
            String data = body.has("data") ? Numeric.cleanHexPrefix(body.get("data").getAsString())
                    : Hash.sha3String(body.get("function_selector").getAsString()).substring(2, 10)
                    + (body.has("parameter") ? Numeric.cleanHexPrefix(body.get("parameter").getAsString()) : "");
            Ledger.Call call;
            synchronized (ledger) {
                call = ledger.tron().constantCall(owner, contract, Numeric.hexStringToByteArray(data));
            }
            if (call == null) {
                result.addProperty("code", "CONTRACT_VALIDATE_ERROR");
                result.addProperty("message", "Smart contract is not exist.");
            } else if (call.reverted()) {
                result.addProperty("code", "CONTRACT_EXE_ERROR");
                result.addProperty("message", "REVERT opcode executed");
                reply.addProperty("energy_used", Ledger.Tron.energyOf(call));
            } else {
                result.addProperty("result", true);
                reply.addProperty("energy_used", Ledger.Tron.energyOf(call));
                JsonArray constant = new JsonArray();
                constant.add(call.result());
                reply.add("constant_result", constant);
            }
        } catch (RuntimeException e) {
            result.addProperty("code", "OTHER_ERROR");
            result.addProperty("message", String.valueOf(e.getMessage()));
        }
        // Unlike a real node, whose reply to this call also carries a "transaction" object, this
        // stub returns only result, energy_used and constant_result.
        reply.add("result", result);
        Exchanges.send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static String address(String address, boolean visible) {
        return visible ? address : Ledger.tronAddress(Numeric.hexStringToByteArray(address));
    }
}
