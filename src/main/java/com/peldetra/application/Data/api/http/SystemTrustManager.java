/*
 * Answers every certificate check by delegating to the platform's default X509 trust manager. The
 * constructor initializes the default TrustManagerFactory with a null KeyStore, which makes it use
 * the system trust store, and keeps the first X509TrustManager it returns. If there is none, it
 * throws KeyStoreException; SystemTrustSocketFactory's constructor then fails and createHttpClient
 * rethrows the error as a RuntimeException.
 */
package com.peldetra.application.Data.api.http;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** Checks certificates against the platform's default trust store. */
class SystemTrustManager implements X509TrustManager{
    final SystemTrustSocketFactory socketFactory;
    final HttpExecutor owner;
    private final X509TrustManager platformTrustManager;

    SystemTrustManager(SystemTrustSocketFactory socketFactory, HttpExecutor owner)
            throws NoSuchAlgorithmException, KeyStoreException {
        this.socketFactory = socketFactory;
        this.owner = owner;

        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                found = (X509TrustManager) manager;
                break;
            }
        }
        if (found == null) {
            throw new KeyStoreException("No X509TrustManager available");
        }
        this.platformTrustManager = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A rejected server chain throws CertificateException from the delegate. This aborts the
        // TLS handshake, and the failure reaches RequestTask as an I/O error, code 2.
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
