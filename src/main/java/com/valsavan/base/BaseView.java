/*
 * Toast contract shared by activities and fragments, taking a resource id or text.
 */
package com.valsavan.base;

public interface BaseView {

    void showToast(int msgId);

    void showToast(String msg);

}
