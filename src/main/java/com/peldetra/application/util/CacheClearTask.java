package com.peldetra.application.util;

import android.content.Context;
import android.os.AsyncTask;

import com.a.a.h_2;

/**
 * Background task that waits one second and then calls i() on h_2.a(context), reporting the
 * outcome to the listener on the UI thread.
 */
class CacheClearTask extends AsyncTask<Integer, Void, Boolean> {
    TaskCallback listener;
    Context context;

    public CacheClearTask(Context context, TaskCallback listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        Boolean result;

        if (isCancelled()) {
            result = true;
        } else {
            try {
                // An interrupt only logs the stack trace; the clear still runs afterwards.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            h_2.a(this.context).i();
            result = true;
        }

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        listener.onResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
