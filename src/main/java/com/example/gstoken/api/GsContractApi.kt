package com.example.gstoken.api

import com.example.gstoken.hdpay.bean.BackAmountBean
import com.example.gstoken.hdpay.bean.ElectedBean
import com.example.gstoken.hdpay.bean.NodeDataBean
import com.example.gstoken.hdpay.bean.NodeInfoBean
import com.example.gstoken.hdpay.bean.ReservesBean
import com.example.gstoken.hdpay.bean.WithdrawAllBalancesBean
import com.example.gstoken.hdpay.rep.TokenRepository
import com.example.gstoken.hdpay.util.UnitConverter
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import org.web3j.abi.FunctionEncoder
import org.web3j.abi.FunctionReturnDecoder
import org.web3j.abi.datatypes.Address
import org.web3j.abi.datatypes.DynamicBytes
import org.web3j.abi.datatypes.Function
import org.web3j.abi.datatypes.Type
import org.web3j.abi.datatypes.generated.Uint256
import org.web3j.crypto.CipherException
import org.web3j.crypto.RawTransaction
import org.web3j.crypto.TransactionEncoder
import org.web3j.crypto.WalletUtils
import org.web3j.protocol.Web3j
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.methods.request.Transaction
import org.web3j.protocol.core.methods.response.EthGetBalance
import org.web3j.protocol.core.methods.response.EthSendTransaction
import org.web3j.utils.Numeric

class GsContractApi @JvmOverloads constructor(val refresh: Boolean = false) {

    /**
     * One Web3j client is created per instance at construction and is used by every call this
     * instance makes.
     */
    protected var web3j: Web3j = RetrofitClient.getWeb3(refresh)
    private var abi: AbiOf = AbiOf()

    //质押合约
    val addressIStaking = "0x25201e6ba6E025eF496eDFD9A5AFe501CDc308e3"

    //GS合约
    val gsFactory = "0x7b13a4e44BD36d8B222193427Ea06A3cd54de1f9"

    //价格预言机合约
    val priceOracle = "0x753d6B89141D5504617Ae421161a47EF4D304882"

    fun trxCreate() {

    }


    /**
     * 发送ETH/ETC 交易
     * @param password String    钱包密码
     * @param address String   发起人地址
     * @param toAddress String     接收地址
     * @param amount BigInteger  金额
     * @param path String    钱包路径
     * @param gasPrice BigInteger  Gas价格
     * @param gasLimit BigInteger  Gas限制
     * @return String 交易哈希
     */
    @Throws(IOException::class, CipherException::class)
    fun sendEtherTransaction(
        password: String,
        address: String,
        toAddress: String,
        amount: BigInteger,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        // Credentials are decrypted before any network call, so a wrong password fails with
        // CipherException and no nonce is requested.
        val credentials = WalletUtils.loadCredentials(password, path)
        // The nonce is read from the PENDING block, so transactions this address has already
        // broadcast but not yet mined are counted. Two sends in a row therefore get consecutive
        // nonces instead of the second reusing the first one's nonce.
        val nonce = getLastTransactionNonce(address)
        val rawTransaction = RawTransaction.createEtherTransaction(
            nonce,
            gasPrice,
            gasLimit,
            toAddress, amount
        )
        // The chain id is part of the signed payload, so the raw transaction is accepted only on
        // the chain that RetrofitClient.getChainId() returns. Signing with another id yields a
        // transaction the target node rejects.
        val signMessage = TransactionEncoder.signMessage(
            rawTransaction,
            RetrofitClient.getChainId(),
            credentials
        )
        // The signed RLP bytes go to eth_sendRawTransaction as a 0x-prefixed hex string.
        val signedTransactionData = Numeric.toHexString(signMessage)
        val ethSendTransaction = web3j.ethSendRawTransaction(signedTransactionData).send()
        // When the node answers with an error, the hash is null and this throws
        // NullPointerException instead of returning.
        return ethSendTransaction.transactionHash!!
    }

    /**
     * 获取最后一个交易随机数
     * @param address String 钱包地址
     * @return BigInteger
     */
    @Throws(IOException::class)
    fun getLastTransactionNonce(address: String): BigInteger {
        // Returns the number of transactions the node knows for the address, including those still
        // in its pending pool. For a fresh address this is zero, which is the nonce the first
        // transaction must carry.
        val ethGetTransactionCount = web3j?.ethGetTransactionCount(
            address, DefaultBlockParameterName.PENDING
        )?.send()
        return ethGetTransactionCount?.transactionCount!!
    }

