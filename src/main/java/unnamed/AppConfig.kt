package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.hdpay.bean.RateBean

/**
 * Where the app's outside services are. Every HTTP address comes from the system property
 * "gstoken.server" (the base URL of the one host that serves them), by default this machine; the
 * TRON node's gRPC target from "gstoken.tron".
 */
object AppConfig {
    /** The currency prices are shown in (pref "Rate", chosen in LanguageActivity); null: US dollars. */
    val rate: RateBean?
        get() = SPUtils.getInstance().getString("Rate").takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, RateBean::class.java) }

    /** The latest USD price of the current network's coin, as the explorer gave it. */
    var ethRate: String = "0"

    /** The explorer API's key. */
    val scanKey: String
        get() = System.getProperty("gstoken.scanKey", "stand-in")

    private val server: String
        get() = System.getProperty("gstoken.server", "http://127.0.0.1:8700/").let { if (it.endsWith("/")) it else "$it/" }

    /** The app's backend (CommonApiService). */
    val backendUrl: String
        get() = server

    /** The Ethereum JSON-RPC node of one EVM network. */
    fun rpcUrl(chainId: Int): String = "${server}rpc/$chainId"

    /** The explorer's web pages of one network. */
    fun scanUrl(chainId: Int): String = "${server}scan/$chainId/"

    /** The block explorer API (Etherscan-style) of one EVM network. */
    fun explorerUrl(chainId: Int): String = "${server}explorer/$chainId/"

    /** The TRON explorer API (Tronscan-style). */
    val tronscanUrl: String
        get() = "${server}tronscan/"

    /** The explorer of one GC network. */
    fun gsUrl(chainId: Int): String = "${server}gs/$chainId/"

    /** The token price service. */
    val tokenPriceUrl: String
        get() = "${server}tokens/"

    /** The market's quote socket (ws://, or wss:// for an https server). */
    val marketSocketUrl: String
        get() = "${server.replaceFirst("http", "ws")}market/socket"

    /** The TRON node's HTTP API. */
    val tronHttpUrl: String
        get() = "${server}tron/"

    /**
     * The TRON node's gRPC target ("host:port", full node and solidity node alike), from the system
     * property "gstoken.tron", by default this machine.
     */
    @JvmStatic
    val tronGrpcTarget: String
        get() = System.getProperty("gstoken.tron", "127.0.0.1:8701")

    /** The page the DApp browser starts on before it has the DApp's link. */
    val dappHomeUrl: String
        get() = server

    /** The TRON node the DApp pages' TronWeb talks to (main network or Shasta), without the trailing "/". */
    fun tronWebUrl(mainnet: Boolean): String = tronHttpUrl.removeSuffix("/")
}
