/*
 * When the join screen's hint text is tapped, opens a fixed web page in whichever app handles
 * ACTION_VIEW for that URI.
 */
package com.peldetra.application.Presentation.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class JoinPolicyListener implements View.OnClickListener {
    final JoinViewCallback callback;

    JoinPolicyListener(JoinViewCallback callback) {
        this.callback = callback;
    }

    public void onClick(View v) {
        Uri uri = Uri.parse("http://www.app-site.example/svc.html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        callback.activity.startActivity(intent);
    }
}
