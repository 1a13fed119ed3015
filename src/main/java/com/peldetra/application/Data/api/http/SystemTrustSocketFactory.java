/*
 * Makes the Apache client open TLS sockets from its own SSLContext, whose only trust manager is
 * SystemTrustManager, instead of from the key store passed to the superclass. createHttpClient
 * registers it for the https scheme, so every https connection is checked against the system trust
 * store. Layered sockets are also checked against the host name.
 */
package com.peldetra.application.Data.api.http;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

class SystemTrustSocketFactory extends SSLSocketFactory {
    /**
     * Initialized after super returns and before the constructor body, which needs it ready for
     * init. getInstance can throw NoSuchAlgorithmException, so the constructor declares that
     * exception.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");
    final HttpExecutor owner;

    public SystemTrustSocketFactory(HttpExecutor owner, KeyStore truststore)throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException {
        super(truststore);
        this.owner = owner;

        SystemTrustManager tm = new SystemTrustManager(this, owner);
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // As in the superclass, the certificate must name the host the socket is layered for.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }
}
