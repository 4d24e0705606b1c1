/*
 * Shows a read-only detail view of one evaluation record fetched from the server. onCreate binds
 * the views, reads the record id from the launching Intent, configures the widgets, then posts the
 * id with the stored login token. A successful response fills the text box, marks one of three
 * type icons, loads an image grid, and fills three rows of five star icons from rating strings "1"
 * to "5". mList is shared by the adapter and the zoom viewer, so images appended from the response
 * are also what a tapped cell opens. Any other response code, or a failed request, only shows a
 * toast.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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

public class PingJiaCenterActivity extends BaseActivity {
    @BindView(R.id.btn_zhongping)
    LinearLayout btnZhongping;
    @BindView(R.id.recycleView_pic)
    NoScrollRecycleView recycleViewPic;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.et_pingjia)
    EditText etPingjia;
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
    @BindView(R.id.iv_haoping)
    ImageView ivHaoping;
    @BindView(R.id.iv_zhongping)
    ImageView ivZhongping;
    @BindView(R.id.iv_chaping)
    ImageView ivChaping;
    @BindView(R.id.btn_haoping)
    LinearLayout btnHaoping;
    @BindView(R.id.btn_chaping)
    LinearLayout btnChaping;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_pjLayout)
    View llPjLayout;

    /**
     * Image URLs or paths from the response, shared with mAdapter and passed whole to
     * ImageZoom.show; it starts empty and is filled only once the request succeeds.
     */
    List<String> mList = new ArrayList<>();
    private SelectPhotoListShowAdapter mAdapter;
    /**
     * Value of the Intent extra "id", sent unchanged as the "evaluation_id" request parameter; it
     * is null if the extra was not supplied.
     */
    private String evaluation_id;

    /**
     * The order matters: the fields must be bound before initViews touches them, and evaluation_id
     * must be read before initDate copies it into the request map.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        evaluation_id = getIntent().getStringExtra("id");
        initViews();
        initDate();
    }

    /**
     * Configures the widgets before any data arrives, so the grid is attached to the still-empty
     * mList and only needs a refresh when the response lands.
     */
    private void initViews() {
        // The text box only displays the stored content, so editing is turned off and the
        // character counter is hidden.
        etPingjia.setEnabled(false);
        tvTextNum.setVisibility(View.GONE);
        mAdapter = new SelectPhotoListShowAdapter(mList, mContext);
        // Three columns per row, so for example five images fill one row of three and a second row
        // of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recycleViewPic.setLayoutManager(gridLayoutManager);
        recycleViewPic.setAdapter(mAdapter);
        // A tap passes the cell position and the full list, letting the viewer open on the tapped
        // image within the whole set.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageZoom.show(PingJiaCenterActivity.this, position, mList);
            }
        });
    }

    /**
     * Builds the request from the saved login token and evaluation_id, then applies the parsed
     * result to the views inside the callback.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("evaluation_id", evaluation_id);
        Logger.d("map", "evaluation_id=" + evaluation_id);
        OkgoUtils.postRequest(MyUrl.evaluationInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("评价结果", response.body());
                // The whole body is parsed with Gson into the bean; all later reads go through its
                // getData().
                PingJiaCenterActivityBean pingJiaCenterActivityBean = new Gson().fromJson(response.body(), PingJiaCenterActivityBean.class);
                // Only a code equal to Contans.LOGIN_CODE1 fills the screen; any other code leaves
                // the views as initViews set them and shows the server's message.
                if (Contans.LOGIN_CODE1 == pingJiaCenterActivityBean.getCode()) {
                    etPingjia.setText(pingJiaCenterActivityBean.getData().getContent());
                    // The content block is hidden when the text is null or empty, so a record with
                    // only ratings or images shows no blank text area.
                    if (!TextUtils.isEmpty(pingJiaCenterActivityBean.getData().getContent())) {
                        llPjLayout.setVisibility(View.VISIBLE);
                    } else {
                        llPjLayout.setVisibility(View.GONE);
                    }

                    // Exactly one of the three type icons gets its selected image and the other
                    // two the unselected one, e.g. "2" selects the middle icon; any other value
                    // leaves all three as the layout drew them.
                    switch (pingJiaCenterActivityBean.getData().getType()) {
                        case "1":
                            ivHaoping.setImageResource(R.mipmap.haoping_sel);
                            ivZhongping.setImageResource(R.mipmap.zhongping_un);
                            ivChaping.setImageResource(R.mipmap.chaping_un);
                            break;
                        case "2":
                            ivHaoping.setImageResource(R.mipmap.haoping_un);
                            ivZhongping.setImageResource(R.mipmap.zhongping_sel);
                            ivChaping.setImageResource(R.mipmap.chaping_un);
                            break;
                        case "3":
                            ivHaoping.setImageResource(R.mipmap.haoping_un);
                            ivZhongping.setImageResource(R.mipmap.zhongping_un);
                            ivChaping.setImageResource(R.mipmap.chaping_sel);
                            break;
                        default:
                            break;
                    }

                    // Appended rather than replaced; mList is empty at this point because the
                    // request runs once from onCreate.
                    mList.addAll(pingJiaCenterActivityBean.getData().getImages());
                    // The adapter was built over mList, so it is told to redraw after the list
                    // changes.
                    mAdapter.notifyDataSetChanged();

                    // The whole picture section is hidden when the response has no images, instead
                    // of showing an empty grid.
                    if (mList.size() == 0) {
                        llPic.setVisibility(View.GONE);
                    } else {
                        llPic.setVisibility(View.VISIBLE);
                    }

                    // A rating of n lights the first n stars with xingxinger and leaves the rest
                    // as xingxinger1; for "3", stars 11 to 13 are lit and 14 and 15 are not.
                    // Values outside "1" to "5" match no case and leave the row unchanged.
                    switch (pingJiaCenterActivityBean.getData().getEvaluation_true_description()) {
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
                        default:
                            break;
                    }

                    // The same n-of-five mapping fills the second star row (21 to 25); "5" lights
                    // all five.
                    switch (pingJiaCenterActivityBean.getData().getEvaluation_service_skill()) {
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
                        default:
                            break;
                    }

                    // The same mapping fills the third star row (31 to 35); e.g. "1" lights only
                    // star 31.
                    switch (pingJiaCenterActivityBean.getData().getEvaluation_service_attitude()) {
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
                        default:
                            break;
                    }

                } else {
                    // The message comes from the parsed bean, so this path still requires a body
                    // Gson can parse.
                    ToastUtils.showToast(pingJiaCenterActivityBean.getMsg());
                }
            }

            // Reached when the request fails rather than when the server reports an error code; it
            // shows a fixed string resource instead of any server text.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ping_jia_center;
    }

    /**
     * Fixed title text for this screen.
     */
    @Override
    public String setTitleText() {
        return "评价详情";
    }
}
