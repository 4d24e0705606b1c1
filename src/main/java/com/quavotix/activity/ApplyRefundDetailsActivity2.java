/*
 * Shows a finished refund's amount, refund time and HTML description taken entirely from three
 * intent extras, with no network request. If the time extra equals one exact fixed string, a
 * not-yet-refunded label replaces it; the back button closes the screen.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavotix.BaseActivity;
import com.quavotix.R;

public class ApplyRefundDetailsActivity2 extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_tui_des)
    TextView tvTuiDes;
    @BindView(R.id.btn_comit)
    TextView btnComit;


    private String returned_TotalMoney;
    private String returned_Time;
    private String returned_des;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The starting activity must supply all three extras; none has a default here.
        returned_TotalMoney = getIntent().getStringExtra("returned_TotalMoney");
        returned_Time = getIntent().getStringExtra("returned_Time");
        returned_des = getIntent().getStringExtra("returned_des");
        SetTranslanteBar();

        tvTuiMoney.setText("¥" + returned_TotalMoney);
        // Exact string comparison, so any other format of the same moment is shown as is.
        if ("1970-01-01 08:00".equals(returned_Time)) {
            tvPayTime.setText("暂未退款");
        } else {
            tvPayTime.setText(returned_Time);
        }
        // The description is parsed as HTML, so its markup is rendered as styling.
        tvTuiDes.setText(Html.fromHtml(returned_des));
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_apply_refund_des2;
    }

    @Override
    public String setTitleText() {
        return null;
    }


    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
