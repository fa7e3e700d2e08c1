/*
 * Lets the user pick one vehicle type from a list and returns it to the caller. initView asks
 * VehicleTypePresenter for the types, and getTypesSuccess fills the list. A tap on a row stores it
 * in selectedDict and redraws every row, so only the matching row shows the check mark. Saving
 * with no choice shows a toast. Otherwise the chosen DictVo is returned under "dictVo" with
 * RESULT_OK.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.presenter.VehicleTypePresenter;
import com.weldadex.logisticsdriver.view.DictView;
import com.weldadex.network.vo.DictVo;
import com.valsavan.base.app.App;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;

import java.util.List;

@Route(path = "/logis_app/VehicleTypeActivity")public class VehicleTypeActivity
    extends MBaseActivity<VehicleTypePresenter> implements DictView {
  @BindView(R.id.rc_types) EmptyRecyclerView rcTypes;
  private ItemAdapter adapter;
  private ItemEntityList items = new ItemEntityList();
  /**
   * Null until the first tap. Rows are matched against it by dictId, not by object identity.
   */
  private DictVo selectedDict;


  @Override public void initPresenter() {
    mPresenter = new VehicleTypePresenter();
    mPresenter.attachView(this, this);
  }

  @Override protected void initView(Bundle savedInstanceState) {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(App.instance);
    rcTypes.setLayoutManager(linearLayoutManager);
    adapter = new ItemAdapter(activity, items);
    rcTypes.setAdapter(adapter);
    mPresenter.getVehicleTypes();
  }

  @Override protected void initData(Bundle savedInstanceState) {

  }

  @Override protected int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_vehicle_type;
  }

  @OnClick(R.id.tv_save) public void onConfirmClick(View view) {
    // Without a choice the screen stays open and returns no result.
    if (selectedDict == null) {
      showToast(R.string.string_513);
      return;
    }
    Intent intent = new Intent();
    // The caller reads the chosen DictVo back under the same "dictVo" key.
    intent.putExtra("dictVo",selectedDict);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public void getTypesSuccess(List<DictVo> list) {
    // Rows are appended to whatever items already holds. getVehicleTypes is called once, from
    // initView.
    items.addItems(R.layout.item_iwl, list).addOnBind(R.layout.item_iwl, new OnBindListener() {
      @Override
      public void onBindChildViewData(ItemViewHolder holder, Object item, int position, List<Object> onBindItems) {
        DictVo dict = (DictVo) item;
        TextView textView = (TextView) holder.getChildView(R.id.tv_info);
        textView.setText(dict.getDictName());
        ImageView imageView = (ImageView) holder.getChildView(R.id.iv_check);
        // A row shows as checked only when both ids are non-null and equal. For example, after
        // tapping a row with id "5", only rows whose id is "5" get the check and the highlighted
        // background. A row with a null id never shows as checked, even after it is tapped.
        if (selectedDict != null
            && selectedDict.getDictId() != null
            && dict.getDictId() != null
            && selectedDict.getDictId().equals(dict.getDictId())) {
          imageView.setImageResource(R.drawable.check);
          textView.setBackgroundDrawable(skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.bg_e3f5e4));
        } else {
          imageView.setImageResource(R.drawable.uncheck);
          textView.setBackgroundDrawable(skin.support.content.res.SkinCompatResources.getDrawable(activity, R.drawable.bg_grey));
        }
        holder.getChildView(R.id.llCheck).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // The whole list is redrawn so the previously checked row switches back to unchecked.
            selectedDict = dict;
            adapter.notifyDataSetChanged();
          }
        });
      }
    });
    adapter.notifyDataSetChanged();
  }
}
