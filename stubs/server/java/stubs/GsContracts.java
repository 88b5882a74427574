// Stand-in for the GS contracts of a GC network: the staking contract (0x25201e6b...), the node
// factory (the network's stakingFactory), each node's contract, the GP token's exchange
// (0xFE51faF5...) and the GS token (0x7b13a4e4...) as reward token. State from the network's "gs"
// object in stubs/data/chain.json; the GP and GS balances are those of the ledger's tokens.
//
// Reward rule of this stand-in: every GS transaction the node applies first adds 1/10000 of each
// deposit's staked GP to that deposit's claimable reward (in GS), whatever the outcome.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.web3j.abi.FunctionEncoder;
import org.web3j.abi.datatypes.Address;
import org.web3j.abi.datatypes.Bool;
import org.web3j.abi.datatypes.DynamicArray;
import org.web3j.abi.datatypes.DynamicBytes;
import org.web3j.abi.datatypes.DynamicStruct;
import org.web3j.abi.datatypes.StaticStruct;
import org.web3j.abi.datatypes.Type;
import org.web3j.abi.datatypes.generated.Uint128;
import org.web3j.abi.datatypes.generated.Uint256;
import org.web3j.crypto.Hash;
import org.web3j.utils.Numeric;

/**
 * Answers eth_call of the GS contracts from a node registry: per node its owner account, contract,
 * author id, stake total, commission rate, maximum rate and maximum change (1/100 %), and status
 * (0 left, 1 candidate, 2 elected; elected only from the data, new nodes are candidates); per user
 * the node contracts staked in, per deposit its staked GP, claimable reward and GS claimed, and the
 * GP the factory holds for the user. Runs the state-changing calls the app sends: applyNode,
 * joinFactory, leaveNode, userClaimGsRewards (factory), setCommission, deposit, sendBack,
 * withdrawReward (node contract) and exchange (GP token; GC of the sender at the exchange rate).
 */
final class GsContracts {
    static final String STAKING = "0x25201e6ba6e025ef496edfd9a5afe501cdc308e3";
    static final String GP = "0xfe51faf5b8c975cc48161ff9b234a54a3f6795bf";
    static final String GS = "0x7b13a4e44bd36d8b222193427ea06a3cd54de1f9";
    /** Gas a GS transaction uses above the intrinsic gas. */
    static final long GAS = 60_000;
    private static final String ZERO = "0x0000000000000000000000000000000000000000";

    static final class Node {
        String account, contract;
        byte[] authorId;
        BigInteger total;
        long rate, maxRate, maxChange;
        int status;
        /** The factory terms of the last joinFactory (kept, read by nothing). */
        BigInteger[] terms;
    }

    /** One user's stake in one node contract. */
    static final class Deposit {
        BigInteger gp = BigInteger.ZERO, reward = BigInteger.ZERO, claimed = BigInteger.ZERO;
    }

