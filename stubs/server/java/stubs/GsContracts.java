// Stand-in for the GS contracts of a GC network, read side: the staking contract (0x25201e6b...),
// the node factory (the network's stakingFactory), each node's contract and the GP token's
// exchange rate (0xFE51faF5...). State from the network's "gs" object in stubs/data/chain.json.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint128;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.utils.Numeric;

/**
 * Answers eth_call of the GS contracts from a node registry: per node its owner account, contract,
 * author id, stake total, commission rate, maximum rate and maximum change (1/100 %), and status
 * (0 none, 1 candidate, 2 elected); per user the node contracts staked in and the (gp, gs, w)
 * balances the factory holds for it. Rates and totals are fixtures; nothing accrues.
 */
final class GsContracts {
    static final String STAKING = "0x25201e6ba6e025ef496edfd9a5afe501cdc308e3";
    static final String GP = "0xfe51faf5b8c975cc48161ff9b234a54a3f6795bf";
    private static final String ZERO = "0x0000000000000000000000000000000000000000";

    static final class Node {
        String account, contract;
        byte[] authorId;
        BigInteger total;
        long rate, maxRate, maxChange;
        int status;
    }

    final String factory;
    BigInteger exchangeRate;
    final Map<String, Node> byAccount = new LinkedHashMap<>();
    final Map<String, Node> byContract = new LinkedHashMap<>();
    final Map<String, List<String>> deposits = new LinkedHashMap<>();
    final Map<String, BigInteger[]> withdraw = new LinkedHashMap<>();

    GsContracts(String factory, JsonObject data) {
        this.factory = factory.toLowerCase();
        this.exchangeRate = data.get("exchangeRate").getAsBigInteger();
        for (JsonElement e : data.getAsJsonArray("nodes")) {
            JsonObject o = e.getAsJsonObject();
            Node n = new Node();
            n.account = o.get("account").getAsString().toLowerCase();
            n.contract = o.get("contract").getAsString().toLowerCase();
            n.authorId = Numeric.hexStringToByteArray(o.get("authorId").getAsString());
            n.total = o.get("total").getAsBigInteger();
            n.rate = o.get("rate").getAsLong();
            n.maxRate = o.get("maxRate").getAsLong();
            n.maxChange = o.get("maxChange").getAsLong();
            n.status = o.get("status").getAsInt();
            byAccount.put(n.account, n);
            byContract.put(n.contract, n);
        }
        for (Map.Entry<String, JsonElement> d : data.getAsJsonObject("deposits").entrySet()) {
            List<String> list = new ArrayList<>();
            d.getValue().getAsJsonArray().forEach(c -> list.add(c.getAsString().toLowerCase()));
            deposits.put(d.getKey().toLowerCase(), list);
        }
        for (Map.Entry<String, JsonElement> w : data.getAsJsonObject("withdraw").entrySet()) {
            JsonObject o = w.getValue().getAsJsonObject();
            withdraw.put(w.getKey().toLowerCase(), new BigInteger[] {o.get("gp").getAsBigInteger(), o.get("gs").getAsBigInteger(), o.get("w").getAsBigInteger()});
        }
    }

    /** The answer (hex without 0x) of a call to one of these contracts, or null when the call is not theirs. */
    String call(String from, String to, String data) throws Ledger.Refused {
        String d = Numeric.cleanHexPrefix(data == null ? "" : data);
        if (d.length() < 8) return null;
        String selector = d.substring(0, 8);
        String arg = d.length() >= 72 ? "0x" + d.substring(32, 72) : null;
        if (GP.equals(to)) return selector.equals("3ba0b9a9") ? encode(new Uint256(exchangeRate)) : null;
        if (STAKING.equals(to)) {
            switch (selector) {
                case "6f0470aa": return nodes(1);
                case "f5de1cc0": return nodes(2);
                case "f2773c4c": { Node n = byAccount.get(arg); return encode(new Address(n == null ? ZERO : n.contract)); }
                case "a231824d": { Node n = byContract.get(arg); return encode(new Address(n == null ? ZERO : n.account)); }
                case "5e1cd7f3": { Node n = node(arg); return encode(new Uint256(n == null ? 0 : n.status)); }
                case "2878b939": { Node n = node(arg); return encode(new Uint256(n == null ? BigInteger.ZERO : n.total)); }
                case "4a62fb05": { Node n = node(arg); return encode(new DynamicBytes(n == null ? new byte[0] : n.authorId)); }
                case "44c5a5b2": {
                    byte[] id = bytesArg(d);
                    return encode(new Bool(byAccount.values().stream().anyMatch(n -> java.util.Arrays.equals(n.authorId, id))));
                }
                default: throw new Ledger.Refused(3, "execution reverted");
            }
        }
        if (factory.equals(to)) {
            switch (selector) {
                case "dddaccdb": { Node n = byContract.get(arg); return encode(new Bool(n != null && n.status != 0)); }
                case "8bc2ca44": {
                    List<Address> list = new ArrayList<>();
                    deposits.getOrDefault(arg, List.of()).forEach(c -> list.add(new Address(c)));
                    return encode(new DynamicArray<>(Address.class, list));
                }
                case "b4c74c03": {
                    BigInteger[] w = withdraw.getOrDefault(arg, new BigInteger[] {BigInteger.ZERO, BigInteger.ZERO, BigInteger.ZERO});
                    return encode(new Uint256(w[0]), new Uint256(w[1]), new Uint256(w[2]));
                }
                default: throw new Ledger.Refused(3, "execution reverted");
            }
        }
        Node n = byContract.get(to);
        if (n == null) return null;
        if (selector.equals("338f6581")) return encode(new Uint256(n.rate), new Uint256(n.maxRate), new Uint256(n.maxChange));
        throw new Ledger.Refused(3, "execution reverted");
    }

    /** A node by its account or its contract. */
    private Node node(String address) {
        Node n = byAccount.get(address);
        return n != null ? n : byContract.get(address);
    }

    private String nodes(int status) {
        List<StaticStruct> list = new ArrayList<>();
        for (Node n : byAccount.values()) {
            if (n.status == status) list.add(new StaticStruct(new Address(n.account), new Uint128(n.total)));
        }
        return encode(new DynamicArray<>(StaticStruct.class, list));
    }

    /** The first argument of a call taking one bytes value. */
    private static byte[] bytesArg(String d) {
        int offset = 8 + 2 * new BigInteger(d.substring(8, 72), 16).intValueExact();
        int length = new BigInteger(d.substring(offset, offset + 64), 16).intValueExact();
        return Numeric.hexStringToByteArray(d.substring(offset + 64, offset + 64 + 2 * length));
    }

    @SuppressWarnings("rawtypes")
    private static String encode(Type... values) {
        return FunctionEncoder.encodeConstructor(List.of(values));
    }
}
