// Stand-in process: the ledgers of the blockchains (the EVM networks and TRON) that the node and
// explorer stand-ins share, loaded from chain.json and changed by the transactions the nodes accept.
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import org.tron.trident.core.key.KeyPair;
import org.tron.trident.crypto.SECP256K1;
import org.tron.trident.crypto.tuwenitypes.Bytes32;
import org.tron.trident.proto.Chain;
import org.tron.trident.proto.Common;
import org.tron.trident.proto.Contract;
import org.tron.trident.proto.Response;
import org.tron.trident.utils.Base58Check;
import org.web3j.crypto.Hash;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.crypto.transaction.type.Transaction1559;
import org.web3j.utils.Numeric;

/**
 * EVM addresses are kept lower-case with "0x", TRON addresses in base58 ("T…"). Every applied
 * transaction makes a new block. All access goes through this object's lock: handlers that read
 * several values at once hold it ({@code synchronized (ledger)}).
 */
public final class Ledger {
    /** A request a node refuses, with the JSON-RPC error code and message. */
    public static final class Refused extends Exception {
        public final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }

        Refused(String message) {
            this(-32000, message);
        }
    }

    /** An ERC20 contract of an EVM network, or a TRC20 contract of TRON. */
    public static final class Token {
        public final String address, name, symbol, issuer;
        public final int decimals;
        /** USD for an EVM token, TRX for a TRON token. */
        public final String price;
        final Map<String, BigInteger> balances = new LinkedHashMap<>();
        final Map<String, BigInteger> allowances = new HashMap<>();

        Token(String address, JsonObject data, String price) {
            this.address = address;
            this.name = data.get("name").getAsString();
            this.symbol = data.get("symbol").getAsString();
            this.decimals = data.get("decimals").getAsInt();
            this.issuer = data.has("issuer") ? data.get("issuer").getAsString() : null;
            this.price = price;
            for (Map.Entry<String, JsonElement> b : data.getAsJsonObject("balances").entrySet()) {
                balances.put(b.getKey(), new BigInteger(b.getValue().getAsString()));
            }
        }

        public BigInteger balanceOf(String holder) {
            return balances.getOrDefault(holder, BigInteger.ZERO);
        }

        public BigInteger totalSupply() {
            return balances.values().stream().reduce(BigInteger.ZERO, BigInteger::add);
        }

        /** The holders with a balance. */
        public Map<String, BigInteger> holders() {
            Map<String, BigInteger> h = new LinkedHashMap<>();
            balances.forEach((k, v) -> { if (v.signum() > 0) h.put(k, v); });
            return h;
        }

        /**
         * Runs one call (data: hex of selector and arguments) from caller; address words become
         * addresses through addressOf. With apply false a write only answers what it would do.
         */
        Call call(String caller, String data, boolean apply, Function<String, String> addressOf) {
            String d = Numeric.cleanHexPrefix(data == null ? "" : data);
            String selector = d.length() >= 8 ? d.substring(0, 8) : d;
            String[] w = new String[(Math.max(d.length() - 8, 0)) / 64];
            for (int i = 0; i < w.length; i++) w[i] = d.substring(8 + 64 * i, 8 + 64 * (i + 1));
            switch (selector) {
                case "70a08231": return w.length < 1 ? Call.REVERT : Call.read(uint(balanceOf(addressOf.apply(w[0]))));
                case "313ce567": return Call.read(uint(BigInteger.valueOf(decimals)));
                case "95d89b41": return Call.read(string(symbol));
                case "06fdde03": return Call.read(string(name));
                case "18160ddd": return Call.read(uint(totalSupply()));
                case "dd62ed3e":
                    if (w.length < 2) return Call.REVERT;
                    return Call.read(uint(allowances.getOrDefault(addressOf.apply(w[0]) + ">" + addressOf.apply(w[1]), BigInteger.ZERO)));
                case "095ea7b3": {
                    if (w.length < 2) return Call.REVERT;
                    if (apply) allowances.put(caller + ">" + addressOf.apply(w[0]), new BigInteger(w[1], 16));
                    return new Call(uint(BigInteger.ONE), false, true, false);
                }
                case "a9059cbb": {
                    if (w.length < 2) return Call.REVERT;
                    String to = addressOf.apply(w[0]);
                    BigInteger amount = new BigInteger(w[1], 16);
                    if (balanceOf(caller).compareTo(amount) < 0) return Call.REVERT;
                    boolean newHolder = balanceOf(to).signum() == 0;
                    if (apply) {
                        balances.put(caller, balanceOf(caller).subtract(amount));
                        balances.put(to, balanceOf(to).add(amount));
                    }
                    return new Call(uint(BigInteger.ONE), false, true, newHolder);
                }
                default: return Call.REVERT;
            }
        }

        /** The (recipient, amount) of transfer(address,uint256) data, or null for other data. */
        static String[] transferArgs(String data) {
            String d = Numeric.cleanHexPrefix(data == null ? "" : data);
            if (!d.startsWith("a9059cbb") || d.length() < 8 + 128) return null;
            return new String[] {d.substring(8, 72), new BigInteger(d.substring(72, 136), 16).toString()};
        }
    }

    /** What a contract call answered (hex without 0x), whether it reverted or writes, and whether a transfer made a new holder. */
    record Call(String result, boolean reverted, boolean writes, boolean newHolder) {
        static final Call REVERT = new Call("", true, false, false);

        static Call read(String result) {
            return new Call(result, false, false, false);
        }
    }

    /** One EVM network. */
    public static final class Evm {
        public final long chainId;
        public final String symbol;
        public final BigInteger gasPrice;
        public final String stakingFactory;
        /** The GS contracts of a GC network, or null. */
        final GsContracts gs;
        public long block;
        /** Seconds. */
        public long blockTime;
        final Map<String, BigInteger> balances = new HashMap<>();
        final Map<String, Long> nonces = new HashMap<>();
        public final Map<String, Token> tokens = new LinkedHashMap<>();
        final Map<String, BigInteger[]> pairs = new HashMap<>();
        public final List<EvmTx> txs = new ArrayList<>();
        final Map<String, EvmTx> byHash = new HashMap<>();

        Evm(long chainId, JsonObject data) {
            this.chainId = chainId;
            this.symbol = data.get("symbol").getAsString();
            this.gasPrice = new BigInteger(data.get("gasPrice").getAsString());
            this.block = data.get("block").getAsLong();
            this.blockTime = System.currentTimeMillis() / 1000;
            this.stakingFactory = data.has("stakingFactory") ? data.get("stakingFactory").getAsString() : null;
            this.gs = data.has("gs") ? new GsContracts(stakingFactory, data.getAsJsonObject("gs")) : null;
            for (Map.Entry<String, JsonElement> b : data.getAsJsonObject("balances").entrySet()) {
                balances.put(b.getKey(), new BigInteger(b.getValue().getAsString()));
            }
            for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("tokens").entrySet()) {
                JsonObject token = t.getValue().getAsJsonObject();
                tokens.put(t.getKey(), new Token(t.getKey(), token, token.get("usd").getAsString()));
            }
            if (data.has("pairs")) {
                for (Map.Entry<String, JsonElement> p : data.getAsJsonObject("pairs").entrySet()) {
                    JsonObject pair = p.getValue().getAsJsonObject();
                    pairs.put(p.getKey(), new BigInteger[] {pair.get("reserve0").getAsBigInteger(), pair.get("reserve1").getAsBigInteger()});
                }
            }
        }

        public BigInteger balance(String address) {
            return balances.getOrDefault(address, BigInteger.ZERO);
        }

        public long nonce(String address) {
            return nonces.getOrDefault(address, 0L);
        }

        public EvmTx tx(String hash) {
            return byHash.get(hash);
        }

        public String blockHash(long number) {
            // A block hash here is Keccak-256 of the text "chainId:number", so any number, even
            // one the network never reached, has a fixed hash. On a real Ethereum network it is
            // the Keccak-256 of the block's RLP-encoded header.
            return Numeric.toHexString(Hash.sha3((chainId + ":" + number).getBytes(StandardCharsets.UTF_8)));
        }

        /** eth_call: the hex answer ("0x" for an address without code). */
        public String call(String from, String to, String data) throws Refused {
            String gsAnswer = gs == null ? null : gs.call(this, from, to, data);
            if (gsAnswer != null) return "0x" + gsAnswer;
            Token token = tokens.get(to);
            if (token != null) {
                Call c = token.call(from, data, false, Ledger::evmAddress);
                if (c.reverted) throw new Refused(3, "execution reverted");
                return "0x" + c.result;
            }
            BigInteger[] pair = pairs.get(to);
            if (pair != null) {
                if (!Numeric.cleanHexPrefix(data == null ? "" : data).startsWith("0902f1ac")) throw new Refused(3, "execution reverted");
                return "0x" + uint(pair[0]) + uint(pair[1]) + uint(BigInteger.valueOf(blockTime));
            }
            return "0x";
        }

        /** The gas a transaction would use, or a refusal when it would revert. */
        public long estimateGas(String from, String to, BigInteger value, String data) throws Refused {
            if (to == null) throw new Refused("contract creation is not supported by this node");
            long gas = intrinsicGas(data);
            Token token = tokens.get(to);
            if (gs != null && gs.writes(to, data)) {
                if (value.signum() > 0 || !gs.send(this, from, to, data, BigInteger.ZERO, false)) throw new Refused(3, "execution reverted");
                gas += GsContracts.GAS;
            } else if (token != null) {
                Call c = token.call(from, data, false, Ledger::evmAddress);
                if (c.reverted || value.signum() > 0) throw new Refused(3, "execution reverted");
                // Token calls cost fixed amounts on top of the intrinsic gas: 29,700 when a
                // transfer makes a new holder, 12,800 for another write and 2,600 for a read. The
                // EVM instead charges for each executed opcode and storage change.
                gas += c.newHolder ? 29_700 : c.writes ? 12_800 : 2_600;
            } else if (pairs.containsKey(to) && value.signum() > 0) {
                throw new Refused(3, "execution reverted");
            }
            if (value.signum() > 0 && balance(from).compareTo(value) < 0) throw new Refused("insufficient funds for transfer");
            return gas;
        }

        static long intrinsicGas(String data) {
            long gas = 21_000;
            for (byte b : Numeric.hexStringToByteArray(data == null ? "" : data)) gas += b == 0 ? 4 : 16;
            return gas;
        }

        /** eth_sendRawTransaction: checks the signed transaction, applies it in a new block and answers its record. */
        public EvmTx sendRawTransaction(String rawHex) throws Refused {
            byte[] raw = Numeric.hexStringToByteArray(rawHex);
            String hash = Numeric.toHexString(Hash.sha3(raw));
            if (byHash.containsKey(hash)) throw new Refused("already known");
            RawTransaction tx;
            try {
                tx = TransactionDecoder.decode(rawHex);
            } catch (RuntimeException e) {
                throw new Refused(-32602, "invalid transaction: " + e.getMessage());
            }
            if (!(tx instanceof SignedRawTransaction signed)) throw new Refused("invalid sender");
            Long txChain = tx.getTransaction() instanceof Transaction1559 t1559 ? Long.valueOf(t1559.getChainId()) : signed.getChainId();
            if (txChain == null) throw new Refused("only replay-protected (EIP-155) transactions allowed over RPC");
            if (txChain != chainId) throw new Refused("invalid chain id for signer: have " + txChain + " want " + chainId);
            String from;
            try {
                from = signed.getFrom().toLowerCase();
            } catch (SignatureException | RuntimeException e) {
                throw new Refused("invalid sender");
            }
            long nonce = nonce(from);
            if (tx.getNonce().compareTo(BigInteger.valueOf(nonce)) < 0) throw new Refused("nonce too low: next nonce " + nonce + ", tx nonce " + tx.getNonce());
            // A nonce above the next one is refused outright. A node such as geth would keep that
            // transaction queued until the missing nonces arrive.
            if (tx.getNonce().compareTo(BigInteger.valueOf(nonce)) > 0) throw new Refused("nonce too high: next nonce " + nonce + ", tx nonce " + tx.getNonce());
            String to = tx.getTo() == null || tx.getTo().isEmpty() || tx.getTo().equals("0x") ? null : tx.getTo().toLowerCase();
            // A transaction without a recipient is refused, where an Ethereum node would deploy
            // its data as a new contract.
            if (to == null) throw new Refused("contract creation is not supported by this node");
            // For an EIP-1559 transaction the whole maxFeePerGas is charged per unit of gas. A
            // real network charges the base fee plus the priority fee, capped at maxFeePerGas, and
            // leaves the rest with the sender.
            BigInteger price = tx.getTransaction() instanceof Transaction1559 t1559 ? t1559.getMaxFeePerGas() : tx.getGasPrice();
            BigInteger value = tx.getValue();
            String data = tx.getData();
            BigInteger cost = tx.getGasLimit().multiply(price).add(value);
            if (balance(from).compareTo(cost) < 0) throw new Refused("insufficient funds for gas * price + value: balance " + balance(from) + ", tx cost " + cost);
            long intrinsic = intrinsicGas(data);
            long gasLimit = tx.getGasLimit().longValueExact();
            if (gasLimit < intrinsic) throw new Refused("intrinsic gas too low: gas " + gasLimit + ", minimum needed " + intrinsic);

            // Execution: a plain value transfer, or a call of a token contract; a revert keeps the fee.
            Token token = tokens.get(to);
            long gasUsed = intrinsic;
            boolean success = true;
            String[] transfer = null;
            if (gs != null && gs.writes(to, data)) {
                gasUsed += GsContracts.GAS;
                success = value.signum() == 0 && gasUsed <= gasLimit && gs.send(this, from, to, data, price.multiply(BigInteger.valueOf(gasLimit)), true);
            } else if (token != null) {
                Call c = token.call(from, data, false, Ledger::evmAddress);
                gasUsed += c.newHolder ? 29_700 : c.writes ? 12_800 : 2_600;
                success = !c.reverted && value.signum() == 0 && gasUsed <= gasLimit;
                if (success) {
                    token.call(from, data, true, Ledger::evmAddress);
                    transfer = Token.transferArgs(data);
                }
            } else if (pairs.containsKey(to)) {
                success = value.signum() == 0;
            }
            gasUsed = Math.min(gasUsed, gasLimit);
            balances.put(from, balance(from).subtract(price.multiply(BigInteger.valueOf(gasUsed))));
            if (success && value.signum() > 0) {
                balances.put(from, balance(from).subtract(value));
                balances.put(to, balance(to).add(value));
            }
            nonces.put(from, nonce + 1);
            // Each accepted transaction gets a block of its own at once, stamped with the current
            // wall-clock second. A real network first holds a transaction in its pool and then
            // puts many transactions into blocks made on its own schedule.
            block++;
            blockTime = System.currentTimeMillis() / 1000;
            EvmTx record = new EvmTx(hash, block, blockTime, nonce, from, to, value, gasLimit, price, gasUsed,
                    data == null || data.isEmpty() ? "0x" : Numeric.prependHexPrefix(data), success,
                    transfer == null ? null : token, transfer == null ? null : evmAddress(transfer[0]),
                    transfer == null ? null : new BigInteger(transfer[1]), signed.getSignatureData());
            add(record);
            return record;
        }

        void add(EvmTx tx) {
            txs.add(tx);
            byHash.put(tx.hash(), tx);
        }
    }

    /**
     * One EVM transaction: token, tokenTo and tokenAmount are set for a token transfer that took
     * place; sig is null for transactions of the data file.
     */
    public record EvmTx(String hash, long block, long time, long nonce, String from, String to, BigInteger value, long gas,
                        BigInteger gasPrice, long gasUsed, String input, boolean success, Token token, String tokenTo,
                        BigInteger tokenAmount, Sign.SignatureData sig) {}

    /** A TRON account: TRX in sun, resources staked for bandwidth and energy, and what it used. */
    public static final class TronAccount {
        public final String address;
        public final long created;
        public long balance, frozenNet, frozenEnergy, freeNetUsed, netUsed, energyUsed;

        TronAccount(String address, long created) {
            this.address = address;
            this.created = created;
        }
    }

    /** One TRON transaction; token, tokenTo and tokenAmount are set for a TRC20 transfer. */
    public record TronTx(String hash, long block, long time, Chain.Transaction.Contract.ContractType type, String owner,
                         String to, long amount, Token token, String tokenTo, BigInteger tokenAmount,
                         Chain.Transaction.Result.contractResult result, long fee, long energy, long net, Chain.Transaction tx) {
        public boolean success() {
            return result == Chain.Transaction.Result.contractResult.SUCCESS;
        }
    }

    /** The TRON network. */
    public static final class Tron {
        public long block;
        /** Milliseconds. */
        public long blockTime;
        public final long freeNetLimit, totalNetLimit, totalEnergyLimit, energyPrice, bandwidthPrice;
        private final long netWeight, energyWeight;
        public final Map<String, TronAccount> accounts = new LinkedHashMap<>();
        public final Map<String, Token> tokens = new LinkedHashMap<>();
        public final List<TronTx> txs = new ArrayList<>();
        final Map<String, TronTx> byHash = new HashMap<>();

        Tron(JsonObject data) {
            block = data.get("block").getAsLong();
            blockTime = System.currentTimeMillis();
            freeNetLimit = data.get("freeNetLimit").getAsLong();
            totalNetLimit = data.get("totalNetLimit").getAsLong();
            totalEnergyLimit = data.get("totalEnergyLimit").getAsLong();
            netWeight = data.get("totalNetWeight").getAsLong();
            energyWeight = data.get("totalEnergyWeight").getAsLong();
            energyPrice = data.get("energyPrice").getAsLong();
            bandwidthPrice = data.get("bandwidthPrice").getAsLong();
            for (Map.Entry<String, JsonElement> a : data.getAsJsonObject("accounts").entrySet()) {
                JsonObject o = a.getValue().getAsJsonObject();
                TronAccount account = new TronAccount(a.getKey(), blockTime);
                account.balance = o.get("balance").getAsLong();
                account.frozenNet = o.get("frozenBandwidth").getAsLong();
                account.frozenEnergy = o.get("frozenEnergy").getAsLong();
                accounts.put(a.getKey(), account);
            }
            for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("tokens").entrySet()) {
                JsonObject token = t.getValue().getAsJsonObject();
                tokens.put(t.getKey(), new Token(t.getKey(), token, token.get("priceInTrx").getAsString()));
            }
        }

        public TronTx tx(String hash) {
            return byHash.get(hash);
        }

        /** The total staked for bandwidth, in TRX (the other stakers' weight from the data plus these accounts'). */
        public long totalNetWeight() {
            return netWeight + accounts.values().stream().mapToLong(a -> a.frozenNet).sum() / 1_000_000;
        }

        public long totalEnergyWeight() {
            return energyWeight + accounts.values().stream().mapToLong(a -> a.frozenEnergy).sum() / 1_000_000;
        }

        public long netLimit(TronAccount a) {
            return a.frozenNet / 1_000_000 * totalNetLimit / Math.max(totalNetWeight(), 1);
        }

        public long energyLimit(TronAccount a) {
            return a.frozenEnergy / 1_000_000 * totalEnergyLimit / Math.max(totalEnergyWeight(), 1);
        }

        /** The 32-byte id of a block: the first 8 bytes are its number. */
        public byte[] blockId(long number) {
            byte[] id = sha256(header(number).toByteArray());
            System.arraycopy(ByteBuffer.allocate(8).putLong(number).array(), 0, id, 0, 8);
            return id;
        }

        /** The header of a block at or below the head (older blocks three seconds apart). */
        public Chain.BlockHeader header(long number) {
            // The timestamps are spaced exactly 3,000 ms back from the head. The parent hash is
            // SHA-256 of the text "tron:" plus the previous number, so it never equals the
            // previous block's id, which is what a TRON block's parentHash holds.
            return Chain.BlockHeader.newBuilder().setRawData(Chain.BlockHeader.raw.newBuilder()
                    .setNumber(number)
                    .setTimestamp(blockTime - 3000 * (block - number))
                    .setParentHash(ByteString.copyFrom(sha256(("tron:" + (number - 1)).getBytes(StandardCharsets.UTF_8))))
                    .setVersion(30)).build();
        }

        /**
         * A TRC20 call by a node without a transaction (triggerconstantcontract): the call's answer
         * and the energy it would use, or null when no token contract is at that address.
         */
        public Call constantCall(String owner, String contract, byte[] data) {
            Token token = tokens.get(contract);
            return token == null ? null : token.call(owner, Numeric.toHexString(data), false, Ledger::tronAddress);
        }

        public static long energyOf(Call c) {
            // Energy is a fixed amount per kind of call: 29,650 for a transfer that makes a new
            // holder, 14,650 for another write and 935 for a read. TRON's VM instead charges the
            // energy of the instructions it executes.
            return c.newHolder ? 29_650 : c.writes ? 14_650 : 935;
        }

        /** An unsigned transaction holding one contract, referring to the head block and expiring a minute after it. */
        public Chain.Transaction transaction(Chain.Transaction.Contract.ContractType type, com.google.protobuf.Message contract) {
            byte[] id = blockId(block);
            return Chain.Transaction.newBuilder().setRawData(Chain.Transaction.raw.newBuilder()
                    .addContract(Chain.Transaction.Contract.newBuilder().setType(type).setParameter(Any.pack(contract)))
                    .setRefBlockBytes(ByteString.copyFrom(Arrays.copyOfRange(id, 6, 8)))
                    .setRefBlockHash(ByteString.copyFrom(Arrays.copyOfRange(id, 8, 16)))
                    .setExpiration(blockTime + 60_000)
                    .setTimestamp(System.currentTimeMillis())).build();
        }

        /** Checks a signed transaction and applies it in a new block; a failed contract is still recorded, as a node does. */
        public Response.TransactionReturn broadcast(Chain.Transaction tx) {
            try {
                apply(tx);
                return Response.TransactionReturn.newBuilder().setResult(true).setCode(Response.TransactionReturn.response_code.SUCCESS).build();
            } catch (TronRefusal r) {
                return Response.TransactionReturn.newBuilder().setResult(false).setCode(r.code)
                        .setMessage(ByteString.copyFromUtf8(r.getMessage())).build();
            }
        }

        private void apply(Chain.Transaction tx) throws TronRefusal {
            Chain.Transaction.raw raw = tx.getRawData();
            String hash = Numeric.toHexStringNoPrefix(sha256(raw.toByteArray()));
            if (raw.getContractCount() != 1) throw new TronRefusal(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR, "a transaction holds one contract");
            if (byHash.containsKey(hash)) throw new TronRefusal(Response.TransactionReturn.response_code.DUP_TRANSACTION_ERROR, "Dup transaction.");
            // Only an expiration in the past is refused here. A TRON node also checks
            // refBlockBytes and refBlockHash against its recent blocks, and it refuses an
            // expiration set more than a day ahead.
            if (raw.getExpiration() < System.currentTimeMillis()) throw new TronRefusal(Response.TransactionReturn.response_code.TRANSACTION_EXPIRATION_ERROR, "Transaction expired");
            Chain.Transaction.Contract contract = raw.getContract(0);
            String owner;
            try {
                owner = tronAddress(ownerOf(contract));
            } catch (InvalidProtocolBufferException | RuntimeException e) {
                throw new TronRefusal(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR, "unreadable contract: " + e.getMessage());
            }
            // Only the first signature is read, and it must come from the owner's own key. TRON
            // checks the signatures against the account's permissions, which can need several keys
            // with weights adding up to a threshold.
            String signer = tx.getSignatureCount() == 0 ? null : signer(sha256(raw.toByteArray()), tx.getSignature(0).toByteArray());
            if (signer == null) throw new TronRefusal(Response.TransactionReturn.response_code.SIGERROR, "Validate signature error: miss sig or contract");
            if (!signer.equals(owner)) throw new TronRefusal(Response.TransactionReturn.response_code.SIGERROR,
                    "Validate signature error: signed by " + signer + ", not by the owner " + owner);
            TronAccount from = accounts.get(owner);
            if (from == null) throw new TronRefusal(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR, "Validate " + contract.getType() + " error, no OwnerAccount.");

            // Bandwidth: the day's free allowance, then staked bandwidth, else burnt TRX.
            long bytes = tx.getSerializedSize() + 64;
            long fee = 0, net = 0;
            // The usage counters freeNetUsed, netUsed and energyUsed only ever grow here, so a
            // used-up free allowance or staked share never comes back. On TRON, bandwidth and
            // energy usage recover over a 24-hour window.
            boolean free = from.freeNetUsed + bytes <= freeNetLimit, staked = from.netUsed + bytes <= netLimit(from);
            if (!free && !staked) fee = bytes * bandwidthPrice;

            TronRecordBuilder r = new TronRecordBuilder(hash, contract.getType(), owner);
            try {
                switch (contract.getType()) {
                    case TransferContract -> {
                        Contract.TransferContract c = contract.getParameter().unpack(Contract.TransferContract.class);
                        String to = tronAddress(c.getToAddress().toByteArray());
                        if (c.getAmount() <= 0) throw validate(contract, "amount must be greater than 0.");
                        if (to.equals(owner)) throw validate(contract, "Cannot transfer TRX to yourself.");
                        if (from.balance < c.getAmount() + fee) throw validate(contract, "balance is not sufficient.");
                        from.balance -= c.getAmount();
                        // A transfer to an address without an account creates that account with no
                        // extra charge. TRON charges an account-creation fee in such a transfer.
                        accounts.computeIfAbsent(to, a -> new TronAccount(a, System.currentTimeMillis())).balance += c.getAmount();
                        r.to = to;
                        r.amount = c.getAmount();
                    }
                    case TriggerSmartContract -> {
                        Contract.TriggerSmartContract c = contract.getParameter().unpack(Contract.TriggerSmartContract.class);
                        String address = tronAddress(c.getContractAddress().toByteArray());
                        Token token = tokens.get(address);
                        // Only the TRC20 tokens loaded from the data file can be called. Any other
                        // address is refused, where TRON would run the code of whatever contract
                        // is deployed there.
                        if (token == null) throw validate(contract, "No contract or not a smart contract");
                        if (from.balance < fee) throw validate(contract, "balance is not sufficient.");
                        r.to = address;
                        Call call = token.call(owner, Numeric.toHexString(c.getData().toByteArray()), false, Ledger::tronAddress);
                        long energy = energyOf(call), own = Math.max(0, energyLimit(from) - from.energyUsed);
                        long burn = Math.max(0, energy - own) * energyPrice;
                        if (burn > raw.getFeeLimit()) {
                            r.result = Chain.Transaction.Result.contractResult.OUT_OF_ENERGY;
                            from.energyUsed += own;
                            fee += Math.min(raw.getFeeLimit(), from.balance - fee);
                        } else if (from.balance < fee + burn) {
                            throw validate(contract, "balance is not sufficient to pay the energy.");
                        } else {
                            from.energyUsed += Math.min(energy, own);
                            fee += burn;
                            r.energy = energy;
                            if (call.reverted) {
                                r.result = Chain.Transaction.Result.contractResult.REVERT;
                            } else {
                                token.call(owner, Numeric.toHexString(c.getData().toByteArray()), true, Ledger::tronAddress);
                                String[] transfer = Token.transferArgs(Numeric.toHexString(c.getData().toByteArray()));
                                if (transfer != null) {
                                    r.token = token;
                                    r.tokenTo = tronAddress(transfer[0]);
                                    r.tokenAmount = new BigInteger(transfer[1]);
                                }
                            }
                        }
                    }
                    case FreezeBalanceV2Contract -> {
                        Contract.FreezeBalanceV2Contract c = contract.getParameter().unpack(Contract.FreezeBalanceV2Contract.class);
                        if (c.getFrozenBalance() < 1_000_000) throw validate(contract, "frozenBalance must be greater than or equal to 1 TRX");
                        if (from.balance < c.getFrozenBalance() + fee) throw validate(contract, "frozenBalance must be less than or equal to accountBalance");
                        from.balance -= c.getFrozenBalance();
                        if (c.getResource() == Common.ResourceCode.ENERGY) from.frozenEnergy += c.getFrozenBalance();
                        else from.frozenNet += c.getFrozenBalance();
                        r.amount = c.getFrozenBalance();
                    }
                    case UnfreezeBalanceV2Contract -> {
                        Contract.UnfreezeBalanceV2Contract c = contract.getParameter().unpack(Contract.UnfreezeBalanceV2Contract.class);
                        boolean energy = c.getResource() == Common.ResourceCode.ENERGY;
                        long frozen = energy ? from.frozenEnergy : from.frozenNet;
                        if (c.getUnfreezeBalance() <= 0 || c.getUnfreezeBalance() > frozen) throw validate(contract, "Invalid unfreeze_balance, [" + c.getUnfreezeBalance() + "] is invalid");
                        if (from.balance + c.getUnfreezeBalance() < fee) throw validate(contract, "balance is not sufficient.");
                        if (energy) from.frozenEnergy -= c.getUnfreezeBalance();
                        else from.frozenNet -= c.getUnfreezeBalance();
                        // Unstaked TRX comes back at once (a real network holds it for 14 days).
                        from.balance += c.getUnfreezeBalance();
                        r.amount = c.getUnfreezeBalance();
                    }
                    case FreezeBalanceContract, UnfreezeBalanceContract -> throw validate(contract, "freeze v2 is open, old freeze is closed");
                    default -> throw validate(contract, "this node does not run " + contract.getType());
                }
            } catch (InvalidProtocolBufferException e) {
                throw validate(contract, "unreadable contract: " + e.getMessage());
            }
            if (free) from.freeNetUsed += bytes;
            else if (staked) from.netUsed += bytes;
            net = bytes;
            from.balance -= fee;
            block++;
            blockTime = System.currentTimeMillis();
            add(r.build(block, blockTime, fee, net, tx));
        }

        void add(TronTx tx) {
            txs.add(tx);
            byHash.put(tx.hash(), tx);
        }

        private static TronRefusal validate(Chain.Transaction.Contract contract, String message) {
            return new TronRefusal(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR,
                    "Validate " + contract.getType() + " error, " + message);
        }

        private static byte[] ownerOf(Chain.Transaction.Contract contract) throws InvalidProtocolBufferException {
            Any p = contract.getParameter();
            return switch (contract.getType()) {
                case TransferContract -> p.unpack(Contract.TransferContract.class).getOwnerAddress().toByteArray();
                case TriggerSmartContract -> p.unpack(Contract.TriggerSmartContract.class).getOwnerAddress().toByteArray();
                case FreezeBalanceV2Contract -> p.unpack(Contract.FreezeBalanceV2Contract.class).getOwnerAddress().toByteArray();
                case UnfreezeBalanceV2Contract -> p.unpack(Contract.UnfreezeBalanceV2Contract.class).getOwnerAddress().toByteArray();
                case FreezeBalanceContract -> p.unpack(Contract.FreezeBalanceContract.class).getOwnerAddress().toByteArray();
                case UnfreezeBalanceContract -> p.unpack(Contract.UnfreezeBalanceContract.class).getOwnerAddress().toByteArray();
                default -> throw new IllegalArgumentException("no owner known for " + contract.getType());
            };
        }

        /** The base58 address whose key made the 65-byte signature (r, s, v) of hash, or null. */
        private static String signer(byte[] hash, byte[] sig) {
            if (sig.length != 65) return null;
            int v = sig[64] >= 27 ? sig[64] - 27 : sig[64];
            try {
                SECP256K1.Signature s = SECP256K1.Signature.create(new BigInteger(1, Arrays.copyOfRange(sig, 0, 32)),
                        new BigInteger(1, Arrays.copyOfRange(sig, 32, 64)), (byte) v);
                Optional<SECP256K1.PublicKey> key = SECP256K1.PublicKey.recoverFromSignature(Bytes32.wrap(hash), s);
                return key.map(k -> Base58Check.bytesToBase58(KeyPair.publicKeyToAddress(k))).orElse(null);
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    private static final class TronRefusal extends Exception {
        final Response.TransactionReturn.response_code code;

        TronRefusal(Response.TransactionReturn.response_code code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class TronRecordBuilder {
        final String hash, owner;
        final Chain.Transaction.Contract.ContractType type;
        String to, tokenTo;
        long amount, energy;
        Token token;
        BigInteger tokenAmount;
        Chain.Transaction.Result.contractResult result = Chain.Transaction.Result.contractResult.SUCCESS;

        TronRecordBuilder(String hash, Chain.Transaction.Contract.ContractType type, String owner) {
            this.hash = hash;
            this.type = type;
            this.owner = owner;
        }

        TronTx build(long block, long time, long fee, long net, Chain.Transaction tx) {
            Chain.Transaction done = tx.toBuilder().clearRet().addRet(Chain.Transaction.Result.newBuilder().setFee(fee).setContractRet(result)).build();
            return new TronTx(hash, block, time, type, owner, to, amount, token, tokenTo, tokenAmount, result, fee, energy, net, done);
        }
    }

    private final Map<Long, Evm> evm = new LinkedHashMap<>();
    private final Tron tron;
    private final Map<String, String> prices = new HashMap<>();

    private Ledger(JsonObject data) {
        for (Map.Entry<String, JsonElement> p : data.getAsJsonObject("prices").entrySet()) prices.put(p.getKey(), p.getValue().getAsString());
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("evm").entrySet()) {
            evm.put(Long.parseLong(c.getKey()), new Evm(Long.parseLong(c.getKey()), c.getValue().getAsJsonObject()));
        }
        tron = new Tron(data.getAsJsonObject("tron"));
        // The history before the data was taken: records only, the balances already hold them.
        // Blocks are 12 s apart on the EVM networks, 3 s on TRON, back from the head at start.
        for (JsonElement e : data.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            String chain = t.get("chain").getAsString(), from = t.get("from").getAsString(), to = t.get("to").getAsString();
            BigInteger value = new BigInteger(t.get("value").getAsString());
            long ago = t.get("blockAgo").getAsLong();
            String token = t.has("token") ? t.get("token").getAsString() : null;
            if (chain.equals("tron")) {
                Token trc20 = token == null ? null : tron.tokens.get(token);
                tron.add(new TronTx(t.get("hash").getAsString(), tron.block - ago, tron.blockTime - 3000 * ago,
                        token == null ? Chain.Transaction.Contract.ContractType.TransferContract : Chain.Transaction.Contract.ContractType.TriggerSmartContract,
                        from, token == null ? to : token, token == null ? value.longValueExact() : 0, trc20, token == null ? null : to,
                        token == null ? null : value, Chain.Transaction.Result.contractResult.SUCCESS, 0, token == null ? 0 : 14_650, 268, null));
            } else {
                Evm c = evm.get(Long.parseLong(chain));
                long nonce = c.nonce(from);
                c.nonces.put(from, nonce + 1);
                String input = token == null ? "0x" : "0xa9059cbb" + Numeric.toHexStringNoPrefixZeroPadded(Numeric.toBigInt(to), 64) + uint(value);
                c.add(new EvmTx(t.get("hash").getAsString(), c.block - ago, c.blockTime - 12 * ago, nonce, from, token == null ? to : token,
                        token == null ? value : BigInteger.ZERO, token == null ? 21_000 : 60_000, c.gasPrice,
                        token == null ? 21_000 : 34_700, input, true, token == null ? null : c.tokens.get(token),
                        token == null ? null : to, token == null ? null : value, null));
            }
        }
    }

    /** Reads {@code chain.json} from dataDir. */
    public static Ledger load(Path dataDir) throws IOException {
        try (Reader in = Files.newBufferedReader(dataDir.resolve("chain.json"), StandardCharsets.UTF_8)) {
            return new Ledger(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    /** An EVM network by chain id, or null. */
    public Evm evm(long chainId) {
        return evm.get(chainId);
    }

    /** The chain ids of the EVM networks. */
    public java.util.Set<Long> evmChainIds() {
        return evm.keySet();
    }

    public Tron tron() {
        return tron;
    }

    /** The USD price of a network's coin ("ETH", "BNB", "GC", "TRX"), or null. */
    public String price(String symbol) {
        return prices.get(symbol.toUpperCase());
    }

    // ---- helpers the stand-ins share

    /** A 32-byte ABI word (64 hex digits) of an unsigned number. */
    public static String uint(BigInteger n) {
        return Numeric.toHexStringNoPrefixZeroPadded(n, 64);
    }

    /** The ABI encoding of one string as the only return value. */
    static String string(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        String hex = Numeric.toHexStringNoPrefix(b);
        int padded = (b.length + 31) / 32 * 64;
        return uint(BigInteger.valueOf(32)) + uint(BigInteger.valueOf(b.length)) + hex + "0".repeat(padded - hex.length());
    }

    /** The EVM address of an ABI word (or of 20 bytes in hex). */
    static String evmAddress(String word) {
        String hex = Numeric.cleanHexPrefix(word);
        return "0x" + hex.substring(hex.length() - 40).toLowerCase();
    }

    /** The base58 address of an ABI word or 20/21 bytes in hex. */
    public static String tronAddress(String word) {
        String hex = Numeric.cleanHexPrefix(word);
        return tronAddress(Numeric.hexStringToByteArray("41" + hex.substring(hex.length() - 40)));
    }

    public static String tronAddress(byte[] address) {
        if (address.length == 20) address = Numeric.hexStringToByteArray("41" + Numeric.toHexStringNoPrefix(address));
        return Base58Check.bytesToBase58(address);
    }

    /** The 21 bytes of a base58 address, or of a hex one ("41…"). */
    public static byte[] tronBytes(String address) {
        return address.startsWith("T") ? Base58Check.base58ToBytes(address) : Numeric.hexStringToByteArray(address);
    }

    public static byte[] sha256(byte[] bytes) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
