package unnamed;

import io.netty.util.internal.ObjectUtil;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509KeyManager;

/**
 * 委托式密钥管理器
 * */
public final class DelegatingKeyManager extends X509ExtendedKeyManager {

    /**
     * Every call is forwarded unchanged. This class adds the SSLEngine variants that a plain
     * X509KeyManager lacks.
     */
    public final X509KeyManager delegate;


    /**
     * 构造函数
     *
     * @param delegate - 密钥管理器
     * */
    public DelegatingKeyManager(X509KeyManager delegate) {
        // Fails at construction on null, so no forwarding method needs its own null check.
        this.delegate = ObjectUtil.checkNotNull(delegate, "delegate");
    }


    /**
     * 选择客户端别名
     *
     * @param keyTypes - 密钥种类
     * @param issuers - 证书发行方
     * @param socket - 套接字
     * */
    @Override
    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        return delegate.chooseClientAlias(keyTypes, issuers, socket);
    }


    /**
     * 选择客户端别名(SSL引擎)
     *
     * @param keyTypes - 密钥种类
     * @param issuers - 证书发行方
     * @param engine - 引擎
     * */
    @Override
    public String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        // The delegate has no engine variant, so this maps to the socket call with a null socket.
        // The engine is not passed on.
        return delegate.chooseClientAlias(keyTypes, issuers, null);
    }


    /**
     * 选择服务端别名(SSL引擎)
     *
     * @param keyType - 密钥种类
     * @param issuers - 证书发行方
     * @param engine - 引擎
     * */
    @Override
    public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
        // Same mapping as the client side: the socket call with a null socket, and the engine is
        // dropped.
        return delegate.chooseServerAlias(keyType, issuers, null);
    }


    /**
     * 选择服务端别名
     *
     * @param keyType - 密钥种类
     * @param issuers - 证书发行方
     * @param socket - 套接字
     * */
    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return delegate.chooseServerAlias(keyType, issuers, socket);
    }


    /**
     * 获取证书链
     *
     * @param alias - 唯一标识
     * */
    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        return delegate.getCertificateChain(alias);
    }


    /**
     * 获取客户端别名列表
     *
     * @param keyType - 密钥种类
     * @param issuers - 证书发行方
     * */
    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return delegate.getClientAliases(keyType, issuers);
    }


    /**
     * 获取私钥
     *
     * @param alias - 唯一标识
     * */
    @Override
    public PrivateKey getPrivateKey(String alias) {
        return delegate.getPrivateKey(alias);
    }


    /**
     * 获取服务端别名列表
     *
     * @param keyType - 密钥种类
     * @param issuers - 证书发行方
     * */
    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return delegate.getServerAliases(keyType, issuers);
    }
}
