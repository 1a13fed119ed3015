/*
 * Kinds of failure reported through ApiError; ResponseHandler picks one from each message code or
 * server error code.
 */
package com.peldetra.application.Data.api.http;

public enum ErrorType {
    ABNORMAL_SERVER_RESPONSE,/*服务器返回了错误的信息*/
    DATA_PARSING_FAILURE,/*数据解析失败*/
    DATA_RETRIEVAL_TIMEOUT, /*数据请求超时*/
    NETWORK_UNAVAILABLE,/*网络连接不可用*/
    HTTP_PROCESS_CANCELLED,/*Http处理被取消*/
    UNKNOWN,/*未知错误*/
    API_ACCESS_FORBIDDEN,
    NEED_RELOGIN,
}
