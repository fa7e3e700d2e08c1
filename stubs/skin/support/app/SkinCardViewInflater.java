// Stand-in for skin-support (not served by the package registry): only the members this app calls.
// Makes no views of its own: returning null lets the platform inflater create every view.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinCardViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
