/*
 * Shows a read-only evaluation for one order. onCreate binds the views, reads the order id from
 * the intent, sets up a three-column image grid and then posts a request with the login token and
 * order_id to MyUrl.orderEvaluation. When the reply's code equals Contans.LOGIN_CODE1, the parsed
 * bean fills the text, marks one of three option rows from its type, appends the image URLs to the
 * grid list and lights stars in three five-star rows from three string scores. Any other code
 * shows the server message, and a request error shows a fixed string resource. mList is the one
 * list shared by the adapter and the zoom viewer.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.adapter.SelectPhotoListShowAdapter;
import com.quavotix.bean.PingJiaCenterActivityBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.ImageZoom;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.view.NoScrollRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Draws on BaseActivity for mContext, which initViews uses to build the adapter and grid layout
 * manager.
 */
public class PingJiaOrderActivity extends BaseActivity {


    /**
     * Three option rows for the type field; in the handled cases exactly one gets the bordered
     * background and the others the plain white one.
     */
    @BindView(R.id.btn_haoping)
    LinearLayout btnHaoping;
    @BindView(R.id.btn_zhongping)
    LinearLayout btnZhongping;
    @BindView(R.id.btn_chaping)
    LinearLayout btnChaping;
    /**
     * Only written from the server's content field; nothing here reads it back.
     */
    @BindView(R.id.et_pingjia)
    TextView etPingjia;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    /**
     * Star images come in three rows of five: row 1x follows getEvaluation_true_description, row
     * 2x getEvaluation_service_skill and row 3x getEvaluation_service_attitude, and the last digit
     * is the star's position from 1 to 5.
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
     * Icons inside the three option rows; each case sets all three, so the one for the chosen type
     * gets its own drawable and the other two get their "aa" variants.
     */
    @BindView(R.id.iv_haoping)
    ImageView ivHaoping;
    @BindView(R.id.iv_zhongping)
    ImageView ivZhongping;
    @BindView(R.id.iv_chaping)
    ImageView ivChaping;
    /**
     * Container around the image grid, hidden when the server returns no images.
     */
    @BindView(R.id.ll_pic)
    LinearLayout llPic;


    /**
     * Taken from the intent extra "id" and sent as order_id; getStringExtra gives null when that
     * extra is absent.
     */
    private String order_id;


