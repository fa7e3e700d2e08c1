// Stand-in for VehicleEditText (wang.relish, not served by the package registry): only the members this app calls.
// Shows no plate keyboard: an InputFilter keeps the field to plate characters as they are typed (a-z raised to A-Z).
package wang.relish.widget.vehicleedittext;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.Arrays;

public class VehicleKeyboardHelper {

    /**
     * The characters of a plate besides A-Z and 0-9, as the app's plate rules have them
     * (VehiclePresenter.isCarNO, isTrailerNO): the provinces' short names, 使 and 领 (embassy and
     * consulate plates) at the start, and 挂 (trailer), 学 (learner), 警 (police), 港 and 澳 (Hong
     * Kong and Macao) at the end. Where in the plate each may stand is left to those rules.
     */
    static final String PLATE_CHINESE = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领挂学警港澳";

    /**
     * Adds the plate filter to the field's filters (those already set, e.g. a length limit, stay);
     * binding the same field again adds no second one.
     */
    public static void bind(EditText editText) {
        InputFilter[] filters = editText.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof PlateFilter) {
                return;
            }
        }
        InputFilter[] bound = Arrays.copyOf(filters, filters.length + 1);
        bound[filters.length] = new PlateFilter();
        editText.setFilters(bound);
    }

    /** The plate character c stands for (a-z raised to A-Z), or 0: none, dropped. */
    static char plateChar(char c) {
        if (c >= 'a' && c <= 'z') {
            return (char) (c - 'a' + 'A');
        }
        if ((c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || PLATE_CHINESE.indexOf(c) >= 0) {
            return c;
        }
        return 0;
    }

    /** Drops what a plate cannot hold and raises lower-case letters, in what is typed or pasted. */
    static final class PlateFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            StringBuilder kept = new StringBuilder(end - start);
            boolean changed = false;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                char p = plateChar(c);
                if (p != 0) {
                    kept.append(p);
                }
                changed |= p != c;
            }
            if (!changed) {
                return null; // accepted as it is
            }
            // Only raised letters: same length, so the typed text's spans (the IME's composing
            // region) are carried over.
            if (source instanceof Spanned && kept.length() == end - start) {
                SpannableString raised = new SpannableString(kept);
                TextUtils.copySpansFrom((Spanned) source, start, end, null, raised, 0);
                return raised;
            }
            return kept;
        }
    }
}
