// Stand-in for the Etherscan-style block explorer APIs of the EVM networks:
// GET /explorer/<chainId>/api?module=..&action=.., computed from the Ledger.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Answers {@code {"status","message","result"}}: status "1"/"OK" with a result, "0" with
 * "No transactions found" for an empty list, "0"/"NOTOK" with an error text as result. Calls:
 * account txlist and tokentx (paged by page/offset, sort asc|desc), token tokeninfo, stats
 * ethprice/bnbprice, gastracker gasoracle and gasestimate.
 */
final class ExplorerHandler implements HttpHandler {
    static final String PATH = "/explorer/";

    private final Ledger ledger;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    ExplorerHandler(Ledger ledger) {
        this.ledger = ledger;
    }

    /** An error answered as a NOTOK result. */
    private static final class Notok extends Exception {
        Notok(String message) {
            super(message);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(PATH.length()).split("/");
        JsonObject reply = new JsonObject();
        try {
            Ledger.Evm chain = path.length == 2 && path[0].matches("\\d{1,18}") && path[1].equals("api") ? ledger.evm(Long.parseLong(path[0])) : null;
            if (chain == null) throw new Notok("Error! Missing or unsupported chainid");
            JsonElement result;
            synchronized (ledger) {
                result = answer(chain, Exchanges.query(exchange));
            }
            boolean empty = result.isJsonArray() && result.getAsJsonArray().size() == 0;
            reply.addProperty("status", empty ? "0" : "1");
            reply.addProperty("message", empty ? "No transactions found" : "OK");
            reply.add("result", result);
        } catch (Notok e) {
            reply.addProperty("status", "0");
            reply.addProperty("message", "NOTOK");
            reply.addProperty("result", e.getMessage());
        }
        Exchanges.send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement answer(Ledger.Evm chain, Map<String, String> q) throws Notok {
        String call = q.getOrDefault("module", "") + "/" + q.getOrDefault("action", "");
        switch (call) {
            case "account/txlist": {
                String address = address(q, "address");
                List<JsonObject> list = new ArrayList<>();
                for (Ledger.EvmTx tx : chain.txs) {
                    if (address.equals(tx.from()) || address.equals(tx.to())) list.add(normal(chain, tx));
                }
                return page(list, q);
            }
            case "account/tokentx": {
                String address = address(q, "address");
                String contract = q.getOrDefault("contractaddress", "").toLowerCase();
                List<JsonObject> list = new ArrayList<>();
                for (Ledger.EvmTx tx : chain.txs) {
                    if (tx.token() == null || !contract.isEmpty() && !contract.equals(tx.token().address)) continue;
                    if (address.equals(tx.from()) || address.equals(tx.tokenTo())) list.add(tokenTransfer(chain, tx));
                }
                return page(list, q);
            }
            case "token/tokeninfo": {
                Ledger.Token token = chain.tokens.get(address(q, "contractaddress"));
                JsonArray result = new JsonArray();
                if (token != null) {
                    JsonObject info = new JsonObject();
                    info.addProperty("contractAddress", token.address);
                    info.addProperty("tokenName", token.name);
                    info.addProperty("symbol", token.symbol);
                    info.addProperty("divisor", String.valueOf(token.decimals));
                    info.addProperty("tokenType", "ERC20");
                    info.addProperty("totalSupply", token.totalSupply().toString());
                    info.addProperty("tokenPriceUSD", token.price);
                    result.add(info);
                }
                return result;
            }
            case "stats/ethprice":
            case "stats/bnbprice": {
                String price = ledger.price(call.equals("stats/ethprice") ? chain.symbol : "BNB");
                JsonObject result = new JsonObject();
                // Only ethusd and its timestamp are given, and that timestamp is the chain's block
                // time; Etherscan's answer also carries ethbtc and ethbtc_timestamp.
                result.addProperty("ethusd", price);
                result.addProperty("ethusd_timestamp", String.valueOf(chain.blockTime));
                return result;
            }
            case "gastracker/gasoracle": {
                JsonObject result = new JsonObject();
                result.addProperty("LastBlock", String.valueOf(chain.block));
                // The tiers are fixed multiples of the network's gas price rather than figures
                // from recent blocks. At 20 gwei, safe is 20, propose is 25, fast is 30 and the
                // base fee is 20, each in gwei rounded to 3 decimals.
                result.addProperty("safeGasPrice", gwei(chain.gasPrice));
                result.addProperty("proposeGasPrice", gwei(chain.gasPrice.multiply(BigInteger.valueOf(5)).divide(BigInteger.valueOf(4))));
                result.addProperty("fastGasPrice", gwei(chain.gasPrice.multiply(BigInteger.valueOf(3)).divide(BigInteger.TWO)));
                result.addProperty("suggestBaseFee", gwei(chain.gasPrice));
                result.addProperty("usdPrice", ledger.price(chain.symbol));
                return result;
            }
            case "gastracker/gasestimate": {
                // The lower the price against the network's, the longer the wait: 15 s at the network's price.
                BigInteger price;
                try {
                    price = new BigInteger(q.getOrDefault("gasprice", ""));
                } catch (NumberFormatException e) {
                    throw new Notok("Error! Invalid gasprice");
                }
                if (price.signum() <= 0) throw new Notok("Error! Invalid gasprice");
                // The wait is clamped to between 5 s and one day. At a network price of 20 gwei, a
                // gasprice of 10 gwei gives 15×20/10 = 30 s, while a gasprice of 1 wei gives
                // 86400.
                long seconds = chain.gasPrice.multiply(BigInteger.valueOf(15)).divide(price).max(BigInteger.valueOf(5)).min(BigInteger.valueOf(86_400)).longValue();
                return new JsonPrimitive(String.valueOf(seconds));
            }
            default:
                throw new Notok("Error! Missing Or invalid Module name / Action name: " + call);
        }
    }

    private static String address(Map<String, String> q, String name) throws Notok {
        String a = q.getOrDefault(name, "").toLowerCase();
        if (!a.matches("0x[0-9a-f]{40}")) throw new Notok("Error! Invalid address format");
        return a;
    }

    private static String gwei(BigInteger wei) {
        return new BigDecimal(wei).divide(BigDecimal.TEN.pow(9), 3, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Sorted by block (asc unless sort=desc), then page (1-based) of offset records when offset is given. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> q) {
        list.sort(Comparator.comparingLong(o -> Long.parseLong(o.get("blockNumber").getAsString())));
        if ("desc".equals(q.get("sort"))) Collections.reverse(list);
        int offset = parse(q.get("offset"), 0), page = Math.max(parse(q.get("page"), 1), 1);
        int from = offset > 0 ? Math.min((page - 1) * offset, list.size()) : 0;
        int to = offset > 0 ? Math.min(from + offset, list.size()) : list.size();
        JsonArray result = new JsonArray();
        list.subList(from, to).forEach(result::add);
        return result;
    }

    private static int parse(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static JsonObject common(Ledger.Evm chain, Ledger.EvmTx tx) {
        JsonObject o = new JsonObject();
        o.addProperty("blockNumber", String.valueOf(tx.block()));
        o.addProperty("timeStamp", String.valueOf(tx.time()));
        o.addProperty("hash", tx.hash());
        o.addProperty("nonce", String.valueOf(tx.nonce()));
        o.addProperty("blockHash", chain.blockHash(tx.block()));
        // Every record sits at index 0 of its block, so cumulativeGasUsed is just the
        // transaction's own gas used.
        o.addProperty("transactionIndex", "0");
        o.addProperty("gas", String.valueOf(tx.gas()));
        o.addProperty("gasPrice", tx.gasPrice().toString());
        o.addProperty("gasUsed", String.valueOf(tx.gasUsed()));
        o.addProperty("cumulativeGasUsed", String.valueOf(tx.gasUsed()));
        o.addProperty("confirmations", String.valueOf(chain.block - tx.block() + 1));
        return o;
    }

    private static JsonObject normal(Ledger.Evm chain, Ledger.EvmTx tx) {
        JsonObject o = common(chain, tx);
        o.addProperty("from", tx.from());
        o.addProperty("to", tx.to());
        o.addProperty("value", tx.value().toString());
        o.addProperty("isError", tx.success() ? "0" : "1");
        o.addProperty("txreceipt_status", tx.success() ? "1" : "0");
        o.addProperty("input", tx.input());
        // contractAddress is always empty, where Etherscan gives the created contract's address
        // for a deployment.
        o.addProperty("contractAddress", "");
        o.addProperty("methodId", tx.input().length() >= 10 ? tx.input().substring(0, 10) : "0x");
        // Only input starting with the ERC20 transfer selector gets a function name, and any other
        // call gets an empty one, whereas Etherscan also names other known methods.
        o.addProperty("functionName", tx.input().startsWith("0xa9059cbb") ? "transfer(address _to, uint256 _value)" : "");
        return o;
    }

    private static JsonObject tokenTransfer(Ledger.Evm chain, Ledger.EvmTx tx) {
        JsonObject o = common(chain, tx);
        o.addProperty("from", tx.from());
        o.addProperty("contractAddress", tx.token().address);
        o.addProperty("to", tx.tokenTo());
        o.addProperty("value", tx.tokenAmount().toString());
        o.addProperty("tokenName", tx.token().name);
        o.addProperty("tokenSymbol", tx.token().symbol);
        o.addProperty("tokenDecimal", String.valueOf(tx.token().decimals));
        o.addProperty("isError", "0");
        o.addProperty("txreceipt_status", "1");
        o.addProperty("input", "deprecated");
        return o;
    }
}
