/*
 * Collects an order complaint (a type chosen from a server list, a description and at least one
 * uploaded photo) and posts it for the order_id passed in the intent. onCreate wires the views,
 * then initViews sets up the single-choice type list and the photo grid, and initDate loads the
 * types. Tapping the add tile goes choicePic → openGallery → onActivityResult → upFile; each
 * uploaded URL is placed before the add tile in mList. The submit button checks complaints_type,
 * the text and mList, and only then calls submitOrderComplaints, which isClick guards against a
 * second send.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
 * 订单投诉：投诉类型、描述、图片
 */
public class TousuActivity extends BaseActivity {

    private EditText etMiaoshu;
    private TextView tvTextNum;
    private NoScrollRecycleView recycleViewPic;
    private NoScrollRecycleView recycleViewLeixing;

    /**
     * Read once in onCreate and sent unchanged; if the extra is missing it stays null and is put
     * into the request map as null.
     */
    private String order_id;
    /**
     * Backs the type list adapter by reference, so changes here show up after
     * notifyDataSetChanged.
     */
    private List<FenLeiBean> mListLei = new ArrayList<>();
    private TousuLeixingListAdapter mAdapterLei;
    //已上传图片，末尾为添加按钮
    private List<String> mList = new ArrayList<>();
    private SelectPhotoListAdapter mAdapter;
    /**
     * Caps the number of entries in mList, the add tile included. With 8 photos plus the tile (9
     * entries), one more upload makes 10, so the last entry (the tile) is dropped and 9 photos
     * remain with no way to add more.
     */
    private int maxPic = 9;
    private String complaints_type;//投诉类型id
    /**
     * True while a submit request is in flight; it is reset on both success and error, so a failed
     * send can be retried.
     */
    private boolean isClick;

    @Override
    public int setBaseView() {
        return R.layout.activity_tousu;
    }

