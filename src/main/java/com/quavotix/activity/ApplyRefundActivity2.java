/*
 * Requests a refund for the order whose id arrives as the "id" intent extra, under one of two
 * refund types held in `type`. Each time a type is chosen, initDate posts the order id and type to
 * the refund-page endpoint and fills the amount, deduction and instruction views from the reply.
 * For type "2" the photo section is shown, and each photo goes through the gallery picker,
 * onActivityResult and upFile, which uploads it and puts the returned URL into mList, the list
 * behind the grid adapter. Submitting checks the remark and photo count, then waitOrderApplyRefund
 * posts everything, broadcasts refresh events on success and closes the screen.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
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
import com.quavotix.bean.ApplyRefundActivity2Bean;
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

public class ApplyRefundActivity2 extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_select_benren)
    ImageView ivSelectBenren;
    @BindView(R.id.tv_benren)
    TextView tvBenren;
    @BindView(R.id.btn_ll_benren)
    LinearLayout btnLlBenren;
    @BindView(R.id.iv_select_jishi)
    ImageView ivSelectJishi;
    @BindView(R.id.tv_jishi)
    TextView tvJishi;
    @BindView(R.id.btn_ll_jishi)
    LinearLayout btnLlJishi;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_1_bili)
    TextView tv1Bili;
    @BindView(R.id.tv_kou_money)
    TextView tvKouMoney;
    @BindView(R.id.tv_jiaotong_money)
    TextView tvJiaotongMoney;
    @BindView(R.id.tv_wugong_money)
    TextView tvWugongMoney;
    @BindView(R.id.tv_tui_des)
    TextView tvTuiDes;
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.ll_shuangchuan_pic)
    LinearLayout llShuangchuanPic;
    @BindView(R.id.ll_item_1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item_2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item_3)
    LinearLayout llItem3;
    private SelectPhotoListAdapter mAdapter;
    /**
     * Backs the photo grid: uploaded image URLs come first, newest at index 0, followed by the
     * add-photo tile. The tile is stored as the decimal string of its drawable resource id, so
     * every check tells it apart from URLs by string comparison.
     */
    List<String> mList = new ArrayList<>();
    /**
     * Sent as "type" to both endpoints; "1" hides the photo section, while "2" shows it and makes
     * at least one uploaded photo required before submitting.
     */
    private String type = "1";//退款类型，1本人退款，2技师退款
    AlertDialog dialog;
    /**
     * Caps mList's size including the add tile, so the grid holds at most nine entries; see upFile
     * for how the tile is dropped at the limit.
     */
    private int maxPic = 9;
    /**
     * True while a submit request is in flight; a tap on submit in that window only shows a toast.
     */
    private boolean isclick = false;//是否重复点击
    /**
     * Kept in a field because the dialog's onShow callback looks its buttons up through this
     * reference.
     */
    BasePopupView popupView;//权限弹窗

    private String id;
    private String phone;

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund2;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Read before initDate runs, because both requests send it as "order_id"; a missing extra
        // leaves it null.
        id = getIntent().getStringExtra("id");

        SetTranslanteBar();

        // Hidden to match the default type "1"; the two type buttons toggle it afterwards.
        llShuangchuanPic.setVisibility(View.GONE);

        // initViews seeds mList with the add tile before the grid can be tapped, and initDate then
        // loads the refund figures for the default type.
        initViews();
        initDate();

        //文字个数
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 50 after every edit.
                tvTextNum.setText(s.length() + "/50");
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_ll_benren, R.id.btn_ll_jishi, R.id.btn_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ll_benren:
                // Each type branch also reloads the refund page, because the server returns
                // figures for the chosen type; a stale reply from the other type could otherwise
                // stay on screen.
                type = "1";
                btnLlBenren.setBackground(mContext.getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                ivSelectBenren.setVisibility(View.VISIBLE);
                btnLlJishi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_cor8));
                ivSelectJishi.setVisibility(View.INVISIBLE);
                llShuangchuanPic.setVisibility(View.GONE);
                initDate();
                break;
            case R.id.btn_ll_jishi:
                type = "2";
                btnLlBenren.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_cor8));
                ivSelectBenren.setVisibility(View.INVISIBLE);
                btnLlJishi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                ivSelectJishi.setVisibility(View.VISIBLE);
                llShuangchuanPic.setVisibility(View.VISIBLE);
                initDate();
                break;
            case R.id.btn_comit:
                // A remark is required for both types and is sent as "remark".
                if (TextUtils.isEmpty(etRemark.getText().toString())){
                    ToastUtils.showToast("请输入退款描述");
                    return;
                }
                // While fewer than nine photos are present mList still ends with the add tile, so
                // a size of 1 means nothing has been uploaded yet.
                if ("2".equals(type) & (mList.size() == 1)){
                    ToastUtils.showToast("至少选择上传一张图片");
                    return;
                }
                // Blocks a second submit until the running request's success or error callback
                // clears the flag.
                if (isclick){
                    ToastUtils.showToast("请不要频繁操作");
                }else {
                    waitOrderApplyRefund();
                }
                break;
        }
    }

    //图片的添加
    private void initViews() {
        // The add tile is the only entry at start; uploads are inserted ahead of it.
        mList.add(String.valueOf(R.mipmap.tianjiatupian));
        mAdapter = new SelectPhotoListAdapter(mList, mContext);
        // Lays the photos out three to a row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycleViewPic.setLayoutManager(manager);
        recycleViewPic.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        // Tapping the add tile opens the picker; tapping any other entry previews
                        // the photos.
                        if (String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(position))) {
                            SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                            // The gallery opens straight away only if storage read permission is
                            // already granted; otherwise an explanation dialog comes first.
                            if (XXPermissions.isGranted(ApplyRefundActivity2.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                                SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                //开启相册
                                PictureSelector.create(ApplyRefundActivity2.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)//设置要显示的最大图片数量
                                        .enableCrop(true)
                                        .freeStyleCropEnabled(true)
                                        .compress(true)
                                        .loadImageEngine(GlideEngine.createGlideEngine())//加载图片方式
                                        .forResult(188);
                            } else {
                                // Back presses and outside touches do not close it, so the user
                                // must pick cancel or confirm.
                                popupView = new XPopup.Builder(ApplyRefundActivity2.this)
                                        .dismissOnBackPressed(false)
                                        .dismissOnTouchOutside(false)
                                        .setPopupCallback(new SimpleCallback(){
                                            @Override
                                            public void onShow() {
                                                super.onShow();
                                                // popupView is assigned before show() is called, so
                                                // it is set when this callback runs.
                                                TextView tv_cancel = popupView.findViewById(R.id.tv_cancel);
                                                tv_cancel.setTextColor(0xff666666);
                                                TextView tv_confirm = popupView.findViewById(R.id.tv_confirm);
                                                tv_confirm.setTextColor(0xff51abb8);
                                            }
                                        }).asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为投诉图片", "取消", "确定",
                                        new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                                // Confirming asks for the permission through
                                                // XXPermissions; on grant the same gallery request
                                                // as above is started.
                                                XXPermissions.with(ApplyRefundActivity2.this).permission("android.permission.READ_EXTERNAL_STORAGE").interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {
                                                        SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                        //开启相册
                                                        PictureSelector.create(ApplyRefundActivity2.this)
                                                                .openGallery(PictureMimeType.ofImage())
                                                                .maxSelectNum(1)//设置要显示的最大图片数量
                                                                .enableCrop(true)
                                                                .freeStyleCropEnabled(true)
                                                                .compress(true)
                                                                .loadImageEngine(GlideEngine.createGlideEngine())//加载图片方式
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
                                        }, false);
                                popupView.show();
                            }
                        } else {
                            // The preview starts at the tapped position and receives the whole
                            // list, add tile included.
                            ImageZoom.show(ApplyRefundActivity2.this, position, mList);
                        }
                        break;
                    case R.id.iv_close:
                        // Removes by position and then appends the tile again if it was dropped at
                        // the cap; for example, nine photos with no tile become eight photos
                        // followed by the tile.
                        mList.remove(position);
                        if (!mList.contains(String.valueOf(R.mipmap.tianjiatupian))) {
                            mList.add(mList.size(), String.valueOf(R.mipmap.tianjiatupian));
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // Same token, order id and current type that the submit request sends.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        map.put("type", type);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.applyRefundPage, ApplyRefundActivity2.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待接单 申请退款页面", response.body());
                ApplyRefundActivity2Bean refundActivity2Bean = new Gson().fromJson(response.body(), ApplyRefundActivity2Bean.class);
                // The fields below are read only when the reply carries the success code; other
                // replies just show their message.
                if (Contans.LOGIN_CODE1 == refundActivity2Bean.getCode()) {
                    //向用户展示退款描述
                    if ("1".equals(refundActivity2Bean.getData().getStyle())){
                        tvDes.setText("当前订单按照“技师未出发”情况退款");
                    }else if ("2".equals(refundActivity2Bean.getData().getStyle())){
                        tvDes.setText("当前订单按照“技技师已出发未到达”情况退款");
                    }else if ("3".equals(refundActivity2Bean.getData().getStyle())){
                        tvDes.setText("当前订单按照“技技师已到达”情况退款");
                    }else if ("4".equals(refundActivity2Bean.getData().getStyle())){
                        tvDes.setText("当前订单按照“技师原因”情况退款");
                    }
                    tvTuiMoney.setText("¥"+refundActivity2Bean.getData().getRefund_money());
                    tvPayMoney.setText("¥"+refundActivity2Bean.getData().getTotal_money());//消费金额
                    //服务费
                    if (TextUtils.isEmpty(refundActivity2Bean.getData().getService_money_percent())){
                        llItem1.setVisibility(View.GONE);
                    }else {
                        llItem1.setVisibility(View.VISIBLE);
                        tv1Bili.setText(refundActivity2Bean.getData().getService_money_percent());
                        tvKouMoney.setText("扣除¥"+refundActivity2Bean.getData().getService_money());
                    }

                    if (TextUtils.isEmpty(refundActivity2Bean.getData().getCarfee())){//交通费
                        llItem2.setVisibility(View.GONE);
                    }else {
                        llItem2.setVisibility(View.VISIBLE);
                        tvJiaotongMoney.setText("扣除¥"+refundActivity2Bean.getData().getCarfee());
                    }

                    if (TextUtils.isEmpty(refundActivity2Bean.getData().getLost_wages())){//误工费
                        llItem3.setVisibility(View.GONE);
                    }else {
                        llItem3.setVisibility(View.VISIBLE);
                        tvWugongMoney.setText("扣除¥"+refundActivity2Bean.getData().getLost_wages());
                    }

                    // The instructions arrive as HTML markup and are rendered with Html.fromHtml;
                    // an empty or missing value falls back to a fixed notice.
                    String xml = refundActivity2Bean.getData().getRefund_instructions();
                    if (TextUtils.isEmpty(xml)){
                        xml = "暂时无法获取";
                    }
                    tvTuiDes.setText(Html.fromHtml(xml));
                } else {
                    ToastUtils.showToast(refundActivity2Bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or server failures show a generic error string from resources.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    //提交退款申请
    private void waitOrderApplyRefund() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", id);
        map.put("type", type);
        // Only type "2" sends "images"; type "1" omits the key entirely.
        if ("2".equals(type)){
            String images = "";
            // Joins every entry except the add tile with commas and then strips the trailing one;
            // for ["u2", "u1", tile] the loop builds "u2,u1," and the result is "u2,u1".
            for (int i = 0; i < mList.size(); i++) {
                if (!String.valueOf(R.mipmap.tianjiatupian).equals(mList.get(i))) {
                    images += mList.get(i) + ",";
                }
            }
            if (images.endsWith(",")) {
                images = images.substring(0, images.length() - 1);
            }
            map.put("images", images);
        }
        map.put("remark", etRemark.getText().toString());
        // Set just before the request so taps during the call are rejected; both callbacks clear
        // it.
        isclick = true;
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.waitServiceApplyRefund, ApplyRefundActivity2.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待接单 申请退款", response.body());
                ApplyRefundActivityBean refundActivity2Bean = new Gson().fromJson(response.body(), ApplyRefundActivityBean.class);
                // The server message is shown whatever the code is.
                ToastUtils.showToast(refundActivity2Bean.getMsg());
                isclick = false;
                if (Contans.LOGIN_CODE1 == refundActivity2Bean.getCode()) {//申请退款成功
                    //刷新订单列表及详情
                    LiveEventBus.get().with("updateOrderListFragment").post("");
                    LiveEventBus.get().with("updateFourFragment").post("");
                    LiveEventBus.get().with("updateOrderDetailsActivity").post("");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                isclick = false;
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker leaves mList unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // With maxSelectNum(1) only index 0 exists. The compressed path is preferred,
                    // then the cropped path; above Android 9 (SDK 28) the Android Q copy path is
                    // used, otherwise the original path.
                    if (localMediaList.get(0).isCompressed()) {
                        upFile(localMediaList.get(0).getCompressPath());
                    } else if (localMediaList.get(0).isCut()) {
                        upFile(localMediaList.get(0).getCutPath());
                    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        upFile(localMediaList.get(0).getAndroidQToPath());
                    } else {
                        upFile(localMediaList.get(0).getPath());
                    }
                    break;
            }
        }
    }

    private void upFile(String path) {
        // The loading dialog is dismissed in both the success and error callbacks.
        UtilBox.showDialog(mContext, "");
        // Uploads the image as the multipart field "file"; the reply carries the URL that ends up
        // in mList.
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {
                    PicUpLoadBean loadBean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    // Success here is the literal code 1.
                    if (1 == loadBean.getCode()) {
                        // New URLs go to the front so the add tile stays last.
                        mList.add(0, loadBean.getData().getFullurl());
                        // Past the cap the last entry is dropped: with eight photos plus the tile,
                        // a ninth upload makes ten entries, the tile is removed, and no more
                        // photos can be added until one is deleted.
                        if (mList.size() > maxPic) {
                            mList.remove(mList.size() - 1);
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(loadBean.getMsg());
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
}
