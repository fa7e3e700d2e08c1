/*
 * Shows a rating screen for one order. It displays the order's owner company name, a five-star
 * rating bar that starts full, and a counted text box. Tapping save passes the order, the rating
 * and the text to OrderEvaluatePresenter.evaluate. initView reads orderListVo, so the ARouter
 * injection must fill it before initView runs.
 */
package com.weldadex.logisticsdriver.ui.activity;

import com.weldadex.logisticsdriver.R;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsbase.widget.FJEditTextCount;
import com.weldadex.logisticsdriver.presenter.OrderEvaluatePresenter;
import com.weldadex.logisticsdriver.view.DefaultView;
import com.weldadex.network.vo.OrderListVo;

/**
 * 运单评价
 */
@Route(path = "/logis_app/EvaluateActivity")
public class EvaluateActivity extends MBaseActivity<OrderEvaluatePresenter> implements DefaultView {

    /**
     * Filled by the ARouter injector from the "orderListVo" extra. Both initView and onSaveClick
     * read it.
     */
    @Autowired(name = "orderListVo")
    OrderListVo.ListBean orderListVo;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.ratingBar)
    RatingBar ratingBar;

    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;

    /**
     * onSaveClick calls mPresenter, so this must run before the save button can be clicked.
     */
    @Override
    public void initPresenter() {
        mPresenter = new OrderEvaluatePresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(R.string.evaluate_title);
        findViewById(R.id.titleLine).setVisibility(View.GONE);

        // size the rating bar to the height of the star image
        int starSize = 0;
        // decodeResource returns null when the image can't be decoded, and getHeight then throws.
        // The catch keeps starSize at 0, so the bar keeps its inflated size.
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_rating_star);
            starSize = bitmap.getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (starSize != 0) {
            // The cast requires the rating bar's parent to be a LinearLayout; any other parent
            // type throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The height is in decoded pixels. For example, a 48-pixel-high star bitmap gives a
            // 48-pixel bar whose width wraps its content.
            params.height = starSize;
            ratingBar.setLayoutParams(params);
        }

        tvName.setText(orderListVo.getOwnerCompanyName());
        // With a maximum of 5 and a rating of 5, the screen opens at full stars.
        ratingBar.setMax(5);
        ratingBar.setRating(5);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The parameter shadows the field. A rating of 0 is raised to 1, so the lowest
                // rating that can be saved is 1. The nested setRating(1) calls back with 1 and
                // stops there.
                if (rating == 0) {
                    ratingBar.setRating(1);
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tvSave)
    public void onSaveClick(View view) {
        // getRating returns a float, so the presenter receives values such as 4.0 or 3.5 rather
        // than an integer.
        mPresenter.evaluate(orderListVo, ratingBar.getRating(), fjEdit.getText());
    }
}
