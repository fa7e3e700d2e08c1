// Stand-in for skin-support (not served by the package registry): only the members this app calls.
// Skin setup singleton; no skin package is ever loaded, so the app's own resources stay in use.
package skin.support;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinLayoutInflater;

public class SkinCompatManager {

    private static volatile SkinCompatManager instance;

    private final List<SkinLayoutInflater> inflaters = new ArrayList<>();
    private boolean skinStatusBarColorEnable;

    private SkinCompatManager() {
    }

    /** Creates the singleton on first call and returns it; the application itself is not needed. */
    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager();
                }
            }
        }
        return instance;
    }

    /** The singleton made by withoutActivity, or null before that call. */
    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addInflater(SkinLayoutInflater inflater) {
        inflaters.add(inflater);
        return this;
    }

    public SkinCompatManager setSkinStatusBarColorEnable(boolean enable) {
        skinStatusBarColorEnable = enable;
        return this;
    }

    /** No skin package is loaded: the default skin (the app's own resources) stays. */
    public void loadSkin() {
    }

    /** The default skin is the only one, so there is nothing to switch back from. */
    public void restoreDefaultTheme() {
    }
}
