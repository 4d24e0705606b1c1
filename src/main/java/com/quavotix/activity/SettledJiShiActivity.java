/*
 * Collects an applicant's profile on one form, uploads the chosen photos one at a time, and posts
 * everything to the server as a single submission. Two requests at creation fill the selectable
 * city grid and an experience option list, while sticky event-bus messages can supply a chosen
 * city or identity-verification result from other screens. Every photo slot goes through the same
 * chain: set photoType, check the storage permission or ask for it, open the gallery with request
 * code 188, receive the file in onActivityResult, upload it in upFile, then store the returned URL
 * in the slot named by photoType. Submitting reads the text fields, checks them in a fixed order,
 * and hands the collected fields to updateINFO, which finishes the activity when the server
 * accepts them.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.quavotix.adapter.ChoiceWorkCityAdapter;
import com.quavotix.adapter.SelectPhotoListAdapter;
import com.quavotix.bean.CardBean;
import com.quavotix.bean.CityBean;
import com.quavotix.bean.PicUpLoadBean;
import com.quavotix.bean.RenZhengBean;
import com.quavotix.bean.SettledJiShiActivityBean;
import com.quavotix.bean.SettledJiShiActivityBean2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideEngine;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.StatusBarCompat;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;
import com.quavotix.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in plain fields that several callbacks write and the submit branch reads. The
 * photo URL fields are filled only by upload responses and cleared only by the delete icons.
 */
public class SettledJiShiActivity extends BaseActivity {


