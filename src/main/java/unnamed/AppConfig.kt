package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.hdpay.bean.RateBean

/**
 * Where the app's outside services are. Every address comes from the system property
 * "gstoken.server" (the base URL of the one host that serves them), by default this machine.
 */
object AppConfig {
    @JvmField
    val instance = this

    /** The currency prices are shown in (pref "Rate", chosen in LanguageActivity); null: US dollars. */
    val rate: RateBean?
        get() = SPUtils.getInstance().getString("Rate").takeIf { it.isNotEmpty() }
            ?.let { GsonUtils.fromJson(it, RateBean::class.java) }

    /** The latest USD price of the current network's coin, as the explorer gave it. */
    @get:JvmName("ethRateValue")
    var ethRate: String = "0"

    fun getEthRate(): String = ethRate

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

    /** The TRON node (gRPC, host:port), main and test network alike. */
    val tronGrpcTarget: String
        get() = System.getProperty("gstoken.tron", "127.0.0.1:8701")

    /** The explorer's web pages of one network. */
    fun scanUrl(chainId: Int): String = "${server}scan/$chainId/"
}
