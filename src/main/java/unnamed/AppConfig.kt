package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.example.gstoken.hdpay.bean.RateBean

/**
 * Where the app's outside services are. Every address comes from the system property
 * "gstoken.server" (the base URL of the one host that serves them), by default this machine.
 */
object AppConfig {
    private val server: String
        get() = System.getProperty("gstoken.server", "http://127.0.0.1:8700/").let { if (it.endsWith("/")) it else "$it/" }

    /** The app's backend (CommonApiService). */
    val backendUrl: String
        get() = server

    /** The Ethereum JSON-RPC node of one EVM network. */
    fun rpcUrl(chainId: Int): String = "${server}rpc/$chainId"

    /** The display currency chosen in settings (pref "Rate", a RateBean as JSON), read on each use; null until one is chosen. */
    val rate: RateBean?
        get() = SPUtils.getInstance().getString("Rate").let { if (it.isEmpty()) null else GsonUtils.fromJson(it, RateBean::class.java) }
}
