/*
 * Stand-in for the WeChat SDK's factory. WeChat sign-in and share are an outside service that is
 * not rebuilt: registering succeeds, and every request is refused, as on a device without WeChat.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq request) {
                Log.i("wechat", "WeChat not installed; not sent: " + request.getClass().getName());
                return false;
            }
        };
    }
}
