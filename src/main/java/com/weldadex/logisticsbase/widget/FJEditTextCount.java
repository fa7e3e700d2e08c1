/*
 * Stacks a text box over a right-aligned counter. A LengthFilter caps the box at MAX_LENGTH
 * characters. A TextWatcher rewrites the counter after every change. getText returns the current
 * contents as a String.
 */
package com.weldadex.logisticsbase.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A text box with its character count under it ("12/200"); it takes at most 200 characters.
 */
public class FJEditTextCount extends LinearLayout {

    private static final int MAX_LENGTH = 200;

    private final EditText editText;

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        // The length filter applies to typing and pasting, and cuts longer input down to 200
        // characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        final TextView count = new TextView(context);
        count.setGravity(Gravity.END);
        // Matches the empty box, since afterTextChanged has not run yet.
        count.setText(String.format(Locale.US, "0/%d", MAX_LENGTH));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Locale.US keeps the counter in ASCII digits whatever the device locale; e.g. 12
                // characters show "12/200".
                count.setText(String.format(Locale.US, "%d/%d", s.length(), MAX_LENGTH));
            }
        });
        // Height 0 with weight 1 makes the text box take all height left over after the counter's
        // own height.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(count, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The text typed, as a String. */
    public String getText() {
        return editText.getText().toString();
    }
}
