/*
 * Callback contract with one cancel action and one confirm action.
 */
package com.cjt2325.cameralibrary.listener;

public interface ConfirmListener {
    void cancel();
    void confirm();
}
