/*
 * Screen where a driver records a load or an unload for one waybill: the weight, the time of the
 * event and weight-slip photos, all sent through LoadingPresenter on save. loadingType, read from
 * the Intent together with one of two order objects, picks between loading labels (0) and
 * unloading labels (any other value). The calendar screen returns picked times, and the camera or
 * album returns images, through onActivityResult. Each chosen image goes to the presenter for
 * upload, and uploadPicSuccess appends the returned path to the photo grid. A one-shot location
 * listener stores coordinates and an address that go out with the save. loadSuccess posts an event
 * and closes the screen.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.R2;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.LoadingPresenter;
import com.weldadex.logisticsdriver.view.UploadView;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.logisticsdriver.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.OrderListVo;
import com.weldadex.network.vo.UploadVo;
import com.tencent.map.geolocation.TencentLocation;
import com.valsavan.base.ActivityTracker;
import com.valsavan.base.app.App;
import com.valsavan.base.util.DateUtils;
import com.valsavan.base.util.FileUtils;
import com.valsavan.base.widget.EmptyRecyclerView;
import com.valsavan.base.widget.ProgressImageView;
import com.valsavan.base.widget.adapter.ItemAdapter;
import com.valsavan.base.widget.adapter.ItemEntityList;
import com.valsavan.base.widget.adapter.ItemViewHolder;
import com.valsavan.base.widget.adapter.OnBindListener;
import app.click.hook.ClickHook;
import app.event.MessageTypeEvent;
import app.location.LocationManager;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/logis_app/LoadingActivity")
public class LoadingActivity extends MBaseActivity<LoadingPresenter> implements UploadView {

    /**
     * Filled from the "orderListVo" extra. When not null it wins over orderListDetail for the
     * labels, the waybill id and the loading time.
     */
    @Autowired(name = "orderListVo")
    OrderListVo.ListBean orderListItem;
    @Autowired(name = "orderListDetailVo")
    OrderListDetailVo orderListDetail;

    @BindView(R2.id.et_weight)
    TextView etWeight;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.rc_view_photos)
    EmptyRecyclerView rcViewPhotos;
    @BindView(R2.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R2.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R2.id.tv_weight_paper_title)
    TextView tvWeightPaperTitle;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_plate_num)
    TextView tvPlateNum;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_unit)
    TextView tvUnit;

    /**
     * Image view of the grid cell at position 0, captured during binding. It is passed to
     * uploadPic as the target view, and while it shows progress a tap on that cell is ignored.
     */
    private ProgressImageView weightPaperImage;
    private ItemAdapter photoAdapter;
    /**
     * Backing list for the photo grid. Position 0 is the add-photo tile seeded with an empty path
     * in initView, and later entries are uploaded paths.
     */
    private ItemEntityList photoItems = new ItemEntityList();

    @BindView(R2.id.tv_loading_title)
    TextView tvLoadingTitle;

    /**
     * 0 means loading. Any other value selects the unloading texts, the unloading placeholder
     * drawable and the check against the loading time.
     */
    @Autowired(name = "type")
    int loadingType;

    @Override
    public void initPresenter() {
        mPresenter = new LoadingPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0, 999999.999, 3)});
        if (loadingType == 0) {
            //装货
            setTitle(R.string.loading_title);
            tvWeightTitle.setText(getResources().getString(R.string.loading_weight_title));
            etWeight.setHint(getResources().getString(R.string.loading_weight_hint));
            tvTimeTitle.setText(getResources().getString(R.string.loading_time_title));
            tvWeightPaperTitle.setText(getResources().getString(R.string.loading_weight_paper_title));
            tvLoadingTitle.setText(getResources().getString(R.string.loading_select_loading));
        } else {
            setTitle(R.string.unloading_title);
            tvWeightTitle.setText(getResources().getString(R.string.unloading_weight_title));
            etWeight.setHint(getResources().getString(R.string.unloading_weight_hint));
            tvTimeTitle.setText(getResources().getString(R.string.unloading_time_title));
            tvWeightPaperTitle.setText(getResources().getString(R.string.unloading_weight_paper_title));
            tvLoadingTitle.setText(getResources().getString(R.string.loading_title_unloading));
        }
        // orderListItem wins when both objects are present. Only the detail branch shows a
        // fallback text when the driver name is empty.
        if (orderListItem != null) {
            tvUnit.setText(UnitUtil.getGoodsUnit(orderListItem.getGoodsUnit()));
            tvName.setText(orderListItem.getDriverName());
            tvPlateNum.setText(orderListItem.getTruckNo());
            tvPrice.setText(UnitUtil.getPriceUnit(orderListItem.getPrice()) + "/" + UnitUtil.getGoodsUnit(orderListItem.getGoodsUnit()));
        } else if (orderListDetail != null) {
            tvUnit.setText(UnitUtil.getGoodsUnit(orderListDetail.getGoodsUnit()));
            tvName.setText(TextUtils.isEmpty(orderListDetail.getDriverName()) ? App.instance.getResources().getString(R.string.no_driver_text) : orderListDetail.getDriverName());
            tvPlateNum.setText(orderListDetail.getTruckNo());
            tvPrice.setText(UnitUtil.getPriceUnit(orderListDetail.getPrice()) + "/" + UnitUtil.getGoodsUnit(orderListDetail.getGoodsUnit()));
        }
        // Starts the event time at the current date string. onActivityResult may replace it with a
        // picked time, and onSaveClick sends whatever text this view holds.
        tvTime.setText(DateUtils.getDateStr());
        // Two-column grid with vertical scrolling turned off, so the photo grid itself does not
        // scroll.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(App.instance, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcViewPhotos.setLayoutManager(layoutManager);
        photoAdapter = new ItemAdapter(activity, photoItems);
        rcViewPhotos.setAdapter(photoAdapter);
        // Seeds the first cell with an empty path. The bind callback treats position 0 as the
        // add-photo tile whatever its data.
        addPhotoItem("");

        // The listener removes itself after the first fix. onDestroy removes it again in case no
        // fix arrived.
        LocationManager.getInstance().setLocationListener(locationListener);
    }

    /**
     * 定位监听
     */
    private double latitude = -1, longitude = -1;
    private String address = "";
    LocationManager.LocationListener locationListener = new LocationManager.LocationListener() {
        @Override
        public void onLocationChanged(TencentLocation tencentLocation) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            address = tencentLocation.getAddress();
            // Only the first fix is kept, because the listener unregisters itself as soon as it
            // has stored the values.
            LocationManager.getInstance().removeListener(locationListener);
        }
    };

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void loadSuccess() {
        // Posts event code 8198 with no payload before closing, so subscribers hear of the
        // finished load or unload.
        EventBus.getDefault().post(new MessageTypeEvent<>(8198, null));
        finish();
    }

    @OnClick(R2.id.save_click)
    public void onSaveClick(View view) {
        // The weight is only trimmed here, and the raw string goes to the presenter.
        String weight = etWeight.getText().toString().trim();
        // Copies the grid items into a new list, including the add tile at position 0, so later
        // edits to the grid do not change what the presenter received.
        List<Object> listPhotos = new ArrayList<>(photoItems.getItems());
        // Stays null when neither order object was passed in.
        String waybilId = null;
        if (orderListItem != null) {
            waybilId = orderListItem.getWaybillId();
        } else if (orderListDetail != null) {
            waybilId = orderListDetail.getWaybillId();
        }
        mPresenter.loadOrUnload(waybilId, tvTime.getText().toString(), listPhotos, loadingType, weight, latitude, longitude,address);
    }

    @OnClick(R2.id.tv_time)
    public void onTimeClick(View view) {
        // Opens the calendar for a result. The picked Calendar comes back through onActivityResult
        // under CALENDAR_REQUEST_CODE.
        ARouter.getInstance().build("/logis_app/CalendarActivity").navigation(activity, AppConstants.CALENDAR_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.CALENDAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Calendar calendar = (Calendar) data.getSerializableExtra("calendarDay");
                if (calendar != null) {
                    Date date = calendar.getTime();
                    // For unloading, the picked time may not be earlier than the loading time of
                    // whichever order object was passed.
                    if (loadingType != 0 && (orderListItem != null || orderListDetail != null)) {
                        // If orderListItem is null, the guard above ensures orderListDetail is not
                        // null here.
                        String loadingTime = orderListItem != null ? orderListItem.getLoadingTime() : orderListDetail.getLoadingTime();
                        // The loading time is parsed as yyyy-MM-dd HH:mm:ss. A picked time even
                        // one minute earlier than it is rejected with a toast, and the time label
                        // is left unchanged.
                        Date unLoading = DateUtils.getDate(loadingTime,"yyyy-MM-dd HH:mm:ss");
                        if (date.getTime() < unLoading.getTime()) {
                            showToast(R.string.toast_unloading_gt_loading);
                            return;
                        }
                    }
                    // Future times are rejected for both loading and unloading. This check runs
                    // after the unloading bound, so a time that fails both shows only the
                    // unloading toast.
                    if (date.getTime() > System.currentTimeMillis()) {
                        showToast(R.string.toast_start_gt_now);
                        return;
                    }
                    // Stored in the same yyyy-MM-dd HH:mm:ss form used to parse loading times,
                    // because it is sent as text on save.
                    tvTime.setText(DateUtils.format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss"));
                }
            }
        } else if (requestCode == AppConstants.CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera result carries the saved file path under "savePath". The upload
                // targets the image view of the add tile.
                String path = data.getStringExtra("savePath");
                mPresenter.uploadPic(path, weightPaperImage);
            }
        } else if (requestCode == AppConstants.ALBUM_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The album result is a list of Photo under the EasyPhotos result key. Only the
                // first photo is uploaded, and an empty list is ignored.
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, weightPaperImage);
                }
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> list) {
        // Only the first returned path is used. It becomes a new grid cell after the existing
        // ones.
        if (list != null && list.size() > 0) {
            addPhotoItem(list.get(0).getPath());
        }
    }

    /**
     * Shows a camera selection whose select callback opens the EasyPhotos album for
     * albumRequestCode. The selection itself is started with cameraRequestCode and savePath, and
     * onActivityResult reads the camera result back as "savePath".
     */
    private void startPhotoCapture(int albumRequestCode, int cameraRequestCode, String savePath) {
        com.cjt2325.cameralibrary.CameraSelection.createCamera(this).setOnSelectListener(new com.cjt2325.cameralibrary.CameraSelection.OnSelectListener() {
            @Override
            public void onSelect() {
                EasyPhotos.createAlbum(LoadingActivity.this, false, app.photos.picker.engine.AlbumImageEngine.getInstance()).setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false).setCleanMenu(false).start(albumRequestCode);
            }
        }).start(cameraRequestCode, savePath);
    }

    private void addPhotoItem(String photoPath) {
        // Appends one cell and attaches the layout_photo bind callback. The callback sets each
        // cell's look from its adapter position, not from its data.
        photoItems.addItem(R.layout.layout_photo, photoPath).addOnBind(R.layout.layout_photo, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, Object data, int position, List<Object> payloads) {
                ImageView photoClear = (ImageView) holder.getChildView(R.id.iv_clear);
                LinearLayout llAddPhoto = (LinearLayout) holder.getChildView(R.id.ll_add_photo);
                // Position 0 is the add tile, with no delete icon and the add prompt shown. Every
                // other cell shows its delete icon and hides the prompt.
                if (position == 0) {
                    photoClear.setVisibility(View.GONE);
                    llAddPhoto.setVisibility(View.VISIBLE);
                } else {
                    photoClear.setVisibility(View.VISIBLE);
                    llAddPhoto.setVisibility(View.GONE);
                }
                ClickHook.hookView(photoClear);
                photoClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is built on the foreground activity taken from
                        // ActivityTracker.
                        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                        builder.setTitle(App.instance.getResources().getString(R.string.prompt_text)).setMessage(R.string.toast_delete_photo).setLineShow(true).setPositive(App.instance.getResources().getString(R.string.sure_text),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    // Removes the item at the position captured when the cell was
                                    // bound. The full refresh then rebinds every cell, so later
                                    // cells move down one position.
                                    photoItems.remove(position);
                                    photoAdapter.notifyDataSetChanged();
                                }).setNegative(App.instance.getResources().getString(R.string.cancel_text), (dialog, which) -> {
                            dialog.dismiss();
                        });
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                });

                String photo = (String) data;
                if (position == 0) {
                    // The reference is refreshed each time position 0 binds, so uploads target the
                    // view that currently shows the add tile.
                    weightPaperImage = (ProgressImageView) holder.getChildView(R.id.iv_photo);
                }
                // The placeholder drawable and the caption over each cell depend on loadingType.
                if (loadingType == 0) {
                    ImageLoadUtil.load(photo, (ImageView) holder.getChildView(R.id.iv_photo), R.drawable.wirgit_paper);
                    holder.setText(R.id.tv_top_title, LoadingActivity.this.getResources().getString(R.string.loading_weight_paper_title));
                } else {
                    ImageLoadUtil.load(photo, (ImageView) holder.getChildView(R.id.iv_photo), R.drawable.wirgit_paper1);
                    holder.setText(R.id.tv_top_title, LoadingActivity.this.getResources().getString(R.string.unloading_weight_paper_title));
                }

                holder.getChildView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the add tile starts capture unless an upload is still showing
                        // progress. Tapping any other cell previews its photo in a popup.
                        if (position == 0) {
                            if (weightPaperImage != null && weightPaperImage.getShowProgress()) {
                                return;
                            }
                            startPhotoCapture(AppConstants.ALBUM_REQUEST_CODE, AppConstants.CAMERA_REQUEST_CODE, FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                        } else {
                            new PopUtils().showPhotoPop(activity, photo);
                        }
                    }
                });
            }
        });
        // A full refresh rebinds the new cell and updates the positions the bind callbacks rely
        // on.
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener in case no location fix arrived before the screen closed.
        LocationManager.getInstance().removeListener(locationListener);
        super.onDestroy();
    }
}
