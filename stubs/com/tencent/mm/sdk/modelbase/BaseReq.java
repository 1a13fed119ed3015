package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's base of the requests sent to WeChat.
 */
public abstract class BaseReq {
}
