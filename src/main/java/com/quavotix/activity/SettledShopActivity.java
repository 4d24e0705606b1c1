/*
 * Collects a shop's application to settle in: a city, real-name verification, shop name, phone,
 * email, a team count, two yes/no answers and up to three uploaded images, all sent as one form.
 * onCreate loads the open-city grid from the server, fills the yes/no picker lists and listens for
 * sticky bus events from the city chooser and the verification screen. Each image tap sets
 * photoType and opens the gallery, asking for storage permission first if it is missing.
 * onActivityResult picks a file path and upFile uploads it, and photoType then decides which URL
 * field and preview get the result. Submit checks the fields in a fixed order and calls
 * updateINFO, which closes the screen on a success code.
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
import com.quavotix.bean.CardBean;
import com.quavotix.bean.CityBean;
import com.quavotix.bean.PicUpLoadBean;
import com.quavotix.bean.RenZhengBean;
import com.quavotix.bean.SettledJiShiActivityBean;
import com.quavotix.bean.SettledJiShiActivityBean2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideEngine;
import com.quavotix.utils.Glide.GlideUtil;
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

public class SettledShopActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_city)
    LinearLayout btnCity;
    @BindView(R.id.btn_renzheng)
    LinearLayout btnRenzheng;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_remark_num)
    TextView tvRemarkNum;
    @BindView(R.id.recycleView_address)
    NoScrollRecycleView recycleViewAddress;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    /**
     * Grid adapter over mList; it is created in initViews before initDate's response can arrive
     * and notify it.
     */
    private ChoiceWorkCityAdapter mAdapter;
    /**
     * Open-city rows shown in the grid. initDate appends them, and the item click keeps exactly
     * one row checked.
     */
    private List<SettledJiShiActivityBean.DataBean> mList = new ArrayList<>();
    /**
     * Chosen city id, written both by a grid tap and by a CityBean bus event, so whichever happens
     * last is what gets submitted.
     */
    private String open_city_ids;
    /**
     * Set only from a RenZhengBean event and passed back to the verification screen as the "code"
     * extra.
     */
    private String cardCode;
    /**
     * Set from the same event. Submit treats an empty value as "not verified yet".
     */
    private String cardName;
    private String shop_name;
    /**
     * Holds the picked CardBean id as a string, "1" or "0", and stays null until the picker is
     * used.
     */
    private String is_have_team_management;
    private String is_worked_massage;
    /**
     * Read from the etAddress input on submit, although it is sent as the team count.
     */
    private String teams_num;
    /**
     * Uploaded URL for image slot "3". Submit does not check it, so it is sent as whatever it
     * holds.
     */
    private String lisence;
    /**
     * Uploaded URL for slot "1". Its delete button resets it to "", which makes submit stop again.
     */
    private String legal_person_id_card_image_people;
    /**
     * Uploaded URL for slot "2", cleared the same way by its own delete button.
     */
    private String legal_person_id_card_image_guohui;
    private String mobile;
    private String email;
    private String remark;
    /**
     * Which image slot the next upload fills: "1", "2" or "3". It is read when the upload response
     * arrives, not when the upload starts.
     */
    private String photoType = "";
    boolean cameraPer;

    @BindView(R.id.btn_tuandui_jingyan)
    LinearLayout btnTuanduiJingyan;
    @BindView(R.id.tv_tuanduijingyan)
    TextView tvTuanduijingyan;

    /**
     * Options for the team-management picker. initData adds them and initOptionPicker shows them.
     */
    private List<CardBean> mListTuan = new ArrayList<>();
    /**
     * Options for the massage-industry picker, with the same two entries as mListTuan.
     */
    private List<CardBean> mListAnMO = new ArrayList<>();


    @BindView(R.id.btn_shifouchongshiguo)
    LinearLayout btnShifouchongshiguo;
    @BindView(R.id.tv_shifoucongshiguo)
    TextView tvShifoucongshiguo;
    @BindView(R.id.btn_iv_shenfenzheng_zheng)
    RoundImageView btnIvShenfenzhengZheng;
    @BindView(R.id.btn_iv_shenfenzheng_fan)
    RoundImageView btnIvShenfenzhengFan;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_iv_zigezheng)
    RoundImageView btnIvZigezheng;
    @BindView(R.id.mDelZhengmian)
    ImageView mDelZhengmian;
    @BindView(R.id.mDelFanmian)
    ImageView mDelFanmian;
    @BindView(R.id.mDelYingye)
    ImageView mDelYingye;

    @Override
    public int setBaseView() {
        return R.layout.activity_settled_shop;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.themeColor));
        initViews();
        initDate();
        initData();

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over a fixed 50. For example 12 characters gives
                // "12/50". This only displays the count and does not limit the input.
                tvRemarkNum.setText(editable.toString().length() + "/50");
            }
        });

        //选择了城市发起的广播
        LiveEventBus.get().with("updateSettledJiShiActivity", Object.class).observeSticky(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                // Both observers share the key "updateSettledJiShiActivity", so each one drops the
                // event types it does not handle.
                if (!(event instanceof CityBean)) {
                    return;
                }
                CityBean cityBean = (CityBean) event;
                tvCity.setText(cityBean.getCity());
                open_city_ids = cityBean.getCityId();
            }
        });

        // Second observer on the same key, this one for verification results. Filling cardName
        // here is what lets submit pass its verification check.
        LiveEventBus.get().with("updateSettledJiShiActivity", Object.class).observeSticky(this, new Observer<Object>() {
            @Override
            public void onChanged(Object event) {
                if (!(event instanceof RenZhengBean)) {
                    return;
                }
                RenZhengBean renZhengBean = (RenZhengBean) event;
                cardName = renZhengBean.getName();
                cardCode = renZhengBean.getCardID();
                // Marks the row as verified. The actual values are kept in cardName and cardCode.
                tvRenzheng.setText("已认证");
            }
        });

    }


    @OnClick({R.id.btn_back, R.id.btn_city, R.id.btn_comit, R.id.btn_tuandui_jingyan, R.id.btn_shifouchongshiguo,
            R.id.btn_iv_shenfenzheng_zheng, R.id.btn_iv_shenfenzheng_fan, R.id.btn_iv_zigezheng,
            R.id.btn_renzheng})
    public void onViewClicked(View view) {
        // One handler for every bound clickable, chosen by view id.
        switch (view.getId()) {
            case R.id.btn_renzheng:
                // Sends the current code and name so the verification screen gets the earlier
                // values. Both are null before the first verification.
                startActivity(new Intent(mContext,RealNameAuthenticationActivity2.class).putExtra("code",cardCode).putExtra("name",cardName));
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_city:
                // The chosen city comes back through the bus event handled in onCreate, not
                // through an activity result.
                startActivity(new Intent(mContext, ChoiceCityActivity.class));
                break;
            case R.id.btn_comit:
                // Inputs are copied into fields first because updateINFO builds its request from
                // those fields, not from the views.
                shop_name = etShopName.getText().toString();
                mobile = etPhone.getText().toString();
                email = etEmail.getText().toString();
                teams_num = etAddress.getText().toString();
                remark = etRemark.getText().toString();
                // The checks run in order and stop at the first failure. With no city and no
                // verification, only the city message is shown.
                if (TextUtils.isEmpty(open_city_ids)) {
                    ToastUtils.showToast("请选择入驻城市");
                    return;
                }
                if (TextUtils.isEmpty(cardName)) {
                    ToastUtils.showToast("请实名认证");
                    return;
                }
                if (TextUtils.isEmpty(shop_name)) {
                    ToastUtils.showToast("请填写商家姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请填写手机号");
                    return;
                }
                // Only the length is checked. "1380000000" (10 characters) is rejected, and any 11
                // characters pass.
                if (mobile.length() != 11) {
                    ToastUtils.showToast("请填写正确手机号");
                    return;
                }
                if (TextUtils.isEmpty(email)) {
                    ToastUtils.showToast("请填写邮箱");
                    return;
                }
                if (TextUtils.isEmpty(teams_num)) {
                    ToastUtils.showToast("请填写技师团队数量");
                    return;
                }
                if (TextUtils.isEmpty(is_have_team_management)) {
                    ToastUtils.showToast("请选择是否有过团队管理经验");
                    return;
                }
                if (TextUtils.isEmpty(is_worked_massage)) {
                    ToastUtils.showToast("请选择是否从事过按摩推拿行业");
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
                // Reached only after every check above has passed. The license image is not among
                // them.
                updateINFO();
                break;
            case R.id.btn_tuandui_jingyan://有无过团队管理经验
                UtilBox.hintKeyboard(this);
                // The picker is built fresh for each press around this list and target label, so
                // pvOptions always belongs to the last field opened.
                initOptionPicker(mListTuan, tvTuanduijingyan);
                pvOptions.show();
                break;
            case R.id.btn_shifouchongshiguo://是否从事过按摩推拿行业
                UtilBox.hintKeyboard(this);
                initOptionPicker(mListAnMO, tvShifoucongshiguo);
                pvOptions.show();
                break;
            case R.id.btn_iv_shenfenzheng_zheng:
                // Marks the front ID-card slot as the one the coming upload fills.
                photoType = "1";
                boolean cameraPer = SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                // If storage read permission is missing, a confirm dialog comes first. Otherwise
                // the gallery opens straight away.
                if (!XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // The dialog cannot be closed by the back key or by tapping outside, so it
                    // ends only through its two buttons. popupView is assigned here so the onShow
                    // callback can find the buttons.
                    popupView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xff666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xff51abb8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为身份证图片", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Asks for the permission only after the user
                                            // confirms, with PermissionInterceptor attached to the
                                            // request.
                                            XXPermissions.with(SettledShopActivity.this)
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            // Once granted, the gallery opens with the same
                                                            // settings as the direct path below, so the result
                                                            // handling is the same.
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);//存入拍摄权限
                                                            PictureSelector.create(SettledShopActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)
                                                                    .enableCrop(true)//可裁剪
                                                                    .freeStyleCropEnabled(true)//拖动裁剪框
                                                                    .compress(true)//启用压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                                    .forResult(188);//打开相册
                                                        }

                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {
                                                            // When denied, only the stored flag is written and
                                                            // no gallery opens, so photoType stays set but no
                                                            // upload follows.
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);//存入拍摄权限


                                                        }
                                                    });

                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false)
                            .show();

                } else {
                    // create 参数1：activity  参数2：fragment  结合fragment使用：PictureSelector.create(TestFragment).
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())////加载类别默认为图片
                            .maxSelectNum(1)//填写最大图片选择数量
                            .enableCrop(true)//可裁剪
                            .freeStyleCropEnabled(true)//拖动裁剪框
                            .compress(true)//启用压缩
                            .loadImageEngine(GlideEngine.createGlideEngine())//加载的方式配置
                            .forResult(188);
                }
                break;
            case R.id.btn_iv_shenfenzheng_fan:

                // Back ID-card slot. The permission and gallery flow is identical to slot "1".
                photoType = "2";
                boolean cameraPer1 = SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                if (!XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    popupView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xff666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xff51abb8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为身份证图片", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Same permission request as for the front side.
                                            XXPermissions.with(SettledShopActivity.this)
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);//存入拍摄权限
                                                            PictureSelector.create(SettledShopActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)
                                                                    .enableCrop(true)//可裁剪
                                                                    .freeStyleCropEnabled(true)//拖动裁剪框
                                                                    .compress(true)//启用压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                                    .forResult(188);//打开相册
                                                        }

                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);//存入拍摄权限


                                                        }
                                                    });

                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false)
                            .show();

                } else {
                    // create 参数1：activity  参数2：fragment  结合fragment使用：PictureSelector.create(TestFragment).
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())////加载类别默认为图片
                            .maxSelectNum(1)//填写最大图片选择数量
                            .enableCrop(true)//可裁剪
                            .freeStyleCropEnabled(true)//拖动裁剪框
                            .compress(true)//启用压缩
                            .loadImageEngine(GlideEngine.createGlideEngine())//加载的方式配置
                            .forResult(188);
                }
                break;
            case R.id.btn_iv_zigezheng:

                // License slot. The flow matches the ID slots, and only the dialog message
                // differs.
                photoType = "3";
                boolean cameraPer3 = SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                if (!XXPermissions.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    popupView = new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xff666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xff51abb8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为营业执照图片", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // Same permission request as for the ID slots.
                                            XXPermissions.with(SettledShopActivity.this)
                                                    .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);//存入拍摄权限
                                                            PictureSelector.create(SettledShopActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)
                                                                    .enableCrop(true)//可裁剪
                                                                    .freeStyleCropEnabled(true)//拖动裁剪框
                                                                    .compress(true)//启用压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                                                    .forResult(188);//打开相册
                                                        }

                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);//存入拍摄权限


                                                        }
                                                    });

                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {

                                        }
                                    }, false)
                            .show();

                } else {
                    // create 参数1：activity  参数2：fragment  结合fragment使用：PictureSelector.create(TestFragment).
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())////加载类别默认为图片
                            .maxSelectNum(1)//填写最大图片选择数量
                            .enableCrop(true)//可裁剪
                            .freeStyleCropEnabled(true)//拖动裁剪框
                            .compress(true)//启用压缩
                            .loadImageEngine(GlideEngine.createGlideEngine())//加载的方式配置
                            .forResult(188);
                }
                break;


        }
    }

    private void initViews() {
        // Shows the open cities in a three-column grid backed by mList.
        mAdapter = new ChoiceWorkCityAdapter(mContext, mList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycleViewAddress.setLayoutManager(manager);
        recycleViewAddress.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: every row is unchecked, then the tapped row is checked and its
                // city id becomes open_city_ids. A full refresh redraws all checkmarks.
                for (SettledJiShiActivityBean.DataBean dataBean : mList) {
                    dataBean.setCheck(false);
                }
                mList.get(position).setCheck(true);
                SettledShopActivity.this.open_city_ids=mList.get(position).getCity_id();
                mAdapter.notifyDataSetChanged();

            }
        });

        mDelZhengmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the URL to "" makes the front-image check in submit fail again, and
                // removing the image resource empties the preview.
                legal_person_id_card_image_people="";
                btnIvShenfenzhengZheng.setImageResource(0);
                mDelZhengmian.setVisibility(View.GONE);
            }
        });

        mDelFanmian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset for the back image.
                legal_person_id_card_image_guohui="";
                btnIvShenfenzhengFan.setImageResource(0);
                mDelFanmian.setVisibility(View.GONE);
            }
        });

        mDelYingye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the license URL. Submit does not require this one.
                lisence="";
                btnIvZigezheng.setImageResource(0);
                mDelYingye.setVisibility(View.GONE);
            }
        });
    }

    AlertDialog dialog;//窗体


    /**
     * 初始化选择条
     */
    private OptionsPickerView pvOptions;

    /**
     * Builds a picker over cardItem that writes the chosen label into view. The label's id decides
     * which answer field gets the CardBean id. Picking index 0 in the team list gives id 1, so
     * is_have_team_management becomes "1".
     */
    private void initOptionPicker(final List<CardBean> cardItem, final TextView view) {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = cardItem.get(options1).getPickerViewText();

                // Any other label id falls through, so only the label text changes.
                switch (view.getId()) {//选择类别
                    case R.id.tv_tuanduijingyan://是否有过团队管理经验
                        is_have_team_management = cardItem.get(options1).getId() + "";
                        break;
                    case R.id.tv_shifoucongshiguo://是否从事过按摩推拿行业
                        is_worked_massage = cardItem.get(options1).getId() + "";
                        break;

                }

                view.setText(tx);
            }
        })
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setBackgroundId(0xffffff) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        // Feeds the list to the picker. The chosen index indexes the same list in the callback.
        pvOptions.setPicker(cardItem);//添加数据

    }

    private void initData() {

        // List order sets the picker order. Index 0 maps to id 1 ("是") and index 1 to id 0 ("否").
        mListTuan.add(new CardBean(1, "是"));
        mListTuan.add(new CardBean(0, "否"));
        mListAnMO.add(new CardBean(1, "是"));
        mListAnMO.add(new CardBean(0, "否"));

    }


    private void initDate() {
        // Requests the open-city list with an empty body. Because initDate runs only from
        // onCreate, the addAll below fills mList once.
        HashMap<String, String> map = new HashMap<>();
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.openCity2, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("开通城市列表列表", response.body());
                SettledJiShiActivityBean bean = new Gson().fromJson(response.body(), SettledJiShiActivityBean.class);

                // Success is judged against Contans.LOGIN_CODE1. On any other code the server's
                // message is shown and the grid stays empty.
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
                // On a network failure only a generic string resource is shown, and the city grid
                // stays empty.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result is handled, so backing out of the gallery changes nothing and
        // the chosen slot keeps its old image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                         List<LocalMedia> list= PictureSelector.obtainMultipleResult(data);
                        // Path preference: compressed, then cropped, then the Android Q copy, then
                        // the original path. Since compression is always requested above, a
                        // compressed result takes the first branch.
                        if(list.get(0).isCompressed()){
                            upFile(list.get(0).getCompressPath());
                        }else{
                            if(list.get(0).isCut()){
                                upFile(list.get(0).getCutPath());
                            }else{
                                // SDK_INT above 28 means Android 10 or later, where
                                // getAndroidQToPath is used instead of getPath.
                                if(Build.VERSION.SDK_INT>28){
                                    upFile(list.get(0).getAndroidQToPath());
                                }else{
                                    upFile(list.get(0).getPath());
                                }

                            }
                        }

                    break;
            }
        }
    }


    private void upFile(String path) {
        // A loading dialog covers the upload, and both callbacks dismiss it.
        UtilBox.showDialog(mContext, "");
        // Sends the image as multipart field "file" to the upload endpoint.
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {

                    PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    // Upload success is checked against the literal 1, while the other requests
                    // use Contans.LOGIN_CODE1.
                    if (1 == bean.getCode()) {

                        // The slot is whatever photoType holds when the response arrives. A value
                        // other than "1", "2" or "3" stores nothing.
                        switch (photoType) {
                            case "1":
                                // Stores the returned full URL for submit, shows the delete button
                                // and loads the preview from that URL.
                                legal_person_id_card_image_people = bean.getData().getFullurl();
                                mDelZhengmian.setVisibility(View.VISIBLE);
                                GlideUtil.ShowImage(mContext, legal_person_id_card_image_people, btnIvShenfenzhengZheng);
                                break;
                            case "2":
                                legal_person_id_card_image_guohui = bean.getData().getFullurl();
                                mDelFanmian.setVisibility(View.VISIBLE);
                                GlideUtil.ShowImage(mContext, legal_person_id_card_image_guohui, btnIvShenfenzhengFan);
                                break;
                            case "3":
                                lisence = bean.getData().getFullurl();
                                mDelYingye.setVisibility(View.VISIBLE);
                                GlideUtil.ShowImage(mContext, lisence, btnIvZigezheng);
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
                // The dialog is dismissed on failure too, so the screen does not stay blocked.
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    private void updateINFO() {
        // The dialog stays up until one of the request callbacks dismisses it.
        UtilBox.showDialog(mContext, "");
        Map<String, String> map = new HashMap<>();

        // Token read from shared preferences. The other values are the fields as they stood when
        // submit validation passed.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("open_city_ids", open_city_ids);
        map.put("shop_name", shop_name);
        map.put("is_have_team_management", is_have_team_management);
        map.put("is_worked_massage", is_worked_massage);
        map.put("teams_num", teams_num);
        // May still be null or "" because the license upload is never required.
        map.put("lisence", lisence);
        map.put("legal_person_id_card_image_people", legal_person_id_card_image_people);
        map.put("legal_person_id_card_image_guohui", legal_person_id_card_image_guohui);
        map.put("mobile", mobile);
        map.put("email", email);
        map.put("remark", remark);

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.userSubmitShopinfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("技师提交技师信息", response.body());
                // The server message is shown whether or not the request succeeded, and the screen
                // closes only on the success code.
                SettledJiShiActivityBean2 bean = new Gson().fromJson(response.body(), SettledJiShiActivityBean2.class);
                ToastUtils.showToast(bean.getMsg());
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

    /**
     * Holds the permission dialog so its onShow callback can reach the dialog's buttons. Each
     * image tap replaces it.
     */
    BasePopupView popupView;

    @Override
    public String setTitleText() {
        return null;
    }
}
