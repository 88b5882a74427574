// Stand-in for the TRON node: the gRPC services Wallet and WalletSolidity (trident's protocol) on
// their own loopback port, over the Ledger.
package stubs;

import com.google.protobuf.ByteString;
import io.grpc.Server;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.Supplier;
import org.tron.trident.api.GrpcAPI;
import org.tron.trident.api.WalletGrpc;
import org.tron.trident.api.WalletSolidityGrpc;
import org.tron.trident.proto.Chain;
import org.tron.trident.proto.Common;
import org.tron.trident.proto.Contract;
import org.tron.trident.proto.Response;
import org.web3j.utils.Numeric;

/**
 * Serves what trident's ApiWrapper asks for: accounts and their resources, the TRC20 contracts of
 * the data (getContract, triggerConstantContract, triggerContract, estimateEnergy), blocks (the
 * head, which is also the solid block), and broadcastTransaction, which the Ledger checks
 * (signature against the owner, expiration, funds) and applies: TRX transfers, TRC20 transfers and
 * approvals, freezeBalanceV2 / unfreezeBalanceV2. Other calls answer UNIMPLEMENTED.
 */
final class TronNode {
    private final Ledger ledger;
    private Server server;

    TronNode(Ledger ledger) {
        this.ledger = ledger;
    }