    /**
     * 发送代币转账交易
     * @param password String    钱包密码
     * @param address String   发起人地址
     * @param toAddress String     接收地址
     * @param contractAddress String 代币合约地址
     * @param amount BigInteger  金额
     * @param path String    钱包路径
     * @param gasPrice BigInteger  Gas价格
     * @param gasLimit BigInteger  Gas限制
     * @return String 交易哈希
     */
    @Throws(IOException::class, CipherException::class)
    fun sendEtherTokenTransaction(
        password: String,
        address: String,
        toAddress: String,
        contractAddress: String,
        amount: BigInteger,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        val credentials = WalletUtils.loadCredentials(password, path)
        // For a token transfer the transaction goes to the token contract with no ether value. The
        // recipient and amount travel only inside this call data.
        val data = TokenRepository.createTokenTransferData(toAddress, amount)
        val nonce = getLastTransactionNonce(address)
        val rawTransaction = RawTransaction.createTransaction(
            nonce, gasPrice, gasLimit, contractAddress, data
        )
        val signMessage = TransactionEncoder.signMessage(
            rawTransaction,
            RetrofitClient.getChainId(),
            credentials
        )
        val signedTransactionData = Numeric.toHexString(signMessage)
        val ethSendTransaction = web3j?.ethSendRawTransaction(signedTransactionData)?.send()
        return ethSendTransaction?.transactionHash!!
    }

    /**
     * 发送ETH/ETC 交易
     * @param password String    钱包密码
     * @param address String   发起人地址
     * @param toAddress String     接收地址
     * @param amount BigInteger?  金额，可为空
     * @param path String    钱包路径
     * @param gasPrice BigInteger  Gas价格
     * @param gasLimit BigInteger  Gas限制
     * @param data String  交易数据
     * @return String 交易哈希
     */
    @Throws(IOException::class, CipherException::class)
    fun sendTransaction(
        password: String,
        address: String,
        toAddress: String,
        amount: BigInteger?,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        data: String
    ): String {
        val rawTransaction: RawTransaction
        // A null amount selects the overload without a value, so the call carries no ether.
        // Otherwise the amount is sent along with the data.
        rawTransaction = if (amount == null) {
            RawTransaction.createTransaction(
                getLastTransactionNonce(address),
                gasPrice, gasLimit, toAddress, data
            )
        } else {
            RawTransaction.createTransaction(
                getLastTransactionNonce(address),
                gasPrice, gasLimit, toAddress, amount, data
            )
        }
        // Here the nonce is already fetched before the keystore is opened, so a wrong password is
        // detected only after that network round trip.
        val credentials = WalletUtils.loadCredentials(password, path)
        val signMessage = TransactionEncoder.signMessage(
            rawTransaction,
            RetrofitClient.getChainId(),
            credentials
        )
        val signedTransactionData = Numeric.toHexString(signMessage)
        val ethSendTransaction = web3j?.ethSendRawTransaction(signedTransactionData)?.send()
        return ethSendTransaction?.transactionHash!!
    }


    /**
     * 判断交易哈希是否被打包
     * @param hex String 交易哈希
     * @return boolean 是否交易成功
     */
    @Throws(Exception::class)
    fun isPresent(hex: String): Boolean {
        val receipt = web3j?.ethGetTransactionReceipt(hex)?.send()
        // This is true as soon as the node has a receipt, that is, once the transaction is mined.
        // The receipt's status field is not read, so a mined transaction that reverted also yields
        // true.
        return receipt?.transactionReceipt!!.isPresent
    }

    /**
     * 获取节点账户
     * @param contractAddress String  合约地址
     * @return String 节点账户
     */
    @Throws(Exception::class)
    fun getNodeAccount(contractAddress: String): String {
        val function = abi.getNodeAccountOf(contractAddress)
        val response = callSmartContractFunction(function, addressIStaking, contractAddress)
        // The raw hex is decoded using the function's declared output types. An empty list comes
        // back when the response is "0x", and that case ends up as the fallback result.
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        // Every reader here accepts exactly one decoded output. Any other count gives the
        // fallback: "" here, null for objects and numbers, false for flags.
        return if (results.size == 1) {
            results[0].value.toString()
        } else {
            ""
        }
    }