    private SelectPhotoListShowAdapter mAdapter;
    /**
     * The adapter and ImageZoom hold this same instance, so it must be changed in place, with
     * notifyDataSetChanged after, and never reassigned, or the grid and the zoom viewer would stop
     * seeing new images.
     */
    List<String> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because it assigns recycleViewPic and the other view fields
        // that initViews and the response handler dereference.
        ButterKnife.bind(this);
        // Read before initDate, since the request map takes order_id from this field.
        order_id = getIntent().getStringExtra("id");
        initViews();
        // Only starts the request; the views are filled later, in the callback.
        initDate();
    }

    private void initViews() {
        mAdapter = new SelectPhotoListShowAdapter(mList, mContext);
        // Three columns per row, so for example 7 images take 3 rows (3 + 3 + 1).
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recycleViewPic.setLayoutManager(manager);
        recycleViewPic.setAdapter(mAdapter);
        // The tapped position is an index into mList, and the whole list is passed so the zoom
        // viewer can open at that image and page through the rest.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageZoom.show(PingJiaOrderActivity.this, position, mList);

            }
        });
    }

    /**
     * Fetches the evaluation for order_id and writes every field of it into the bound views; the
     * views keep their layout state until the reply arrives.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        // The token is read from shared preferences under Contans.LOGIN_TOKEN on each call, not
        // cached in the activity.
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("order_id", order_id);
        Logger.d("map", "order_id=" + order_id);
        OkgoUtils.postRequest(MyUrl.orderEvaluation, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("评价结果", response.body());
                PingJiaCenterActivityBean pingJiaCenterBean = new Gson().fromJson(response.body(), PingJiaCenterActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 counts as success; any other code skips
                // all view updates and goes to the toast below.
                if (Contans.LOGIN_CODE1 == pingJiaCenterBean.getCode()) {

                    etPingjia.setText(pingJiaCenterBean.getData().getContent());

                    // The type string selects one option row: "1" the first, "2" the second, "3"
                    // the third; any other value matches no case and leaves the rows as the layout
                    // drew them.
                    final String yunfei = pingJiaCenterBean.getData().getType();
                    switch (yunfei) {
                        case "1":
                            ivHaoping.setImageResource(R.mipmap.haoping);
                            ivZhongping.setImageResource(R.mipmap.zhongpijngaa);
                            ivChaping.setImageResource(R.mipmap.chapingaa);
                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            break;
                        case "2":

                            ivHaoping.setImageResource(R.mipmap.haopingaa);
                            ivZhongping.setImageResource(R.mipmap.zhongping);
                            ivChaping.setImageResource(R.mipmap.chapingaa);
                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            break;
                        case "3":
                            ivHaoping.setImageResource(R.mipmap.haopingaa);
                            ivZhongping.setImageResource(R.mipmap.zhongpijngaa);
                            ivChaping.setImageResource(R.mipmap.chaping);
                            btnHaoping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnZhongping.setBackground(getResources().getDrawable(R.drawable.bg_white_cor8));
                            btnChaping.setBackground(getResources().getDrawable(R.drawable.bg_00c3a1_border_8));
                            break;
                    }
                    // addAll appends to what the list already holds. For example, a reply with 2
                    // image URLs takes mList from 0 to 2 and makes llPic visible; with 0 URLs
                    // llPic is hidden.
                    mList.addAll(pingJiaCenterBean.getData().getImages());
                    mAdapter.notifyDataSetChanged();
                    if (mList.size()==0) {
                        llPic.setVisibility(View.GONE);
                    } else {
                        llPic.setVisibility(View.VISIBLE);
                    }
                    // A score string "N" from "1" to "5" sets the first N stars of row 1x to
                    // xingxinger and the rest to xingxinger1; for example "3" fills 11, 12 and 13
                    // and leaves 14 and 15 as xingxinger1. Any other value matches no case, so the
                    // row keeps its layout images.
                    final String yunfei11 = pingJiaCenterBean.getData().getEvaluation_true_description();
                    switch (yunfei11) {
                        case "1":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "2":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;

                        case "3":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;

                        case "4":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "5":
                            btnXingxing11.setImageResource(R.mipmap.xingxinger);
                            btnXingxing12.setImageResource(R.mipmap.xingxinger);
                            btnXingxing13.setImageResource(R.mipmap.xingxinger);
                            btnXingxing14.setImageResource(R.mipmap.xingxinger);
                            btnXingxing15.setImageResource(R.mipmap.xingxinger);
                            break;

                    }


                    // Same N-of-5 scheme as above, applied to row 2x from the service skill score.
                    final String yunfei222 = pingJiaCenterBean.getData().getEvaluation_service_skill();
                    switch (yunfei222) {
                        case "1":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "2":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;

                        case "3":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;

                        case "4":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "5":
                            btnXingxing21.setImageResource(R.mipmap.xingxinger);
                            btnXingxing22.setImageResource(R.mipmap.xingxinger);
                            btnXingxing23.setImageResource(R.mipmap.xingxinger);
                            btnXingxing24.setImageResource(R.mipmap.xingxinger);
                            btnXingxing25.setImageResource(R.mipmap.xingxinger);
                            break;

                    }

                    // Same N-of-5 scheme again, applied to row 3x from the service attitude score.
                    final String yunfei333 = pingJiaCenterBean.getData().getEvaluation_service_attitude();
                    switch (yunfei333) {
                        case "1":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "2":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;

                        case "3":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger1);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;

                        case "4":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger1);
                            break;
                        case "5":
                            btnXingxing31.setImageResource(R.mipmap.xingxinger);
                            btnXingxing32.setImageResource(R.mipmap.xingxinger);
                            btnXingxing33.setImageResource(R.mipmap.xingxinger);
                            btnXingxing34.setImageResource(R.mipmap.xingxinger);
                            btnXingxing35.setImageResource(R.mipmap.xingxinger);
                            break;

                    }

                } else {
                    // Shows the message the server sent with the non-success code.
                    ToastUtils.showToast(pingJiaCenterBean.getMsg());

                }
            }

            @Override
            public void onError(Response<String> response) {
                // The superclass handler runs first; the user then sees the errintent string, not
                // the reply body.
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * Layout inflated for this screen, which holds every id bound above.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia_center;
    }

    /**
     * Fixed title string for this screen.
     */
    @Override
    public String setTitleText() {
        return "评价详情";
    }
}
