/*
 * Carries everything HttpExecutor needs to send one request: method, url, params, parser, scheme,
 * host, port and whether to cache the body.
 */
package com.peldetra.application.Data.api.http;

public class RequestSpec {
    public HttpMethod method;
    public String url;
    public String params;
    public ResponseParser<?> parser;
    public int port;
    public String host;
    public String scheme;
    public boolean cacheResponse = false;

    /**
     * Package-private, so code outside this package gets specs from RequestBuilder.build or from
     * the empty constructor. The empty constructor leaves references null, port 0 and caching off.
     */
    RequestSpec(String url, String  params, String scheme, String host, int port,
                ResponseParser<?> parser, HttpMethod method, boolean cacheResponse) {
        this.url = url;
        this.params = params;
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.parser = parser;
        this.method = method;
        this.cacheResponse = cacheResponse;
    }

    public RequestSpec() {

    }

    @Override
    public String toString() {
        // Null or empty url and params print as empty!!!. For example, url /v1.0/users with null
        // params gives RequestURL : /v1.0/users, then RequestParam : empty!!! on the next line.
        String urlString = (url == null || url.equals("")) ? "empty!!!" : url;
        String urlParams = (params == null || params.equals("")) ? "empty!!!" : params;
        return String.format("RequestURL : %s\nRequestParam : %s", urlString, urlParams);
    }
}
