/*
 * Screen listing a shop's license details in seven text views. The base class is given the layout
 * and title through the two overrides, and onCreate binds the annotated fields once the activity
 * is created.
 */
package com.quavotix.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavotix.BaseActivity;
import com.quavotix.R;

/**
 * 证照信息
 */
public class CardInformationActivity extends BaseActivity {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_yingyezhizhao_code)
    TextView tvShopYingyezhizhaoCode;
    @BindView(R.id.tv_shop_faren)
    TextView tvShopFaren;
    @BindView(R.id.tv_shop_creat_time)
    TextView tvShopCreatTime;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_state)
    TextView tvShopState;
    @BindView(R.id.tv_shop_jingyingfanwei)
    TextView tvShopJingyingfanwei;

    @Override
    public int setBaseView() {
        return R.layout.activity_card_information;
    }

    @Override
    public String setTitleText() {
        return "证照信息";
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because the lookups search the window for the
        // annotated ids and fail if a view is absent.
        ButterKnife.bind(CardInformationActivity.this);
    }
}
