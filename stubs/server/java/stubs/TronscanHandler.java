// Stand-in for the Tronscan-style TRON explorer API: GET /tronscan/api/..., computed from the Ledger.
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Calls (newest first, paged by start/limit): api/transaction?address= (the address's
 * transactions), api/token_trc20/transfers?relatedAddress=&contract_address= (its TRC20
 * transfers), api/contract?contract=, api/token/price?token= (trx or a token symbol),
 * api/account?address=, api/token_trc20?contract=. Lists answer {total, rangeTotal, data}; an
 * unknown call or token is HTTP 404 with {message}.
 */
final class TronscanHandler implements HttpHandler {
    static final String PATH = "/tronscan/api/";

    private final Ledger ledger;
    private final String baseUrl;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    TronscanHandler(Ledger ledger, String baseUrl) {
        this.ledger = ledger;
        this.baseUrl = baseUrl;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        Map<String, String> q = Exchanges.query(exchange);
        JsonObject reply;
        synchronized (ledger) {
            reply = answer(call, q);
        }
        int status = 200;
        if (reply == null) {
            status = 404;
            reply = new JsonObject();
            reply.addProperty("message", "not found: " + call + " " + q);
        }
        Exchanges.send(exchange, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String call, Map<String, String> q) {
        Ledger.Tron tron = ledger.tron();
        switch (call) {
            case "transaction": {
                String a = q.getOrDefault("address", "");
                return page(tron, tx -> a.equals(tx.owner()) || a.equals(tx.to()), this::transaction, q);
            }
            case "token_trc20/transfers": {
                String a = q.getOrDefault("relatedAddress", ""), contract = q.getOrDefault("contract_address", "");
                return page(tron, tx -> tx.token() != null && (contract.isEmpty() || contract.equals(tx.token().address))
                        && (a.equals(tx.owner()) || a.equals(tx.tokenTo())), this::transfer, q);
            }
            case "contract": {
                JsonArray data = new JsonArray();
                Ledger.Token token = tron.tokens.get(q.getOrDefault("contract", ""));
                if (token != null) data.add(contract(tron, token));
                return list(data, data.size());
            }
            case "token/price": {
                String symbol = q.getOrDefault("token", "");
                String trx = ledger.price("TRX");
                String inTrx = symbol.equalsIgnoreCase("trx") ? "1" : null;
                for (Ledger.Token t : tron.tokens.values()) if (t.symbol.equalsIgnoreCase(symbol)) inTrx = t.price;
                if (inTrx == null) return null;
                JsonObject price = new JsonObject();
                price.addProperty("token", symbol.toLowerCase());
                price.addProperty("price_in_trx", inTrx);
                price.addProperty("price_in_usd", new BigDecimal(inTrx).multiply(new BigDecimal(trx)).setScale(6, RoundingMode.HALF_UP).toPlainString());
                return price;
            }
            case "account": return account(ledger, q.getOrDefault("address", ""));
            case "token_trc20": {
                JsonArray tokens = new JsonArray();
                Ledger.Token token = tron.tokens.get(q.getOrDefault("contract", ""));
                if (token != null) tokens.add(trc20(token));
                JsonObject reply = new JsonObject();
                reply.addProperty("total", tokens.size());
                reply.add("trc20_tokens", tokens);
                return reply;
            }
            default: return null;
        }
    }

    /** The account as the explorer shows it: TRX in sun and its TRC20 holdings (an empty account when unknown). */
    static JsonObject account(Ledger ledger, String address) {
        Ledger.Tron tron = ledger.tron();
        Ledger.TronAccount a = tron.accounts.get(address);
        JsonObject account = new JsonObject();
        account.addProperty("address", address);
        account.addProperty("balance", a == null ? 0 : a.balance);
        JsonArray tokens = new JsonArray();
        for (Ledger.Token t : tron.tokens.values()) {
            if (t.balanceOf(address).signum() == 0) continue;
            JsonObject holding = new JsonObject();
            holding.addProperty("tokenId", t.address);
            holding.addProperty("balance", t.balanceOf(address).toString());
            holding.addProperty("tokenName", t.name);
            holding.addProperty("tokenAbbr", t.symbol);
            holding.addProperty("tokenDecimal", t.decimals);
            holding.addProperty("tokenPriceInTrx", t.price);
            holding.addProperty("tokenType", "trc20");
            tokens.add(holding);
        }
        account.add("trc20token_balances", tokens);
        return account;
    }

    private JsonObject page(Ledger.Tron tron, Predicate<Ledger.TronTx> filter, java.util.function.Function<Ledger.TronTx, JsonObject> item, Map<String, String> q) {
        List<Ledger.TronTx> matches = new ArrayList<>();
        for (Ledger.TronTx tx : tron.txs) if (filter.test(tx)) matches.add(tx);
        matches.sort((x, y) -> Long.compare(y.time(), x.time()));
        int start = Math.max(parse(q.get("start"), 0), 0), limit = Math.max(parse(q.get("limit"), 20), 0);
        JsonArray data = new JsonArray();
        for (Ledger.TronTx tx : matches.subList(Math.min(start, matches.size()), Math.min(start + limit, matches.size()))) data.add(item.apply(tx));
        return list(data, matches.size());
    }

    private static JsonObject list(JsonArray data, int total) {
        JsonObject reply = new JsonObject();
        reply.addProperty("total", total);
        reply.addProperty("rangeTotal", total);
        reply.add("data", data);
        return reply;
    }

    private static int parse(String s, int otherwise) {
        try {
            return s == null ? otherwise : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private JsonObject transaction(Ledger.TronTx tx) {
        JsonObject o = new JsonObject();
        o.addProperty("hash", tx.hash());
        o.addProperty("transactionHash", tx.hash());
        o.addProperty("block", tx.block());
        o.addProperty("timestamp", tx.time());
        o.addProperty("ownerAddress", tx.owner());
        o.addProperty("toAddress", tx.to() == null ? "" : tx.to());
        boolean transfer = tx.type() == org.tron.trident.proto.Chain.Transaction.Contract.ContractType.TransferContract;
        if (transfer) {
            o.addProperty("transferFromAddress", tx.owner());
            o.addProperty("transferToAddress", tx.to());
        }
        o.addProperty("contractType", tx.type().getNumber());
        o.addProperty("amount", String.valueOf(tx.amount()));
        // confirmed is always true here, even for the newest transactions, whereas the real
        // explorer reports transactions that are not yet confirmed as false.
        o.addProperty("confirmed", true);
        o.addProperty("contractRet", tx.result().name());
        o.addProperty("result", tx.success() ? "SUCCESS" : "FAIL");
        JsonObject cost = new JsonObject();
        cost.addProperty("fee", tx.fee());
        cost.addProperty("energy_usage_total", tx.energy());
        cost.addProperty("net_usage", tx.net());
        o.add("cost", cost);
        JsonObject token = new JsonObject();
        token.addProperty("tokenId", "_");
        token.addProperty("tokenAbbr", "trx");
        token.addProperty("tokenName", "trx");
        token.addProperty("tokenDecimal", 6);
        token.addProperty("tokenType", "trc10");
        token.addProperty("tokenLogo", baseUrl + "files/chain-tron.png");
        o.add("tokenInfo", token);
        return o;
    }

    private JsonObject transfer(Ledger.TronTx tx) {
        JsonObject o = new JsonObject();
        o.addProperty("transactionHash", tx.hash());
        o.addProperty("block", tx.block());
        o.addProperty("timestamp", tx.time());
        o.addProperty("ownerAddress", tx.owner());
        o.addProperty("transferFromAddress", tx.owner());
        o.addProperty("toAddress", tx.tokenTo());
        o.addProperty("transferToAddress", tx.tokenTo());
        o.addProperty("contract_address", tx.token().address);
        o.addProperty("amount", tx.tokenAmount().toString());
        o.addProperty("decimals", tx.token().decimals);
        o.addProperty("tokenName", tx.token().name);
        o.addProperty("tokenAbbr", tx.token().symbol);
        o.addProperty("confirmed", true);
        o.addProperty("contractRet", tx.result().name());
        // finalResult is always SUCCESS in this stub, whatever tx.result() holds, while
        // contractRet above carries the ledger's actual result; the real explorer reports a failed
        // transfer's outcome here.
        o.addProperty("finalResult", "SUCCESS");
        return o;
    }

    private JsonObject tokenInfo(Ledger.Token token) {
        JsonObject info = new JsonObject();
        info.addProperty("tokenId", token.address);
        info.addProperty("tokenAbbr", token.symbol);
        info.addProperty("tokenName", token.name);
        info.addProperty("tokenDecimal", token.decimals);
        info.addProperty("tokenType", "trc20");
        info.addProperty("tokenLogo", baseUrl + "files/token.png");
        return info;
    }

    private JsonObject contract(Ledger.Tron tron, Ledger.Token token) {
        JsonObject o = new JsonObject();
        o.addProperty("address", token.address);
        o.addProperty("name", token.name.replace(" ", ""));
        o.addProperty("balance", tron.accounts.containsKey(token.address) ? tron.accounts.get(token.address).balance : 0);
        // balanceInUsd is fixed at 0 in this stub, whereas the real explorer values the contract's
        // TRX balance in USD.
        o.addProperty("balanceInUsd", 0);
        o.addProperty("call_value", 0);
        o.addProperty("call_token_id", 0);
        o.addProperty("call_token_value", 0);
        o.add("call_token_info", new JsonObject());
        JsonObject creator = new JsonObject();
        creator.addProperty("address", token.issuer);
        o.add("creator", creator);
        o.addProperty("date_created", tron.txs.isEmpty() ? tron.blockTime : tron.txs.get(0).time());
        o.addProperty("description", token.name + " (" + token.symbol + "), a TRC20 token");
        o.addProperty("is_proxy", false);
        o.addProperty("old_proxy_implementation", "");
        o.addProperty("proxy_implementation", "");
        o.addProperty("tag1", "");
        o.addProperty("tag1Url", "");
        o.add("tokenInfo", tokenInfo(token));
        o.addProperty("trxCount", tron.txs.stream().filter(tx -> token.address.equals(tx.to())).count());
        o.addProperty("verify_status", 2);
        o.addProperty("vip", false);
        return o;
    }

    private JsonObject trc20(Ledger.Token token) {
        String trx = ledger.price("TRX");
        JsonObject o = new JsonObject();
        o.addProperty("contract_address", token.address);
        o.addProperty("contract_name", token.name.replace(" ", ""));
        o.addProperty("name", token.name);
        o.addProperty("symbol", token.symbol);
        o.addProperty("decimals", token.decimals);
        o.addProperty("issue_address", token.issuer);
        o.addProperty("icon_url", baseUrl + "files/token.png");
        o.addProperty("tokenType", "trc20");
        o.addProperty("total_supply_with_decimals", token.totalSupply().toString());
        o.addProperty("holders_count", token.holders().size());
        JsonObject market = new JsonObject();
        market.addProperty("priceInTrx", Double.parseDouble(token.price));
        market.addProperty("priceInUsd", new BigDecimal(token.price).multiply(new BigDecimal(trx)).setScale(6, RoundingMode.HALF_UP).doubleValue());
        o.add("market_info", market);
        return o;
    }
}
