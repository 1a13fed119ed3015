package com.peldetra.application.Presentation.Framework;

import android.content.Context;
import android.widget.Toast;

import com.peldetra.application.Data.api.http.ApiError;

/**
 * Listener of one request for a presenter: onStart before it is sent, onSuccess once the model
 * holds the result, onError with the base error handling unless a subclass replaces it.
 */
public abstract class RequestCallback {
    /**
     * Set by cancel and never cleared.
     */
    private boolean cancelled;

    public void onStart() {
    }

    public void onSuccess() {
    }

    /**
     * A subclass that overrides this without calling super shows no toast.
     */
    public void onError(Context context, ApiError error) {
        handleError(context, error);
    }

    /**
     * Tells the user what went wrong; a cancelled request stays silent.
     */
    public static void handleError(Context context, ApiError error) {
        String message;
        switch (error.getErrorType()) {
            case HTTP_PROCESS_CANCELLED:
                return;
            case ABNORMAL_SERVER_RESPONSE:
                // The server's own message is shown as it is; a null message means no toast.
                message = error.getFailure().getMessage();
                break;
            case API_ACCESS_FORBIDDEN:
                message = "Not allowed";
                break;
            case NEED_RELOGIN:
                message = "Please log in again";
                break;
            case NETWORK_UNAVAILABLE:
                message = "No network";
                break;
            default:
                message = "Something went wrong, please try again";
        }
        // No toast without a context or a message.
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only sets the flag that isCancelled reports; nothing here stops the request.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
