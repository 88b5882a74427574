// Stand-in for the Ethereum JSON-RPC nodes of the app's EVM networks: POST /rpc/<chainId>, over the Ledger.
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
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

/**
 * Answers single and batch JSON-RPC 2.0 requests: chain and account reads, eth_call of the ERC20
 * contracts and pairs in the data, gas, and eth_sendRawTransaction, which the Ledger checks
 * (signature, chain id, nonce, funds) and applies. Refusals are JSON-RPC errors; an unknown chain
 * id is HTTP 404.
 */
final class EthRpcHandler implements HttpHandler {
    static final String PATH = "/rpc/";
    private static final String TRANSFER_TOPIC = Hash.sha3String("Transfer(address,address,uint256)");

    private final Ledger ledger;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    EthRpcHandler(Ledger ledger) {
        this.ledger = ledger;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring(PATH.length());
        Ledger.Evm chain = id.matches("\\d{1,18}") ? ledger.evm(Long.parseLong(id)) : null;
        if (chain == null) {
            reply(exchange, 404, error(JsonNull.INSTANCE, -32000, "no network with chain id " + id + " here"));
            return;
        }
        JsonElement request;
        try {
            request = new JsonParser().parse(new String(Exchanges.body(exchange), StandardCharsets.UTF_8));
        } catch (JsonParseException e) {
            reply(exchange, 200, error(JsonNull.INSTANCE, -32700, "parse error"));
            return;
        }
        JsonElement response;
        if (request.isJsonArray()) {
            JsonArray batch = new JsonArray();
            // Batch entries are answered in order, and an empty batch array gets an empty array
            // back; a JSON-RPC 2.0 server would answer an empty batch with a single
            // invalid-request error instead.
            for (JsonElement r : request.getAsJsonArray()) batch.add(answer(chain, r));
            response = batch;
        } else {
            response = answer(chain, request);
        }
        reply(exchange, 200, response);
    }

