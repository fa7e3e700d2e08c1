package app.click.hook;

import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Guards a view's click listener against double taps: the listener already set on the view is
 * wrapped so that clicks within half a second of the last one are dropped.
 */
public class ClickHook {

    private static final long INTERVAL_MS = 500;

    /**
     * Reads the listener already on the view through the View internals. If any reflective step
     * fails, the view is left as it was.
     */
    public static void hookView(View view) {
        try {
            Method getListenerInfo = View.class.getDeclaredMethod("getListenerInfo");
            getListenerInfo.setAccessible(true);
            Object info = getListenerInfo.invoke(view);
            Field field = info.getClass().getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            View.OnClickListener listener = (View.OnClickListener) field.get(info);
            // A view hooked twice is wrapped only once, and a view with no listener is skipped.
            if (listener != null && !(listener instanceof Debounced)) {
                field.set(info, new Debounced(listener));
            }
        } catch (ReflectiveOperationException e) {
            // the view keeps its listener unguarded
        }
    }

    private static class Debounced implements View.OnClickListener {
        private final View.OnClickListener listener;
        /**
         * Any real clock reading is at least 0, which is 500 past this, so the first click always
         * passes.
         */
        private long last = -INTERVAL_MS;

        Debounced(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            // Only accepted clicks move last. With clicks at 1000, 1400 and 1500, the one at 1400
            // is dropped and the one at 1500 passes.
            if (now - last >= INTERVAL_MS) {
                last = now;
                listener.onClick(v);
            }
        }
    }
}
