// Stand-in for skin-support (not served by the package registry): only the members this app calls.
// Hook that may create a skinnable view for a layout tag; null lets the platform inflater make it.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {

    View createView(Context context, String name, AttributeSet attrs);
}