    private void reply(HttpExchange exchange, int status, JsonElement body) throws IOException {
        Exchanges.send(exchange, status, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(Ledger.Evm chain, JsonElement request) {
        if (!request.isJsonObject() || !request.getAsJsonObject().has("method")) return error(JsonNull.INSTANCE, -32600, "invalid request");
        JsonObject req = request.getAsJsonObject();
        // A request without an id is still answered, with id null, whereas under JSON-RPC 2.0 such
        // a notification gets no reply at all.
        JsonElement id = req.has("id") ? req.get("id") : JsonNull.INSTANCE;
        JsonArray params = req.has("params") && req.get("params").isJsonArray() ? req.getAsJsonArray("params") : new JsonArray();
        try {
            JsonElement result;
            synchronized (ledger) {
                result = result(chain, req.get("method").getAsString(), params);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("jsonrpc", "2.0");
            reply.add("id", id);
            reply.add("result", result);
            return reply;
        } catch (Ledger.Refused r) {
            return error(id, r.code, r.getMessage());
        } catch (RuntimeException e) {
            return error(id, -32602, "invalid params: " + e.getMessage());
        }
    }

    private static JsonObject error(JsonElement id, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        reply.add("id", id);
        reply.add("error", error);
        return reply;
    }

    private JsonElement result(Ledger.Evm chain, String method, JsonArray params) throws Ledger.Refused {
        switch (method) {
            case "eth_chainId": return hex(BigInteger.valueOf(chain.chainId));
            case "net_version": return new JsonPrimitive(String.valueOf(chain.chainId));
            case "eth_blockNumber": return hex(BigInteger.valueOf(chain.block));
            case "eth_gasPrice": return hex(chain.gasPrice);
            // Any block parameter after the address is ignored, here and in eth_call: balances,
            // nonces and call results are the Ledger's current ones, where a real node reads them
            // at the block asked for.
            case "eth_getBalance": return hex(chain.balance(address(params.get(0))));
            case "eth_getTransactionCount": return hex(BigInteger.valueOf(chain.nonce(address(params.get(0)))));
            case "eth_call": {
                JsonObject call = params.get(0).getAsJsonObject();
                return new JsonPrimitive(chain.call(field(call, "from"), field(call, "to"), data(call)));
            }
            case "eth_estimateGas": {
                JsonObject call = params.get(0).getAsJsonObject();
                String value = call.has("value") && !call.get("value").isJsonNull() ? call.get("value").getAsString() : "0x0";
                return hex(BigInteger.valueOf(chain.estimateGas(field(call, "from"), field(call, "to"), Numeric.decodeQuantity(value), data(call))));
            }
            case "eth_sendRawTransaction": return new JsonPrimitive(chain.sendRawTransaction(params.get(0).getAsString()).hash());
            case "eth_getTransactionByHash": {
                Ledger.EvmTx tx = chain.tx(params.get(0).getAsString().toLowerCase());
                return tx == null ? JsonNull.INSTANCE : transaction(chain, tx);
            }
            case "eth_getTransactionReceipt": {
                Ledger.EvmTx tx = chain.tx(params.get(0).getAsString().toLowerCase());
                return tx == null ? JsonNull.INSTANCE : receipt(chain, tx);
            }
            default: throw new Ledger.Refused(-32601, "the method " + method + " does not exist/is not available");
        }
    }

    private static String address(JsonElement e) {
        String a = e.getAsString().toLowerCase();
        if (!a.matches("0x[0-9a-f]{40}")) throw new IllegalArgumentException("not an address: " + e.getAsString());
        return a;
    }

    /** An address field of a call object, or null when absent or empty. */
    private static String field(JsonObject call, String name) {
        JsonElement e = call.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : address(e);
    }

    private static String data(JsonObject call) {
        JsonElement e = call.has("data") ? call.get("data") : call.get("input");
        return e == null || e.isJsonNull() ? "0x" : e.getAsString();
    }

    private static JsonPrimitive hex(BigInteger n) {
        return new JsonPrimitive(Numeric.encodeQuantity(n));
    }

    private JsonObject transaction(Ledger.Evm chain, Ledger.EvmTx tx) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", tx.hash());
        o.add("nonce", hex(BigInteger.valueOf(tx.nonce())));
        o.addProperty("blockHash", chain.blockHash(tx.block()));
        o.add("blockNumber", hex(BigInteger.valueOf(tx.block())));
        // Each transaction is reported at index 0 of its block, with type fixed at legacy 0x0, and
        // the receipt below does the same.
        o.addProperty("transactionIndex", "0x0");
        o.addProperty("from", tx.from());
        o.addProperty("to", tx.to());
        o.add("value", hex(tx.value()));
        o.add("gas", hex(BigInteger.valueOf(tx.gas())));
        o.add("gasPrice", hex(tx.gasPrice()));
        o.addProperty("input", tx.input());
        o.addProperty("type", "0x0");
        o.add("chainId", hex(BigInteger.valueOf(chain.chainId)));
        if (tx.sig() != null) {
            o.addProperty("v", Numeric.toHexString(tx.sig().getV()));
            o.addProperty("r", Numeric.toHexString(tx.sig().getR()));
            o.addProperty("s", Numeric.toHexString(tx.sig().getS()));
        }
        return o;
    }

    private JsonObject receipt(Ledger.Evm chain, Ledger.EvmTx tx) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionHash", tx.hash());
        o.addProperty("transactionIndex", "0x0");
        o.addProperty("blockHash", chain.blockHash(tx.block()));
        o.add("blockNumber", hex(BigInteger.valueOf(tx.block())));
        o.addProperty("from", tx.from());
        o.addProperty("to", tx.to());
        o.add("cumulativeGasUsed", hex(BigInteger.valueOf(tx.gasUsed())));
        o.add("gasUsed", hex(BigInteger.valueOf(tx.gasUsed())));
        o.add("effectiveGasPrice", hex(tx.gasPrice()));
        // contractAddress is always null, and logsBloom below is all zeros even when the Transfer
        // log is present, where a real node builds the bloom from the receipt's logs.
        o.add("contractAddress", JsonNull.INSTANCE);
        JsonArray logs = new JsonArray();
        if (tx.token() != null) {
            JsonObject log = new JsonObject();
            log.addProperty("address", tx.token().address);
            JsonArray topics = new JsonArray();
            topics.add(TRANSFER_TOPIC);
            topics.add("0x" + "0".repeat(24) + Numeric.cleanHexPrefix(tx.from()));
            topics.add("0x" + "0".repeat(24) + Numeric.cleanHexPrefix(tx.tokenTo()));
            log.add("topics", topics);
            log.addProperty("data", "0x" + Ledger.uint(tx.tokenAmount()));
            log.add("blockNumber", hex(BigInteger.valueOf(tx.block())));
            log.addProperty("transactionHash", tx.hash());
            log.addProperty("transactionIndex", "0x0");
            log.addProperty("blockHash", chain.blockHash(tx.block()));
            log.addProperty("logIndex", "0x0");
            log.addProperty("removed", false);
            logs.add(log);
        }
        o.add("logs", logs);
        o.addProperty("logsBloom", "0x" + "0".repeat(512));
        o.addProperty("status", tx.success() ? "0x1" : "0x0");
        o.addProperty("type", "0x0");
        return o;
    }
}
