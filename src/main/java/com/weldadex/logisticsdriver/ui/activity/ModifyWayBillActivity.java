/*
 * Lets a driver edit a waybill's loading and unloading times, amounts and photos, and submit them
 * through WayBillPresenter. initView builds two photo grids, each starting with an add tile at
 * position 0, and requests the waybill detail, whose callback fills the fields and appends
 * existing photos. Time pickers, camera and album return through onActivityResult; picked photos
 * are uploaded and uploadPicSuccess appends the returned path to the matching grid. When
 * waitUpload is true the unloading section is hidden and its adapter is never built.
 */
package com.weldadex.logisticsdriver.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.weldadex.logisticsbase.base.MBaseActivity;
import com.weldadex.logisticsdriver.R;
import com.weldadex.logisticsdriver.app.AppConstants;
import com.weldadex.logisticsdriver.presenter.WayBillPresenter;
import com.weldadex.logisticsdriver.view.WayBillView;
import com.weldadex.logisticsdriver.utils.CustomDialog;
import com.weldadex.logisticsdriver.utils.ImageLoadUtil;
import com.weldadex.logisticsdriver.utils.PopUtils;
import com.weldadex.logisticsdriver.utils.UnitUtil;
import com.weldadex.logisticsdriver.utils.textFilter.InputFilterMinMax;
import com.weldadex.network.paramvo.ModifyWayBillParamVo;
import com.weldadex.network.vo.OrderListDetailVo;
import com.weldadex.network.vo.UploadVo;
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

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//运单修改页面
@Route(path = "/logis_app/ModifyWayBillActivity")
public class ModifyWayBillActivity extends MBaseActivity<WayBillPresenter> implements WayBillView {
    /**
     * Filled from the launching Intent by the generated ARouter injector; used by both the detail
     * request and the save payload.
     */
    @Autowired(name = "waybillId")
    String waybillId;
    /**
     * When true, the unloading section is hidden and unloadPhotoAdapter stays null; the value is
     * also handed to the presenter's modify call.
     */
    @Autowired(name = "waitUpload")
    boolean waitUpload;
    @BindView(R.id.rcView_load_photos)
    EmptyRecyclerView rcViewLoadPhotos;
    @BindView(R.id.rcView_unload_photos)
    EmptyRecyclerView rcViewUnLoadPhotos;
    @BindView(R.id.et_load_weight)
    EditText etLoadWeight;
    @BindView(R.id.et_unLoad_weight)
    EditText etUnLoadWeight;
    @BindView(R.id.tv_load_time)
    TextView tvLoadTime;
    @BindView(R.id.tv_unLoad_time)
    TextView tvUnLoadTime;
    @BindView(R.id.tv_load_unit)
    TextView tvLoadUnit;
    @BindView(R.id.tv_unLoad_unit)
    TextView tvUnLoadUnit;
    @BindView(R.id.tv_unLoad_title)
    TextView tvUnLoadTitle;
    @BindView(R.id.ll_unLoad_msg)
    LinearLayout llUnLoadMsg;
    /**
     * Both adapters are null until initView; code that adds unload photos may run only when
     * waitUpload is false, because that is the only case in which unloadPhotoAdapter is created.
     */
    private ItemAdapter loadPhotoAdapter;
    private ItemAdapter unloadPhotoAdapter;
    /**
     * Backing lists for the two grids. Each item is a photo path string, and index 0 holds an
     * empty-path entry that is drawn as the add button.
     */
    private ItemEntityList loadPhotoList = new ItemEntityList();
    private ItemEntityList unloadPhotoList = new ItemEntityList();
    /**
     * Taken from each grid's position-0 image view during binding. They are passed to uploadPic,
     * and their getShowProgress state blocks a new pick while it is true.
     */
    private ProgressImageView loadProgressImage, unloadProgressImage;