    /** Binds 127.0.0.1 at port (0: any free port). */
    synchronized void start(int port) throws IOException {
        server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port))
                .addService(new Full())
                .addService(new Solidity())
                .build()
                .start();
    }

    synchronized int port() {
        return server.getPort();
    }

    synchronized void stop() {
        if (server != null) server.shutdownNow();
        server = null;
    }

    private <T> void answer(StreamObserver<T> observer, Supplier<T> answer) {
        T value;
        synchronized (ledger) {
            value = answer.get();
        }
        observer.onNext(value);
        observer.onCompleted();
    }

    private final class Full extends WalletGrpc.WalletImplBase {
        @Override
        public void getAccount(GrpcAPI.AccountAddressMessage request, StreamObserver<Response.Account> observer) {
            answer(observer, () -> account(request.getAddress()));
        }

        @Override
        public void getAccountResource(GrpcAPI.AccountAddressMessage request, StreamObserver<Response.AccountResourceMessage> observer) {
            answer(observer, () -> resources(request.getAddress()));
        }

        @Override
        public void getAccountNet(GrpcAPI.AccountAddressMessage request, StreamObserver<Response.AccountNetMessage> observer) {
            answer(observer, () -> {
                Response.AccountResourceMessage r = resources(request.getAddress());
                return Response.AccountNetMessage.newBuilder().setFreeNetUsed(r.getFreeNetUsed()).setFreeNetLimit(r.getFreeNetLimit())
                        .setNetUsed(r.getNetUsed()).setNetLimit(r.getNetLimit())
                        .setTotalNetLimit(r.getTotalNetLimit()).setTotalNetWeight(r.getTotalNetWeight()).build();
            });
        }

        @Override
        public void getContract(GrpcAPI.BytesMessage request, StreamObserver<Common.SmartContract> observer) {
            answer(observer, () -> contract(request.getValue()));
        }

        @Override
        public void triggerConstantContract(Contract.TriggerSmartContract request, StreamObserver<Response.TransactionExtention> observer) {
            answer(observer, () -> trigger(request, true));
        }

        @Override
        public void triggerContract(Contract.TriggerSmartContract request, StreamObserver<Response.TransactionExtention> observer) {
            answer(observer, () -> trigger(request, false));
        }

        @Override
        public void estimateEnergy(Contract.TriggerSmartContract request, StreamObserver<Response.EstimateEnergyMessage> observer) {
            answer(observer, () -> {
                Response.TransactionExtention t = trigger(request, true);
                return Response.EstimateEnergyMessage.newBuilder().setResult(t.getResult())
                        .setEnergyRequired(t.getResult().getResult() ? t.getEnergyUsed() : 0).build();
            });
        }

        @Override
        public void getNowBlock(GrpcAPI.EmptyMessage request, StreamObserver<Chain.Block> observer) {
            answer(observer, TronNode.this::nowBlock);
        }

        @Override
        public void getNowBlock2(GrpcAPI.EmptyMessage request, StreamObserver<Response.BlockExtention> observer) {
            answer(observer, () -> block(""));
        }

        @Override
        public void getBlock(GrpcAPI.BlockReq request, StreamObserver<Response.BlockExtention> observer) {
            answer(observer, () -> block(request.getIdOrNum()));
        }

        @Override
        public void broadcastTransaction(Chain.Transaction request, StreamObserver<Response.TransactionReturn> observer) {
            answer(observer, () -> ledger.tron().broadcast(request));
        }

        @Override
        public void getTransactionById(GrpcAPI.BytesMessage request, StreamObserver<Chain.Transaction> observer) {
            answer(observer, () -> transaction(request.getValue()));
        }

        @Override
        public void getTransactionInfoById(GrpcAPI.BytesMessage request, StreamObserver<Response.TransactionInfo> observer) {
            answer(observer, () -> info(request.getValue()));
        }
    }

    /**
     * Gives a header only, with no transactions, whereas a real node's getNowBlock returns the
     * block with its transactions.
     */
    private Chain.Block nowBlock() {
        return Chain.Block.newBuilder().setBlockHeader(ledger.tron().header(ledger.tron().block)).build();
    }

    private final class Solidity extends WalletSolidityGrpc.WalletSolidityImplBase {
        @Override
        public void getAccount(GrpcAPI.AccountAddressMessage request, StreamObserver<Response.Account> observer) {
            answer(observer, () -> account(request.getAddress()));
        }

        @Override
        public void getNowBlock(GrpcAPI.EmptyMessage request, StreamObserver<Chain.Block> observer) {
            answer(observer, TronNode.this::nowBlock);
        }

        @Override
        public void getNowBlock2(GrpcAPI.EmptyMessage request, StreamObserver<Response.BlockExtention> observer) {
            answer(observer, () -> block(""));
        }

        @Override
        public void getBlock(GrpcAPI.BlockReq request, StreamObserver<Response.BlockExtention> observer) {
            answer(observer, () -> block(request.getIdOrNum()));
        }

        @Override
        public void triggerConstantContract(Contract.TriggerSmartContract request, StreamObserver<Response.TransactionExtention> observer) {
            answer(observer, () -> trigger(request, true));
        }

        @Override
        public void getTransactionById(GrpcAPI.BytesMessage request, StreamObserver<Chain.Transaction> observer) {
            answer(observer, () -> transaction(request.getValue()));
        }

        @Override
        public void getTransactionInfoById(GrpcAPI.BytesMessage request, StreamObserver<Response.TransactionInfo> observer) {
            answer(observer, () -> info(request.getValue()));
        }
    }

    /** The account, or an empty one when the address has none (as a node answers). */
    private Response.Account account(ByteString address) {
        Ledger.TronAccount a = ledger.tron().accounts.get(Ledger.tronAddress(address.toByteArray()));
        if (a == null) return Response.Account.getDefaultInstance();
        return Response.Account.newBuilder()
                .setAddress(address)
                .setBalance(a.balance)
                .setCreateTime(a.created)
                .setFreeNetUsage(a.freeNetUsed)
                .setNetUsage(a.netUsed)
                .addFrozenV2(Response.Account.FreezeV2.newBuilder().setType(Common.ResourceCode.BANDWIDTH).setAmount(a.frozenNet))
                .addFrozenV2(Response.Account.FreezeV2.newBuilder().setType(Common.ResourceCode.ENERGY).setAmount(a.frozenEnergy))
                .setAccountResource(Response.Account.AccountResource.newBuilder().setEnergyUsage(a.energyUsed))
                .build();
    }

    private Response.AccountResourceMessage resources(ByteString address) {
        Ledger.Tron tron = ledger.tron();
        Response.AccountResourceMessage.Builder r = Response.AccountResourceMessage.newBuilder()
                .setFreeNetLimit(tron.freeNetLimit)
                .setTotalNetLimit(tron.totalNetLimit).setTotalNetWeight(tron.totalNetWeight())
                .setTotalEnergyLimit(tron.totalEnergyLimit).setTotalEnergyWeight(tron.totalEnergyWeight());
        Ledger.TronAccount a = tron.accounts.get(Ledger.tronAddress(address.toByteArray()));
        if (a != null) {
            r.setFreeNetUsed(a.freeNetUsed).setNetUsed(a.netUsed).setNetLimit(tron.netLimit(a))
                    .setEnergyUsed(a.energyUsed).setEnergyLimit(tron.energyLimit(a));
        }
        return r.build();
    }

    /** A TRC20 contract of the data with its ABI; an empty contract for any other address. */
    private Common.SmartContract contract(ByteString address) {
        Ledger.Token token = ledger.tron().tokens.get(Ledger.tronAddress(address.toByteArray()));
        if (token == null) return Common.SmartContract.getDefaultInstance();
        // The ABI is the same fixed list of eight TRC20 functions for every token, and no bytecode
        // is set; a real node answers the ABI and bytecode the contract was deployed with.
        Common.SmartContract.ABI.Builder abi = Common.SmartContract.ABI.newBuilder()
                .addEntrys(function("name", "", "string", true))
                .addEntrys(function("symbol", "", "string", true))
                .addEntrys(function("decimals", "", "uint8", true))
                .addEntrys(function("totalSupply", "", "uint256", true))
                .addEntrys(function("balanceOf", "address", "uint256", true))
                .addEntrys(function("allowance", "address,address", "uint256", true))
                .addEntrys(function("transfer", "address,uint256", "bool", false))
                .addEntrys(function("approve", "address,uint256", "bool", false));
        // The consume-user-resource percent of 100 and the origin energy limit of 10,000,000 are
        // fixed values here, and the name is the token's name with its spaces removed; a real node
        // answers the settings the contract was deployed with.
        return Common.SmartContract.newBuilder()
                .setOriginAddress(ByteString.copyFrom(Ledger.tronBytes(token.issuer)))
                .setContractAddress(address)
                .setAbi(abi)
                .setName(token.name.replace(" ", ""))
                .setConsumeUserResourcePercent(100)
                .setOriginEnergyLimit(10_000_000)
                .build();
    }

    private static Common.SmartContract.ABI.Entry function(String name, String inputs, String output, boolean view) {
        Common.SmartContract.ABI.Entry.Builder e = Common.SmartContract.ABI.Entry.newBuilder()
                .setType(Common.SmartContract.ABI.Entry.EntryType.Function)
                .setName(name)
                .setConstant(view)
                .setStateMutability(view ? Common.SmartContract.ABI.Entry.StateMutabilityType.View
                        : Common.SmartContract.ABI.Entry.StateMutabilityType.Nonpayable)
                .addOutputs(Common.SmartContract.ABI.Entry.Param.newBuilder().setType(output));
        int i = 0;
        for (String type : inputs.isEmpty() ? new String[0] : inputs.split(",")) {
            e.addInputs(Common.SmartContract.ABI.Entry.Param.newBuilder().setName("arg" + i++).setType(type));
        }
        return e.build();
    }

    /**
     * A contract call: its answer and energy when constant, and always the unsigned transaction
     * that would make it (which ApiWrapper.triggerCall signs and broadcasts).
     */
    private Response.TransactionExtention trigger(Contract.TriggerSmartContract request, boolean constant) {
        Ledger.Tron tron = ledger.tron();
        Ledger.Call call = tron.constantCall(Ledger.tronAddress(request.getOwnerAddress().toByteArray()),
                Ledger.tronAddress(request.getContractAddress().toByteArray()), request.getData().toByteArray());
        Response.TransactionExtention.Builder t = Response.TransactionExtention.newBuilder();
        if (call == null) {
            return t.setResult(Response.TransactionReturn.newBuilder().setResult(false)
                    .setCode(Response.TransactionReturn.response_code.CONTRACT_VALIDATE_ERROR)
                    .setMessage(ByteString.copyFromUtf8("Smart contract is not exist."))).build();
        }
        Chain.Transaction tx = tron.transaction(Chain.Transaction.Contract.ContractType.TriggerSmartContract, request);
        t.setTransaction(tx).setTxid(ByteString.copyFrom(Ledger.sha256(tx.getRawData().toByteArray())));
        if (constant && call.reverted()) {
            return t.setResult(Response.TransactionReturn.newBuilder().setResult(false)
                    .setCode(Response.TransactionReturn.response_code.CONTRACT_EXE_ERROR)
                    .setMessage(ByteString.copyFromUtf8("REVERT opcode executed"))).build();
        }
        t.setResult(Response.TransactionReturn.newBuilder().setResult(true).setCode(Response.TransactionReturn.response_code.SUCCESS));
        if (constant) t.addConstantResult(ByteString.copyFrom(Numeric.hexStringToByteArray(call.result()))).setEnergyUsed(Ledger.Tron.energyOf(call));
        return t.build();
    }

    /** A block header by number or id; the head for "" (no transactions are listed). */
    private Response.BlockExtention block(String idOrNum) {
        Ledger.Tron tron = ledger.tron();
        long number = tron.block;
        // A number above the head is clamped to the head here, whereas a real node answers an
        // empty block for a number it doesn't have yet.
        if (idOrNum.matches("\\d{1,18}")) number = Math.min(Long.parseLong(idOrNum), tron.block);
        else if (idOrNum.length() == 64) number = Math.min(new BigInteger(idOrNum.substring(0, 16), 16).longValue(), tron.block);
        return Response.BlockExtention.newBuilder().setBlockHeader(tron.header(number))
                .setBlockid(ByteString.copyFrom(tron.blockId(number))).build();
    }

    private Chain.Transaction transaction(ByteString id) {
        Ledger.TronTx tx = ledger.tron().tx(Numeric.toHexStringNoPrefix(id.toByteArray()));
        return tx == null || tx.tx() == null ? Chain.Transaction.getDefaultInstance() : tx.tx();
    }

    private Response.TransactionInfo info(ByteString id) {
        Ledger.TronTx tx = ledger.tron().tx(Numeric.toHexStringNoPrefix(id.toByteArray()));
        if (tx == null) return Response.TransactionInfo.getDefaultInstance();
        return Response.TransactionInfo.newBuilder().setId(id).setFee(tx.fee()).setBlockNumber(tx.block()).setBlockTimeStamp(tx.time())
                .setReceipt(Response.ResourceReceipt.newBuilder().setEnergyUsageTotal(tx.energy()).setNetUsage(tx.net()).setResult(tx.result()))
                .setResult(tx.success() ? Response.TransactionInfo.code.SUCESS : Response.TransactionInfo.code.FAILED)
                .build();
    }
}
