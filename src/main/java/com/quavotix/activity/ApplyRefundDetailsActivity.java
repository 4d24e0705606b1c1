/*
 * Shows the refund request details for the order whose id arrives in the "id" intent extra,
 * read-only, with no submit path in this screen. onCreate binds the views, hides the photo
 * section, builds a three-column photo grid over mList, and then posts the login token and order
 * id to the refund-info endpoint. The success callback fills in the amounts and shows or hides
 * three deduction rows. It also renders the HTML refund instructions and marks one of two reason
 * options. The second option reveals the photo section and appends the server's image URLs to
 * mList, the list the adapter and the full-screen viewer share.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.SelectPhotoListShowAdapter;
import com.quavotix.bean.ApplyRefundActivity2Bean;
import com.quavotix.bean.ApplyRefundDetailsActivityBean;
import com.quavotix.bean.PicUpLoadBean;
import com.quavotix.utils.Contans;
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

public class ApplyRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_jiaotong_money)
    TextView tvJiaotongMoney;
    @BindView(R.id.tv_wugong_money)
    TextView tvWugongMoney;
    @BindView(R.id.tv_benren)
    TextView tvBenren;
    @BindView(R.id.tv_jishi)
    TextView tvJishi;
    @BindView(R.id.tv_tui_des)
    TextView tvTuiDes;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_1_bili)
    TextView tv1Bili;
    @BindView(R.id.tv_kou_money)
    TextView tvKouMoney;
    @BindView(R.id.ll_item_1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item_2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item_3)
    LinearLayout llItem3;
    @BindView(R.id.iv_select_benren)
    ImageView ivSelectBenren;
    @BindView(R.id.btn_ll_benren)
    LinearLayout btnLlBenren;
    @BindView(R.id.iv_select_jishi)
    ImageView ivSelectJishi;
    @BindView(R.id.btn_ll_jishi)
    LinearLayout btnLlJishi;
    @BindView(R.id.ll_shuangchuan_pic)
    LinearLayout llShuangchuanPic;
    @BindView(R.id.et_remark)
    TextView etRemark;//备注
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;//几张图片

    /**
     * Backing list for the photo grid; the adapter and ImageZoom read it directly, so every change
     * to it must be followed by a notify call on mAdapter.
     */
    List<String> mList = new ArrayList<>();
    private SelectPhotoListShowAdapter mAdapter;
    private String phone;
    /**
     * Sent only by initDate2 as the "type" request parameter.
     */
    private String type = "1";
    private String id;
    /**
     * Upper bound on mList enforced by upFile after each successful upload.
     */
    private int maxPic = 9;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Sent as order_id in both requests; if the extra is absent this is null and goes into the
        // request map as null.
        id = getIntent().getStringExtra("id");
        SetTranslanteBar();
        // Stays hidden unless the response selects the second reason type.
        llShuangchuanPic.setVisibility(View.GONE);
        // initViews must run before initDate, because the response callback calls
        // mAdapter.notifyDataSetChanged on the adapter created there.
        initViews();
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund_des;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, so every other id falls through with no
        // effect.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void initViews() {
        mAdapter = new SelectPhotoListShowAdapter(mList, mContext);
        // Three columns per row, so for example 7 images lay out as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recycleViewPic.setLayoutManager(layoutManager);
        recycleViewPic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //查看大图
                ImageZoom.show(ApplyRefundDetailsActivity.this, position, mList);
            }
        });
    }

    /**
     * Loads the refund page for the order with the extra type parameter and fills the same amount,
     * deduction and instruction views as initDate. It does not touch the reason selector, the
     * remark or the photos.
     */
    private void initDate2() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        mMap.put("order_id", id);
        mMap.put("type", type);
        Logger.d("map", mMap.toString());
        OkgoUtils.postRequest(MyUrl.applyRefundPage, this, mMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待接单 申请退款页面", response.body());
                ApplyRefundActivity2Bean bean = new Gson().fromJson(response.body(), ApplyRefundActivity2Bean.class);
                // Views are filled only when the response code matches the success constant; any
                // other code just toasts the server message.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // Style codes "1" to "4" pick the explanatory sentence; any other value,
                    // including null, leaves tvDes as it was.
                    if ("1".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技师未出发”情况退款");
                    }else if ("2".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技技师已出发未到达”情况退款");
                    }else if ("3".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技技师已到达”情况退款");
                    }else if ("4".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技师原因”情况退款");
                    }
                    // Amounts are shown exactly as the server returned them, prefixed with the
                    // currency sign, with no parsing or rounding.
                    tvTuiMoney.setText("¥" + bean.getData().getRefund_money());
                    tvPayMoney.setText("¥" + bean.getData().getTotal_money());
                    // TextUtils.isEmpty treats both null and "" as empty, so a deduction row
                    // appears only when the server sent a non-empty value for it.
                    if (TextUtils.isEmpty(bean.getData().getService_money_percent())) {
                        llItem1.setVisibility(View.GONE);
                    } else {
                        llItem1.setVisibility(View.VISIBLE);
                        tv1Bili.setText(bean.getData().getService_money_percent());
                        // The first row takes the percentage and the deducted amount from two
                        // separate fields.
                        tvKouMoney.setText("扣除¥" + bean.getData().getService_money());
                    }
                    if (TextUtils.isEmpty(bean.getData().getCarfee())) {
                        llItem2.setVisibility(View.GONE);
                    } else {
                        llItem2.setVisibility(View.VISIBLE);
                        tvJiaotongMoney.setText("扣除¥" + bean.getData().getCarfee());
                    }
                    if (TextUtils.isEmpty(bean.getData().getLost_wages())) {
                        llItem3.setVisibility(View.GONE);
                    } else {
                        llItem3.setVisibility(View.VISIBLE);
                        tvWugongMoney.setText("扣除¥" + bean.getData().getLost_wages());
                    }
                    String refund_instructions = bean.getData().getRefund_instructions();
                    // Substitutes fallback text for a null or empty value so Html.fromHtml always
                    // receives a string.
                    if (TextUtils.isEmpty(refund_instructions)) {
                        refund_instructions = "暂时无法获取";
                    }
                    // The instructions may contain HTML markup, which is rendered as styled text
                    // rather than shown raw.
                    tvTuiDes.setText(Html.fromHtml(refund_instructions));

                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures show one generic error string resource, whatever the
                // cause.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    /**
     * Fetches the refund details for this order and fills the whole screen. This includes the
     * submitted remark, the chosen reason and, for the second reason, the uploaded photos.
     */
    private void initDate() {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        mMap.put("order_id", id);
        Logger.d("map", mMap.toString());
        OkgoUtils.postRequest(MyUrl.waitServiceRefundinfo, this, mMap, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("待服务 申请退款详情", response.body());
                ApplyRefundDetailsActivityBean bean = new Gson().fromJson(response.body(), ApplyRefundDetailsActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    if ("1".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技师未出发”情况退款");
                    }else if ("2".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技技师已出发未到达”情况退款");
                    }else if ("3".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技技师已到达”情况退款");
                    }else if ("4".equals(bean.getData().getStyle())) {
                        tvDes.setText("当前订单按照“技师原因”情况退款");
                    }
                    tvTuiMoney.setText("¥" + bean.getData().getRefund_money());
                    tvPayMoney.setText("¥" + bean.getData().getTotal_money());
                    if (TextUtils.isEmpty(bean.getData().getService_money_percent())) {
                        llItem1.setVisibility(View.GONE);
                    } else {
                        llItem1.setVisibility(View.VISIBLE);
                        tv1Bili.setText(bean.getData().getService_money_percent());
                        tvKouMoney.setText("扣除¥" + bean.getData().getService_money());
                    }
                    if (TextUtils.isEmpty(bean.getData().getCarfee())) {
                        llItem2.setVisibility(View.GONE);
                    } else {
                        llItem2.setVisibility(View.VISIBLE);
                        tvJiaotongMoney.setText("扣除¥" + bean.getData().getCarfee());
                    }
                    if (TextUtils.isEmpty(bean.getData().getLost_wages())) {
                        llItem3.setVisibility(View.GONE);
                    } else {
                        llItem3.setVisibility(View.VISIBLE);
                        tvWugongMoney.setText("扣除¥" + bean.getData().getLost_wages());
                    }
                    String refund_instructions = bean.getData().getRefund_instructions();
                    if (TextUtils.isEmpty(refund_instructions)) {
                        refund_instructions = "暂时无法获取";
                    }
                    tvTuiDes.setText(Html.fromHtml(refund_instructions));
                    // Shows the description the user submitted with the refund request.
                    etRemark.setText(bean.getData().getWaitservice_refund_descript());
                    // Only the exact value "1" highlights the first option; any other value, null
                    // included, highlights the second one and reveals the photos.
                    if ("1".equals(bean.getData().getWaitservice_refund_reason_type())) {//1本人要求退款
                        btnLlBenren.setBackground(mContext.getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                        ivSelectBenren.setVisibility(View.VISIBLE);
                        btnLlJishi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_cor8));
                        ivSelectJishi.setVisibility(View.INVISIBLE);
                        llShuangchuanPic.setVisibility(View.GONE);
                    } else {
                        btnLlBenren.setBackground(mContext.getResources().getDrawable(R.drawable.bg_white_cor8));
                        ivSelectBenren.setVisibility(View.INVISIBLE);
                        btnLlJishi.setBackground(mContext.getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                        ivSelectJishi.setVisibility(View.VISIBLE);
                        llShuangchuanPic.setVisibility(View.VISIBLE);
                        // Appends without clearing mList first, then notifies the adapter so the
                        // grid redraws with the server images.
                        mList.addAll(bean.getData().getWaitservice_refund_images());
                        mAdapter.notifyDataSetChanged();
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
     * Uploads one local file and adds the returned URL to the grid. A progress dialog is shown
     * before the request, and both callbacks dismiss it.
     */
    private void upFile(String path) {
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {
                    // A malformed body raises JsonSyntaxException, which the catch below turns
                    // into an upload-failed toast instead of a crash.
                    PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    if (1 == bean.getCode()) {
                        // The newest image goes to index 0. If that pushes the size past maxPic,
                        // the last entry is dropped: with 9 images an upload makes 10, and index 9
                        // is removed, leaving 9.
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
                // The dialog is dismissed on the error path as well, so a failed upload does not
                // leave it on screen.
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