    /**
     * 获取节点合约地址
     * @param nodeAccount String 节点账户
     * @param walletAddress String  钱包地址
     * @return String 合约地址
     */
    @Throws(Exception::class)
    fun getNodeContract(nodeAccount: String, walletAddress: String): String {
        val function = abi.getNodeContractOf(nodeAccount)
        val response = callSmartContractFunction(function, addressIStaking, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value.toString()
        } else {
            ""
        }
    }

    /**
     * 调用智能合约中的函数
     * @param function Function
     * @param contractAddress String
     * @param walletAddress String 钱包地址
     * @return String
     */
    @Throws(Exception::class)
    fun callSmartContractFunction(
        function: Function,
        contractAddress: String,
        walletAddress: String
    ): String {
        val encodedFunction = FunctionEncoder.encode(function)
        // eth_call runs against the LATEST block, so transactions still pending are not reflected
        // in the result. get() blocks the calling thread until the node answers, and a failed
        // request surfaces as ExecutionException.
        val ethCallRes =
            web3j?.ethCall(
                Transaction.createEthCallTransaction(walletAddress, contractAddress, encodedFunction),
                DefaultBlockParameterName.LATEST
            )?.sendAsync()?.get()
        // A node error leaves the value null, and the call then throws NullPointerException. A
        // call to an address with no code usually returns "0x", which decodes to an empty list in
        // the readers below.
        return ethCallRes?.value!!
    }

    /**
     * 加入成为候选者
     * @param function Function
     * @param walletAddress String  钱包地址
     * @param password String  钱包密码
     * @param path String  钱包路径
     * @param gasPrice BigInteger 燃气费
     * @param gasLimit BigInteger  燃气限价
     * @param nodeAddress String 合约地址
     * @return String
     */
    @Throws(Exception::class)
    fun applyNode(
        function: Function,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        nodeAddress: String
    ): String {
        return ethSendTransaction(
            function = function,
            password = password,
            path = path,
            contractAddress = nodeAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit,
        )
    }

