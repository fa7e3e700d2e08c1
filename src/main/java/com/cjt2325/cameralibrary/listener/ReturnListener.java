/*
 * Single callback signalling a return action, taking no arguments.
 */
package com.cjt2325.cameralibrary.listener;

public interface ReturnListener {
    void onReturn();
}