    final String factory;
    BigInteger exchangeRate;
    final Map<String, Node> byAccount = new LinkedHashMap<>();
    final Map<String, Node> byContract = new LinkedHashMap<>();
    final Map<String, List<String>> deposits = new LinkedHashMap<>();
    final Map<String, BigInteger> withdrawGp = new LinkedHashMap<>();
    /** user + ">" + node contract -> deposit. */
    final Map<String, Deposit> stakes = new LinkedHashMap<>();
    private int created;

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
            withdrawGp.put(w.getKey().toLowerCase(), w.getValue().getAsJsonObject().get("gp").getAsBigInteger());
        }
        for (Map.Entry<String, JsonElement> u : data.getAsJsonObject("stakes").entrySet()) {
            for (Map.Entry<String, JsonElement> c : u.getValue().getAsJsonObject().entrySet()) {
                Deposit dep = new Deposit();
                dep.gp = c.getValue().getAsJsonObject().get("gp").getAsBigInteger();
                dep.reward = c.getValue().getAsJsonObject().get("reward").getAsBigInteger();
                stakes.put(u.getKey().toLowerCase() + ">" + c.getKey().toLowerCase(), dep);
            }
        }
    }

    /** The answer (hex without 0x) of a call to one of these contracts, or null when the call is not theirs. */
    String call(Ledger.Evm chain, String from, String to, String data) throws Ledger.Refused {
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
                case "582115fb": { // getNodeInfo(address): the tuple (bool node, uint256 total, bool elected, bytes authorId)
                    Node n = node(arg);
                    return encode(new DynamicStruct(new Bool(n != null && n.status != 0), new Uint256(n == null ? BigInteger.ZERO : n.total),
                            new Bool(n != null && n.status == 2), new DynamicBytes(n == null ? new byte[0] : n.authorId)));
                }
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
                    BigInteger w = BigInteger.ZERO;
                    for (String c : deposits.getOrDefault(arg, List.of())) w = w.add(deposit(arg, c).reward);
                    return encode(new Uint256(withdrawGp.getOrDefault(arg, BigInteger.ZERO)), new Uint256(chain.tokens.get(GS).balanceOf(arg)), new Uint256(w));
                }
                default: throw new Ledger.Refused(3, "execution reverted");
            }
        }
        Node n = byContract.get(to);
        if (n == null) return null;
        if (selector.equals("338f6581")) return encode(new Uint256(n.rate), new Uint256(n.maxRate), new Uint256(n.maxChange));
        if (selector.equals("a2e3b9b9")) {
            Deposit dep = deposit(arg, to);
            return encode(new Uint256(dep.gp), new Uint256(dep.claimed), new Uint256(dep.reward));
        }
        throw new Ledger.Refused(3, "execution reverted");
    }

    /** Whether a transaction to `to` with this data is one of the state-changing calls run here. */
    boolean writes(String to, String data) {
        String d = Numeric.cleanHexPrefix(data == null ? "" : data);
        if (d.length() < 8) return false;
        String selector = d.substring(0, 8);
        if (GP.equals(to)) return selector.equals("53556559");
        if (factory.equals(to)) return List.of("7b328450", "328ccea5", "58428aed", "2ac07c2b").contains(selector);
        return byContract.containsKey(to) && List.of("355e6b43", "b6b55f25", "d1e15045", "c885bc58").contains(selector);
    }

    /**
     * Runs a call for which writes() holds: false when it reverts. With apply false nothing changes
     * (gas estimation); fee is what the sender pays for gas at most, kept out of what exchange takes.
     */
    boolean send(Ledger.Evm chain, String from, String to, String data, BigInteger fee, boolean apply) {
        String d = Numeric.cleanHexPrefix(data);
        String selector = d.substring(0, 8);
        List<BigInteger> w = new ArrayList<>();
        for (int i = 8; i + 64 <= d.length(); i += 64) w.add(new BigInteger(d.substring(i, i + 64), 16));
        Ledger.Token gp = chain.tokens.get(GP);
        if (apply) accrue();
        switch (selector) {
            case "53556559": { // exchange(uint256 amount): GC -> GP at the exchange rate
                if (w.isEmpty() || w.get(0).signum() <= 0 || chain.balance(from).compareTo(w.get(0).add(fee)) < 0) return false;
                if (apply) {
                    chain.balances.put(from, chain.balance(from).subtract(w.get(0)));
                    gp.balances.put(from, gp.balanceOf(from).add(w.get(0).multiply(exchangeRate)));
                }
                return true;
            }
            case "7b328450": { // applyNode(uint256 amount, bytes authorId, uint256 rate, uint256 maxRate, uint256 maxChange)
                if (w.size() < 5) return false;
                BigInteger amount = w.get(0);
                byte[] id = bytesArg(d);
                long rate = w.get(2).longValue(), max = w.get(3).longValue(), change = w.get(4).longValue();
                Node old = byAccount.get(from);
                if (old != null && old.status != 0) return false;
                if (amount.signum() <= 0 || gp.balanceOf(from).compareTo(amount) < 0) return false;
                if (byAccount.values().stream().anyMatch(n -> java.util.Arrays.equals(n.authorId, id))) return false;
                if (rate < 1 || rate > max || max > 10_000 || rate + change > max) return false;
                if (apply) {
                    Node n = new Node();
                    n.account = from;
                    n.contract = "0x" + Numeric.toHexStringNoPrefix(Hash.sha3((factory + from + created++).getBytes(StandardCharsets.UTF_8))).substring(24);
                    n.authorId = id;
                    n.total = amount;
                    n.rate = rate;
                    n.maxRate = max;
                    n.maxChange = change;
                    n.status = 1;
                    byAccount.put(from, n);
                    byContract.put(n.contract, n);
                    gp.balances.put(from, gp.balanceOf(from).subtract(amount));
                    deposits.computeIfAbsent(from, k -> new ArrayList<>()).add(n.contract);
                    deposit(from, n.contract).gp = amount;
                }
                return true;
            }
            case "328ccea5": { // joinFactory(uint256, uint256, uint256): lists the sender's node (again)
                Node n = byAccount.get(from);
                if (n == null || w.size() < 3) return false;
                if (apply) {
                    n.terms = new BigInteger[] {w.get(0), w.get(1), w.get(2)};
                    if (n.status == 0) n.status = 1;
                }
                return true;
            }
            case "58428aed": { // leaveNode(): a candidate leaves; the owner's stake goes back to its GP
                Node n = byAccount.get(from);
                if (n == null || n.status != 1) return false;
                if (apply) {
                    n.status = 0;
                    Deposit own = deposit(from, n.contract);
                    gp.balances.put(from, gp.balanceOf(from).add(own.gp));
                    n.total = n.total.subtract(own.gp);
                    own.gp = BigInteger.ZERO;
                }
                return true;
            }
            case "2ac07c2b": { // userClaimGsRewards(address[] contracts): their rewards to the sender's GS
                List<String> list = addressesArg(d);
                if (list.isEmpty()) return false;
                if (apply) {
                    for (String c : list) {
                        if (deposits.getOrDefault(from, List.of()).contains(c)) claim(chain, from, c);
                    }
                }
                return true;
            }
            default: break;
        }
        Node n = byContract.get(to);
        Deposit dep = deposit(from, to);
        switch (selector) {
            case "355e6b43": { // setCommission(uint256 rate), by the node's owner, within its limits
                if (w.isEmpty() || !n.account.equals(from)) return false;
                long x = w.get(0).longValue();
                if (x < 1 || x > n.maxRate || Math.abs(x - n.rate) > n.maxChange) return false;
                if (apply) n.rate = x;
                return true;
            }
            case "b6b55f25": { // deposit(uint256 amount): GP the sender approved to this contract
                if (w.isEmpty() || w.get(0).signum() <= 0 || n.status == 0) return false;
                BigInteger amount = w.get(0);
                String key = from + ">" + to;
                if (gp.allowances.getOrDefault(key, BigInteger.ZERO).compareTo(amount) < 0 || gp.balanceOf(from).compareTo(amount) < 0) return false;
                if (apply) {
                    gp.allowances.put(key, gp.allowances.get(key).subtract(amount));
                    gp.balances.put(from, gp.balanceOf(from).subtract(amount));
                    dep.gp = dep.gp.add(amount);
                    n.total = n.total.add(amount);
                    List<String> list = deposits.computeIfAbsent(from, k -> new ArrayList<>());
                    if (!list.contains(to)) list.add(to);
                }
                return true;
            }
            case "d1e15045": { // sendBack(): the sender's whole stake back to its GP
                if (dep.gp.signum() == 0) return false;
                if (apply) {
                    gp.balances.put(from, gp.balanceOf(from).add(dep.gp));
                    n.total = n.total.subtract(dep.gp);
                    dep.gp = BigInteger.ZERO;
                }
                return true;
            }
            case "c885bc58": { // withdrawReward(): the sender's reward here to its GS
                if (dep.reward.signum() == 0) return false;
                if (apply) claim(chain, from, to);
                return true;
            }
            default: return false;
        }
    }

    private Deposit deposit(String user, String contract) {
        return stakes.computeIfAbsent(user + ">" + contract, k -> new Deposit());
    }

    private void claim(Ledger.Evm chain, String user, String contract) {
        Deposit dep = deposit(user, contract);
        Ledger.Token gs = chain.tokens.get(GS);
        gs.balances.put(user, gs.balanceOf(user).add(dep.reward));
        dep.claimed = dep.claimed.add(dep.reward);
        dep.reward = BigInteger.ZERO;
    }

    /** The reward rule stated at the top. */
    private void accrue() {
        for (Deposit dep : stakes.values()) dep.reward = dep.reward.add(dep.gp.divide(BigInteger.valueOf(10_000)));
    }

    /** The elements of the first argument of a call taking one address[]. */
    private static List<String> addressesArg(String d) {
        int offset = 8 + 2 * new BigInteger(d.substring(8, 72), 16).intValueExact();
        int length = new BigInteger(d.substring(offset, offset + 64), 16).intValueExact();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < length; i++) list.add(Ledger.evmAddress(d.substring(offset + 64 + 64 * i, offset + 128 + 64 * i)));
        return list;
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

    /** The bytes argument of isUsedAuthorId (its first word) or applyNode (its second). */
    private static byte[] bytesArg(String d) {
        int head = d.startsWith("7b328450") ? 72 : 8;
        int offset = 8 + 2 * new BigInteger(d.substring(head, head + 64), 16).intValueExact();
        int length = new BigInteger(d.substring(offset, offset + 64), 16).intValueExact();
        return Numeric.hexStringToByteArray(d.substring(offset + 64, offset + 64 + 2 * length));
    }

    @SuppressWarnings("rawtypes")
    private static String encode(Type... values) {
        return FunctionEncoder.encodeConstructor(List.of(values));
    }
}
