/*
 * Keeps one process-wide instance that maps each URL to a cached shared Observable and to the
 * OkHttp WebSocket currently open for it. get builds the chain once per URL: create runs connect,
 * whose listener turns open, text, binary, close and failure callbacks into emitter events, and
 * timeout, retryWhen, doOnDispose and share are layered on top. The webSockets map is filled on
 * open and emptied on close, failure or final dispose, and it is what lets a late subscriber
 * receive an open event. The setters may be called at any time, because the client is read at each
 * connect and the interval at each retry.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Opens one shared web socket per URL and gives its events as an Observable: every subscriber
 * of a URL shares the connection, which reconnects after the reconnect interval when it fails
 * (or, with a timeout, when nothing arrives in time) and closes when the last subscriber leaves.
 */
public final class RxWebSocketUtil {
    /**
     * The field is volatile so that the double-checked locking below works: without it, a thread
     * could see a non-null instance before its fields are set.
     */
    private static volatile RxWebSocketUtil instance;

    /**
     * Holds the cached shared chain for each URL. An entry lives from the first get until
     * doOnDispose removes it.
     */
    private final Map<String, Observable<WebSocketInfo>> observables = new ConcurrentHashMap<>();
    /**
     * Holds the socket for each URL that has reached onOpen and has not yet closed, failed or been
     * disposed.
     */
    private final Map<String, WebSocket> webSockets = new ConcurrentHashMap<>();
    private OkHttpClient client = new OkHttpClient();
    private boolean showLog;
    private String logTag = "RxWebSocket";
    private long reconnectInterval = 1;
    private TimeUnit reconnectIntervalTimeUnit = TimeUnit.SECONDS;

    private RxWebSocketUtil() {
    }

    public static RxWebSocketUtil getInstance() {
        if (instance == null) {
            synchronized (RxWebSocketUtil.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new RxWebSocketUtil();
                }
            }
        }
        return instance;
    }

    public void setShowLog(boolean showLog, String logTag) {
        this.showLog = showLog;
        this.logTag = logTag;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setReconnectInterval(long interval, TimeUnit timeUnit) {
        this.reconnectInterval = interval;
        this.reconnectIntervalTimeUnit = timeUnit;
    }

    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
        // The builder starts from the current client, so its earlier settings are kept; a later
        // setClient replaces the whole result.
        client = client.newBuilder().sslSocketFactory(sslSocketFactory, trustManager).build();
    }

    public Observable<WebSocketInfo> getWebSocketInfo(String url) {
        // The default timeout allows 30 days between events.
        return getWebSocketInfo(url, 30, TimeUnit.DAYS);
    }

    public Observable<WebSocketInfo> getWebSocketInfo(String url, long timeout, TimeUnit timeUnit) {
        return get(url, timeout, timeUnit);
    }

    public Observable<WebSocketInfo> getWebSocketInfoNoTimeOut(String url) {
        // A null unit makes get skip the timeout operator, so silence never forces a reconnect.
        return get(url, 0, null);
    }

    /** True while a shared connection for url is held. */
    public boolean checkSocketExit(String url) {
        return observables.containsKey(url);
    }

    private Observable<WebSocketInfo> get(String url, long timeout, TimeUnit timeUnit) {
        Observable<WebSocketInfo> observable = observables.get(url);
        if (observable == null) {
            observable = Observable.create((ObservableEmitter<WebSocketInfo> emitter) -> connect(url, emitter));
            if (timeUnit != null) {
                // timeout errors when no event arrives within the given time after the previous
                // event (or after subscribing). For example, with 10 s and the default 1 s
                // interval, 10 s of silence raises a TimeoutException, the cancellable closes the
                // socket, and a reconnect starts 1 s later.
                observable = observable.timeout(timeout, timeUnit);
            }
            // share makes every subscriber use one upstream subscription, so connect runs once per
            // connection attempt. subscribeOn runs it on the io scheduler, and observeOn delivers
            // every event on the Android main thread.
            observable = observable
                    .retryWhen(errors -> errors.flatMap(error -> {
                        log("reconnect " + url + " after " + error);
                        return Observable.timer(reconnectInterval, reconnectIntervalTimeUnit);
                    }))
                    .doOnDispose(() -> {
                        // This sits before share, so it runs only when the last subscriber
                        // disposes. It forgets the chain and closes the socket with 1000, the
                        // WebSocket normal-closure code.
                        observables.remove(url);
                        WebSocket webSocket = webSockets.remove(url);
                        if (webSocket != null) {
                            webSocket.close(1000, null);
                        }
                    })
                    .share()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observables.put(url, observable);
        } else {
            // A late subscriber of an open connection hears of the opening first.
            WebSocket webSocket = webSockets.get(url);
            // The socket is null before onOpen and between a failure and the reconnect; in that
            // case the late subscriber simply waits for the next open event.
            if (webSocket != null) {
                observable = observable.startWith(new WebSocketInfo(webSocket, true));
            }
        }
        return observable;
    }

    private void connect(String url, ObservableEmitter<WebSocketInfo> emitter) {
        // This runs once per subscription of the create source, so again at each retry, and it
        // reads client at that moment.
        WebSocket webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                log("open " + url);
                // The socket is stored before onNext, so from the moment subscribers see the open
                // event, a later get can replay it.
                webSockets.put(url, webSocket);
                emitter.onNext(new WebSocketInfo(webSocket, true));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                emitter.onNext(new WebSocketInfo(webSocket, text));
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                emitter.onNext(new WebSocketInfo(webSocket, bytes));
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                log("closed " + url + ": " + code + " " + reason);
                webSockets.remove(url);
                // Completion is not an error, so retryWhen does not reconnect and a server close
                // ends the shared stream.
                emitter.onComplete();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                log("failure " + url + ": " + t);
                webSockets.remove(url);
                // tryOnError does nothing once the emitter is disposed, so a failure reported
                // after a timeout or dispose has closed the socket never reaches RxJava's global
                // error handler.
                emitter.tryOnError(t);
            }
        });
        // This runs when the subscription ends by dispose, error or completion, so a retry never
        // leaves the old socket open.
        emitter.setCancellable(() -> webSocket.close(1000, null));
    }

    private void log(String message) {
        if (showLog) {
            Log.d(logTag, message);
        }
    }
}
