/*
 * Sends one RequestSpec over HTTP with the Apache client and converts the reply into an
 * ApiResponse. execute builds a new client, assembles the request through createRequest and
 * buildHeaders, and sends it. parseResponse then runs the spec's parser on a 200 body or maps any
 * other body to a FailureResponse. One shared instance comes from getInstance, and RequestTask
 * calls execute from pool threads; I/O errors and bad URIs reach it as exceptions.
 */
package com.peldetra.application.Data.api.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.peldetra.application.Data.Entity.FailureResponse;
import com.peldetra.application.Data.api.ApiEndpoints;

import java.io.IOException;
import java.nio.charset.UnsupportedCharsetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyStore;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpExecutor {
    // Shared by every request; the Authorization entry is replaced per call.
    private static Header[] defaultHeaders = new BasicHeader[] {
            new BasicHeader("X-Request-ID", UUID.randomUUID().toString()),
            new BasicHeader(HTTP.CONTENT_TYPE, "application/json;charset=UTF-8"),
            new BasicHeader("Authorization", "")
    };

    /**
     * Lazily creates the one shared executor. The second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static HttpExecutor getInstance() {
        if (instance == null) {
            synchronized (HttpExecutor.class) {
                if (instance == null) {
                    instance = new HttpExecutor();
                }
            }
        }
        return instance;

    }

    private static HttpExecutor instance = null;

    /**
     * Builds a new client, connection manager and TLS factory on every call. Any setup failure is
     * rethrown as a RuntimeException, which RequestTask reports as code 2.
     */
    private DefaultHttpClient createHttpClient() {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // An empty key store is loaded only to satisfy the SSLSocketFactory constructor;
            // SystemTrustSocketFactory does the real certificate checks.
            trustStore.load(null, null);

            SSLSocketFactory sf = new SystemTrustSocketFactory(this, trustStore);
            // SystemTrustSocketFactory calls this verifier after layering TLS. The
            // browser-compatible policy lets a wildcard certificate name match more than one
            // subdomain level.
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.DEFAULT_CONTENT_CHARSET);
            // POST and PUT bodies are sent with Expect: 100-continue, so the client waits for the
            // server's interim reply before sending the body.
            HttpProtocolParams.setUseExpectContinue(params, true);
            // Connect timeout of 30 s and read timeout of 20 s. Exceeding either throws an
            // IOException that RequestTask reports as code 2, which becomes
            // DATA_RETRIEVAL_TIMEOUT.
            HttpConnectionParams.setConnectionTimeout(params, 30000);
            HttpConnectionParams.setSoTimeout(params, 20000);
            
            SchemeRegistry registry = new SchemeRegistry();
            // The registered ports are only defaults for URIs without a port. createRequest always
            // passes the spec's port, and RequestBuilder sets that to 443 when unset.
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 8080));
            registry.register(new Scheme("https", sf, 443));
            ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, registry);

            return new DefaultHttpClient(cm, params);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public ApiResponse execute(RequestSpec spec, String accessToken) throws IOException, URISyntaxException {
        DefaultHttpClient client = createHttpClient();
        HttpUriRequest uriRequest = createRequest(spec.scheme, spec.host,
                spec.port, spec.method, spec.url, spec.params);
        // setHeaders replaces the request's whole header set with the shared array.
        uriRequest.setHeaders(buildHeaders(accessToken));

        HttpResponse response = client.execute(uriRequest);
        return parseResponse(response, spec);
    }

    /**
     * A null param yields a null entity; otherwise the text is sent as UTF-8 JSON.
     */
    public HttpEntity createEntity(String param) {
        StringEntity sEntity = null;

        if (param == null) {
            return sEntity;
        }

        try {
            sEntity = new StringEntity(param, HTTP.UTF_8);
            BasicHeader header = new BasicHeader(HTTP.CONTENT_ENCODING,
                    HTTP.UTF_8);
            sEntity.setContentEncoding(header);
            Header contentType = new BasicHeader(HTTP.CONTENT_TYPE,
                    "application/json");
            sEntity.setContentType(contentType);
        } catch (UnsupportedCharsetException e) {
            // UTF-8 is always supported
        }

        return sEntity;
    }

    public HttpUriRequest createRequest(String scheme, String host, int port,
                                        HttpMethod method, String url, String param) throws URISyntaxException {
        HttpUriRequest uriRequest = null;

        switch (method) {
            case GET:
                URI uri = null;

                // The query is used as given, so it must already be URL-encoded; a character such
                // as a space makes the URI constructor throw URISyntaxException.
                uri = URIUtils.createURI(scheme, host, port,
                        ApiEndpoints.passThrough(url), param, null);

                uriRequest = new HttpGet(uri);
                break;
            case POST:
                uri = URIUtils.createURI(scheme, host, port,
                        ApiEndpoints.passThrough(url), null, null);

                HttpPost httpPost = new HttpPost(uri);
                uriRequest = httpPost;

                if (param != null) {
                    HttpEntity sEntity = createEntity(param);
                    httpPost.setEntity(sEntity);
                }

                break;
            case DELETE:
                uri = URIUtils.createURI(scheme, host, port,
                        ApiEndpoints.passThrough(url), param, null);

                uriRequest = new HttpDelete(uri);
                break;
            case PUT:
                uri = URIUtils.createURI(scheme, host, port,
                        ApiEndpoints.passThrough(url), null, null);

                HttpPut httpPut = new HttpPut(uri);
                uriRequest = httpPut;

                if (param != null) {
                    HttpEntity sEntity = createEntity(param);
                    httpPut.setEntity(sEntity);
                }

                break;
            default:
                break;
        }

        return uriRequest;
    }

    public Header[] buildHeaders(String accessToken) {
        // Writes the token into the shared static array and returns that array itself. As a
        // result, every request carries the same X-Request-ID value, which was generated once when
        // the class loaded.
        defaultHeaders[2] = new BasicHeader("Authorization", accessToken);
        return defaultHeaders;
    }

    private ApiResponse parseResponse(HttpResponse response, RequestSpec spec) throws IOException {
        HttpEntity sEntity = response.getEntity();
        boolean isSuccess = false;

        Object body = null;
        String source = EntityUtils.toString(sEntity, HTTP.UTF_8);
        int statusCode = response.getStatusLine().getStatusCode();
        // Bodies and request params carry tokens and credentials, so only the status is logged.
        Log.v("HTTP Response", spec.url + " -> " + statusCode);

        // Only status 200 counts as success; any other code, 201 and 204 included, takes the
        // failure branch.
        switch (statusCode) {
            case HttpStatus.SC_OK:
                isSuccess = true;
                if (spec.cacheResponse) {
                    // The raw text is cached before parsing, so a body the parser later rejects is
                    // still saved.
                    ResponseCache.save(source, spec.url);
                }
                // Exceptions from the parser propagate out of execute; a fastjson JSONException
                // becomes RequestTask code 5.
                body = spec.parser.parse(source);
                break;
            default: {
                try {
                    // An error body fastjson cannot map leaves body null, which ResponseHandler
                    // reports as DATA_PARSING_FAILURE.
                    body = JSON.parseObject(source, FailureResponse.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return new ApiResponse(isSuccess, body);
    }
}
