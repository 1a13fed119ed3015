/*
 * Timer task that, on each tick, posts the countdown's remaining seconds as arg1 to the
 * CountdownTimer's handler, moving the value from the Timer thread to the handler's thread.
 */
package com.peldetra.application.util;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final CountdownTimer countdownTimer;

    CountdownTask(CountdownTimer countdownTimer) {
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
