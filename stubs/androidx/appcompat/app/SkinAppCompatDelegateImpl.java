// Stand-in for skin-support (not served by the package registry): only the members this app calls.
// Gives each activity one AppCompatDelegate, made by AppCompatDelegate.create and then reused.
package androidx.appcompat.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class SkinAppCompatDelegateImpl {

    /**
     * The delegate refers to its activity, so the map holds it only weakly; the activity's own
     * lifecycle keeps it alive (see DelegateHolder), and both go away together.
     */
    private static final Map<AppCompatActivity, WeakReference<AppCompatDelegate>> DELEGATES =
            new WeakHashMap<>();

    private SkinAppCompatDelegateImpl() {
    }

    /** Returns the same delegate on every call for one activity. Call on the main thread. */
    public static AppCompatDelegate get(AppCompatActivity activity, AppCompatCallback callback) {
        WeakReference<AppCompatDelegate> ref = DELEGATES.get(activity);
        AppCompatDelegate delegate = ref == null ? null : ref.get();
        if (delegate == null) {
            delegate = AppCompatDelegate.create(activity, callback);
            activity.getLifecycle().addObserver(new DelegateHolder(delegate));
            DELEGATES.put(activity, new WeakReference<>(delegate));
        }
        return delegate;
    }

    /** Observer that only holds the delegate, so it lives exactly as long as the activity. */
    private static final class DelegateHolder implements LifecycleEventObserver {
        @SuppressWarnings("unused")
        private final AppCompatDelegate delegate;

        DelegateHolder(AppCompatDelegate delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        }
    }
}
