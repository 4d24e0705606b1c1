/*
 * Shows one goods item that can be redeemed with points, and starts an order for it. onCreate
 * reads the goods id from the intent, and initDate posts it with the saved login token to the
 * goods-info endpoint. On a success code, the name, points price and exchange count go into the
 * text views, and the content is rendered in a WebView through UtilBox.showInfo. The image URLs
 * then replace mListPhoto before initBanner builds the auto-turning banner from that list. The
 * order button opens a quantity dialog and forwards the entered number, with the id, to
 * JifenConfirmOrderActivity.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.ServerPhotoListAdapter;
import com.quavotix.bean.JifengGoodsDesActivityBean;
import com.quavotix.dialog.DialogEditNumHint;
import com.quavotix.utils.BannerHolder3;
import com.quavotix.utils.Contans;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JifengGoodsDesActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_xiadan)
    TextView btnXiadan;
    @BindView(R.id.iv_bg)
    ConvenientBanner ivBg;
    @BindView(R.id.tv_jifen_name)
    TextView tvJifenName;
    @BindView(R.id.tv_jifen_money)
    TextView tvJifenMoney;
    @BindView(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @BindView(R.id.tv_xuzhi)
    WebView tvXuzhi;
    @BindView(R.id.recycleViewdesPhoto)
    NoScrollRecycleView recycleViewdesPhoto;
    private ServerPhotoListAdapter mAdapterPhoto;
    /**
     * Image URLs behind the banner. Both the banner pages and the zoom viewer read this same list,
     * so it is refilled in place rather than replaced.
     */
    private List<String> mListPhoto = new ArrayList<>();
    private List<String> mListPhoto2 = new ArrayList<>();
    private String picurl;
    /**
     * Goods id from the intent; it is sent to goodsInfo and passed on to the confirm-order screen.
     */
    private String id;

    @Override
    public int setBaseView() {
        return R.layout.activity_jifeng_goods_des;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();
        id = getIntent().getStringExtra("id");
        initViews();
        initDate();

    }

    private void initViews() {

    }

    @OnClick({R.id.btn_back, R.id.btn_xiadan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_xiadan:
                // The entered number is forwarded exactly as the string the dialog returns; this
                // method neither parses nor range-checks it.
                new DialogEditNumHint(mContext, new DialogEditNumHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String editNum) {
                        startActivity(new Intent(mContext, JifenConfirmOrderActivity.class)
                                .putExtra("id", id)
                                .putExtra("number", editNum));
                    }
                });
                break;
        }
    }

    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("id", id);
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.goodsInfo, JifengGoodsDesActivity.this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("积分商品详情", response.body());
                JifengGoodsDesActivityBean mBean = new Gson().fromJson(response.body(), JifengGoodsDesActivityBean.class);
                // The views are updated only when the code equals LOGIN_CODE1; otherwise the
                // server's msg is toasted.
                if (Contans.LOGIN_CODE1 == mBean.getCode()) {
                    tvJifenName.setText(mBean.getData().getName());
                    // The price gets the points suffix, so a goods_score of 100 shows as "100积分".
                    // The sales count is prefixed with "兑换".
                    tvJifenMoney.setText(mBean.getData().getGoods_score() + "积分");
                    tvJifenNum.setText("兑换"+mBean.getData().getSales_num());
                    UtilBox.showInfo(tvXuzhi, mBean.getData().getContent());
                    // Clearing before addAll keeps a repeated load from appending the same images
                    // twice.
                    mListPhoto.clear();
                    mListPhoto.addAll(mBean.getData().getImages_list());
                    // The banner is built only after the list is filled, so its pages and its loop
                    // setting match this response.
                    initBanner();

                } else {
                    ToastUtils.showToast(mBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows the generic error string.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    private void initBanner() {
        // Each page comes from a BannerHolder3 over one entry of mListPhoto. The dot indicators
        // are centred, pages turn every 3000 ms, and a tap opens ImageZoom. Looping is enabled
        // only for more than one image: with 3 images size() > 1 is true and the banner wraps
        // round, but with a single image it does not.
        ivBg.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BannerHolder3();
                    }
                }, mListPhoto)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.banner_gray, R.drawable.banner_dot})
                .startTurning(3000)
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes mListPhoto, so the zoom viewer opens on the tapped
                        // image.
                        ImageZoom.show(JifengGoodsDesActivity.this, position, mListPhoto);
                    }
                }).setCanLoop(mListPhoto.size() > 1);
    }
}
