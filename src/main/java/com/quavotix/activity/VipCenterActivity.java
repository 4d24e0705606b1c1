/*
 * Shows the signed-in user's membership screen. onCreate binds the views, calls SetTranslanteBar
 * and then initDate. initDate posts the stored login token to MyUrl.memberInfo and fills the
 * level, expiry, growth, discount and rights views from the parsed VipCenterActivityBean. The same
 * response stores the expiry text and level title in vipendTime and jibieName, which onViewClicked
 * reads when the expiry row is tapped, so both stay null until a successful response arrives. The
 * back button, the growth record row and the expiry row all reach onViewClicked through
 * VipCenterActivity_ViewBinding.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.VipCenterActivityBean;
import com.quavotix.dialog.DialogVipDaoqiHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：会员中心
 */
public class VipCenterActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_jibie)
    TextView tvJibie;
    @BindView(R.id.tv_daoqi_time)
    TextView tvDaoqiTime;
    @BindView(R.id.tv_chengzhanzhi)
    TextView tvChengzhanzhi;
    @BindView(R.id.btn_zhangcheng)
    LinearLayout btnZhangcheng;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_num2)
    TextView btnNum2;
    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.tv_neirong)
    WebView tvNeirong;
    @BindView(R.id.iv_dengji)
    ImageView ivDengji;
    @BindView(R.id.ll_daoqi_time)
    LinearLayout llDaoqiTime;
    @BindView(R.id.btn_num3)
    TextView btnNum3;
    /**
     * Expiry text from the last successful response. onViewClicked treats the value "0" as having
     * no expiry and shows no hint for it.
     */
    private String vipendTime;
    /**
     * Level title from the last successful response, handed to DialogVipDaoqiHint along with the
     * expiry text.
     */
    private String jibieName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initDate so the view fields are already set when the response
        // callback writes to them.
        ButterKnife.bind(this);
        SetTranslanteBar();
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_v_i_p_center;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    /**
     * One handler serves the three clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.btn_back, R.id.btn_zhangcheng, R.id.ll_daoqi_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            //成长值记录
            case R.id.btn_zhangcheng:
                startActivity(new Intent(mContext, GrowthValueActivity.class));
                break;
            //弹窗提示到期时间
            case R.id.ll_daoqi_time:
                // An end time of "0" means there is no expiry to announce, so no dialog is built;
                // otherwise the hint message is vipendTime with a fixed sentence appended.
                if (!"0".equals(vipendTime)) {
                    new DialogVipDaoqiHint(mContext, jibieName, vipendTime + "当前等级将到期，届时将根据你得成长值重新评估新会员等级，更新等级后成长值将被清零，重新开始计算", new DialogVipDaoqiHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
                break;
        }
    }

    private void initDate() {
        // The only parameter is the login token read from SharedPreferenceUtil under
        // Contans.LOGIN_TOKEN.
        Map<String, String> param = new HashMap<>();
        param.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", param.toString());
        OkgoUtils.postRequest(MyUrl.memberInfo, this, param, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String responseInfo = response.body();
                Logger.d("会员中心", responseInfo);
                VipCenterActivityBean vipCenterActivityBean = new Gson().fromJson(responseInfo, VipCenterActivityBean.class);
                // Views are filled only when the code equals Contans.LOGIN_CODE1; any other code
                // shows the server's msg as a toast and leaves the screen unchanged.
                if (Contans.LOGIN_CODE1 == vipCenterActivityBean.getCode()) {
                    vipendTime = vipCenterActivityBean.getData().getEndtime();
                    jibieName = vipCenterActivityBean.getData().getTitle();
                    tvJibie.setText(vipCenterActivityBean.getData().getTitle());
                    tvDaoqiTime.setText(vipCenterActivityBean.getData().getEndtime() + "到期");
                    tvChengzhanzhi.setText(vipCenterActivityBean.getData().getUser_growth_value());
                    // Both growth values arrive as strings, are parsed as double and truncated to
                    // int, with growth_value as the maximum and user_growth_value as the position.
                    // For example, "1500.0" and "320.9" give a max of 1500 and a progress of 320.
                    // A string that is not a number makes parseDouble throw NumberFormatException.
                    progress.setMax((int) Double.parseDouble(vipCenterActivityBean.getData().getGrowth_value()));
                    progress.setProgress((int) Double.parseDouble(vipCenterActivityBean.getData().getUser_growth_value()));
                    // The expiry row is shown for every level here and hidden again for grade "0"
                    // below; INVISIBLE keeps its space in the layout.
                    llDaoqiTime.setVisibility(View.VISIBLE);
                    // Grade ids "0" to "4" each pick a level icon; any other id leaves ivDengji
                    // with whatever image it already had.
                    switch (vipCenterActivityBean.getData().getGrade_id()) {
                        case "0":
                            ivDengji.setImageResource(R.mipmap.putongyong);
                            llDaoqiTime.setVisibility(View.INVISIBLE);
                            break;
                        case "1":
                            ivDengji.setImageResource(R.mipmap.putong);
                            break;
                        case "2":
                            ivDengji.setImageResource(R.mipmap.huangjin);

                            break;
                        case "3":
                            ivDengji.setImageResource(R.mipmap.baijin);
                            break;
                        case "4":
                            ivDengji.setImageResource(R.mipmap.zuanshi);
                            break;
                    }
                    // Starts empty, so a next_grade_id outside "0" to "4" shows blank text in
                    // btnNum2.
                    String juNmae = "";
                    switch (vipCenterActivityBean.getData().getNext_grade_id()) {
                        case "0":
                            juNmae = "普通用户";
                            break;
                        case "1":
                            juNmae = "大众会员";
                            break;
                        case "2":
                            juNmae = "黄金会员";
                            break;
                        case "3":
                            juNmae = "铂金会员";
                            break;
                        case "4":
                            juNmae = "钻石会员";
                            break;
                    }
                    btnNum2.setText(juNmae);
                    // Shows growth_value as text, the same figure used above as the progress
                    // maximum.
                    btnNum3.setText(vipCenterActivityBean.getData().getGrowth_value());
                    tvZhekou.setText(vipCenterActivityBean.getData().getDiscount() + "折");
                    // member_rights_introduction is rendered into the tvNeirong WebView through
                    // UtilBox.showInfo.
                    UtilBox.showInfo(tvNeirong, vipCenterActivityBean.getData().getMember_rights_introduction());

                } else {
                    ToastUtils.showToast(vipCenterActivityBean.getMsg());
                }

            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network failure only the errintent string is toasted; the fields and views
                // keep their previous values.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
