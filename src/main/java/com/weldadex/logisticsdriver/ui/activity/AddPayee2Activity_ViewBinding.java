/*
 * Connects AddPayee2Activity to its layout: it stores eleven views in the activity's fields and
 * gives six views debounced click listeners that call the activity's handlers. The bank text and
 * bank icon share onOpenBankClick, and the city text and city icon share onOpenBankCityClick.
 * Views with listeners are also kept here so that unbind can detach them after clearing the
 * activity's fields, and unbind may run only once.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldadex.logisticsdriver.R;

public class AddPayee2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, where a null value marks the binding as already released.
   */
  private AddPayee2Activity target;

  private View openBankTextView;

  private View openBankCityTextView;

  private View openBankIconView;

  private View openBankCityIconView;

  private View bindTextView;

  private View agreementView;

  @UiThread
  public AddPayee2Activity_ViewBinding(AddPayee2Activity target) {
    // The decor view is the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPayee2Activity_ViewBinding(final AddPayee2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an EditText, and the
    // quoted text names the field in that error.
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    // One lookup serves both the field and the click listener, so the same view instance receives
    // both.
    view = Utils.findRequiredView(source, R.id.tv_open_bank, "field 'tvOpenBank' and method 'onOpenBankClick'");
    // castView checks the found view against TextView and names the field if the cast fails.
    target.tvOpenBank = Utils.castView(view, R.id.tv_open_bank, "field 'tvOpenBank'", TextView.class);
    openBankTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBankClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_bank_city, "field 'tvOpenBankCity' and method 'onOpenBankCityClick'");
    target.tvOpenBankCity = Utils.castView(view, R.id.tv_open_bank_city, "field 'tvOpenBankCity'", TextView.class);
    openBankCityTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBankCityClick(v);
      }
    });
    target.tvCardNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardNumTitle'", TextView.class);
    target.tvOpenBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_title, "field 'tvOpenBankTitle'", TextView.class);
    target.tvOpenBankCityTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_city_title, "field 'tvOpenBankCityTitle'", TextView.class);
    // The bank icon forwards to the same handler as the bank text, so either one starts the bank
    // picker.
    view = Utils.findRequiredView(source, R.id.iv_openBank, "field 'ivOpenBank' and method 'onOpenBankClick'");
    target.ivOpenBank = Utils.castView(view, R.id.iv_openBank, "field 'ivOpenBank'", ImageView.class);
    openBankIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBankClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_openBank_city, "field 'ivOpenBankCity' and method 'onOpenBankCityClick'");
    target.ivOpenBankCity = Utils.castView(view, R.id.iv_openBank_city, "field 'ivOpenBankCity'", ImageView.class);
    openBankCityIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenBankCityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onBindClick'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    bindTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    // llayout_agreement is a different view from ll_agreement above; it gets only a listener and
    // no field in the activity.
    view = Utils.findRequiredView(source, R.id.llayout_agreement, "method 'onAgreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be nulled first, so a second call throws while this call can
    // still clear the activity's views.
    AddPayee2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity with no references to its views after unbinding.
    target.etCardNum = null;
    target.tvOpenBank = null;
    target.tvOpenBankCity = null;
    target.tvCardNumTitle = null;
    target.tvOpenBankTitle = null;
    target.tvOpenBankCityTitle = null;
    target.ivOpenBank = null;
    target.ivOpenBankCity = null;
    target.tvBind = null;
    target.cbAgreement = null;
    target.llAgreement = null;

    // Removing each listener drops the anonymous class that holds the activity.
    openBankTextView.setOnClickListener(null);
    openBankTextView = null;
    openBankCityTextView.setOnClickListener(null);
    openBankCityTextView = null;
    openBankIconView.setOnClickListener(null);
    openBankIconView = null;
    openBankCityIconView.setOnClickListener(null);
    openBankCityIconView = null;
    bindTextView.setOnClickListener(null);
    bindTextView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
