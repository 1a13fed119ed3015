/*
 * Shows a short custom toast only when the level's value is at least the debug value; of the two
 * levels defined, only TOAST_LEVEL_DEBUG passes that check. A null context returns without showing
 * anything.
 */
package com.peldetra.application.util;

import android.content.Context;
import android.widget.Toast;

import com.peldetra.application.Presentation.Framework.CustomView.CustomToast;

public class ToastUtil {
    public static void show(Context context, String msg, ToastLevel level) {
        if (context == null) {
            return;
        }
        if (level.getValue()>=ToastLevel.TOAST_LEVEL_DEBUG.getValue()) {
            // A null message becomes empty text, and any other message is trimmed.
            if(msg==null){
                msg="";
            }else{
                msg=msg.trim();
            }
            CustomToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
