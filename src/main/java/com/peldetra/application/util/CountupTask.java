/*
 * Timer task scheduled by startCountup; each tick posts remainingSeconds for the configured
 * seconds to the shared handler, with the same message code as CountdownTask.
 */
package com.peldetra.application.util;

import android.os.Message;

import java.util.TimerTask;

class CountupTask extends TimerTask {
    final CountdownTimer countdownTimer;

    CountupTask(CountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    @Override
    public void run() {
        Message msg = countdownTimer.handler.obtainMessage();
        msg.what = 61441;
        msg.arg1 = countdownTimer.remainingSeconds(countdownTimer.seconds);
        countdownTimer.handler.sendMessage(msg);
    }
}
