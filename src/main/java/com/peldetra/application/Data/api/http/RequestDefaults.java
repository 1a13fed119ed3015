/*
 * Holds three mutable static defaults for a user id, a session id and an auth token.
 */
package com.peldetra.application.Data.api.http;

public class RequestDefaults {
	public static String defaultUserId = null;
	public static String defaultSessionId = "";
	public static String defaultAuthToken = "";
}
