/*
 * Runs three independent 60-second resend countdowns (registration, withdrawal and password
 * recovery). Each countdown keeps its timer in a static field, so it outlives the screen that
 * started it. Calling a start method while its timer is running only swaps the listener and
 * returns the running timer, so a reopened screen picks up the remaining time instead of
 * restarting. Every 100 ms a tick formats the rounded remaining seconds into the resend string
 * resource and passes it to the current listener. When a countdown finishes, its public flag goes
 * back to true and its timer field is cleared.
 */
package com.weldadex.logisticsdriver.utils;

import android.os.CountDownTimer;

import com.weldadex.logisticsdriver.R;
import com.valsavan.base.app.App;
import com.valsavan.base.util.Logger;

public class CountDownUtil {

    /**
     * Non-null only while a countdown runs; onFinish resets it to null, which is what lets the
     * next start call build a fresh timer.
     */
    private static CountDownTimer registCountDownTimer = null;
    private static CountDownTimer withDrawalCountDownTimer = null;
    private static CountDownTimer findPwdCountDownTimer = null;

    /**
     * True when no registration countdown is running; set false on start and true again in
     * onFinish, so callers can read it to tell whether a countdown is active.
     */
    public static boolean isRegistFinish = true;
    public static boolean isWithDrawalFinish = true;
    public static boolean isFindPwdFinish = true;
    /**
     * Replaced on every start call and cleared by unRegist; a running timer sends each tick to
     * whatever listener is stored here at that moment, after a null check.
     */
    private static OnCountDownListener registCountDownListener;
    private static OnCountDownListener withDrawalCountDownListener;
    private static OnCountDownListener findPwdCountDownListener;

    public static CountDownTimer findPwdCountDown(OnCountDownListener onCountDownListener) {
        findPwdCountDownListener = onCountDownListener;
        if (findPwdCountDownTimer == null) {
            isFindPwdFinish = false;
            // 60000 ms in total with a 100 ms interval; the shown number is Math.round of the
            // remaining seconds, e.g. 59,949 ms gives 59.949, shown as 60, and 1,400 ms shows 1.
            findPwdCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (findPwdCountDownListener != null) {
                        findPwdCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.resend), Math.round(millisUntilFinished / 1000.0)));
                    }
                }

                @Override
                public void onFinish() {
                    if (findPwdCountDownListener != null) {
                        findPwdCountDownListener.onFinish();
                    }
                    isFindPwdFinish = true;
                    // Clearing the field after notifying lets the next findPwdCountDown call
                    // create a new timer instead of returning this finished one.
                    findPwdCountDownTimer = null;
                }
            };
            findPwdCountDownTimer.start();
        }
        return findPwdCountDownTimer;
    }

    /**
     * Same pattern as findPwdCountDown but with its own timer, flag and listener, so the three
     * countdowns never interfere with each other.
     */
    public static CountDownTimer registCountDown(OnCountDownListener onCountDownListener) {
        registCountDownListener = onCountDownListener;
        if (registCountDownTimer == null) {
            isRegistFinish = false;
            registCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (registCountDownListener != null) {
                        registCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.resend), Math.round(millisUntilFinished / 1000.0)));
                    }
                }

                @Override
                public void onFinish() {
                    if (registCountDownListener != null) {
                        registCountDownListener.onFinish();
                    }
                    isRegistFinish = true;
                    registCountDownTimer = null;
                }
            };
            registCountDownTimer.start();
        }
        return registCountDownTimer;
    }

    /**
     * Drops all three listeners so a closed screen is no longer called; the timers keep counting
     * and still reset their flags in onFinish, so a later start call resumes with the remaining
     * time.
     */
    public static void unRegist() {
        registCountDownListener = null;
        withDrawalCountDownListener = null;
        findPwdCountDownListener = null;
    }

    public static CountDownTimer withDrawalCountDown(OnCountDownListener onCountDownListener) {
        withDrawalCountDownListener = onCountDownListener;
        if (withDrawalCountDownTimer == null) {
            isWithDrawalFinish = false;
            withDrawalCountDownTimer = new CountDownTimer(60000L, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Only the withdrawal countdown logs every 100 ms tick.
                    Logger.debug("millisUntilFinished::" + millisUntilFinished);
                    if (withDrawalCountDownListener != null) {
                        withDrawalCountDownListener.onTick(String.format(App.instance.getResources().getString(R.string.resend), Math.round(millisUntilFinished / 1000.0)));
                    }
                }

                @Override
                public void onFinish() {
                    if (withDrawalCountDownListener != null) {
                        withDrawalCountDownListener.onFinish();
                    }
                    isWithDrawalFinish = true;
                    withDrawalCountDownTimer = null;
                }
            };
            withDrawalCountDownTimer.start();
        }
        return withDrawalCountDownTimer;
    }

    /**
     * Receives the formatted resend text on each tick and a single onFinish call when the 60
     * seconds run out.
     */
    public interface OnCountDownListener {
        void onTick(String tick);

        void onFinish();
    }
}
