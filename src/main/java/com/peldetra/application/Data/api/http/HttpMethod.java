/*
 * The four verbs HttpExecutor.createRequest switches on to build a request.
 */
package com.peldetra.application.Data.api.http;

public enum HttpMethod {
	PUT,
	POST,
	GET,
	DELETE,
}
