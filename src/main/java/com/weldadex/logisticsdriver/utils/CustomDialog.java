/*
 * Builds a two-button prompt dialog from an inflated layout: the Builder collects a title, a
 * message or custom content view, button texts and listeners, then create() fills in the layout
 * and hides every part that was not set. For the centre area a message takes precedence over a
 * content view; with neither, the area is hidden. Separator visibility follows isLineShow, and the
 * content-view branch runs after the button branch, so its setting wins. Button clicks only
 * forward to the given listener with BUTTON_POSITIVE or BUTTON_NEGATIVE; the builder never
 * dismisses the dialog, so listeners must do that themselves.
 */
package com.weldadex.logisticsdriver.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.ocr.ui.R;

/**
 * 描述：自定义画提示框
 */
public class CustomDialog extends Dialog {

    /**
     * Both constructors pass straight through to Dialog; create() uses the themed one.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * -1 marks "not set"; titleColor is a color resource id resolved through ContextCompat,
         * not an ARGB value, and titleSize goes to setTextSize, which takes scaled pixels.
         */
        private int titleColor = -1;
        private int titleSize = -1;
        private String positiveText;
        private OnClickListener positiveClickListener;
        private String negativeText;
        private OnClickListener negativeClickListener;
        private View contentView;
        /**
         * Defaults to true, so separators show unless setLineShow(false) is called.
         */
        private boolean isLineShow = true;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog create() {
            // instantiate the dialog with the custom theme
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The custom_dialog style supplies the window theme; the inflated layout is then
            // attached at full width and wrapped height.
            final CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog);
            View layout = inflater.inflate(R.layout.ocr_custom_dialog_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.tvTitle)).setText(title);
            } else {
                // With no title, the title view is removed from the layout rather than left blank.
                layout.findViewById(R.id.tvTitle).setVisibility(View.GONE);
            }
            // Color and size are applied even when the title view has been hidden.
            if (titleColor != -1) {
                ((TextView) layout.findViewById(R.id.tvTitle)).setTextColor(ContextCompat.getColor(context, titleColor));
            }
            if (titleSize != -1) {
                ((TextView) layout.findViewById(R.id.tvTitle)).setTextSize(titleSize);
            }
            // set the positive button
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tvSure)).setText(positiveText);
                // Without a listener the button still shows, but clicking it does nothing, not
                // even closing the dialog.
                if (positiveClickListener != null) {
                    layout.findViewById(R.id.tvSure)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    positiveClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
                // When a positive button exists, both separator views follow isLineShow.
                if (isLineShow) {
                    layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.ivLine).setVisibility(View.VISIBLE);
                } else {
                    layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
                    layout.findViewById(R.id.ivLine).setVisibility(View.GONE);
                }
            } else {
                // Without positive text, the whole positive container and the "line" separator are
                // hidden; ivLine keeps whatever visibility the layout gives it.
                layout.findViewById(R.id.llSure).setVisibility(View.GONE);
                layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
            }
            // set the negative button
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tvCancel)).setText(negativeText);
                if (negativeClickListener != null) {
                    layout.findViewById(R.id.tvCancel)
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // When only the positive button is left, it is switched to the
                // ocr_bg_custom_dialog_right background.
                layout.findViewById(R.id.llCancel).setVisibility(View.GONE);
                layout.findViewById(R.id.tvSure).setBackgroundResource(R.drawable.ocr_bg_custom_dialog_right);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tvMsg)).setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.llCenter)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.llCenter)).addView(contentView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                // This runs after the button section, so with a content view it overrides the
                // separator state set there.
                if (isLineShow) {
                    layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.ivLine).setVisibility(View.VISIBLE);
                } else {
                    layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
                    layout.findViewById(R.id.ivLine).setVisibility(View.GONE);
                }
            } else {
                // With neither a message nor a content view, the centre area and the "line"
                // separator are hidden, leaving only the title and the buttons.
                layout.findViewById(R.id.llCenter).setVisibility(View.GONE);
                layout.findViewById(com.megvii.meglive_sdk.R.id.line).setVisibility(View.GONE);
            }
            // create() never calls show(); the caller must show the returned dialog.
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * The content view is used only when no message has been set.
         */
        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * 决定分割线的显示
         *
         * @param lineShow
         * @return
         */
        public Builder setLineShow(boolean lineShow) {
            this.isLineShow = lineShow;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // The resource text is cast to String, so the resource must hold plain text.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Takes a color resource id, not a color value; -1 keeps the layout's color.
         */
        public Builder setTitleColor(int titleColor2) {
            this.titleColor = titleColor2;
            return this;
        }

        /**
         * Size in scaled pixels via setTextSize; -1 keeps the layout's size.
         */
        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         */
        public Builder setPositive(int positiveButtonText, OnClickListener listener) {
            // A null listener leaves the button visible but inert.
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveClickListener = listener;
            return this;
        }

        /**
         * Same as the resource overload; a null text makes create() hide the positive button.
         */
        public Builder setPositive(String positiveButtonText, OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveClickListener = listener;
            return this;
        }

        /**
         * Set the negative button text and it's listener
         */
        public Builder setNegative(int negativeButtonText, OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeClickListener = listener;
            return this;
        }

        /**
         * A null text hides the cancel container and switches the positive button's background.
         */
        public Builder setNegative(String negativeButtonText, OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeClickListener = listener;
            return this;
        }

    }
}
