/*
 * Collects a request's settings through chained setters and turns them into a RequestSpec. build
 * rejects a missing url or method with IllegalArgumentException. It then fills the unset scheme,
 * host, port and cache flag from defaults before copying every field into the spec.
 */
package com.peldetra.application.Data.api.http;

import com.peldetra.application.Data.api.ApiEndpoints;

public class RequestBuilder {
    /** Http method */
    public HttpMethod method;
    /** Request url */
    public String url;
    /** Params */
    public String params;
    /** Response parser */
    public ResponseParser<?> parser;
    /** Url host */
    public String host;
    /**
     * Zero means unset, and applyDefaults replaces it with 443 whatever the scheme. A builder
     * given the http scheme but no port therefore targets port 443.
     */
    public int port;
    /** Url scheme */
    public String scheme;
    /**
     * Has no setter here; if left null, applyDefaults turns it into false.
     */
    public Boolean cacheResponse;

    public RequestBuilder setPort(int port) {
        this.port = port;
        return this;
    }

    public RequestBuilder setParser(ResponseParser<?> parser) {
        this.parser = parser;
        return this;
    }

    public RequestBuilder setMethod(HttpMethod method) {
        this.method = method;
        return this;
    }

    public RequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder setParams(String params) {
        this.params = params;
        return this;
    }

    public RequestBuilder setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public RequestBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    /**
     * Writes the defaults into the builder's own fields, so they stay filled after build. For
     * example, setUrl(worksPath).setMethod(HttpMethod.GET).build() yields https,
     * api.service.example, port 443 and no caching.
     */
    private void applyDefaults() {
        if(cacheResponse == null) {
            cacheResponse = false;
        }
        if (scheme == null) {
            scheme = ApiEndpoints.httpsScheme;
        }
        if (host == null) {
            host = ApiEndpoints.apiHost;
        }
        if (port == 0) {
            port = ApiEndpoints.httpsPort;
        }
    }

    public RequestSpec build() {
        if (url == null) {
            throw new IllegalArgumentException("RequestUrl may not be null.");
        }

        if (method == null) {
            throw new IllegalArgumentException("RequestMethod may not be null.");
        }

        applyDefaults();
        return new RequestSpec(url, params, scheme, host, port, parser, method, cacheResponse);
    }
}
