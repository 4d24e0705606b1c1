/*
 * Collects a review for one order and posts it to the server. The review has an overall grade,
 * three 1–5 star scores, free text and up to nine uploaded images. onCreate reads the order id
 * from the "id" extra and seeds the photo grid. Tapping the add cell checks the storage permission
 * and opens the gallery with request code 188; onActivityResult then picks a file path and upFile
 * uploads it, putting the returned URL at the front of mList. The click handler keeps type and the
 * three score strings up to date, and the submit button sends them, the text and the joined image
 * URLs through toEvaluation.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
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
import com.quavotix.bean.ApplyRefundActivityBean;
import com.quavotix.bean.PicUpLoadBean;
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
 * Every grade and star tap changes only a field and some images, and the network is used only on
 * upload and submit, so the order of taps before submitting doesn't matter.
 */
public class PingJiaActivity extends BaseActivity {
    @BindView(R.id.et_pingjia)
    EditText etPingjia;
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.iv_haoping)
    ImageView ivHaoping;
    @BindView(R.id.iv_zhongping)
    ImageView ivZhongping;
    @BindView(R.id.iv_chaping)
    ImageView ivChaping;
    /**
     * In the star names the first digit is the row (1 feeds evaluation_true_description, 2
     * evaluation_service_skill, 3 evaluation_service_attitude) and the second digit is the star's
     * position, 1 to 5, in that row.
     */
    @BindView(R.id.btn_xingxing11)
    ImageView btnXingxing11;
    @BindView(R.id.btn_xingxing12)
    ImageView btnXingxing12;
    @BindView(R.id.btn_xingxing13)
    ImageView btnXingxing13;
    @BindView(R.id.btn_xingxing14)
    ImageView btnXingxing14;
    @BindView(R.id.btn_xingxing15)
    ImageView btnXingxing15;
    @BindView(R.id.btn_xingxing21)
    ImageView btnXingxing21;
    @BindView(R.id.btn_xingxing22)
    ImageView btnXingxing22;
    @BindView(R.id.btn_xingxing23)
    ImageView btnXingxing23;
    @BindView(R.id.btn_xingxing24)
    ImageView btnXingxing24;
    @BindView(R.id.btn_xingxing25)
    ImageView btnXingxing25;
    @BindView(R.id.btn_xingxing31)
    ImageView btnXingxing31;
    @BindView(R.id.btn_xingxing32)
    ImageView btnXingxing32;
    @BindView(R.id.btn_xingxing33)
    ImageView btnXingxing33;
    @BindView(R.id.btn_xingxing34)
    ImageView btnXingxing34;
    @BindView(R.id.btn_xingxing35)
    ImageView btnXingxing35;
    /**
     * Submit button; its click goes to toEvaluation, which ignores repeat taps while a request is
     * in flight.
     */
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.btn_haoping)
    LinearLayout btnHaoping;
    @BindView(R.id.btn_zhongping)
    LinearLayout btnZhongping;
    @BindView(R.id.btn_chaping)
    LinearLayout btnChaping;
    private String content;//内容
    /**
     * Uploaded image URLs, newest first, followed by one placeholder entry while there is room for
     * more; the placeholder is the add-image resource id turned into a string, and every method
     * here finds it by string equality.
     */
    List<String> mList = new ArrayList<>();//图片
    private SelectPhotoListAdapter mAdapter;
    /**
     * Held in a field so the popup's onShow callback can reach the dialog's own views.
     */
    BasePopupView popupView;
    AlertDialog dialog;
    private String order_id;
    /**
     * The grade is sent as the string "1", "2" or "3" and starts at "1" to match the initially
     * selected image.
     */
    private String type="1";//1是好评 2是中评 3是差评
    /**
     * "0" stays in place until a star in that row is tapped, and is sent as "0" if the user never
     * rates the row; the same holds for the two fields below.
     */
    private String evaluation_true_description="0";//描述评价 1-5 星
    private String evaluation_service_skill="0";//服务技能评价
    private String evaluation_service_attitude="0";//服务态度评价
    /**
     * True from the moment a submit request starts until either of its callbacks runs; while true,
     * further submit taps are dropped.
     */
    private boolean isclick;
    /**
     * Cap on the number of entries in mList, placeholder included; when an upload makes the list
     * longer, the last entry is dropped.
     */
    private int maxPic = 9;//最大图片数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews and the text watcher, because both use the bound
        // views.
        ButterKnife.bind(this);
        // getStringExtra gives null when the caller passes no "id" extra, and that value goes into
        // the request map unchanged.
        order_id = getIntent().getStringExtra("id");
        initViews();
        // The watcher only refreshes the counter label; for example, typing 12 characters shows
        // "12/50".
        etPingjia.addTextChangedListener(new TextWatcher() {
            @Override//监视改变方法
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override//监视改变方法
            public void afterTextChanged(Editable s) {
                tvTextNum.setText(s.length()+"/50");

            }
        });

    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia;
    }

    @Override
    public String setTitleText() {
        return "评价";
    }

    /**
     * One handler serves the submit button, the three grade rows and all fifteen stars, told apart
     * by view id.
     */
    @OnClick({R.id.btn_comit, R.id.btn_haoping, R.id.btn_zhongping, R.id.btn_chaping, R.id.btn_xingxing11, R.id.btn_xingxing12, R.id.btn_xingxing13, R.id.btn_xingxing14, R.id.btn_xingxing15, R.id.btn_xingxing21, R.id.btn_xingxing22, R.id.btn_xingxing23, R.id.btn_xingxing24, R.id.btn_xingxing25, R.id.btn_xingxing31, R.id.btn_xingxing32, R.id.btn_xingxing33, R.id.btn_xingxing34, R.id.btn_xingxing35})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comit:
                toEvaluation();
                break;
            case R.id.btn_haoping:
                // Selecting a grade sets its code and shows the selected image for it and the
                // unselected images for the other two, so exactly one grade looks active.
                type="1";
                ivHaoping.setImageResource(R.mipmap.haoping_sel);
                ivZhongping.setImageResource(R.mipmap.zhongping_un);
                ivChaping.setImageResource(R.mipmap.chaping_un);

                break;
            case R.id.btn_zhongping:
                type="2";
                ivHaoping.setImageResource(R.mipmap.haoping_un);
                ivZhongping.setImageResource(R.mipmap.zhongping_sel);
                ivChaping.setImageResource(R.mipmap.chaping_un);
                break;
            case R.id.btn_chaping:
                type="3";
                ivHaoping.setImageResource(R.mipmap.haoping_un);
                ivZhongping.setImageResource(R.mipmap.zhongping_un);
                ivChaping.setImageResource(R.mipmap.chaping_sel);
                break;
            // Star cases fill every star up to the tapped one and empty the rest; for example,
            // tapping the third star of row 1 sets "3", fills stars 11–13 and empties 14 and 15.
            case R.id.btn_xingxing11:
                evaluation_true_description="1";
                btnXingxing11.setImageResource(R.mipmap.xingxinger);
                btnXingxing12.setImageResource(R.mipmap.xingxinger1);
                btnXingxing13.setImageResource(R.mipmap.xingxinger1);
                btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing12:
                evaluation_true_description="2";
                btnXingxing11.setImageResource(R.mipmap.xingxinger);
                btnXingxing12.setImageResource(R.mipmap.xingxinger);
                btnXingxing13.setImageResource(R.mipmap.xingxinger1);
                btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing13:
                evaluation_true_description="3";
                btnXingxing11.setImageResource(R.mipmap.xingxinger);
                btnXingxing12.setImageResource(R.mipmap.xingxinger);
                btnXingxing13.setImageResource(R.mipmap.xingxinger);
                btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing14:
                evaluation_true_description="4";
                btnXingxing11.setImageResource(R.mipmap.xingxinger);
                btnXingxing12.setImageResource(R.mipmap.xingxinger);
                btnXingxing13.setImageResource(R.mipmap.xingxinger);
                btnXingxing14.setImageResource(R.mipmap.xingxinger);
                btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing15:
                evaluation_true_description="5";
                btnXingxing11.setImageResource(R.mipmap.xingxinger);
                btnXingxing12.setImageResource(R.mipmap.xingxinger);
                btnXingxing13.setImageResource(R.mipmap.xingxinger);
                btnXingxing14.setImageResource(R.mipmap.xingxinger);
                btnXingxing15.setImageResource(R.mipmap.xingxinger);
                break;
            // Row 2 follows the same pattern for the service-skill score.
            case R.id.btn_xingxing21:
                evaluation_service_skill="1";
                btnXingxing21.setImageResource(R.mipmap.xingxinger);
                btnXingxing22.setImageResource(R.mipmap.xingxinger1);
                btnXingxing23.setImageResource(R.mipmap.xingxinger1);
                btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing22:
                evaluation_service_skill="2";
                btnXingxing21.setImageResource(R.mipmap.xingxinger);
                btnXingxing22.setImageResource(R.mipmap.xingxinger);
                btnXingxing23.setImageResource(R.mipmap.xingxinger1);
                btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing23:
                evaluation_service_skill="3";
                btnXingxing21.setImageResource(R.mipmap.xingxinger);
                btnXingxing22.setImageResource(R.mipmap.xingxinger);
                btnXingxing23.setImageResource(R.mipmap.xingxinger);
                btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing24:
                evaluation_service_skill="4";
                btnXingxing21.setImageResource(R.mipmap.xingxinger);
                btnXingxing22.setImageResource(R.mipmap.xingxinger);
                btnXingxing23.setImageResource(R.mipmap.xingxinger);
                btnXingxing24.setImageResource(R.mipmap.xingxinger);
                btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing25:
                evaluation_service_skill="5";
                btnXingxing21.setImageResource(R.mipmap.xingxinger);
                btnXingxing22.setImageResource(R.mipmap.xingxinger);
                btnXingxing23.setImageResource(R.mipmap.xingxinger);
                btnXingxing24.setImageResource(R.mipmap.xingxinger);
                btnXingxing25.setImageResource(R.mipmap.xingxinger);
                break;
            // Row 3 follows the same pattern for the service-attitude score.
            case R.id.btn_xingxing31:
                evaluation_service_attitude="1";
                btnXingxing31.setImageResource(R.mipmap.xingxinger);
                btnXingxing32.setImageResource(R.mipmap.xingxinger1);
                btnXingxing33.setImageResource(R.mipmap.xingxinger1);
                btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing32:
                evaluation_service_attitude="2";
                btnXingxing31.setImageResource(R.mipmap.xingxinger);
                btnXingxing32.setImageResource(R.mipmap.xingxinger);
                btnXingxing33.setImageResource(R.mipmap.xingxinger1);
                btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing33:
                evaluation_service_attitude="3";
                btnXingxing31.setImageResource(R.mipmap.xingxinger);
                btnXingxing32.setImageResource(R.mipmap.xingxinger);
                btnXingxing33.setImageResource(R.mipmap.xingxinger);
                btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing34:
                evaluation_service_attitude="4";
                btnXingxing31.setImageResource(R.mipmap.xingxinger);
                btnXingxing32.setImageResource(R.mipmap.xingxinger);
                btnXingxing33.setImageResource(R.mipmap.xingxinger);
                btnXingxing34.setImageResource(R.mipmap.xingxinger);
                btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                break;
            case R.id.btn_xingxing35:
                evaluation_service_attitude="5";
                btnXingxing31.setImageResource(R.mipmap.xingxinger);
                btnXingxing32.setImageResource(R.mipmap.xingxinger);
                btnXingxing33.setImageResource(R.mipmap.xingxinger);
                btnXingxing34.setImageResource(R.mipmap.xingxinger);
                btnXingxing35.setImageResource(R.mipmap.xingxinger);
                break;
        }
    }

    private void initViews() {
        // Seeding the placeholder before the adapter exists makes the grid start with a single add
        // cell.
        mList.add(String.valueOf(R.mipmap.tianjiatupian));
        mAdapter = new SelectPhotoListAdapter(mList, mContext);
        // Images are laid out three per row, so nine entries fill three rows.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycleViewPic.setLayoutManager(manager);
        recycleViewPic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View inView, final int position) {
                // The adapter reports taps on two child views: the image itself (iv_head) and its
                // delete button (iv_close).
                switch (inView.getId()) {
                    case R.id.iv_head:
                        // A tap on the placeholder starts picking a new image; a tap on any other
                        // cell shows the images enlarged.
                        if (String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(position))) {//点击条目为加号
                            SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                            // If the read permission is already granted, the gallery opens at
                            // once; if not, an explanation dialog comes first and the permission
                            // is requested only after the user confirms.
                            if (XXPermissions.isGranted(PingJiaActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE,true);
                                // One image per pick, with free-form cropping and compression;
                                // request code 188 is the value onActivityResult checks.
                                PictureSelector.create(PingJiaActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .enableCrop(true)//裁剪
                                        .freeStyleCropEnabled(true)
                                        .compress(true)// 是否压缩
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .forResult(188);
                            } else {
                                //未授权，先弹窗说明再请求权限
                                popupView = new XPopup.Builder(PingJiaActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new SimpleCallback() {
                                            // Button colors are set in onShow because the popup's
                                            // views are only there once it is displayed.
                                            @Override
                                            public void onShow() {
                                                // The superclass onShow runs before the text colors
                                                // are changed.
                                                super.onShow();
                                                ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xff666666);
                                                ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xff51abb8);
                                            }
                                        }).asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为评价的图片",
                                                "取消", "确定",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        //请求权限
                                                        XXPermissions.with(PingJiaActivity.this)
                                                                .permission("android.permission.READ_EXTERNAL_STORAGE") //设置单个权限
                                                                .interceptor(new PermissionInterceptor())
                                                                .request(new OnPermissionCallback() {

                                                                    // When granted, the same gallery launch runs as in
                                                                    // the already-granted branch, so both paths lead to
                                                                    // onActivityResult.
                                                                    @Override
                                                                    public void onGranted(List<String> permissions, boolean all) {
                                                                        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE,true);
                                                                        PictureSelector.create(PingJiaActivity.this)
                                                                                .openGallery(PictureMimeType.ofImage())
                                                                                .maxSelectNum(1)
                                                                                .enableCrop(true)//裁剪
                                                                                .freeStyleCropEnabled(true)
                                                                                .compress(true)// 是否压缩
                                                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                                                .forResult(188);

                                                                    }
                                                                    @Override
                                                                    public void onDenied(List<String> permissions, boolean never) {
                                                                        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE,true);
                                                                    }
                                                                });
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                }, false);
                                // The dialog can't be closed by the back key or an outside touch,
                                // so the user must pick cancel or confirm.
                                popupView.show();
                            }
                        } else {
                            // The viewer gets the tapped index and the whole list, including the
                            // placeholder entry if it is present.
                            ImageZoom.show(PingJiaActivity.this, position, mList);
                        }
                        break;

                    case R.id.iv_close:
                        // The placeholder is put back whenever it is missing after a removal; for
                        // example, with nine images and no add cell, deleting one leaves eight and
                        // the add cell returns as the ninth entry.
                        mList.remove(position);
                        if (!mList.contains(String.valueOf(R.mipmap.tianjiatupian))) {
                            // Adding at index size() appends, so the placeholder always ends up
                            // last.
                            mList.add(mList.size(), String.valueOf(R.mipmap.tianjiatupian));
                        }
                        // A full refresh is needed because the removal and the possible append
                        // change positions after the removed index.
                        mAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and results from request codes other than 188 are
        // skipped.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, matching maxSelectNum(1); the path is chosen
                // in this order: compressed file, then cropped file, then the copied path on API
                // levels above 28, then the original path.
                if (list.get(0).isCompressed()) {
                    upFile(list.get(0).getCompressPath());
                } else {
                    if (list.get(0).isCut()) {
                        upFile(list.get(0).getCutPath());
                    } else {
                        // SDK_INT above 28 means API 29 or later.
                        if (Build.VERSION.SDK_INT > 28) {
                            upFile(list.get(0).getAndroidQToPath());
                        } else {
                            upFile(list.get(0).getPath());
                        }

                    }

                }

            }

        }

    }

    private void upFile(String path) {
        // The progress dialog is dismissed in both callbacks, so it doesn't stay on screen after
        // success or failure.
        UtilBox.showDialog(mContext, "");
        // The image goes out as a multipart part named "file".
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());

                try {
                    PicUpLoadBean picUpLoadBean = new Gson().fromJson(response.body(),PicUpLoadBean.class);
                    // Code 1 means success; any other code shows the server's message and leaves
                    // mList unchanged.
                    if (1==picUpLoadBean.getCode()) {
                        // New URLs go in at the front, so the placeholder stays last; for example,
                        // [a, b, add] becomes [new, a, b, add].
                        mList.add(0,picUpLoadBean.getData().getFullurl());
                        // With eight images and the add cell (nine entries), a ninth upload makes
                        // ten entries, so the last one, the add cell, is removed and the grid
                        // shows nine images with no add cell.
                        if (mList.size() > maxPic){
                            mList.remove(mList.size()-1);
                        }
                        mAdapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.showToast(picUpLoadBean.getMsg());

                    }
                }catch (JsonSyntaxException e){
                    // A response that isn't valid JSON leaves the list as it was and shows a
                    // generic upload-failed message.
                    e.printStackTrace();
                    ToastUtils.showToast("上传失败");

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                // Network and HTTP failures show the shared error string from resources instead of
                // any server text.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //    评价订单
    private void toEvaluation() {
        // Repeat taps during a request return here, so only one submission is in flight at a time.
        if (isclick) {
            return ;
        }
        isclick = true;
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        map.put("type", type);
        // Joins every real image URL with commas and skips the placeholder; for example, [u1, u2,
        // add] gives "u1,u2," before trimming.
        String images = "";
        for (int i = 0; i < mList.size(); i++) {
            if (String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(i))) {
                continue;
            }
            images = images + mList.get(i) + ",";
        }
        // The trailing comma is cut off; with no images the string stays empty and "images" is
        // sent as an empty value.
        if (images.endsWith(",")) {
            images = images.substring(0,images.length()-1);
        }
        map.put("images",images);
        // The text is read at submit time, so edits made after earlier taps are included.
        map.put("content", etPingjia.getText().toString());
        map.put("evaluation_true_description", evaluation_true_description);
        map.put("evaluation_service_skill", evaluation_service_skill);
        map.put("evaluation_service_attitude", evaluation_service_attitude);
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.toEvaluation, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The flag is cleared before parsing, so the user can submit again after the
                // server rejects the request.
                isclick = false;
                Logger.d("去评价", response.body());
                ApplyRefundActivityBean activityBean = new Gson().fromJson(response.body(), ApplyRefundActivityBean.class);
                ToastUtils.showToast(activityBean.getMsg());
                // When the code matches the constant, empty events are posted on the two channel
                // keys so their subscribers are notified, and the screen closes; on any other code
                // only the message toast remains and the screen stays open.
                if (Contans.LOGIN_CODE1 == activityBean.getCode()) {
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateOrderDetailsActivity").post("");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Clearing the flag here lets the user retry after a network failure.
                isclick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
