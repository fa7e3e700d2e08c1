/*
 * A ViewPager with a switch for swiping. When enableScroll is false, both touch hooks return false
 * without passing the event to ViewPager, so a drag never turns the page. Changing the page from
 * code is not affected.
 */
package com.weldadex.logisticsbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off, so pages change only from code.
 */
public class XViewPager extends ViewPager {

    private boolean enableScroll = true;

    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, the pager never intercepts, so its pages' children still receive their
        // touches.
        return enableScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, the event is not handled here and is left to the parent views.
        return enableScroll && super.onTouchEvent(ev);
    }
}
