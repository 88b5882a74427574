package unnamed;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * Settings of the shared web socket connector: logging, the HTTP client, the pause before a
 * reconnect and, optionally, the TLS socket factory with its trust manager.
 */
public class Config {
    public boolean showLog = false;
    public String logTag = "RxWebSocket";
    public OkHttpClient client = new OkHttpClient();
    public long reconnectInterval = 1;
    public TimeUnit reconnectIntervalTimeUnit = TimeUnit.SECONDS;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
}
