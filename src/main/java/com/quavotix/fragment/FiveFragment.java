/*
 * Profile screen that fills its header from three token-authenticated POST requests and sends each
 * tapped row to another screen or dialog. onAttach stores the context before onCreateView inflates
 * the layout, binds the annotated view and click handler, and looks up the remaining views. The
 * views must exist before the requests start, because the response callbacks write straight into
 * them. The callbacks also fill fields such as the invite code, distribution flag, level name,
 * expiry text, activity data and join flag, which onViewClicked later reads. A bus event or the
 * fragment becoming visible again repeats the loading.
 */
package com.quavotix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.quavotix.R;
import com.quavotix.activity.AddressManagementListActivity;
import com.quavotix.activity.EnterpriseGroupActivity;
import com.quavotix.activity.InviteFriendsActivity;
import com.quavotix.activity.JIFenzZhuanQuActivity;
import com.quavotix.activity.LoginActivityNew;
import com.quavotix.activity.LuckPanActivity;
import com.quavotix.activity.MyCouponListActivity;
import com.quavotix.activity.MyEvaluationListActivity;
import com.quavotix.activity.MyGuanZhuActivity;
import com.quavotix.activity.MyRefundListActivity;
import com.quavotix.activity.MyWalletActivity;
import com.quavotix.activity.PersonalInfoActivity;
import com.quavotix.activity.SettingActivity;
import com.quavotix.activity.SettledJiShiActivity;
import com.quavotix.activity.SettledShopActivity;
import com.quavotix.activity.TousuCenterActivity;
import com.quavotix.activity.TuiGuangHouTai1Activity;
import com.quavotix.activity.TuiGuangHouTai2Activity;
import com.quavotix.activity.VipCenterActivity;
import com.quavotix.activity.WebView2Activity;
import com.quavotix.activity.XieYiActivity;
import com.quavotix.bean.AboutUsActivityBean;
import com.quavotix.bean.FiveFragmentBean;
import com.quavotix.bean.HuoDongDataBean;
import com.quavotix.bean.HuodongBean;
import com.quavotix.dialog.DialogHint;
import com.quavotix.dialog.DialogSelectIdentityHint;
import com.quavotix.dialog.DialogVipDaoqiHint;
import com.quavotix.utils.ActivityUtils;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

