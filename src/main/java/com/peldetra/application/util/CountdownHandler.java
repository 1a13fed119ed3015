/*
 * Receives tick messages for a CountdownTimer on the handler's thread. It passes each non-negative
 * count to the timer's callback and stops the timer when the count reaches zero.
 */
package com.peldetra.application.util;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final CountdownTimer countdownTimer;

    CountdownHandler(CountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // tick message: report the count and stop once it reaches zero
            case 61441:
                // Zero is reported and then followed by stop, so the callback sees 0 before the
                // timer ends; negative counts are dropped silently.
                if (msg.arg1 >= 0)
                    countdownTimer.callback.onProgress(msg.arg1);
                if (msg.arg1 == 0)
                    countdownTimer.stop();
                break;
            default:
                break;
        }
    }
}