    @Override
    public String setTitleText() {
        return "订单投诉";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order id comes from the launching intent under the key "order_id".
        order_id = getIntent().getStringExtra("order_id");
        etMiaoshu = findViewById(R.id.et_miaoshu);
        tvTextNum = findViewById(R.id.tv_text_num);
        recycleViewPic = findViewById(R.id.recycleView_pic);
        recycleViewLeixing = findViewById(R.id.recycleView_leixing);
        findViewById(R.id.btn_comit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order (type, then description, then photos), and only the
                // first failure is shown. A size of 1 means mList holds only the add tile, i.e. no
                // photo has been uploaded yet.
                if (TextUtils.isEmpty(complaints_type)) {
                    ToastUtils.showToast("请选择投诉类型");
                } else if (TextUtils.isEmpty(etMiaoshu.getText().toString())) {
                    ToastUtils.showToast("请填写描述内容");
                } else if (mList.size() == 1) {
                    ToastUtils.showToast("请至少选择一张图片上传");
                } else {
                    submitOrderComplaints();
                }
            }
        });
        etMiaoshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 50; for example, 12 characters gives "12/50".
                tvTextNum.setText(s.length() + "/50");
            }
        });
        // initViews has to run before initDate, because initDate's response calls
        // mAdapterLei.notifyDataSetChanged, which would fail on a null adapter.
        initViews();
        initDate();
    }

    private void initViews() {
        mAdapterLei = new TousuLeixingListAdapter(mListLei, mContext);
        recycleViewLeixing.setLayoutManager(new LinearLayoutManager(mContext));
        recycleViewLeixing.setAdapter(mAdapterLei);
        //单选，再点一次取消
        mAdapterLei.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Resets the choice first, so a tap that only unchecks an item leaves
                // complaints_type empty. For example, if item 2 is checked, tapping 2 again
                // unchecks it and the value is ""; tapping 1 checks 1, unchecks 2 and stores item
                // 1's id.
                complaints_type = "";
                for (int i = 0; i < mListLei.size(); i++) {
                    FenLeiBean fenLeiBean = mListLei.get(i);
                    if (i == position && !fenLeiBean.isChecked()) {
                        fenLeiBean.setChecked(true);
                        complaints_type = fenLeiBean.getId();
                    } else {
                        fenLeiBean.setChecked(false);
                    }
                }
                mAdapterLei.notifyDataSetChanged();
            }
        });

        // The add tile is stored as the drawable's resource id turned into a string, so it sits in
        // the same list as the URLs and is recognised by string equality.
        mList.add(String.valueOf(R.mipmap.tianjiatupian));
        mAdapter = new SelectPhotoListAdapter(mList, mContext);
        // Three columns, so a full set of 9 entries fills three rows.
        recycleViewPic.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleViewPic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    // After a deletion the add tile is put back only if it is missing, which
                    // happens only when the list was full. For example, with 9 photos, removing
                    // one leaves 8 and the tile is appended at the end.
                    case R.id.iv_close://删除图片
                        mList.remove(position);
                        if (!mList.contains(String.valueOf(R.mipmap.tianjiatupian))) {
                            mList.add(String.valueOf(R.mipmap.tianjiatupian));
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_head:
                        // Tapping the add tile opens the picker; tapping a photo opens the zoom
                        // view at that position over mList, add tile included.
                        if (String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(position))) {
                            choicePic();
                        } else {
                            ImageZoom.show(TousuActivity.this, position, mList);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 有存储权限时打开相册，没有先申请
     */
    private void choicePic() {
        // If the permission is already granted the gallery opens at once; otherwise the request
        // below opens it from onGranted.
        if (XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            openGallery();
            return;
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        openGallery();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial the same PERMISSION_STORAGE flag is stored as openGallery
                        // stores, and no gallery is opened.
                        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                    }
                });
    }

    private void openGallery() {
        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
        // Only one image can be picked, with free-form cropping and compression; the result comes
        // back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .freeStyleCropEnabled(true)
                .compress(true)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // get(0) is enough because maxSelectNum is 1. The path is chosen in this order:
        // compressed, then cropped, then on API 29 and above (SDK_INT > 28) the Android Q copy
        // path, and otherwise the raw path.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            LocalMedia media = PictureSelector.obtainMultipleResult(intent).get(0);
            if (media.isCompressed()) {
                upFile(media.getCompressPath());
            } else if (media.isCut()) {
                upFile(media.getCutPath());
            } else if (Build.VERSION.SDK_INT > 28) {
                upFile(media.getAndroidQToPath());
            } else {
                upFile(media.getPath());
            }
        }
    }

    /**
     * 上传图片，新图片放在添加按钮前
     */
    private void upFile(String path) {
        // The progress dialog shown here is dismissed in both onSuccess and onError.
        UtilBox.showDialog(mContext, "");
        // Sends the file as the multipart part named "file"; the response JSON carries the URL of
        // the stored file.
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {
                    PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    if (Contans.LOGIN_CODE1 == bean.getCode()) {
                        // Inserting at index 0 keeps the add tile last, so the newest photo
                        // appears first. For example, [a, tile] becomes [b, a, tile].
                        mList.add(0, bean.getData().getFullurl());
                        if (mList.size() > maxPic) {
                            mList.remove(mList.size() - 1);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(bean.getMsg());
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
        // Asks the server for the complaint types using the saved login token.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        OkgoUtils.upJson(MyUrl.complaints, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("投诉类型列表", response.body());
                TousuCenterActivityBean bean = new Gson().fromJson(response.body(), TousuCenterActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The list is cleared first, so a reload replaces the entries instead of
                    // adding to them; every new entry starts unchecked.
                    mListLei.clear();
                    for (int i = 0; i < bean.getData().size(); i++) {
                        mListLei.add(new FenLeiBean(bean.getData().get(i).getName(), bean.getData().get(i).getId(), false));
                    }
                    mAdapterLei.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * 提交订单投诉
     */
    private void submitOrderComplaints() {
        // Ignores taps while a submission is pending, so one press sends one request.
        if (isClick) {
            return;
        }
        isClick = true;
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        map.put("complaints_type", complaints_type);
        // Joins photo URLs in list order, newest first, skipping the add tile and leaving a
        // trailing comma. For example, [b, a, tile] gives "b,a,".
        String images = "";
        for (int i = 0; i < mList.size(); i++) {
            if (!String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(i))) {
                images += mList.get(i) + ",";
            }
        }
        map.put("images", images);
        map.put("content", etMiaoshu.getText().toString());
        OkgoUtils.postRequest(MyUrl.submitOrderComplaints, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The flag is cleared before parsing; the screen closes only when the response
                // code matches LOGIN_CODE1, and the server message is shown either way.
                isClick = false;
                Logger.d("提交订单投诉", response.body());
                ApplyRefundActivityBean bean = new Gson().fromJson(response.body(), ApplyRefundActivityBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isClick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
