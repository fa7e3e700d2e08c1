/*
 * Connects DriverAuthActivity's view fields and click handlers to its layout. The constructor
 * finds each view by id under source, casts it to the TextView, EditText, ProgressImageView or
 * LinearLayout type the field needs, and stores it in the activity. Eleven of those views also get
 * debounced listeners that each forward to one handler. Each clickable view is also kept in a
 * field here, so that unbind, which nulls every activity field it set, can still remove the
 * listeners; a second unbind throws. The one-argument constructor uses the window's decor view as
 * the search root.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valsavan.base.widget.ProgressImageView;

public class DriverAuthActivity_ViewBinding implements Unbinder {
    private DriverAuthActivity target;

    /**
     * Each of these eleven views gets a listener in the constructor; holding them here lets unbind
     * clear those listeners after it has nulled the activity's fields.
     */
    private View submitView;
    private View idCardForgroundView;
    private View idCardBackgroundView;
    private View driveCardForgroundView;
    private View driveCardBackgroundView;
    private View driveCardThirdView;
    private View certificationCardForgroundView;
    private View driverAvatarView;
    private View jumpView;
    private View startDateView;
    private View endDateView;

    @UiThread
    public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
        // This form searches from the activity window's decor view, so the activity's content must
        // already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
        this.target = target;

        View view;
        // A plain label with no listener; findRequiredViewAsType finds and casts in one step, and
        // the quoted text names the field in the error for a missing id.
        target.tvAuthExplain = Utils.findRequiredViewAsType(source, R.id.tv_auth_explain, "field 'tvAuthExplain'", TextView.class);
        // Clickable views use findRequiredView and then castView, so the same view is both stored
        // in the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onSubmitClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        // The debounced listener makes a quick double tap on submit reach onSubmitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick(p0);
            }
        });
        // The four text inputs are bound for reading only; no listener is attached to them.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCode = Utils.findRequiredViewAsType(source, R.id.et_id_code, "field 'etIdCode'", EditText.class);
        target.etDriveCardNum = Utils.findRequiredViewAsType(source, R.id.et_drive_card_num, "field 'etDriveCardNum'", EditText.class);
        target.etCertificationCardNum = Utils.findRequiredViewAsType(source, R.id.et_certification_card_num, "field 'etCertificationCardNum'", EditText.class);
        // From here down to the avatar, each ProgressImageView slot gets its own handler, so a tap
        // on one slot never reaches another slot's method.
        view = Utils.findRequiredView(source, R.id.iv_id_card_forground, "field 'ivIdCardForground' and method 'onIdCardForgroundClick'");
        target.ivIdCardForground = Utils.castView(view, R.id.iv_id_card_forground, "field 'ivIdCardForground'", ProgressImageView.class);
        idCardForgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIdCardForgroundClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_background, "field 'ivIdCardBackground' and method 'onIdCardBackgroundClick'");
        target.ivIdCardBackground = Utils.castView(view, R.id.iv_id_card_background, "field 'ivIdCardBackground'", ProgressImageView.class);
        idCardBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIdCardBackgroundClick(p0);
            }
        });
        // The drive-card slots follow the same find, cast, store and listen order as the id-card
        // slots above.
        view = Utils.findRequiredView(source, R.id.iv_drive_card_forground, "field 'ivDriveCardForground' and method 'onDriveCardForgroundClick'");
        target.ivDriveCardForground = Utils.castView(view, R.id.iv_drive_card_forground, "field 'ivDriveCardForground'", ProgressImageView.class);
        driveCardForgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriveCardForgroundClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_drive_card_background, "field 'ivDriveCardBackground' and method 'onDriveCardBackgroundClick'");
        target.ivDriveCardBackground = Utils.castView(view, R.id.iv_drive_card_background, "field 'ivDriveCardBackground'", ProgressImageView.class);
        driveCardBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriveCardBackgroundClick(p0);
            }
        });
        // The third drive-card slot follows the same order, with onDriveCardThirdClick as its
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_drive_card_third, "field 'ivDriveCardThird' and method 'onDriveCardThirdClick'");
        target.ivDriveCardThird = Utils.castView(view, R.id.iv_drive_card_third, "field 'ivDriveCardThird'", ProgressImageView.class);
        driveCardThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriveCardThirdClick(p0);
            }
        });
        // This certification slot is the only certification image bound here, and it forwards to
        // onCertificationCardForgroundClick.
        view = Utils.findRequiredView(source, R.id.iv_certification_card_forground, "field 'ivCertificationCardForground' and method 'onCertificationCardForgroundClick'");
        target.ivCertificationCardForground = Utils.castView(view, R.id.iv_certification_card_forground, "field 'ivCertificationCardForground'", ProgressImageView.class);
        certificationCardForgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCertificationCardForgroundClick(p0);
            }
        });
        // The avatar is the last ProgressImageView bound; unbind clears its listener through
        // driverAvatarView.
        view = Utils.findRequiredView(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar' and method 'onDriverAvatarClick'");
        target.ivDriverAvatar = Utils.castView(view, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", ProgressImageView.class);
        driverAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDriverAvatarClick(p0);
            }
        });
        // The six containers are bound without listeners, so this binding routes no taps on them.
        target.llIdCardForground = Utils.findRequiredViewAsType(source, R.id.ll_id_card_forground, "field 'llIdCardForground'", LinearLayout.class);
        target.llIdCardBackground = Utils.findRequiredViewAsType(source, R.id.ll_id_card_background, "field 'llIdCardBackground'", LinearLayout.class);
        target.llDriveCardForground = Utils.findRequiredViewAsType(source, R.id.ll_drive_card_forground, "field 'llDriveCardForground'", LinearLayout.class);
        target.llDriveCardBackground = Utils.findRequiredViewAsType(source, R.id.ll_drive_card_background, "field 'llDriveCardBackground'", LinearLayout.class);
        target.llDriveCardThird = Utils.findRequiredViewAsType(source, R.id.ll_drive_card_third, "field 'llDriveCardThird'", LinearLayout.class);
        target.llCertificationCardForground = Utils.findRequiredViewAsType(source, R.id.ll_certification_card_forground, "field 'llCertificationCardForground'", LinearLayout.class);
        // These title labels are bound only so the activity can reach them; none of them is
        // clickable here.
        target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
        target.tvIdCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_id_code_title, "field 'tvIdCodeTitle'", TextView.class);
        target.tvIdCardForgroundTitle = Utils.findRequiredViewAsType(source, R.id.tv_id_card_forground_title, "field 'tvIdCardForgroundTitle'", TextView.class);
        target.tvDriveCardNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_drive_card_num_title, "field 'tvDriveCardNumTitle'", TextView.class);
        target.tvDriveCardForgroundTitle = Utils.findRequiredViewAsType(source, R.id.tv_drive_card_forground_title, "field 'tvDriveCardForgroundTitle'", TextView.class);
        target.tvCertificationCardNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_certification_card_num_title, "field 'tvCertificationCardNumTitle'", TextView.class);
        target.tvCertificationCardForgroundTitle = Utils.findRequiredViewAsType(source, R.id.tv_certification_card_forground_title, "field 'tvCertificationCardForgroundTitle'", TextView.class);
        // tvJump is both a stored field and a click source, and it forwards to onJumpClick.
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onJumpClick'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        jumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJumpClick(p0);
            }
        });
        // Two more inputs are bound without listeners, like the four above.
        target.etDriveType = Utils.findRequiredViewAsType(source, R.id.et_drive_type, "field 'etDriveType'", EditText.class);
        target.etPubOrg = Utils.findRequiredViewAsType(source, R.id.et_pub_org, "field 'etPubOrg'", EditText.class);
        // The start and end date labels each forward to their own handler, onStartDateClick and
        // onEndDateClick.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onStartDateClick'");
        target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartDateClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onEndDateClick'");
        target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        endDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndDateClick(p0);
            }
        });
        // This is the last lookup; if any required id above is missing, the constructor stops with
        // an error and the fields after it stay unset.
        target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tvWelcome'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be nulled after this.target is cleared, so the binding
        // drops its reference to the activity first.
        DriverAuthActivity target = this.target;
        // Only the first unbind works; a second call throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field set in the constructor is nulled here, so the activity no longer
        // holds these views.
        target.tvAuthExplain = null;
        target.tvSubmit = null;
        target.etName = null;
        target.etIdCode = null;
        target.etDriveCardNum = null;
        target.etCertificationCardNum = null;
        target.ivIdCardForground = null;
        target.ivIdCardBackground = null;
        target.ivDriveCardForground = null;
        target.ivDriveCardBackground = null;
        target.ivDriveCardThird = null;
        target.ivCertificationCardForground = null;
        target.ivDriverAvatar = null;
        target.llIdCardForground = null;
        target.llIdCardBackground = null;
        target.llDriveCardForground = null;
        target.llDriveCardBackground = null;
        target.llDriveCardThird = null;
        target.llCertificationCardForground = null;
        target.tvNameTitle = null;
        target.tvIdCodeTitle = null;
        target.tvIdCardForgroundTitle = null;
        target.tvDriveCardNumTitle = null;
        target.tvDriveCardForgroundTitle = null;
        target.tvCertificationCardNumTitle = null;
        target.tvCertificationCardForgroundTitle = null;
        target.tvJump = null;
        target.etDriveType = null;
        target.etPubOrg = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.tvWelcome = null;

        // Listeners are removed through the views kept in this class, since the activity fields
        // pointing at the same views are already null.
        submitView.setOnClickListener(null);
        submitView = null;
        idCardForgroundView.setOnClickListener(null);
        idCardForgroundView = null;
        idCardBackgroundView.setOnClickListener(null);
        idCardBackgroundView = null;
        driveCardForgroundView.setOnClickListener(null);
        driveCardForgroundView = null;
        driveCardBackgroundView.setOnClickListener(null);
        driveCardBackgroundView = null;
        driveCardThirdView.setOnClickListener(null);
        driveCardThirdView = null;
        certificationCardForgroundView.setOnClickListener(null);
        certificationCardForgroundView = null;
        driverAvatarView.setOnClickListener(null);
        driverAvatarView = null;
        jumpView.setOnClickListener(null);
        jumpView = null;
        startDateView.setOnClickListener(null);
        startDateView = null;
        endDateView.setOnClickListener(null);
        endDateView = null;
    }
}
