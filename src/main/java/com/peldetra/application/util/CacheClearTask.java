/*
 * Clears Glide's disk cache off the main thread and hands a Boolean to a TaskCallback once execute
 * has run the AsyncTask steps in turn.
 */
package com.peldetra.application.util;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;

/**
 * Background task that waits one second and then calls clearDiskCache() on Glide.get(context), reporting the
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

        // A task cancelled before this point returns without clearing; AsyncTask then calls
        // onCancelled instead of onPostExecute, so the listener hears nothing.
        if (isCancelled()) {
            result = true;
        } else {
            try {
                // An interrupted sleep is only logged, and clearing still goes ahead.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Glide requires clearDiskCache to run on a background thread, which doInBackground
            // provides.
            Glide.get(this.context).clearDiskCache();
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
