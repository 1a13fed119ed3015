/*
 * startCountup stores the current time as the shared start and ticks each second. startCountdown
 * later resumes ticking from that stored start while time remains, or calls callback.onStart when
 * no start is stored or the time has run out. Keeping the start in the application object lets a
 * new CountdownTimer resume a countdown that another one began.
 */
package com.peldetra.application.util;

import android.os.Handler;

import com.peldetra.application.Presentation.Application.BaseApplication;

import java.util.Timer;

/**
 * Runs a once-per-second Timer that posts the remaining seconds to a handler, using the start time
 * kept in BaseApplication under getCountdownStart.
 */
public class CountdownTimer {

    private boolean running;
    private Timer timer;
    int seconds;
    ProgressCallback callback;
    Handler handler;

    public CountdownTimer (int seconds, ProgressCallback callback) {
        this.running = false;
        this.handler = new CountdownHandler(this);
        this.seconds = seconds;
        this.callback = callback;
    }

    final int remainingSeconds(int countdownTime) {
        // Gives the seconds left, truncated toward zero: with 60 seconds and a start 15,500 ms
        // ago, 60,000 - 15,500 = 44,500 ms gives 44. Once the time is past its end, the value goes
        // negative.
        long timeDiff = countdownTime * 1000  - (System.currentTimeMillis() - BaseApplication.getInstance().getCountdownStart());
        return (int) (timeDiff / 1000);
    }

    public void startCountdown() {
        BaseApplication.getInstance().getCountdownStart();
        if (BaseApplication.getInstance().getCountdownStart() == null || BaseApplication.getInstance().getCountdownStart() == 0) {
            callback.onStart();
        } else {
            if (remainingSeconds(seconds) > 0) {
                // A timer still running is cancelled, so two timers never tick at once.
                if (running) {
                    timer.cancel();
                }
                running = true;

                timer = new Timer();
                timer.scheduleAtFixedRate(new CountdownTask(this), 0, 1000);
            } else {
                callback.onStart();
            }
        }
    }

    public void startCountup() {
        if(running) {
            stop();
        }
        running = true;
        BaseApplication.getInstance().setCountdownStart(System.currentTimeMillis());

        timer = new Timer();
        timer.scheduleAtFixedRate(new CountupTask(this), 0, 1000);
    }

    /**
     * callback.onFinish runs on every call, even when no timer was running.
     */
    public void stop() {
        if (running) {
            timer.cancel();
        }
        running = false;
        callback.onFinish();
    }
}