    /**
     * Kept as a field so the onShow callback of each permission dialog can look up its cancel and
     * confirm views to recolour them; each dialog replaces the previous reference.
     */
    BasePopupView popupView;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_city)
    LinearLayout btnCity;
    @BindView(R.id.recycleView_address)
    NoScrollRecycleView recycleViewAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.btn_sex)
    LinearLayout btnSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.btn_age)
    LinearLayout btnAge;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_experience)
    EditText tvExperience;
    @BindView(R.id.btn_work_experience)
    LinearLayout btnWorkExperience;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.btn_iv_shenfenzheng_zheng)
    RoundImageView btnIvShenfenzhengZheng;
    @BindView(R.id.btn_iv_shenfenzheng_fan)
    RoundImageView btnIvShenfenzhengFan;
    @BindView(R.id.btn_iv_zigezheng)
    RoundImageView btnIvZigezheng;
    @BindView(R.id.btn_iv_jiankangzheng)
    RoundImageView btnIvJiankangzheng;
    @BindView(R.id.recycleView_shenghuozhao)
    NoScrollRecycleView recycleViewShenghuozhao;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    @BindView(R.id.btn_renzheng)
    LinearLayout btnRenzheng;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R.id.mDelZhengmian)
    ImageView mDelZhengmian;
    @BindView(R.id.mDelFanmian)
    ImageView mDelFanmian;
    @BindView(R.id.mDelZige)
    ImageView mDelZige;
    @BindView(R.id.mDelJiankang)
    ImageView mDelJiankang;
    /**
     * Rebuilt by initOptionPicker each time the sex or age row is tapped, so it always holds the
     * picker for the last list shown.
     */
    private OptionsPickerView pvOptions;
    /**
     * Shows mList in a three-column grid; a tap on a cell marks it as the only checked city.
     */
    private ChoiceWorkCityAdapter mAdapter;
    /**
     * Filled once by the city-list response in initDate; entries are never removed, and their
     * check flags drive the grid's selection display.
     */
    private List<SettledJiShiActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Holds the uploaded life-photo URLs followed by a placeholder entry, the add-picture drawable
     * id turned into a string. The placeholder is the tile that opens the gallery, and submit
     * skips it when building life_photo.
     */
    private List<String> mListPhoto = new ArrayList<>();
    private SelectPhotoListAdapter mAdapterPhoto;
    /**
     * Upper bound on mListPhoto's size counting the placeholder; once nine real photos are present
     * the placeholder is dropped, so the add tile disappears.
     */
    private int maxPic = 9;
    /**
     * Tells the upload callback which slot the returned URL belongs to: "1" to "4" are the four
     * single-image slots in button order, "5" is the life-photo grid. It is read when the response
     * arrives, so it follows the slot tapped last.
     */
    private String photoType = "";
    /**
     * Set either by a tap in the city grid or by a CityBean event from the city chooser; whichever
     * comes later wins. Submit is refused while it is empty.
     */
    private String work_city_id;
    private String name;
    private String sex;
    private String age;
    private String mobile;
    private String address;
    private String work_experience_id;
    private String work_experien;
    boolean cameraPer;
    AlertDialog dialog;
    /**
     * These URL fields stay null until an upload for their slot succeeds, and the delete icons
     * reset them to an empty string. Both values count as missing to TextUtils.isEmpty in the
     * submit checks.
     */
    private String legal_person_id_card_image_people;
    private String legal_person_id_card_image_guohui;
    private String technician_certificate;
    private String health_certificate_image;
    /**
     * Built fresh on every submit from mListPhoto as a comma-joined string with no trailing comma.
     */
    private String life_photo;
    private String remark;

    /**
     * Option lists for the picker; each CardBean pairs an id, which is what gets submitted, with
     * the text shown in the picker and copied into the row.
     */
    private List<CardBean> mListSex = new ArrayList<>();
    private List<CardBean> mListAge = new ArrayList<>();

    /**
     * Filled from the experience-list response with each entry's id and title; the picker calls in
     * this class are made only with the sex and age lists.
     */
    private List<CardBean> mListJingyan = new ArrayList<>();
    /**
     * Identity name and number delivered by a RenZhengBean event. They are sent back to the
     * verification screen when it is reopened and submitted as realname and id_number; submit
     * requires cardName.
     */
    private String cardName;
    private String cardCode;

    /**
     * The setup calls run in a fixed order: views are bound, adapters are created, and only then
     * are the network requests started, because their callbacks call notifyDataSetChanged on
     * mAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews and the text watchers below, which use the bound
        // view fields.
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(SettledJiShiActivity.this, ContextCompat.getColor(SettledJiShiActivity.this, R.color.themeColor));
        // initViews creates mAdapter, so it has to run before initDate's response can arrive and
        // refresh it.
        initViews();
        initDate();
        initData();
        initDate2();
        // Live counter for the experience text: typing 12 characters shows "12/50". The watcher
        // only updates the label; it does not cut the text.
        etContext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvTextNum.setText(editable.toString().length() + "/50");
            }
        });
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvRemarkNum.setText(editable.toString().length() + "/50");
            }
        });
        // Sticky observation delivers the latest value already posted on this channel as soon as
        // the activity subscribes, then every later post while the activity's lifecycle is active.
        LiveEventBus.get().with("updateSettledJiShiActivity", Object.class).observeSticky(SettledJiShiActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                // Both observers listen on the same channel and receive every value, so each
                // ignores anything that is not its own bean type.
                if (!(value instanceof CityBean)) {
                    return;
                }
                CityBean cityBean = (CityBean) value;
                tvCity.setText(cityBean.getCity());
                work_city_id = cityBean.getCityId();
            }
        });
        // Second observer on the same channel, taking only the identity-verification result.
        LiveEventBus.get().with("updateSettledJiShiActivity", Object.class).observeSticky(SettledJiShiActivity.this, new Observer<Object>() {
            @Override
            public void onChanged(Object value) {
                if (!(value instanceof RenZhengBean)) {
                    return;
                }
                RenZhengBean renZhengBean = (RenZhengBean) value;
                // Storing cardName is what lets submit pass its verification check; the row text
                // changes to a verified label at the same time.
                cardName = renZhengBean.getName();
                cardCode = renZhengBean.getCardID();
                tvRenzheng.setText("已认证");
            }
        });

    }

    /**
     * Builds the local picker lists; sex ids 1 and 2 are what the sex field receives when an
     * option is chosen.
     */
    private void initData() {
        mListSex.add(new CardBean(1, "男"));
        mListSex.add(new CardBean(2, "女"));
        // Produces 53 ages, 18 through 70 inclusive, each id equal to the age. Choosing the first
        // entry gives id 18 and label "18岁", so age becomes "18".
        for (int i = 18; i < 71; i++) {
            mListAge.add(new CardBean(i, i + "岁"));
        }

    }

    /**
     * Supplies the layout resource for this screen to BaseActivity.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_settled_ji_shi;
    }


    @Override
    public String setTitleText() {
        return null;  //去掉父类标题
    }

    /**
     * One handler for every bound button, dispatching on the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.btn_city, R.id.btn_comit, R.id.btn_sex, R.id.btn_age, R.id.btn_iv_shenfenzheng_zheng, R.id.btn_iv_shenfenzheng_fan, R.id.btn_iv_zigezheng, R.id.btn_iv_jiankangzheng,R.id.btn_renzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Passes the current name and number along, which are null until a verification result
            // has been received.
            case R.id.btn_renzheng:
                startActivity(new Intent(mContext,RealNameAuthenticationActivity2.class)
                .putExtra("code",cardCode)
                .putExtra("name",cardName));
                break;
            case R.id.btn_back:
                finish();
                break;
            // Opens the city chooser; its choice comes back through the sticky CityBean observer
            // rather than an activity result.
            case R.id.btn_city: // 工作城市
                startActivity(new Intent(mContext, ChoiceCityActivity.class));
                break;
            // Snapshots the text fields into the form fields first, so the checks below and
            // updateINFO both see the same values.
            case R.id.btn_comit:
                name = etName.getText().toString();
                mobile = etPhone.getText().toString();
                address = etAddress.getText().toString();
                work_experience_id = tvExperience.getText().toString();
                work_experien = etContext.getText().toString();
                remark = etRemark.getText().toString();

                // Checks stop at the first failure with a toast and return, so the user sees one
                // message at a time in this order: city, verification, name, sex, age, phone,
                // address, experience, history, both ID sides, life photos, remark.
                if (TextUtils.isEmpty(work_city_id)) {
                    ToastUtils.showToast("请选择工作城市");
                    return;
                }
                if (TextUtils.isEmpty(cardName)){
                    ToastUtils.showToast("请实名认证");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(sex)) {
                    ToastUtils.showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(age)) {
                    ToastUtils.showToast("请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请填写手机号");
                    return;
                }
                // Only the length is tested: any 11 characters pass and every other length is
                // refused, with no digit check.
                if (mobile.length() != 11) {
                    ToastUtils.showToast("请填写正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请填写居住地址");
                    return;
                }
                if (TextUtils.isEmpty(work_experience_id)) {
                    ToastUtils.showToast("请填写工作经验");
                    return;
                }
                if (TextUtils.isEmpty(work_experien)) {
                    ToastUtils.showToast("请填写工作经历");
                    return;
                }
                if (TextUtils.isEmpty(legal_person_id_card_image_people)) {
                    ToastUtils.showToast("请选择身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(legal_person_id_card_image_guohui)) {
                    ToastUtils.showToast("请选择身份证反面照");
                    return;
                }
                // Rebuilt from scratch on each submit so a failed attempt leaves no stale text
                // behind.
                life_photo = "";
                for (int i = 0; i < mListPhoto.size(); i++) {
                    // Skips the placeholder entry. With list ["a", "b", placeholder], life_photo
                    // becomes "a,b," here.
                    if (!String.valueOf(R.mipmap.tianjiatupian).equals(mListPhoto.get(i))) {
                        life_photo = life_photo + mListPhoto.get(i) + ",";
                    }
                }
                if (TextUtils.isEmpty(life_photo)) {
                    ToastUtils.showToast("请选择生活照");
                    return;
                }
                // Drops the trailing comma, turning "a,b," into "a,b". This runs only after the
                // emptiness check, so the string has at least one character to remove.
                life_photo = life_photo.substring(0, life_photo.length() - 1);

                // The qualification and health-certificate images have no check here, so
                // submission can proceed with those fields null or empty.
                if (TextUtils.isEmpty(remark)) {
                    ToastUtils.showToast("请填写备注");
                    return;
                }
                updateINFO();
                break;
            // The keyboard is hidden first so it does not cover the picker; initOptionPicker must
            // run before show, because it is what assigns pvOptions.
            case R.id.btn_sex: // 性别
                UtilBox.hintKeyboard(SettledJiShiActivity.this);
                initOptionPicker(mListSex, tvSex);
                pvOptions.show();
                break;
            case R.id.btn_age: // 年龄
                UtilBox.hintKeyboard(SettledJiShiActivity.this);
                initOptionPicker(mListAge, tvAge);
                pvOptions.show();
                break;
            case R.id.btn_iv_shenfenzheng_zheng: // 身份证正面照
                // Recording the slot before the gallery opens is what lets upFile route the URL
                // once the upload returns.
                photoType = "1";
                SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                // With read-storage access already granted the gallery opens at once for a single
                // cropped, compressed image; the result arrives in onActivityResult under request
                // code 188.
                if (XXPermissions.isGranted(SettledJiShiActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                    PictureSelector.create(SettledJiShiActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .enableCrop(true)// 是否裁剪
                            .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                            .compress(true) // 是否压缩
                            .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                            .forResult(188);
                } else {
                    // Without the permission, a confirm dialog that back press and outside touches
                    // cannot dismiss explains the need first; only its confirm button starts the
                    // runtime request.
                    popupView = new XPopup.Builder(SettledJiShiActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xFF666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xFF51ABB8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为身份证照片", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The system request is made only after the user
                                            // agrees in the dialog; a grant opens the same gallery
                                            // as the granted branch above.
                                            XXPermissions.with(SettledJiShiActivity.this)
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                            PictureSelector.create(SettledJiShiActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)
                                                                    .enableCrop(true)// 是否裁剪
                                                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                                                    .compress(true) // 是否压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                                                                    .forResult(188);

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
                                    }, false)
                            .show();
                }

                break;
            case R.id.btn_iv_shenfenzheng_fan: // 身份证反面照
                // Same flow as the front-side slot; only the slot value differs, so the upload
                // fills the back-side URL.
                photoType = "2";
                SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                if (XXPermissions.isGranted(SettledJiShiActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                    PictureSelector.create(SettledJiShiActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .enableCrop(true)// 是否裁剪
                            .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                            .compress(true) // 是否压缩
                            .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                            .forResult(188);
                } else {
                    popupView = new XPopup.Builder(SettledJiShiActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xFF666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xFF51ABB8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为身份证照片", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            XXPermissions.with(SettledJiShiActivity.this)
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                            PictureSelector.create(SettledJiShiActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)
                                                                    .enableCrop(true)// 是否裁剪
                                                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                                                    .compress(true) // 是否压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                                                                    .forResult(188);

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
                                    }, false)
                            .show();
                }

                break;
            case R.id.btn_iv_zigezheng: // 资格证

                // Same flow as the ID slots with slot "3", whose upload result fills
                // technician_certificate.
                photoType = "3";
                SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                if (XXPermissions.isGranted(SettledJiShiActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                    PictureSelector.create(SettledJiShiActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .enableCrop(true)// 是否裁剪
                            .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                            .compress(true) // 是否压缩
                            .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                            .forResult(188);
                } else {
                    popupView = new XPopup.Builder(SettledJiShiActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xFF666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xFF51ABB8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为资格证书", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            XXPermissions.with(SettledJiShiActivity.this)
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                            PictureSelector.create(SettledJiShiActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)
                                                                    .enableCrop(true)// 是否裁剪
                                                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                                                    .compress(true) // 是否压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                                                                    .forResult(188);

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
                                    }, false)
                            .show();
                }

                break;
            case R.id.btn_iv_jiankangzheng: // 健康证
                // Same flow with slot "4", whose upload result fills health_certificate_image.
                photoType = "4";
                SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                if (XXPermissions.isGranted(SettledJiShiActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                    PictureSelector.create(SettledJiShiActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .enableCrop(true)// 是否裁剪
                            .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                            .compress(true) // 是否压缩
                            .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                            .forResult(188);
                } else {
                    popupView = new XPopup.Builder(SettledJiShiActivity.this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xFF666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xFF51ABB8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为健康证", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            XXPermissions.with(SettledJiShiActivity.this)
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                            PictureSelector.create(SettledJiShiActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)
                                                                    .enableCrop(true)// 是否裁剪
                                                                    .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                                                    .compress(true) // 是否压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                                                                    .forResult(188);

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
                                    }, false)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh picker for one option list and one target row. The row view's id decides
     * which form field receives the chosen option's id, while the row itself shows the option's
     * text.
     */
    private void initOptionPicker(List<CardBean> cardItem, TextView view) {
        // options1 is the index chosen in the single-level list, used both for the text and for
        // the id.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = cardItem.get(options1).getPickerViewText();

                // A row whose id matches no case still shows the chosen text but updates no field.
                switch (view.getId()) {
                    case R.id.tv_sex:
                        sex = cardItem.get(options1).getId() + "";
                        break;
                    case R.id.tv_age:
                        age = cardItem.get(options1).getId() + "";
                        break;
                    case R.id.tv_experience:
                        work_experience_id = cardItem.get(options1).getId() + "";
                        break;
                }
                // Only the label text is set here; submit reads sex and age from the fields above,
                // not from these labels.
                view.setText(tx);
            }
        }).isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setBackgroundId(0xFFFFFF)
                .setDecorView(null)
                .build();
        // Fills the picker's single column from the list given for this call.
        pvOptions.setPicker(cardItem);
    }

    /**
     * Sets up both grids and the four delete icons; it relies on the bound views and must run
     * before any data arrives.
     */
    private void initViews() {
        mAdapter = new ChoiceWorkCityAdapter(mContext, mList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recycleViewAddress.setLayoutManager(gridLayoutManager);
        recycleViewAddress.setAdapter(mAdapter);
        // A tap makes the tapped city the only checked one and takes its id as the work city,
        // overwriting any id received from the city chooser.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag first keeps at most one city checked after the tap.
                for (SettledJiShiActivityBean.DataBean bean : mList) {
                    bean.setCheck(false);
                }
                mList.get(position).setCheck(true);
                work_city_id = mList.get(position).getCity_id();
                mAdapter.notifyDataSetChanged();

            }
        });

        // 生活照图片展示
        mListPhoto.add(String.valueOf(R.mipmap.tianjiatupian));
        // The adapter works on mListPhoto itself, so every later change to that list is followed
        // by notifyDataSetChanged.
        mAdapterPhoto = new SelectPhotoListAdapter(mListPhoto, mContext);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 3);
        recycleViewShenghuozhao.setLayoutManager(gridLayoutManager1);
        recycleViewShenghuozhao.setAdapter(mAdapterPhoto);
        // One listener serves two views in each tile: the close icon removes the tile, and the
        // image opens the gallery or the zoom view.
        mAdapterPhoto.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_close:
                        // Removing can be applied to the placeholder tile as well; the check below
                        // puts one back whenever none remains.
                        mListPhoto.remove(position);
                        // Restores the add tile at the end when it is missing, which is the case
                        // after nine photos filled the grid: removing one leaves eight photos plus
                        // the placeholder.
                        if (!mListPhoto.contains(String.valueOf(R.mipmap.tianjiatupian))) {
                            mListPhoto.add(mListPhoto.size(), String.valueOf(R.mipmap.tianjiatupian));
                        }
                        mAdapterPhoto.notifyDataSetChanged();
                        break;
                    case R.id.iv_head:
                        photoType = "5";
                        // Only the placeholder tile opens the gallery; a tile holding a URL is
                        // shown full size instead.
                        if (String.valueOf(R.mipmap.tianjiatupian).equals(mListPhoto.get(position))) {
                            SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                            if (XXPermissions.isGranted(SettledJiShiActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                PictureSelector.create(SettledJiShiActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .enableCrop(true)// 是否裁剪
                                        .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                        .compress(true) // 是否压缩
                                        .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                                        .forResult(188);
                            } else {
                                popupView = new XPopup.Builder(SettledJiShiActivity.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new SimpleCallback() {
                                            @Override
                                            public void onShow() {
                                                super.onShow();
                                                ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xFF666666);
                                                ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xFF51ABB8);
                                            }
                                        })
                                        .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为生活照", "取消", "确定",
                                                new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        XXPermissions.with(SettledJiShiActivity.this)
                                                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                                .interceptor(new PermissionInterceptor())
                                                                .request(new OnPermissionCallback() {
                                                                    @Override
                                                                    public void onGranted(List<String> permissions, boolean all) {
                                                                        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                                        PictureSelector.create(SettledJiShiActivity.this)
                                                                                .openGallery(PictureMimeType.ofImage())
                                                                                .maxSelectNum(1)
                                                                                .enableCrop(true)// 是否裁剪
                                                                                .freeStyleCropEnabled(true)//裁剪框是否可拖拽
                                                                                .compress(true) // 是否压缩
                                                                                .loadImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                                                                                .forResult(188);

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
                                                }, false)
                                        .show();
                            }
                        } else {
                            // Passes the whole list and the tapped position to the zoom view,
                            // placeholder entry included.
                            ImageZoom.show(SettledJiShiActivity.this, position, mListPhoto);
                        }
                        break;
                }

            }
        });
        // Each delete icon empties its URL field, clears the shown image and hides itself; the
        // icon becomes visible again only after a new successful upload for that slot.
        mDelZhengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string counts as missing for the submit checks, so the front side has
                // to be uploaded again before submitting.
                legal_person_id_card_image_people = "";
                btnIvShenfenzhengZheng.setImageResource(0);
                mDelZhengmian.setVisibility(View.GONE);
            }
        });
        mDelFanmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                legal_person_id_card_image_guohui = "";
                btnIvShenfenzhengFan.setImageResource(0);
                mDelFanmian.setVisibility(View.GONE);
            }
        });
        mDelZige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                technician_certificate = "";
                btnIvZigezheng.setImageResource(0);
                mDelZige.setVisibility(View.GONE);
            }
        });
        mDelJiankang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                health_certificate_image = "";
                btnIvJiankangzheng.setImageResource(0);
                mDelJiankang.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Fetches the selectable cities with an empty body and appends them to the grid list on a
     * success code.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        // The response is parsed as a SettledJiShiActivityBean; a code other than the success
        // constant shows the server's message and leaves the grid unchanged.
        OkgoUtils.postRequest(MyUrl.openCity2, SettledJiShiActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("开通城市列表列表", response.body());
                Gson gson = new Gson();
                SettledJiShiActivityBean bean = gson.fromJson(response.body(), SettledJiShiActivityBean.class);
                // mList is appended to, not replaced, so running this request twice would list the
                // cities twice.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    mList.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();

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
     * Fetches the experience options with the login token and turns each entry into a CardBean of
     * id and title.
     */
    private void initDate2() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        // The token is taken out of a copy of the map before logging, so the request itself still
        // carries it.
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.workExperience, SettledJiShiActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("工作经验列表", response.body());
                Gson gson = new Gson();
                SettledJiShiActivityBean bean = gson.fromJson(response.body(), SettledJiShiActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Entries are appended in server order, so picker index i maps to the i-th
                    // returned item.
                    for (int i = 0; i < bean.getData().size(); i++) {
                        mListJingyan.add(new CardBean(bean.getData().get(i).getId(), bean.getData().get(i).getTitle()));
                    }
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
     * Handles only request code 188 with an OK result; a cancelled picker leaves every field and
     * photoType's target untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used, in line with maxSelectNum(1) on every launch.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> imgList = PictureSelector.obtainMultipleResult(data);
                // Path choice in priority order: the compressed file, then the cropped file, then
                // the copy path on SDK above 28, else the original path. Since each launch
                // requests compression, a compressed result takes the first branch.
                if (imgList.get(0).isCompressed()) {
                    upFile(imgList.get(0).getCompressPath());
                } else if (imgList.get(0).isCut()) {
                    upFile(imgList.get(0).getCutPath());
                } else if (Build.VERSION.SDK_INT > 28) {
                    upFile(imgList.get(0).getAndroidQToPath());
                } else {
                    upFile(imgList.get(0).getPath());
                }
            }
        }
    }

    /**
     * Uploads one local file under the form field "file" and, on success, stores the returned full
     * URL in the slot photoType names.
     */
    private void upFile(String s) {
        // A loading dialog covers the upload and is dismissed in both the success and error
        // callbacks.
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(s), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {

                    Gson gson = new Gson();
                    PicUpLoadBean bean = gson.fromJson(response.body(), PicUpLoadBean.class);
                    if (1 == bean.getCode()) {

                        // Each single-image slot overwrites its previous URL, shows the new image
                        // and reveals its delete icon.
                        switch (photoType) {
                            case "1":
                                legal_person_id_card_image_people = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, legal_person_id_card_image_people, btnIvShenfenzhengZheng);
                                mDelZhengmian.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                legal_person_id_card_image_guohui = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, legal_person_id_card_image_guohui, btnIvShenfenzhengFan);
                                mDelFanmian.setVisibility(View.VISIBLE);
                                break;
                            case "3":
                                technician_certificate = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, technician_certificate, btnIvZigezheng);
                                mDelZige.setVisibility(View.VISIBLE);
                                break;
                            case "4":
                                health_certificate_image = bean.getData().getFullurl();
                                GlideUtil.ShowImage(mContext, health_certificate_image, btnIvJiankangzheng);
                                mDelJiankang.setVisibility(View.VISIBLE);
                                break;
                            // New life photos go in at index 0, keeping the placeholder last.
                            case "5":
                                mListPhoto.add(0, bean.getData().getFullurl());
                                // With eight photos plus the placeholder, the add makes ten
                                // entries and removing the last drops the placeholder, leaving
                                // nine photos and no add tile.
                                if (mListPhoto.size() > maxPic) {
                                    mListPhoto.remove(mListPhoto.size() - 1);
                                }
                                mAdapterPhoto.notifyDataSetChanged();
                                break;
                        }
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
     * Sends the validated form as one POST. The identity name and number come from the
     * verification event, and the image fields are the URLs returned by earlier uploads, not local
     * files.
     */
    private void updateINFO() {
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();

        // Each value is read from the fields at call time, so this must run only after the submit
        // branch has filled and checked them.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("work_city_id", work_city_id);
        map.put("name", name);
        // The verified name goes out as realname, separate from the name typed into the form.
        map.put("realname", cardName);
        map.put("id_number", cardCode);
        map.put("sex", sex);
        map.put("age", age);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("work_experience_id", work_experience_id);
        map.put("work_experien", work_experien);
        map.put("legal_person_id_card_image_people", legal_person_id_card_image_people);
        map.put("legal_person_id_card_image_guohui", legal_person_id_card_image_guohui);
        map.put("technician_certificate", technician_certificate);
        map.put("health_certificate_image", health_certificate_image);
        map.put("life_photo", life_photo);
        map.put("remark", remark);

        // 日志中不输出 token
        Map<String, String> logMap = new HashMap<>(map);
        // Logging uses a copy without the token, while the map sent still includes it.
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.userSubmitTechnicianinfo, SettledJiShiActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("用户提交技师信息", response.body());
                Gson gson = new Gson();
                // The server message is shown whatever the code, so the user sees both success and
                // rejection text.
                SettledJiShiActivityBean2 bean = gson.fromJson(response.body(), SettledJiShiActivityBean2.class);
                ToastUtils.showToast(bean.getMsg());
                // Only a success code closes the screen; on any other code the form stays filled
                // so the user can correct it and submit again.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    finish();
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
