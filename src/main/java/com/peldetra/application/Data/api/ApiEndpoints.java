/*
 * Holds the scheme, host, port and versioned path constants that address the REST service.
 * RequestBuilder falls back to the https scheme, api host and port here when a request leaves them
 * unset. HttpExecutor routes every path through passThrough while building the URI. Callers must
 * fill the %s slots in a path before using it.
 */
package com.peldetra.application.Data.api;

public class ApiEndpoints {
	/**
	 * Default scheme, port and host that RequestBuilder.applyDefaults uses for any request that
	 * does not set its own.
	 */
	public static String httpsScheme = "https";
	public static int httpsPort = 443;
	public static String apiHost = "api.service.example";

	
	public static String httpScheme = "http";
	public static String shareHost ="share.service.example";

	/**
	 * The final paths below read these non-final fields when they are initialized, which happens
	 * in textual order, so these must stay declared above them. Changing them later at runtime
	 * leaves every path constant unchanged.
	 */
	static String pathSeparator = "/";
	static String apiVersion = "v1.0";
	
	static  String apiVersion12 = "v1.2";
	static  String apiVersion13 = "v1.3";

    public static final String oauthTokenPath = pathSeparator + apiVersion + "/oauth/bearer_token";
    public static final String loginPath = pathSeparator + apiVersion + "/users/actions/login";
    public static final String logoutPath = pathSeparator + apiVersion + "/users/actions/logout";
    public static final String usersPath = pathSeparator + apiVersion + "/users";
    public static final String prepareUploadPath = pathSeparator + apiVersion + "/storage/actions/prepare_for_upload";
    /**
     * For example, formatting with user id 42 gives /v1.0/users/42/actions/exist.
     */
    public static final String userExistPath = pathSeparator + apiVersion + "/users/%s/actions/exist";
    public static final String workFilePath = pathSeparator + apiVersion + "/works/%s/files/%s";
    public static final String avatarPath = pathSeparator + apiVersion + "/users/%s/avatar";
    public static final String userPath = pathSeparator + apiVersion + "/users/%s";
	public static final String personalCenterPath = pathSeparator + apiVersion + "/users/%s/personal_center";
	public static final String headerPhotoPath = pathSeparator + apiVersion + "/users/%s/header_photo";
    public static final String followsPath = pathSeparator + apiVersion + "/follows";
    /**
     * Resolves to the same string as followsPath, /v1.0/follows; likesCollectionPath likewise
     * equals likesPath.
     */
    public static final String followsCollectionPath = pathSeparator + apiVersion + "/follows";
    public static final String followersPath = pathSeparator + apiVersion + "/follows/followers";
    public static final String followingsPath = pathSeparator + apiVersion + "/follows/followings";
    public static final String likesPath = pathSeparator + apiVersion + "/likes";
    public static final String likesCollectionPath = pathSeparator + apiVersion + "/likes";
    public static final String resetPasswordPath = pathSeparator + apiVersion + "/users/%s/actions/reset_pwd";
    public static final String refreshUploadTokenPath = pathSeparator + apiVersion + "/storage/actions/refresh_upload_token";
    public static final String checkinPath = pathSeparator + apiVersion + "/user_clients/checkin";
    public static final String workPath = pathSeparator + apiVersion + "/works/%s";
    public static final String worksPath = pathSeparator + apiVersion + "/works";

    /**
     * Addresses the same work resource as workPath but under the v1.3 prefix, giving
     * /v1.3/works/%s.
     */
    public static final String workV13Path = pathSeparator + apiVersion13 + "/works/%s";
    public static final String pgcWorksPath = pathSeparator + apiVersion13 + "/works/pgc";
    public static final String ugcWorksPath = pathSeparator + apiVersion13 + "/works/ugc";
    public static final String worksV13Path = pathSeparator + apiVersion13 + "/works";

	//验证码接口
	public static final String issueCaptchaPath = pathSeparator + apiVersion + "/users/actions/issue_captcha";
	public static final String verifyCaptchaPath = pathSeparator + apiVersion + "/users/actions/verify_captcha";
	
	/**
	 * Returns the endpoint unchanged; HttpExecutor.createRequest passes each url through here
	 * before building the URI.
	 */
	public static String passThrough(String endpoint)
	{
		return endpoint;
	}
}