//个人页面
public class FiveFragment extends Fragment{
    /**
     * Set in onAttach and used for every Intent, image load and error-toast string in this
     * fragment.
     */
    Context mContext;
    private View thisView;
    private ImageView ivHead;
    private TextView tvName, tvJifen, tvJifen2, btnYujing , btnGuanzhu , btnYpuhuiquan;
    private TextView btnWodeqianbao, tvJibie, tvDaoqiTime, tvJchengzhangzhi, btnChakanquanyi;
    private FrameLayout btnYaoqing;
    private TextView btnDizhi, btnTuiguanghoutai, btnKefu, btnTousu, btnPingjia, btnCaozuo , btnTuangou , btnTuichu;
    private Unbinder unbinder;
    private ProgressBar progress;
    /**
     * Starts empty, so tapping the invite row before the profile response arrives passes an empty
     * string to the copy helper.
     */
    private String yaoqingma = "";
    /**
     * Null until the profile loads; only the exact string "1" selects the second promotion screen,
     * so any other value, null included, opens the first.
     */
    private String is_open_distribution;
    private ImageView btnSet , ivJibie;
    private LinearLayout btnVip , llJifen , btnLlJifen , btnLlRuzhu;
    private LinearLayout llTankuan;
    /**
     * Copied from the member end time; the string "0" both hides the expiry panel and makes its
     * click do nothing.
     */
    private String vipendTime;
    private String jibieName;
    /**
     * Bound by ButterKnife in onCreateView rather than looked up in initIds, so unbinding in
     * onDestroyView affects it.
     */
    @BindView(R.id.btn_xingyunchoujiang)
    TextView btnXinyunchoujiang;
    /**
     * Replaced only when an activity response carries a JSON object, so it can be null or keep an
     * older value when the lottery screen opens.
     */
    private HuoDongDataBean dataBean;
    /**
     * Default "1" is what the join dialog receives until the getzhizhuzhaopin_app response
     * overwrites it.
     */
    String getzhizhuzhaopin_app="1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the returned view is placed by the fragment
        // system.
        thisView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_five, null, false);
        unbinder = ButterKnife.bind(this, thisView);
        // Order matters: ButterKnife binding and initIds fill the view fields that the three
        // request callbacks started below write into.
        initIds();
        initDate();
        getzhizhuzhaopin_app();
        reqeustHuodongData();

          // The observer follows this fragment's lifecycle, and a post under this key reloads only
          // the profile, not the join flag or activity data.
          LiveEventBus.get()
                  .with("updateFiveFragment", String.class)
                  .observe(this, new Observer<String>() {
                      @Override
                      public void onChanged(String sss) {
                          initDate();
                      }
                  });
        // Only when the stored version equals the current version code does the LOGIN_SHOW2 flag
        // decide the review row; otherwise the row keeps its layout visibility.
        if (SharedPreferenceUtil.getStringData(Contans.LOGIN_Banben).equals(UtilBox.getVersionCode(getActivity()))){
            if ("1".equals(SharedPreferenceUtil.getStringData(Contans.LOGIN_SHOW2))){
                btnPingjia.setVisibility(View.VISIBLE);
            }else {
                btnPingjia.setVisibility(View.GONE);
            }
        }
        return thisView;
    }

    /**
     * Must run after thisView is inflated; it looks up every view not bound by annotation, and a
     * missing id leaves its field null.
     */
    private void initIds() {
        ivHead = thisView.findViewById(R.id.iv_head);
        tvName = thisView.findViewById(R.id.tv_name);
        tvJifen = thisView.findViewById(R.id.tv_jifen);
        tvJifen2 = thisView.findViewById(R.id.tv_jifen2);
        btnYujing = thisView.findViewById(R.id.btn_yujing);
        btnGuanzhu = thisView.findViewById(R.id.btn_guanzhu);
        btnYpuhuiquan = thisView.findViewById(R.id.btn_ypuhuiquan);
        btnWodeqianbao = thisView.findViewById(R.id.btn_wodeqianbao);
        tvJibie = thisView.findViewById(R.id.tv_jibie);
        tvDaoqiTime = thisView.findViewById(R.id.tv_daoqi_time);
        tvJchengzhangzhi = thisView.findViewById(R.id.tv_jchengzhangzhi);
        btnChakanquanyi = thisView.findViewById(R.id.btn_chakanquanyi);
        btnYaoqing = thisView.findViewById(R.id.btn_yaoqing);
        btnDizhi = thisView.findViewById(R.id.btn_dizhi);
        btnTuiguanghoutai = thisView.findViewById(R.id.btn_tuiguanghoutai);
        btnKefu = thisView.findViewById(R.id.btn_kefu);
        btnTousu = thisView.findViewById(R.id.btn_tousu);
        btnPingjia = thisView.findViewById(R.id.btn_pingjia);
        btnCaozuo = thisView.findViewById(R.id.btn_caozuo);
        btnTuangou = thisView.findViewById(R.id.btn_tuangou);
        btnTuichu = thisView.findViewById(R.id.btn_tuichu);
        btnSet = thisView.findViewById(R.id.btn_set);
        progress = thisView.findViewById(R.id.progress);
        btnVip = thisView.findViewById(R.id.btn_vip);
        llJifen = thisView.findViewById(R.id.ll_jifen);
        ivJibie = thisView.findViewById(R.id.iv_jibie);
        llTankuan = thisView.findViewById(R.id.ll_tankuan);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing the fragment does not call onCreateView again, so all three requests
        // are repeated here each time it becomes visible.
        if (!hidden){
            initDate();
            getzhizhuzhaopin_app();
            reqeustHuodongData();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView; after this the annotated click
        // handler no longer receives taps.
        unbinder.unbind();
    }



    /**
     * Sends the stored token and copies one flag from the response data, without checking the
     * response code; a network error only shows a toast.
     */
    private void getzhizhuzhaopin_app() {
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.getzhizhuzhaopin_app, FiveFragment.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                FiveFragmentBean fiveFragmentBean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                // Overwrites the default "1"; the new value is what the join dialog gets on the
                // next tap.
                getzhizhuzhaopin_app=fiveFragmentBean.getData().getZhizhuzhaopin_app();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    /**
     * One handler for all listed ids; the switch routes by view id, and the name and avatar ids
     * share one branch.
     */
    @OnClick({R.id.btn_yujing, R.id.btn_guanzhu, R.id.btn_wodeqianbao, R.id.btn_vip , R.id.btn_yaoqing, R.id.btn_dizhi,
            R.id.btn_tuiguanghoutai, R.id.btn_kefu, R.id.btn_tousu, R.id.btn_pingjia, R.id.btn_tuichu, R.id.tv_name, R.id.iv_head,
            R.id.ll_jifen, R.id.btn_ypuhuiquan, R.id.btn_set, R.id.btn_tuangou, R.id.btn_caozuo , R.id.btn_xingyunchoujiang,
            R.id.btn_ll_jifen
            , R.id.btn_ll_ruzhu
            , R.id.ll_tankuan
            , R.id.btn_fapiao
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ll_ruzhu://招商入驻
                // The dialog receives the current join flag, and its callback opens the technician
                // or shop sign-up screen depending on which button was pressed.
                new DialogSelectIdentityHint(getActivity(), getzhizhuzhaopin_app , new DialogSelectIdentityHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_jishi://入驻技师
                                startActivity(new Intent(mContext, SettledJiShiActivity.class));
                                break;
                            case R.id.btn_shangjia://入驻商家
                                startActivity(new Intent(mContext, SettledShopActivity.class));
                                break;
                            default:break;

                        }
                    }
                });
                break;
            case R.id.ll_tankuan:
                // Matches initDate, which hides this panel when the end time is "0"; otherwise the
                // dialog text is the end time followed by the fixed notice.
                if ("0".equals(vipendTime)){


                }else {
                    new DialogVipDaoqiHint(getContext(), jibieName, vipendTime+"当前等级将到期，届时将根据你得成长值重新评估新会员等级，更新等级后成长值将被清零，重新开始计算", new DialogVipDaoqiHint.setOnDialogClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                }



                break;
            case R.id.ll_jifen:

                // Copies the invite code last stored by initDate.
                UtilBox.copyString(getContext(), yaoqingma);


                break;
            case R.id.btn_ll_jifen://积分商城

                startActivity(new Intent(mContext, JIFenzZhuanQuActivity.class));

                break;
            case R.id.btn_xingyunchoujiang://幸运抽奖
                // Passes the latest activity data, which may be null if no JSON-object response
                // has arrived yet.
                startActivity(new Intent(mContext, LuckPanActivity.class).putExtra("dataBean", dataBean));
                break;

            case R.id.btn_ypuhuiquan:
                startActivity(new Intent(mContext, MyCouponListActivity.class));
                break;
            case R.id.btn_set://设置
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.tv_name:
            case R.id.iv_head:
                startActivity(new Intent(mContext, PersonalInfoActivity.class));
                break;
            case R.id.btn_caozuo://操作说明
                startActivity(new Intent(mContext, XieYiActivity.class).putExtra("type", "4"));
                break;
            case R.id.btn_tuangou://团购/企业团购
                startActivity(new Intent(mContext, EnterpriseGroupActivity.class).putExtra("type", "1"));
                break;
            case R.id.btn_tuichu://退款/售后
                startActivity(new Intent(mContext, MyRefundListActivity.class));
                break;
            case R.id.btn_yujing://一键预警
                new DialogHint(mContext, "确认", "是否发起一键预警？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        akeyWarning();
                    }
                });
                break;
            case R.id.btn_guanzhu://关注
                startActivity(new Intent(mContext, MyGuanZhuActivity.class));
                break;
            case R.id.btn_yaoqing://邀请有好礼
                startActivity(new Intent(mContext, InviteFriendsActivity.class));
                break;
            case R.id.btn_dizhi://我的地址
                startActivity(new Intent(mContext, AddressManagementListActivity.class));
                break;
            case R.id.btn_tuiguanghoutai://推广后台
                // Chooses between the two promotion screens using the flag from the last profile
                // response.
                if ("1".equals(is_open_distribution)) {
                    startActivity(new Intent(mContext, TuiGuangHouTai2Activity.class));
                } else {
                    startActivity(new Intent(mContext, TuiGuangHouTai1Activity.class));
                }
                break;

            case R.id.btn_pingjia://我的评价
                startActivity(new Intent(mContext, MyEvaluationListActivity.class));
                break;
            case R.id.btn_tousu://投诉中心
                startActivity(new Intent(mContext, TousuCenterActivity.class));
                break;
            case R.id.btn_vip://vip中心
                startActivity(new Intent(mContext, VipCenterActivity.class));
                break;

            case R.id.btn_kefu://客服
                // Builds the chat page address from the stored user id plus a fixed style=2
                // parameter and opens it in the web view screen with a source marker.
                String chatUrl="https://h5.example/h5chat/#/platformChat?"
                        + "user_id="
                        + SharedPreferenceUtil.getStringData(Contans.LOGIN_USERID)
                        + "&"
                        + "style=2";
                startActivity(new Intent(mContext,WebView2Activity.class).putExtra("from","MessageListActivity").putExtra("url",chatUrl));

                break;
            case R.id.btn_wodeqianbao://我的钱包
                startActivity(new Intent(mContext, MyWalletActivity.class));
                break;
            case R.id.btn_fapiao://开发票
                // Opens the same screen as the group-buy row, told apart only by the type extra,
                // "2" here versus "1".
                startActivity(new Intent(mContext, EnterpriseGroupActivity.class).putExtra("type", "2"));
                break;
            default:
                break;
        }
    }

    /**
     * Asks for activity type "1" and sets the lottery button from the response code: 2 hides it
     * while keeping its space, 1 with data shows it, and any other code leaves it unchanged.
     */
    private void reqeustHuodongData() {
        HttpParams params = new HttpParams();
        params.put("type", "1", new boolean[0]);
        params.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN), new boolean[0]);
        OkgoUtils.postRequest(MyUrl.getHuodong, this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The entry is null once onDestroyView has unbound the views.
                if (btnXinyunchoujiang == null) {
                    return;
                }
                HuodongBean bean = new Gson().fromJson(response.body(), HuodongBean.class);
                if (bean.getCode() == 2) {
                    btnXinyunchoujiang.setVisibility(View.INVISIBLE);
                } else if (bean.getCode() == 1) {
                    if (bean != null && bean.getData() != null) {
                        // Data is a Gson tree element; only an object is parsed, so an array or
                        // primitive still shows the button but keeps the previous dataBean.
                        if (bean.getData().isJsonObject()) {
                            dataBean = new Gson().fromJson(bean.getData(), HuoDongDataBean.class);
                        }
                        btnXinyunchoujiang.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    //获取个人资料
    private void initDate() {
        // Loads the profile and fills the header; a success code fills views and fields, 99 clears
        // the stored login and restarts at login, and any other code toasts the server message.
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.personalData, FiveFragment.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取个人资料", response.body());
                FiveFragmentBean bean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    is_open_distribution = bean.getData().getIs_open_distribution();
                    GlideUtil.ShowCircleImg(mContext, bean.getData().getAvatar(), ivHead);
                    tvName.setText(bean.getData().getUsername());
                    tvJifen2.setText("积分：" + bean.getData().getScore());
                    yaoqingma = bean.getData().getInvite_code();
                    tvJifen.setText("邀请码：" + bean.getData().getInvite_code());

                    // Grade ids "0" to "3" each pick their own badge; any other value, such as "4"
                    // or null, falls through to the last image.
                    if ("0".equals(bean.getData().getMember().getGrade_id())) {
                        ivJibie.setImageResource(R.mipmap.putongyong);
                    } else if ("1".equals(bean.getData().getMember().getGrade_id())) {
                        ivJibie.setImageResource(R.mipmap.putong);
                    } else if ("2".equals(bean.getData().getMember().getGrade_id())) {
                        ivJibie.setImageResource(R.mipmap.huangjin);
                    } else if ("3".equals(bean.getData().getMember().getGrade_id())) {
                        ivJibie.setImageResource(R.mipmap.baijin);
                    } else {
                        ivJibie.setImageResource(R.mipmap.zuanshi);
                    }
                    jibieName = bean.getData().getMember().getTitle();

                    tvJibie.setText(jibieName);
                    vipendTime=bean.getData().getMember().getEndtime();
                    // INVISIBLE keeps the panel's space in the layout, unlike GONE.
                    if ("0".equals(bean.getData().getMember().getEndtime())) {

                            llTankuan.setVisibility(View.INVISIBLE);

                    }else {
                        llTankuan.setVisibility(View.VISIBLE);
                        tvDaoqiTime.setText(bean.getData().getMember().getEndtime() + "到期");
                    }

                    // For example, user growth "320" and target "500" show as "成长值：320/500".
                    tvJchengzhangzhi.setText("成长值：" + bean.getData().getMember().getUser_growth_value() + "/" + bean.getData().getMember().getGrowth_value());
                    // Both values go through parseDouble, then are cut to int: "500.0" becomes max
                    // 500 and "320.7" becomes progress 320; a non-numeric or null string throws
                    // inside the callback.
                    progress.setMax((int) Double.parseDouble(bean.getData().getMember().getGrowth_value()));
                    progress.setProgress((int) Double.parseDouble(bean.getData().getMember().getUser_growth_value()));

                } else if (bean.getCode() == 99) {
                    // Clearing the token and user id first means the login screen and later
                    // requests see no stored session.
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_TOKEN, "");
                    SharedPreferenceUtil.SaveData(Contans.LOGIN_USERID, "");
                    startActivity(new Intent(mContext, LoginActivityNew.class).putExtra("from", 1));
                    // Finishes the tracked activities after starting login, so only the login
                    // screen remains from that stack.
                    ActivityUtils.getInstance().finishAllActivity();
                } else {

                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    //一键预警
    private void akeyWarning() {
        // Posts the stored token once the user confirms the dialog, and logs the raw body before
        // parsing it.
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.akeyWarning, FiveFragment.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("一键预警", response.body());
                AboutUsActivityBean bean = new Gson().fromJson(response.body(), AboutUsActivityBean.class);
                // Both branches show the server message, so success and failure differ only in the
                // text the server sends.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    ToastUtils.showToast(bean.getMsg());
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }

    //退出登录
    private void baselogout() {
        // Posts the stored token and only logs the reply; it changes no stored data or views, and
        // a network error shows the generic toast.
        Map<String, String> map = new HashMap();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.baselogout, FiveFragment.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("退出登录", response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(mContext.getString(R.string.errintent));
            }
        });
    }


}
