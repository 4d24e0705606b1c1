/*
 * Lets a logged-in user file a complaint by choosing one complaint type from a server-loaded list,
 * writing a description, attaching uploaded images, and submitting. onCreate builds both lists and
 * calls initDate to fetch the types. Tapping a type sets complaints_type. Tapping the add-photo
 * tile goes through a storage permission check, the gallery, onActivityResult and then upFile,
 * which uploads the file and inserts the returned URL into mList. mList keeps the add-photo tile
 * string as its last entry until nine images fill it, and submitOrderComplaints leaves that tile
 * out when it joins the image URLs.
 */
package com.quavotix.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.Permission.PermissionInterceptor;
import com.quavotix.R;
import com.quavotix.adapter.SelectPhotoListAdapter;
import com.quavotix.adapter.TousuLeixingListAdapter;
import com.quavotix.bean.ApplyRefundActivityBean;
import com.quavotix.bean.FenLeiBean;
import com.quavotix.bean.PicUpLoadBean;
import com.quavotix.bean.TousuCenterActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideEngine;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投诉中心
 */
public class TousuCenterActivity extends BaseActivity {

    @BindView(R.id.et_miaoshu)
    EditText etMiaoshu;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.recycleView_leixing)
    NoScrollRecycleView recycleViewLeixing;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Complaint types filled by initDate; the click handler in initViews keeps at most one entry
     * checked at a time.
     */
    List<FenLeiBean> mListLei = new ArrayList<>();
    private TousuLeixingListAdapter mAdapterLei;

    //带+号按钮的集合
    List<String> mList = new ArrayList<>();
    private SelectPhotoListAdapter mAdapter;
    /**
     * Cap on mList's size with the tile counted: once a new URL pushes the size past 9, upFile
     * drops the last entry (the tile), so nine uploaded images leave no add-photo tile.
     */
    private int maxPic = 9;//得到最大限制图片数
    /**
     * Id of the checked type; it is null until a type is first tapped and empty after the checked
     * type is tapped again. Submitting stops while TextUtils.isEmpty holds for it.
     */
    private String complaints_type;//投诉类型id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initViews and the text watcher, because both dereference the
        // bound views.
        ButterKnife.bind(this);
        SetTranslanteBar();
        getWindow().getDecorView().setSystemUiVisibility(0);
        initViews();
        // initDate is asynchronous, so the type list stays empty until its response arrives.
        initDate();
        etMiaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 50, so 12 characters display as "12/50"; this
                // watcher only updates the counter and does not trim the text.
                tvTextNum.setText(s.length() + "/50");
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_tousu_center;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick({R.id.btn_comit, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comit:
                // The checks run in the order type, description, images, and each failure shows a
                // toast and returns. The description check rejects only an empty string, so text
                // made only of spaces passes.
                if (TextUtils.isEmpty(complaints_type)) {
                    ToastUtils.showToast("请选择投诉类型");
                    return;
                }
                if (TextUtils.isEmpty(etMiaoshu.getText().toString())) {
                    ToastUtils.showToast("请填写描述内容");
                    return;
                } else if (mList.size() == 1) {
                    ToastUtils.showToast("请至少选择一张图片上传");
                    return;
                } else {
                    submitOrderComplaints();
                }
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * 提交投诉信息
     */
    private void submitOrderComplaints() {
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("complaints_type", complaints_type);
        // Joins every entry except the tile, each followed by a comma, so two uploads give
        // "urlA,urlB," and the string keeps its trailing comma.
        String images = "";
        for (int i = 0; i < mList.size(); i++) {
            if (!String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(i))) {
                images += mList.get(i) + ",";
            }
        }
        map.put("images",images);
        map.put("content", etMiaoshu.getText().toString());
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.submitComplaints, TousuCenterActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("提交投诉信息", response.body());
                ApplyRefundActivityBean applyRefundActivityBean = new Gson().fromJson(response.body(), ApplyRefundActivityBean.class);
                // The server msg is toasted for every parsed reply, but only the success code
                // closes the screen.
                ToastUtils.showToast(applyRefundActivityBean.getMsg());
                if (Contans.LOGIN_CODE1 == applyRefundActivityBean.getCode()) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void initViews() {
        mAdapterLei = new TousuLeixingListAdapter(mListLei, mContext);
        recycleViewLeixing.setLayoutManager(new LinearLayoutManager(TousuCenterActivity.this));
        recycleViewLeixing.setAdapter(mAdapterLei);
        mAdapterLei.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-choice toggle: the tapped row flips and every other row is cleared.
                // selectPosition stays -1 unless the tapped row ended up checked, so tapping an
                // already-checked row unchecks it and sets complaints_type to "".
                int selectPosition = -1;//记录下标
                for (int i = 0; i < mListLei.size(); i++) {
                    FenLeiBean fenLeiBean = mListLei.get(i);
                    if (i == position) {
                        if (fenLeiBean.isChecked()) {
                            fenLeiBean.setChecked(false);
                        } else {
                            fenLeiBean.setChecked(true);
                            selectPosition = i;
                        }
                    } else {
                        fenLeiBean.setChecked(false);
                    }
                }
                if (selectPosition != -1) {
                    complaints_type = mListLei.get(selectPosition).getId();
                } else {
                    complaints_type = "";
                }
                // Uses a full refresh because up to two rows (the old and the new choice) change
                // on one tap.
                mAdapterLei.notifyDataSetChanged();
            }
        });


        // Seeds the list with the add-photo tile, which is the resource id of
        // R.mipmap.tianjiatupian converted to a string; every tile check in this class compares
        // against that same string.
        mList.add(String.valueOf(R.mipmap.tianjiatupian));
        mAdapter = new SelectPhotoListAdapter(mList, mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recycleViewPic.setLayoutManager(gridLayoutManager);
        recycleViewPic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_close://删除图片
                        // Removes the tapped entry, then appends the tile only if it is missing.
                        // The tile is missing only after nine images had filled the list.
                        mList.remove(position);
                        if (!mList.contains(String.valueOf(R.mipmap.tianjiatupian))) {
                            mList.add(mList.size(), String.valueOf(R.mipmap.tianjiatupian));
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_head://跳入相册选择图片
                        // A tap on the tile opens the picker; a tap on an uploaded image opens
                        // ImageZoom at that position with the whole list, tile included.
                        if (String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(position))) {
                            SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                            // If read-storage permission is already granted, the gallery opens at
                            // once; otherwise a confirm popup explains the need before
                            // XXPermissions asks for it.
                            if (XXPermissions.isGranted(TousuCenterActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                // Picks a single image with free-form crop and compression; the
                                // result returns through onActivityResult under CHOOSE_REQUEST.
                                PictureSelector.create(TousuCenterActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .enableCrop(true)
                                        .freeStyleCropEnabled(true)
                                        .compress(true)
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                // popupView is assigned before the popup is shown, so onShow can
                                // find its cancel and confirm TextViews and give them fixed text
                                // colors.
                                popupView = new XPopup.Builder(TousuCenterActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onShow() {
                                                super.onShow();
                                                TextView tvCancel = (TextView) popupView.findViewById(R.id.tv_cancel);
                                                tvCancel.setTextColor(0xFF666666);
                                                TextView tvConfirm = (TextView) popupView.findViewById(R.id.tv_confirm);
                                                tvConfirm.setTextColor(0xFF51ABB8);
                                            }
                                        })
                                        .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为投诉的图片", "取消", "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // On confirm, the permission is requested through
                                                // PermissionInterceptor; granting it opens the same
                                                // gallery flow as the already-granted branch.
                                                XXPermissions.with(TousuCenterActivity.this)
                                                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                                        .interceptor(new PermissionInterceptor())
                                                        .request(new OnPermissionCallback() {
                                                            @Override
                                                            public void onGranted(List<String> permissions, boolean all) {
                                                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                                PictureSelector.create(TousuCenterActivity.this)
                                                                        .openGallery(PictureMimeType.ofImage())
                                                                        .maxSelectNum(1)
                                                                        .enableCrop(true)
                                                                        .freeStyleCropEnabled(true)
                                                                        .compress(true)
                                                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                                            }

                                                            @Override
                                                            public void onDenied(List<String> permissions, boolean never) {
                                                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                            }
                                                        });

                                            }
                                        }, new OnCancelListener() {
                                            @Override
                                            public void onCancel() {

                                            }
                                        }, false).show();
                            }
                        } else {
                            ImageZoom.show(TousuCenterActivity.this, position, mList);
                        }
                        break;
                }

            }
        });
    }

    AlertDialog dialog;
    BasePopupView popupView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick skips the switch, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调，优先取压缩路径，其次裁剪路径
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(intent);
                    // Only the first selection is read, which matches maxSelectNum(1).
                    if (images.get(0).isCompressed()) {
                        upFile(images.get(0).getCompressPath());
                    } else if (images.get(0).isCut()) {
                        upFile(images.get(0).getCutPath());
                    } else {
                        // When the image is neither compressed nor cropped, API levels above 28
                        // use getAndroidQToPath and older levels use the original path.
                        if (Build.VERSION.SDK_INT > 28) {
                            //android10的手机
                            upFile(images.get(0).getAndroidQToPath());
                        } else {
                            upFile(images.get(0).getPath());
                        }
                    }
                    break;

            }
        }
    }

    private void upFile(String path) {
        File file = new File(path);
        // A progress dialog is shown here and dismissed in both the success and error callbacks.
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", file, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {
                    PicUpLoadBean headImgBean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    if (1 == headImgBean.getCode()) {
                        // New URLs go in at index 0, so the newest image shows first and the tile
                        // stays last.
                        mList.add(0, headImgBean.getData().getFullurl());
                        // With 8 images plus the tile, an upload makes 10 entries, which exceeds
                        // maxPic of 9, so the tile at the end is removed and 9 images remain.
                        if (mList.size() > maxPic) {
                            mList.remove(mList.size() - 1);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(headImgBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 投诉分类
     */
    private void initDate() {
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.upJson(MyUrl.complaints, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("投诉类型列表", response.body());
                TousuCenterActivityBean tousuCenterActivityBean = new Gson()
                        .fromJson(response.body(), TousuCenterActivityBean.class);
                if (Contans.LOGIN_CODE1 == tousuCenterActivityBean.getCode()) {
                    // Each server item becomes an unchecked FenLeiBean holding its name and id; an
                    // empty data list leaves the type list empty but still refreshes the adapter.
                    if (tousuCenterActivityBean.getData().size() > 0) {
                        for (int i = 0; i < tousuCenterActivityBean.getData().size(); i++) {
                            mListLei.add(new FenLeiBean(tousuCenterActivityBean.getData().get(i).getName()
                                    , tousuCenterActivityBean.getData().get(i).getId(), false));
                        }
                    }
                    mAdapterLei.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(tousuCenterActivityBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