    @Override
    public void initPresenter() {
        mPresenter = new WayBillPresenter();
        mPresenter.attachView(this, this);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_modify_way_bill_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        reSizeContent();

        setTitle(R.string.modify_way_bill);

        // InputFilterMinMax limits each weight field to the range 0 to 9.9999999999E07, which is
        // at most 99,999,999.999.
        etLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 9.9999999999E07, 3)});
        etUnLoadWeight.setFilters(new InputFilter[]{new InputFilterMinMax(0.0, 9.9999999999E07, 3)});

        //获取运单详情
        mPresenter.getWayBillDetail(waybillId);


        //装货照片数据适配器
        GridLayoutManager layoutManager = new GridLayoutManager(App.instance, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        rcViewLoadPhotos.setLayoutManager(layoutManager);
        loadPhotoAdapter = new ItemAdapter(activity, loadPhotoList);
        rcViewLoadPhotos.setAdapter(loadPhotoAdapter);
        // The empty path becomes the add tile. The bind logic treats index 0 as the picker button,
        // so this entry has to be the list's first item.
        addLoadPhoto("");

        if (waitUpload) {
            //待上传的运单不显示卸货信息
            tvUnLoadTitle.setVisibility(View.GONE);
            llUnLoadMsg.setVisibility(View.GONE);
        } else {
            tvUnLoadTitle.setVisibility(View.VISIBLE);
            llUnLoadMsg.setVisibility(View.VISIBLE);

            //卸货照片数据适配器
            GridLayoutManager unloadLayoutManager = new GridLayoutManager(App.instance, 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滑动
                }
            };
            // Built only in this branch, which is why unloadPhotoAdapter is null whenever
            // waitUpload is true.
            rcViewUnLoadPhotos.setLayoutManager(unloadLayoutManager);
            unloadPhotoAdapter = new ItemAdapter(activity, unloadPhotoList);
            rcViewUnLoadPhotos.setAdapter(unloadPhotoAdapter);
            addUnloadPhoto("");
        }

    }

    @Override
    public void getWayBillDetailSuccess(OrderListDetailVo vo) {
        if (vo != null) {
            // The goods unit code picks the label for both fields: "01" gives tonne, "02" cubic
            // metre and "03" piece. Any other code leaves the labels as they were.
            if ("01".equals(vo.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.unit_tonne));
                tvUnLoadUnit.setText(getResources().getString(R.string.unit_tonne));
            } else if ("02".equals(vo.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.unit_cubic_metre));
                tvUnLoadUnit.setText(getResources().getString(R.string.unit_cubic_metre));
            } else if ("03".equals(vo.getGoodsUnit())) {
                tvLoadUnit.setText(getResources().getString(R.string.unit_piece));
                tvUnLoadUnit.setText(getResources().getString(R.string.unit_piece));
            }
            tvLoadTime.setText(vo.getLoadingTime());
            tvUnLoadTime.setText(vo.getUnloadTime());
            // Amounts go through UnitUtil.getWeightFormat before filling the editable fields;
            // times are shown exactly as received.
            etLoadWeight.setText(UnitUtil.getWeightFormat(vo.getLoadingAmount()));
            etUnLoadWeight.setText(UnitUtil.getWeightFormat(vo.getUnloadAmount()));

            // Each existing photo is appended after the add tile through addLoadPhoto, so the
            // adapter is refreshed once per photo.
            for (OrderListDetailVo.LoadingPhoto tempVo : vo.getLoadingPhotos())
                addLoadPhoto(tempVo.getPath());

            // Skipped when waitUpload is true, since unloadPhotoAdapter is then never created.
            if (!waitUpload)
                for (OrderListDetailVo.UnloadPhoto tempVo : vo.getUnloadPhotos())
                    addUnloadPhoto(tempVo.getPath());

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Opens the calendar screen for a result; the chosen Calendar comes back in onActivityResult
     * under LOAD_TIME_REQUEST.
     */
    @OnClick(R.id.tv_load_time)
    public void onLoadTimeClick(View view) {
        ARouter.getInstance()
                .build("/logis_app/CalendarActivity")
                .navigation(activity, AppConstants.LOAD_TIME_REQUEST);
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick(View view) {
        // Weights are sent as trimmed text, not as parsed numbers.
        String loadWeight = etLoadWeight.getText().toString().trim();
        String unLoadWeight = etUnLoadWeight.getText().toString().trim();
        // New lists are built from the current items, so the payload holds its own lists rather
        // than the grids' backing lists.
        ArrayList loadPhotoLists = new ArrayList<>(loadPhotoList.getItems());
        ArrayList unloadPhotoLists = new ArrayList<>(unloadPhotoList.getItems());
        ModifyWayBillParamVo vo = new ModifyWayBillParamVo();
        vo.setWaybillId(waybillId);
        // Times are read from the text views, so they carry whichever format the detail response
        // or the last calendar result put there.
        vo.setLoadingTime(tvLoadTime.getText().toString());
        vo.setUnloadTime(tvUnLoadTime.getText().toString());
        vo.setLoadingAmount(loadWeight);
        vo.setUnloadAmount(unLoadWeight);
        vo.setLoadPhotos(loadPhotoLists);
        vo.setUnloadPhotos(unloadPhotoLists);
        mPresenter.modify(vo, waitUpload);
    }

    /**
     * Uses the same calendar screen as the load time; only the UNLOAD_TIME_REQUEST code tells the
     * two results apart.
     */
    @OnClick(R.id.tv_unLoad_time)
    public void onUnLoadTimeClick(View view) {
        ARouter.getInstance()
                .build("/logis_app/CalendarActivity")
                .navigation(activity, AppConstants.UNLOAD_TIME_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs both its request code and RESULT_OK; a cancelled picker or a null
        // Intent changes nothing.
        if (requestCode == AppConstants.LOAD_TIME_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar cal = (Calendar) data.getSerializableExtra("calendarDay");
                if (cal != null) {
                    // Written in the same pattern that the unload check below parses back.
                    String time = DateUtils.format(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tvLoadTime.setText(time);
                }
            }
        } else if (requestCode == AppConstants.UNLOAD_TIME_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                Calendar cal = (Calendar) data.getSerializableExtra("calendarDay");
                if (cal != null) {
                    try {
                        //卸货时间不能早于装货时间
                        Date loadDate = DateUtils.getDate(tvLoadTime.getText().toString().trim(), "yyyy-MM-dd HH:mm:ss");
                        // Equal instants pass. Only an unload strictly earlier than the load shows
                        // the toast and keeps the old unload text.
                        if (cal.getTime().getTime() < loadDate.getTime()) {
                            showToast(R.string.load_time_egt_unload_time);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    String time = DateUtils.format(cal.getTime(), "yyyy-MM-dd HH:mm:ss");
                    tvUnLoadTime.setText(time);
                }
            }
        } else if (requestCode == AppConstants.LOAD_CAMERA_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                // The camera flow returns the saved file's path. Type 0 marks a loading photo, and
                // the load add tile's view goes along as loadProgressImage.
                String savePath = data.getStringExtra("savePath");
                mPresenter.uploadPic(savePath, loadProgressImage, 0);
            }
        } else if (requestCode == AppConstants.LOAD_ALBUM_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    // Only the first picked photo is uploaded, even if the album returns several.
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, loadProgressImage, 0);
                }
            }
        } else if (requestCode == AppConstants.UNLOAD_CAMERA_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                String savePath = data.getStringExtra("savePath");
                // Same as the loading branches, but with type 1 and the unload add tile's view.
                mPresenter.uploadPic(savePath, unloadProgressImage, 1);
            }
        } else if (requestCode == AppConstants.UNLOAD_ALBUM_REQUEST && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (photos != null && photos.size() > 0) {
                    Photo photo = photos.get(0);
                    mPresenter.uploadPic(photo.path, unloadProgressImage, 1);
                }
            }
        }
    }

    @Override
    public void uploadPicSuccess(List<UploadVo> list, int type) {
        // Only the first returned UploadVo is used. A null or empty list adds nothing, and a type
        // other than 0 or 1 is ignored.
        if (list != null && list.size() > 0) {
            UploadVo tempVo = list.get(0);
            //0 装货照片, 1 卸货照片
            if (type == 0) {
                addLoadPhoto(tempVo.getPath());
            } else if (type == 1) {
                addUnloadPhoto(tempVo.getPath());
            }
        }
    }

    @Override
    public void modifySuccess() {
        // Subscribers on the default EventBus receive the change notice before this page closes.
        EventBus.getDefault().post(new app.event.MessageTypeEvent<>(8196, null));
        showToast(R.string.modify_success);
        finish();
    }

    //添加装货照片
    private void addLoadPhoto(String photoPath) {
        // Each call appends the path and registers the bind callback for the item layout. The
        // callback decides by adapter position, so index 0 is always drawn as the add tile and any
        // other index as a photo that can be viewed or deleted.
        loadPhotoList.addItem(R.layout.adapter_item_add_weight_papar, photoPath).addOnBind(R.layout.adapter_item_add_weight_papar, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, final Object item, int position, List<Object> item_LIST) {
                ImageView ivDelete = (ImageView) holder.getChildView(R.id.iv_delete);
                LinearLayout llAdd = (LinearLayout) holder.getChildView(R.id.ll_add);
                if (position == 0) {
                    ivDelete.setVisibility(View.GONE);
                    llAdd.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                }
                app.click.hook.ClickHook.hookView(ivDelete);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除
                        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                        builder.setTitle(App.instance.getResources().getString(R.string.global_tips))
                                .setMessage(R.string.is_delete_photo)
                                .setLineShow(true)
                                .setPositive(App.instance.getResources().getString(R.string.cf_ok),
                                        (dialog, which) -> {
                                            dialog.dismiss();
                                            // Removes by the position captured when this tile was
                                            // bound, then refreshes the whole grid so the
                                            // remaining tiles rebind with their new positions.
                                            loadPhotoList.remove(position);
                                            loadPhotoAdapter.notifyDataSetChanged();
                                        })
                                .setNegative(App.instance.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                });
                String tempPath = (String) item;
                // Only the add tile's image view is remembered, so later uploads and the progress
                // check both use that view.
                if (position == 0)
                    loadProgressImage = (ProgressImageView) holder.getChildView(R.id.iv_photo);

                ImageLoadUtil.load(tempPath, (ImageView) holder.getChildView(R.id.iv_photo), R.mipmap.load_pic);
                holder.setText(R.id.tv_photo_name, getResources().getString(R.string.load_photo));
                holder.getChildView(R.id.iv_photo).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (position == 0) {
                                    //拍照
                                    if (loadProgressImage != null && loadProgressImage.getShowProgress())
                                        return;
                                    // The album and camera request codes send the result to this
                                    // grid's branches in onActivityResult, and the weight paper
                                    // file path is handed to the camera launcher.
                                    launchCameraOrAlbum(AppConstants.LOAD_ALBUM_REQUEST,
                                            AppConstants.LOAD_CAMERA_REQUEST,
                                            FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                } else
                                    new PopUtils().showPhotoPop(activity, tempPath);//查看大图
                            }
                        });
            }
        });
        // Requires loadPhotoAdapter, so addLoadPhoto may only run after initView has created it.
        loadPhotoAdapter.notifyDataSetChanged();
    }

    //添加卸货照片
    private void addUnloadPhoto(String photoPath) {
        // Mirrors addLoadPhoto for the unloading grid, using the unload request codes,
        // unloadProgressImage and the unload_pic image.
        unloadPhotoList.addItem(R.layout.adapter_item_add_weight_papar, photoPath).addOnBind(R.layout.adapter_item_add_weight_papar, new OnBindListener() {
            @Override
            public void onBindChildViewData(ItemViewHolder holder, final Object item, int position, List<Object> item_LIST) {
                ImageView ivDelete = (ImageView) holder.getChildView(R.id.iv_delete);
                LinearLayout llAdd = (LinearLayout) holder.getChildView(R.id.ll_add);
                if (position == 0) {
                    ivDelete.setVisibility(View.GONE);
                    llAdd.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.VISIBLE);
                    llAdd.setVisibility(View.GONE);
                }
                app.click.hook.ClickHook.hookView(ivDelete);
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除
                        CustomDialog.Builder builder = new CustomDialog.Builder(ActivityTracker.getForegroundActivity());
                        builder.setTitle(App.instance.getResources().getString(R.string.global_tips))
                                .setMessage(R.string.is_delete_photo)
                                .setLineShow(true)
                                .setPositive(App.instance.getResources().getString(R.string.cf_ok),
                                        (dialog, which) -> {
                                            dialog.dismiss();
                                            unloadPhotoList.remove(position);
                                            unloadPhotoAdapter.notifyDataSetChanged();
                                        })
                                .setNegative(App.instance.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                        Dialog dialog = builder.create();
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                });
                String tempPath = (String) item;
                if (position == 0)
                    unloadProgressImage = (ProgressImageView) holder.getChildView(R.id.iv_photo);

                ImageLoadUtil.load(tempPath, (ImageView) holder.getChildView(R.id.iv_photo), R.mipmap.unload_pic);
                holder.setText(R.id.tv_photo_name, getResources().getString(R.string.load_photo));
                holder.getChildView(R.id.iv_photo).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (position == 0) {
                                    //拍照
                                    if (unloadProgressImage != null && unloadProgressImage.getShowProgress())
                                        return;
                                    launchCameraOrAlbum(AppConstants.UNLOAD_ALBUM_REQUEST,
                                            AppConstants.UNLOAD_CAMERA_REQUEST,
                                            FileUtils.getWeightPaperFile(App.instance).getAbsolutePath());
                                } else
                                    new PopUtils().showPhotoPop(activity, tempPath);//查看大图
                            }
                        });
            }
        }) ;
        // Requires unloadPhotoAdapter, which exists only when waitUpload is false.
        unloadPhotoAdapter.notifyDataSetChanged();
    }

    // 启动相机或者相册拍照
    private void launchCameraOrAlbum(int albumRequest, int cameraRequest, String absolutePath) {
        // The selection starts with the camera request code and the file path. If the listener's
        // onSelect fires, an EasyPhotos album opens with the puzzle and clean menus turned off,
        // and its result comes back under albumRequest.
        com.cjt2325.cameralibrary.CameraSelection.createCamera(this).setOnSelectListener(new com.cjt2325.cameralibrary.CameraSelection.OnSelectListener() {
            @Override
            public void onSelect() {
                EasyPhotos.createAlbum(ModifyWayBillActivity.this, false, app.photos.picker.engine.AlbumImageEngine.getInstance())
                        .setFileProviderAuthority("com.huantansheng.easyphotos.demo.fileprovider")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(albumRequest);
            }
        }).start(cameraRequest, absolutePath);
    }
}
