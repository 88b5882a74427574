package unnamed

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

    /** The explorer's web pages of one network. */
    fun scanUrl(chainId: Int): String = "${server}scan/$chainId/"
}
