/*
 * Shows a technician's certification details: a name, an ID number and up to three certificate
 * images. onCreate reads the technician id from the intent, then initDate posts it with the saved
 * login token and fills the views when the reply succeeds. The reply handler also stores the three
 * image URLs in pic1 to pic3, which the click handler later reads to open a zoomed view of the
 * tapped image. Until a successful reply arrives, those URLs are null.
 */
package com.quavotix.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.AuthenticationInformationLookActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationInformationLookActivity extends BaseActivity {

    @BindView(R.id.jishi_zige_pic)
    RoundImageView jishiZigePic;
    @BindView(R.id.jishi_jiangkang_pic)
    RoundImageView jishiJiangkangPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_id)
    TextView tvCardId;
    @BindView(R.id.jishi_jiangkangma_pic)
    RoundImageView jishiJiangkangmaPic;
    @BindView(R.id.ll_jiankangzheng)
    LinearLayout llJiankangzheng;
    @BindView(R.id.ll_jiankangma)
    LinearLayout llJiankangma;
    /**
     * Taken from the intent extra "id" and sent as the technician_id request parameter.
     */
    private String id;
    /**
     * pic1 to pic3 are written only inside the success callback. A tap before that hands ImageZoom
     * a null URL.
     */
    private String pic1;
    private String pic2;
    private String pic3;


    @Override
    public int setBaseView() {
        return R.layout.activity_authentication_information_look;
    }

    @Override
    public String setTitleText() {
        return "认证信息";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initDate, because the request callback writes straight into the
        // bound views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initDate();
    }


    @OnClick({R.id.jishi_zige_pic, R.id.jishi_jiangkang_pic, R.id.jishi_jiangkangma_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jishi_zige_pic:
                // The list is shared and cleared on every tap, so ImageZoom always receives
                // exactly one URL, the one that was tapped.
                mList.clear();
                mList.add(pic1);
                ImageZoom.show(this, pic1, mList);
                break;
            case R.id.jishi_jiangkang_pic:
                mList.clear();
                mList.add(pic2);
                ImageZoom.show(this, pic2, mList);
                break;
            case R.id.jishi_jiangkangma_pic:
                mList.clear();
                mList.add(pic3);
                ImageZoom.show(this, pic3, mList);
                break;
        }
    }

    /**
     * Reused between taps rather than reallocated. It only ever holds the single URL from the
     * latest tap.
     */
    private List<String> mList = new ArrayList<>();

    private void initDate() {
        Map<String, String> params = new HashMap<>();
        // The token comes from shared preferences. If no login was saved, whatever the preference
        // util returns is sent unchanged.
        params.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        params.put("technician_id", id);

        Logger.d("map", params.keySet().toString());
        OkgoUtils.postRequest(MyUrl.technicianCertification, this, params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("查看技师认证资质信息", response.body());
                AuthenticationInformationLookActivityBean bean = new Gson().fromJson(response.body(), AuthenticationInformationLookActivityBean.class);
                // Any code other than LOGIN_CODE1 skips every view update and only toasts the
                // server's message.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    tvName.setText(bean.getData().getRealname());
                    tvCardId.setText(bean.getData().getId_number());
                    // The first image always gets the WATER_MARK query suffix, while the other two
                    // get PIC_SHUIYIN appended further down.
                    pic1 = bean.getData().getMassage_certificate_image() + "?" + Contans.WATER_MARK;
                    pic2 = bean.getData().getHealth_certificate_image();
                    pic3 = bean.getData().getHealth_code();
                    // The emptiness test runs on the raw value before the suffix is added. For
                    // example, an empty health_code hides the row, yet pic3 then becomes "?" plus
                    // the suffix and is still loaded.
                    if (TextUtils.isEmpty(pic3)) {
                        llJiankangma.setVisibility(View.GONE);
                    } else {
                        llJiankangma.setVisibility(View.VISIBLE);
                    }
                    pic3 = bean.getData().getHealth_code() + "?" + Contans.PIC_SHUIYIN;
                    // This row is only ever hidden here and never made visible again, so it keeps
                    // whatever visibility the layout gave it.
                    if (TextUtils.isEmpty(pic2)) {
                        llJiankangzheng.setVisibility(View.GONE);
                    }
                    pic2 = bean.getData().getHealth_certificate_image() + "?" + Contans.PIC_SHUIYIN;
                    // CENTER_INSIDE scales the first image down to fit without cropping; the other
                    // two keep their own scale type.
                    jishiZigePic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    // This load also passes a target callback, which sets the bitmap itself only
                    // when Glide delivers a non-null resource.
                    GlideUtil.ShowImage(mContext, pic1, jishiZigePic, new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                jishiZigePic.setImageBitmap(resource);
                                Logger.e("Activity", resource.getWidth() + ":" + resource.getHeight());
                            }
                        }
                    });
                    GlideUtil.ShowImages(mContext, pic2, jishiJiangkangPic);
                    GlideUtil.ShowImages(mContext, pic3, jishiJiangkangmaPic);
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure shows the generic error string and leaves every view and URL
                // unchanged.
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

}