    /**
     * 普通合约交易
     * @param function Function
     * @param contractAddress String  合约地址
     * @param walletAddress String  钱包地址
     * @param password String  钱包密码
     * @param path String  钱包路径
     * @param gasPrice BigInteger 燃气费
     * @param gasLimit BigInteger  燃气限价
     * @return String 交易Hash
     */
    @Throws(java.lang.Exception::class)
    fun ethSendTransaction(
        function: Function,
        contractAddress: String,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {

        val encodedFunction = FunctionEncoder.encode(function)

        val credentials = WalletUtils.loadCredentials(password, path)

        val rawTransaction = RawTransaction.createTransaction(
            getLastTransactionNonce(walletAddress),
            gasPrice,
            gasLimit,
            contractAddress,
            encodedFunction)

        // The signature uses the same chain id as the other senders, so the encoded call is valid
        // only on that chain.
        val signedTransactionData = Numeric.toHexString(TransactionEncoder.signMessage(
            rawTransaction,
            RetrofitClient.getChainId(),
            credentials
        ))

        val ethSendTransaction: EthSendTransaction? = web3j?.ethSendRawTransaction(signedTransactionData)?.send()
        // A missing hash (the node refused the transaction) throws with the node's message, so
        // callers report a failure instead of polling for an empty hash.
        return ethSendTransaction?.transactionHash ?: throw IOException(ethSendTransaction?.error?.message)
    }

    /**
     * 节点生成合约
     * @param function Function
     * @param walletAddress String  钱包地址
     * @param password String  钱包密码
     * @param path String  钱包路径
     * @param gasPrice 燃气费
     * @param gasLimit 燃气 限价
     * @param nodeAddress String  合约地址
     * @return String 交易Hash
     */
    @Throws(java.lang.Exception::class)
    fun joinFactory(
        function: Function,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger,
        nodeAddress: String,
    ): String {
        return ethSendTransaction(
            function = function,
            password = password,
            path = path,
            contractAddress = nodeAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit,
        )
    }

    /**
     * 离开候选者
     */
    @Throws(Exception::class)
    fun leaveCandidates(
        function: Function,
        contractAddress: String,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        return ethSendTransaction(
            function = function,
            password = password,
            path = path,
            contractAddress = contractAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 获取是否在候选人列表
     * @param nodeAccount String 节点ID
     * @param walletAddress String 钱包地址
     * @param nodeAddress String 合约地址
     * @return Boolean 是否在列表中
     */
    @Throws(Exception::class)
    fun inNodeList(nodeAccount: String, walletAddress: String, nodeAddress: String): Boolean {
        val function = abi.inNodeListOf(nodeAccount)
        val response = callSmartContractFunction(function, nodeAddress, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as Boolean
        } else {
            false
        }
    }

    /**
     * 获取节点信息
     * @param walletAddress String 钱包地址
     * @return NodeInfoBean
     */
    @Throws(Exception::class)
    fun getNodeInfo(walletAddress: String): NodeInfoBean? {
        val function = abi.getNodeInfoOf(walletAddress)
        val response = callSmartContractFunction(function, addressIStaking, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            // The decoded Type itself is cast, not its value, so the function's output parameter
            // must be declared as NodeInfoBean. With any other declared type this throws
            // ClassCastException.
            results[0] as NodeInfoBean
        } else {
            null
        }
    }

    /**
     * 获取节点数据
     * @param walletAddress String 钱包地址
     * @param contractAddress String 质押合约地址
     * @return NodeDataBean
     */
    @Throws(Exception::class)
    fun getNodeData(walletAddress: String, contractAddress: String): NodeDataBean? {
        val function = abi.getNodeDataOf()
        val response = callSmartContractFunction(function, contractAddress, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            // As with getNodeInfo, the output parameter must be declared as NodeDataBean for this
            // cast to succeed.
            results[0] as NodeDataBean
        } else {
            null
        }
    }

    /**
     * 获取候选人列表
     * @param walletAddress String 钱包地址
     * @return List<ElectedBean> 候选人列表
     */
    @Throws(Exception::class)
    fun getCandidateList(walletAddress: String): List<ElectedBean>? {
        val function = abi.candidateOf()
        val response = callSmartContractFunction(function, addressIStaking, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            // This cast is unchecked. The element type is verified only when an element is used,
            // so a mismatch shows up later as ClassCastException at the use site.
            results[0].value as List<ElectedBean>
        } else {
            null
        }
    }

    /**
     * 获取GS合约中 被选举人列表
     * @param walletAddress String 钱包地址
     * @return List<ElectedBean> 被选举人列表
     */
    @Throws(Exception::class)
    fun getElectedList(walletAddress: String): List<ElectedBean>? {

        val function = abi.electedOf()

        val response = callSmartContractFunction(function, addressIStaking, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as List<ElectedBean>

        } else {
            null
        }
    }

    /**
     * 发起提现
     * @param function Function
     * @param walletAddress String 钱包地址
     * @param password String 钱包密码
     * @param path String 钱包路径
     * @param gasPrice BigInteger 燃气费
     * @param gasLimit BigInteger 燃气限价
     * @return String
     */
    @Throws(Exception::class)
    fun withdrawOf(
        function: Function,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        return ethSendTransaction(
            function = function,
            password = password,
            path = path,
            contractAddress = gsFactory,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 设置佣金
     * @param function Function
     * @param contractAddress String 合约地址
     * @param walletAddress String 钱包地址
     * @param password String 钱包密码
     * @param path String 钱包路径
     * @param gasPrice BigInteger 燃气费
     * @param gasLimit BigInteger 燃气限价
     * @return String
     */
    @Throws(Exception::class)
    fun setCommission(
        function: Function,
        contractAddress: String,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        return ethSendTransaction(
            function = function,
            password = password,
            path = path,
            contractAddress = contractAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 获取全部提现余额
     * @param walletAddress String 钱包地址
     * @param factoryAddress String 合约地址
     * @return WithdrawAllBalancesBean
     */
    @Throws(Exception::class)
    fun getWithdrawAllBalances(
        walletAddress: String,
        factoryAddress: String
    ): WithdrawAllBalancesBean? {

        val function = abi.getWithdrawAllBalancesOf(walletAddress)

        val response = callSmartContractFunction(function, factoryAddress, walletAddress)

        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            // This needs the output declared as the WithdrawAllBalancesBean struct type, otherwise
            // the cast throws.
            results[0] as WithdrawAllBalancesBean

        } else {
            null
        }
    }

    /**
     * 存入
     * @param contractAddress String 合约地址
     * @param walletAddress String 钱包地址
     * @param amount BigInteger 金额
     * @param password String 钱包密码
     * @param path String 钱包路径
     * @param gasPrice BigInteger  燃气费
     * @param gasLimit BigInteger  燃气限价
     * @return String
     */
    @Throws(Exception::class)
    fun deposit(
        contractAddress: String,
        walletAddress: String,
        amount: BigInteger,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        return ethSendTransaction(
            function = abi.depositOf(amount),
            password = password,
            path = path,
            contractAddress = contractAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 获取GP余额
     * @param walletAddress String 钱包地址
     * @param contractAddress String 合约地址，默认为质押合约
     * @return BigInteger
     */
    @Throws(Exception::class)
    fun getGPBalanceOf(
        walletAddress: String,
        contractAddress: String = addressIStaking
    ): BigInteger? {
        // contractAddress defaults to the staking contract when it is omitted.
        val function = abi.gpBalanceOf(walletAddress)

        val response = callSmartContractFunction(function, contractAddress, walletAddress)

        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as BigInteger
        } else {
            null
        }
    }

    /**
     * 获取待提取数量
     * @param walletAddress String 钱包地址
     * @return BigInteger 待提取数量
     */
    @Throws(Exception::class)
    fun getAwaitWithdrawBalance(walletAddress: String): BigInteger? {

        val function = abi.awaitWithdrawBalanceOf(walletAddress)

        val response = callSmartContractFunction(function, gsFactory, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as BigInteger
        } else {
            null
        }
    }

    /**
     * 获取节点状态
     * @param walletAddress String 钱包地址
     * @return BigInteger
     */
    @Throws(Exception::class)
    fun getNodeStatusOf(walletAddress: String): BigInteger? {
        val function = abi.nodeStatusOf(walletAddress)
        val response = callSmartContractFunction(function, addressIStaking, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as BigInteger
        } else {
            null
        }
    }

    /**
     * 获取指定钱包权重ID
     * @param walletAddress String  钱包地址
     * @return DynamicBytes  权重ID
     */
    @Throws(Exception::class)
    fun getAuthorIdOf(walletAddress: String): DynamicBytes? {

        val function = abi.authorIdOf(walletAddress)

        val response = callSmartContractFunction(function, addressIStaking, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            // The DynamicBytes wrapper is returned as is, and the caller reads the raw bytes from
            // its value.
            results[0] as DynamicBytes

        } else {
            null
        }
    }

    /**
     * 判断权重ID是否已使用
     * @param authorID ByteArray  权重ID
     * @param walletAddress String  钱包地址
     * @return Boolean  是否已使用
     */
    @Throws(Exception::class)
    fun isUsedAuthorId(authorID: ByteArray, walletAddress: String): Boolean {
        val function = abi.isUsedAuthorIdOf(authorID)

        val response = callSmartContractFunction(function, addressIStaking, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as Boolean

        } else {
            false
        }
    }

    /**
     * 查看退回数量
     * @param contractAddress String 合约地址
     * @param walletAddress String  钱包地址
     * @return BackAmountBean 退回金额
     */
    @Throws(Exception::class)
    fun getSendBackAmountOf(contractAddress: String, walletAddress: String): BackAmountBean? {

        val function = abi.getSendBackAmountOf(walletAddress)

        val response = callSmartContractFunction(function, contractAddress, walletAddress)

        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response,
            function.outputParameters
        )
        return if (results.size == 1) {
            // This needs the output declared as BackAmountBean, otherwise the cast throws.
            results[0] as BackAmountBean

        } else {
            null
        }
    }

    /**
     * 批准
     * @param contractAddress String 合约地址
     * @param walletAddress String 钱包地址
     * @param amount BigInteger  金额
     * @param password String 钱包密码
     * @param path String 钱包路径
     * @param gasPrice BigInteger 燃气费
     * @param gasLimit BigInteger 燃气限价
     * @return String Hash
     */
    @Throws(Exception::class)
    fun approve(
        contractAddress: String,
        walletAddress: String,
        amount: BigInteger,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        // contractAddress is passed to approveOf as its argument. The transaction itself always
        // goes to the fixed address below, the same one used by exchange and exchangeRate.
        return ethSendTransaction(
            function = abi.approveOf(contractAddress, amount),
            password = password,
            path = path,
            contractAddress = "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf",
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     *  交换
     * @param function Function
     * @param walletAddress String 钱包地址
     * @param password String 钱包密码
     * @param path String 钱包路径
     * @param gasPrice BigInteger  燃气费
     * @param gasLimit BigInteger  燃气限价
     * @return String
     */
    @Throws(Exception::class)
    fun exchange(
        function: Function,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        // This targets the same fixed address as approve, and the supplied function is encoded as
        // is.
        return ethSendTransaction(
            function = function,
            password = password,
            path = path,
            contractAddress = "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf",
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 退回
     * @param contractAddress String 合约地址
     * @param walletAddress String 钱包地址
     * @param password String 钱包密码
     * @param path String 钱包路径
     * @param gasPrice BigInteger  燃气费
     * @param gasLimit BigInteger 燃气限价
     * @return String Hash
     */
    @Throws(Exception::class)
    fun sendBack(
        contractAddress: String,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        return ethSendTransaction(
            function = abi.sendBackOf(),
            password = password,
            path = path,
            contractAddress = contractAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 获取子币余额
     * @param walletAddress String  钱包地址
     * @param tokenAddress String  子币
     * @return BigDecimal   余额
     */
    @Throws(Exception::class)
    fun getTokenBalance(walletAddress: String, tokenAddress: String): BigDecimal? {
        val function = abi.balanceOf(walletAddress)
        val response = callSmartContractFunction(function, tokenAddress, walletAddress)
        val results = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            val balance = (
                    results[0] as Uint256).value
            // The balance stays in the token's smallest unit and is not scaled by its decimals.
            BigDecimal(balance)
        } else {
            null
        }
    }

    /**
     * 获取子币信息（symbol 或 decimals）
     * @param name String  "symbol" 取符号，否则取精度
     * @param walletAddress String  钱包地址
     * @param tokenAddress String  子币
     * @return String   信息
     */
    @Throws(Exception::class)
    fun getTokenInfo(name: String, walletAddress: String, tokenAddress: String): String? {
        // Only the exact string "symbol" picks symbol(). Any other name, including a misspelling,
        // reads decimals().
        val function = if(name == "symbol") abi.symbolOf() else abi.decimalsOf()
        val response = callSmartContractFunction(function, tokenAddress, walletAddress)
        val results = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            // decimals is returned as its decimal string, for example "18". symbol is returned as
            // the token's text.
            results[0].value.toString()
        } else {
            null
        }
    }

    /**
     * 转出/提取所有奖励
     * @param function Function
     * @param walletAddress String  钱包地址
     * @param factoryAddress String  合约地址
     * @param password String  钱包密钥
     * @param path String  钱包路径
     * @param gasPrice BigInteger  燃气费
     * @param gasLimit BigInteger  燃气限价
     * @return String  Hash
     */
    @Throws(Exception::class)
    fun userClaimGsRewards(
        function: Function,
        walletAddress: String,
        factoryAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        return ethSendTransaction(
            function = function,
            password = password,
            path = path,
            contractAddress = factoryAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 转出/提取所有奖励
     * @param contractAddress String  质押合约地址
     * @param walletAddress String  钱包地址
     * @param password String  钱包密钥
     * @param path String  钱包路径
     * @param gasPrice BigInteger  燃气费
     * @param gasLimit BigInteger  燃气限价
     * @return String  Hash
     */
    @Throws(Exception::class)
    fun withdrawReward(
        contractAddress: String,
        walletAddress: String,
        password: String,
        path: String,
        gasPrice: BigInteger,
        gasLimit: BigInteger
    ): String {
        return ethSendTransaction(
            function = abi.withdrawRewardOf(),
            password = password,
            path = path,
            contractAddress = contractAddress,
            walletAddress = walletAddress,
            gasPrice = gasPrice,
            gasLimit = gasLimit
        )
    }

    /**
     * 获取用户的部署节点列表
     *
     * @param walletAddress String 钱包地址
     * @param nodeFactory String 节点商合约地址
     * @return List<Address>
     */
    @Throws(Exception::class)
    fun getUserDepositList(walletAddress: String, nodeFactory: String): List<Address>? {
        val function = abi.getUserDepositListOf(walletAddress)
        val response = callSmartContractFunction(function, nodeFactory, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as List<Address>
        } else {
            null
        }
    }

    /**
     * 兑换汇率
     * @param walletAddress String 钱包地址
     */
    @Throws(Exception::class)
    fun exchangeRate(walletAddress: String): BigInteger? {
        val function = abi.exchangeRateOf()

        // The rate is read from the same fixed address that approve and exchange send to.
        val response = callSmartContractFunction(function, "0xFE51faF5B8c975cc48161fF9b234A54A3F6795bf", walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as BigInteger
        } else {
            null
        }
    }

    /**
     * 最新价格
     * @param walletAddress String 钱包地址
     */
    @Throws(Exception::class)
    fun latestPrice(walletAddress: String): String {
        val function = abi.latestPriceOf()
        val response = callSmartContractFunction(function, priceOracle, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            // This needs the output declared as ReservesBean, otherwise the cast throws.
            val value = results[0] as ReservesBean
            // The price is reserve1 / reserve0, rounded half up to 6 decimals and printed without
            // an exponent. For example, reserve1 = 3 and reserve0 = 2 give "1.500000", and 1 over
            // 3 gives "0.333333". A zero reserve0 throws ArithmeticException.
            BigDecimal(value.reserve1).divide(BigDecimal(value.reserve0), 6, BigDecimal.ROUND_HALF_UP).toPlainString()
        } else {
            ""
        }
    }

    /**
     * 获取地址的链上余额
     * @param address String 地址
     */
    @Throws(IOException::class)
    fun getBalance(address: String): BigDecimal {
        val ethGetBalance: EthGetBalance = web3j.ethGetBalance(
            address,
            DefaultBlockParameterName.LATEST
        ).send()
        // The balance is in wei, unconverted.
        return BigDecimal(ethGetBalance.balance)
    }

    /**
     * 获取等待确认的GP数量
     * @param walletAddress String 钱包地址
     */
    @Throws(Exception::class)
    fun getAwaitReleaseBalance(walletAddress: String): BigInteger? {
        val function = abi.awaitReleaseBalanceOf(walletAddress)
        val response = callSmartContractFunction(function, gsFactory, walletAddress)
        val results: List<Type<*>> = FunctionReturnDecoder.decode(
            response, function.outputParameters
        )
        return if (results.size == 1) {
            results[0].value as BigInteger
        } else {
            null
        }
    }

    /**
     * 使用 Web3j 获取Gas价格，最低 1 Gwei
     */
    fun fetchGasPriceByWeb3() : BigInteger {
        // The floor is 1 gwei, which is 1,000,000,000 wei. It is also the result when the node
        // request fails for any reason.
        var price = UnitConverter.gweiToWei(BigDecimal.valueOf(1))
        try {
            val gasPrice = web3j.ethGasPrice().send()
            // A node price below the floor is ignored, so the returned price is never below 1
            // gwei.
            if (gasPrice.gasPrice >= UnitConverter.gweiToWei(BigDecimal.ONE)) price = gasPrice.gasPrice
        }catch (e: Exception) {
        }
        return price
    }

    /**
     * 使用 Web3j 估算Gas限价，失败时返回 21000
     */
    fun getGasLimit(from: String, to: String, data: String): BigInteger {
        // 21000 is the base gas cost of a plain ether transfer. It is used when the estimate
        // cannot be fetched.
        var gasLimit = BigInteger("21000")
        try {
            // Nonce, gas price and gas limit are left null so the node fills them in for the
            // estimate. No value is set.
            val transaction = Transaction.createFunctionCallTransaction(from, null, null, null,to, data)
            val estimateGas = web3j.ethEstimateGas(transaction).send()
            // A 30% margin is added and the result is truncated. An estimate of 50000 becomes
            // 65000, and 21001 becomes 27301.
            gasLimit = BigDecimal(estimateGas?.amountUsed).multiply(BigDecimal("1.3")).toBigInteger()
        }catch (e: Exception) {
        }
        return gasLimit
    }
}
