/*
 * Builds and immediately shows a full-screen withdrawal popup. It pre-fills the amount with the
 * balance and shows a fee of amount × shouxufeiZhanbi × 0.01, which is recomputed as the amount is
 * edited. The shown payout account starts as the first non-empty one of the WeChat name, the
 * Alipay code or the bank card code, and tapping the account opens DialogTixianHint2 to switch it.
 * Confirm checks the amount and a six-character password, turns the visible method label into "1",
 * "2" or "3", hands all three to the listener and then dismisses. Background touches are consumed,
 * so the popup stays open.
 */
package com.quavotix.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quavotix.R;
import com.quavotix.utils.ArithmeticUtils;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.tuo.customview.VerificationCodeView;

public class DialogTixianHint extends PopupWindow {

    /**
     * Receives the amount text as typed, the method code as a string ("1" WeChat, "2" Alipay, "3"
     * anything else) and the entered password.
     */
    public interface setOnDialogClickListener {
        void onClick(String money, String payType, String payPassword);
    }


    public DialogTixianHint(Context context, String yueMoney, String weixinCode, String weixinName, String zhifubaoCode, String yinhangkaName, String yinhangkaCode, String shouxufeiZhanbi, String diMoney, String tiDay, setOnDialogClickListener onDialogClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pw_tixian, null);

        EditText tvyue = contentView.findViewById(R.id.tv_yue);
        ImageView ivImage = contentView.findViewById(R.id.iv_zhifu);
        TextView tvzhifu = contentView.findViewById(R.id.tv_zhifu);
        TextView tvZhanghao = contentView.findViewById(R.id.tv_zhanghao);

        final TextView shouxufei = contentView.findViewById(R.id.tv_shouxufei);

        TextView tvDiMoney = contentView.findViewById(R.id.tv_di_money);
        TextView tvTiNum = contentView.findViewById(R.id.tv_ti_num);

        UtilBox.setPricePoint(tvyue);

        tvyue.setText(yueMoney);

        tvDiMoney.setText("¥ " + diMoney);

        tvTiNum.setText("每周" + tiDay + "可提现");
        // The fee is computed in two multiplications, each passed 2 as the third argument. For
        // example, a balance of 100 with a percentage of 0.6 gives 60 and then 0.6, shown next to
        // "（0.6%）".
        String shiji_shouxufei=ArithmeticUtils.mul(yueMoney,shouxufeiZhanbi,2);
        shiji_shouxufei=ArithmeticUtils.mul(shiji_shouxufei,"0.01",2);

        shouxufei.setText("¥"+shiji_shouxufei+"（"+shouxufeiZhanbi+"%）");

        tvyue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The fee only updates once the text has more than one character. Typing "5" or
                // clearing the field leaves the previous fee on screen, while "50" recomputes it.
                if (arg0.toString().length() > 1) {
                    String shiji_shouxufei=ArithmeticUtils.mul(arg0.toString(),shouxufeiZhanbi,2);
                    shiji_shouxufei=ArithmeticUtils.mul(shiji_shouxufei,"0.01",2);

                    shouxufei.setText("¥"+shiji_shouxufei+"（"+shouxufeiZhanbi+"%）");
                }
            }
        });

        // Priority is WeChat, then Alipay, then bank card. If all three are empty, the icon and
        // labels keep their layout defaults, and confirm will map whatever label shows to code 3.
        if (!TextUtils.isEmpty(weixinName)) {

            ivImage.setImageResource(R.mipmap.weixinzhifu);
            tvzhifu.setText("微信");
            tvZhanghao.setText(weixinName);

        } else if (!TextUtils.isEmpty(zhifubaoCode)) {

            ivImage.setImageResource(R.mipmap.zhifubaozhifu);
            tvzhifu.setText("支付宝");
            tvZhanghao.setText(zhifubaoCode);

        } else if (!TextUtils.isEmpty(yinhangkaCode)) {

            ivImage.setImageResource(R.mipmap.wodeqianbao);
            tvzhifu.setText(yinhangkaName);
            tvZhanghao.setText(yinhangkaCode);


        }

        VerificationCodeView etCode = contentView.findViewById(R.id.icv_1);

        // Each picker choice switches the shown account only when that account's data is present.
        // Otherwise it shows a toast asking the user to set a withdrawal account and leaves the
        // current choice unchanged.
        tvZhanghao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogTixianHint2(context, new DialogTixianHint2.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.btn_weixin_X: //微信

                                if (!TextUtils.isEmpty(weixinCode)) {

                                    ivImage.setImageResource(R.mipmap.weixinzhifu);
                                    tvzhifu.setText("微信");
                                    // After switching, the WeChat row shows weixinCode, whereas
                                    // the initial setup showed weixinName.
                                    tvZhanghao.setText(weixinCode);

                                } else
                                    ToastUtils.showToast("请先设置提现账号");

                                break;
                            case R.id.btn_zhifubao_X: //支付宝

                                if (!TextUtils.isEmpty(zhifubaoCode)) {

                                    ivImage.setImageResource(R.mipmap.zhifubaozhifu);
                                    tvzhifu.setText("支付宝");
                                    tvZhanghao.setText(zhifubaoCode);

                                } else
                                    ToastUtils.showToast("请先设置提现账号");


                                break;
                            case R.id.btn_yinhangka_X: //银行卡
                                // This branch tests yinhangkaName for emptiness but displays both
                                // the bank name as the label and yinhangkaCode as the account.
                                if (!TextUtils.isEmpty(yinhangkaName)) {

                                    ivImage.setImageResource(R.mipmap.wodeqianbao);
                                    tvzhifu.setText(yinhangkaName);
                                    tvZhanghao.setText(yinhangkaCode);


                                } else
                                    ToastUtils.showToast("请先设置提现账号");
                                break;
                        }
                    }
                });
            }
        });

        TextView pw_dialog_confirm = contentView.findViewById(R.id.pw_dialog_confirm);
        pw_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three values are read at click time, so edits to the amount and account
                // switches made through the picker are picked up.
                String payPassword = etCode.getInputContent();
                String money = tvyue.getText().toString();
                String payType = tvzhifu.getText().toString();

                if(TextUtils.isEmpty(money)){

                    ToastUtils.showToast("请选输入提现金额");

                }else {


                    // 1 微信，2 支付宝，3 银行卡
                    int i = 3;

                    // The code comes from the visible label text, so these strings must match the
                    // ones set above. A bank name such as "XX银行" in tvzhifu falls through to 3.
                    if ("微信".equals(payType)) {

                        i = 1;

                    } else if ("支付宝".equals(payType)) {

                        i = 2;

                    } else {

                        i = 3;
                    }

                    if (TextUtils.isEmpty(payPassword)) {
                        ToastUtils.showToast("请输入支付密码");
                    } else {
                        // Exactly six characters are required. With fewer or more, a toast is
                        // shown and the popup stays open. On success the listener runs before
                        // dismiss.
                        if (payPassword.length() == 6) {
                            onDialogClick.onClick(money, i + "", payPassword);
                            dismiss();
                        } else
                            ToastUtils.showToast("请输入6位支付密码");
                    }


                }

            }
        });

        // The popup is full-screen and focusable so the EditText and code view can take keyboard
        // input, with a translucent dark backdrop. It is shown centred from inside the
        // constructor, so constructing it is enough to display it.
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        //拦截触摸事件，点击外部不消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

}
