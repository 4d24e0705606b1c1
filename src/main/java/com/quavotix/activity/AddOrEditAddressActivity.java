/*
 * Lets the user create a new address or edit or delete a saved one; which mode applies depends on
 * whether the launching intent carries an "id" extra. In edit mode onCreate loads the record
 * through initDate, which fills the form and the shared is_default, lat and lng fields. The
 * address row opens a location picker, and its result replaces the address text and coordinates.
 * Submitting validates the form into the name, mobile, address and detail_address fields, then
 * posts them through addDate or editDate; delDate removes the record. Each successful write posts
 * an empty "updateAddressManagementListActivity" event so the list reloads, then closes this
 * screen.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.R;
import com.quavotix.bean.AddOrEditAddressActivityBean;
import com.quavotix.bean.LocationBean;
import com.quavotix.dialog.DialogHint;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.util.HashMap;
import java.util.Map;

public class AddOrEditAddressActivity extends BaseActivity {
    @BindView(R.id.btn_moren)
    ImageView btnMoren;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_choice_address)
    LinearLayout btnChoiceAddress;
    @BindView(R.id.et_address_des)
    EditText etAddressDes;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_comit)
    TextView tvComit;
    /**
     * Address id taken from the intent. Null or empty means add mode; otherwise it is sent as
     * address_id by initDate, editDate and delDate.
     */
    private String id;
    /**
     * Default-address flag, sent as "1" or "0". It starts at "1", so a new address is the default
     * unless the switch is toggled, and in edit mode the server's value overwrites it.
     */
    private String is_default = "1";
    /**
     * These four hold the form values copied at submit time; addDate and editDate read them, not
     * the views.
     */
    private String name;
    private String mobile;
    private String address;
    private String detail_address;
    /**
     * Coordinates kept as strings, set only by the picker result or by the loaded record. If
     * neither has happened before submit, they stay null and go into the request map as null.
     */
    private String lat;
    private String lng;

    @Override
    public int setBaseView() {
        return R.layout.activity_add_or_edit_address;
    }

    @Override
    public String setTitleText() {
        return "添加地址";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the id check, because edit mode touches tvDel and initDate
        // later writes into the bound fields.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            setTitle("添加地址");
        } else {
            setTitle("编辑地址");
            tvDel.setVisibility(View.VISIBLE);
            initDate();
        }
    }


    /**
     * One handler for all four clickable views, dispatched by view id.
     */
    @OnClick({R.id.btn_moren, R.id.btn_choice_address, R.id.tv_del, R.id.tv_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_moren:
                // Flips is_default between "1" and "0" and swaps the icon. It uses the same
                // pairing as initDate: kaiguananniu for "1" and kaiguananniuaa for "0".
                if ("1".equals(is_default)) {
                    is_default = "0";
                    btnMoren.setImageResource(R.mipmap.kaiguananniuaa);
                } else {
                    is_default = "1";
                    btnMoren.setImageResource(R.mipmap.kaiguananniu);
                }
                break;
            case R.id.btn_choice_address:

                Intent intent = new Intent(mContext, LocationSourceActivity2.class);
                // Request code 125 is the one onActivityResult matches to read the chosen
                // location.
                startActivityForResult(intent, 125);
                break;
            case R.id.tv_del:
                // Deletion runs only from the dialog's confirm callback, never straight from the
                // tap.
                new DialogHint(mContext, "确认", "是否确认删除？", new DialogHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        delDate();
                    }
                });
                break;
            case R.id.tv_comit:

                // Copying the views into fields here means the request sends exactly what is on
                // screen at submit time.
                name = etName.getText().toString();
                mobile = etPhone.getText().toString();
                address = tvAddress.getText().toString();
                detail_address = etAddressDes.getText().toString();

                // The checks run in order and stop at the first failure, so only one toast
                // appears. For example, an empty name plus an empty phone shows only the name
                // prompt.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }

                // Only the length is checked. "1380013800" (10 characters) is rejected, and any 11
                // characters pass.
                if (mobile.length() != 11) {
                    ToastUtils.showToast("请输入正确位数的手机号");
                    return;
                }

                // tvAddress is filled in this code only by the picker result or by initDate, so
                // this check requires that one of them has run.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请选择服务地址");
                    return;
                }

                if (TextUtils.isEmpty(detail_address)) {
                    ToastUtils.showToast("请输入详细地址");
                    return;
                }

                if (TextUtils.isEmpty(id)) {
                    addDate();
                } else {
                    editDate();
                }

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result intent is dropped before the switch, so getSerializableExtra is never
        // called on null.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 125:
                // Only a RESULT_OK reply to request 125 is applied. The coordinates are turned
                // into strings by concatenation, and the displayed address is the title
                // immediately followed by the address, with no separator.
                if (requestCode == 125 && resultCode == RESULT_OK) {

                    LocationBean bean = (LocationBean) data.getSerializableExtra("data");
                    String province = bean.getProvince();
                    String city = bean.getCity();
                    String area = bean.getTown();
                    lat = bean.getLat() + "";
                    lng = bean.getLng() + "";
                    tvAddress.setText(bean.getTitle() + bean.getAddress());
                }
                break;

        }
    }


    /**
     * Posts token and address_id to addressInfo. When the code equals LOGIN_CODE1, it copies the
     * record into the views and into is_default, lat and lng; any other code only shows the server
     * message.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("address_id", id);
        // log the request parameters without the login token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.addressInfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("添加地址", response.body());
                AddOrEditAddressActivityBean bean = new Gson().fromJson(response.body(), AddOrEditAddressActivityBean.class);
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // is_default is restored before the icon is set, so the next tap on the switch
                    // flips from the server's state.
                    is_default = bean.getData().getIs_default();
                    if ("1".equals(is_default)) {
                        btnMoren.setImageResource(R.mipmap.kaiguananniu);
                    } else {
                        btnMoren.setImageResource(R.mipmap.kaiguananniuaa);
                    }
                    etName.setText(bean.getData().getName());
                    etPhone.setText(bean.getData().getMobile());
                    tvAddress.setText(bean.getData().getAddress());
                    etAddressDes.setText(bean.getData().getDetail_address());
                    // Keeping the server coordinates means an edit that never reopens the picker
                    // resends the same lat and lng.
                    lat = bean.getData().getLat();
                    lng = bean.getData().getLng();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a request failure only the generic error string is shown; the form is left as
                // it was.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


    /**
     * Sends the validated fields to addAddress without an address_id. The server message is
     * toasted whatever the outcome, but the list refresh and finish happen only when the code
     * equals LOGIN_CODE1.
     */
    private void addDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("detail_address", detail_address);
        map.put("is_default", is_default);
        map.put("lat",lat);
        map.put("lng",lng);
        // log the request parameters without the login token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.addAddress, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("添加地址", response.body());
                AddOrEditAddressActivityBean bean = new Gson().fromJson(response.body(), AddOrEditAddressActivityBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    // The payload is empty; the list's observer ignores it and simply reloads from
                    // page 1.
                    LiveEventBus.get().with("updateAddressManagementListActivity").post("");
                    UtilBox.hintKeyboard(AddOrEditAddressActivity.this);
                    finish();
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
     * Same flow as addDate, but it adds address_id and posts to editAddress.
     */
    private void editDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("address_id", id);
        map.put("name", name);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("detail_address", detail_address);
        map.put("is_default", is_default);
        map.put("lat",lat);
        map.put("lng",lng);
        // log the request parameters without the login token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.editAddress, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("编辑地址", response.body());
                AddOrEditAddressActivityBean bean = new Gson().fromJson(response.body(), AddOrEditAddressActivityBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    LiveEventBus.get().with("updateAddressManagementListActivity").post("");
                    UtilBox.hintKeyboard(AddOrEditAddressActivity.this);
                    finish();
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
     * Sends only the token and address_id. It is reached only through the confirm dialog on tvDel,
     * which this code makes visible only in edit mode.
     */
    private void delDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("address_id", id);
        // log the request parameters without the login token
        Map<String, String> logMap = new HashMap<>(map);
        logMap.remove("token");
        Logger.d("map", logMap.toString());
        OkgoUtils.postRequest(MyUrl.deleteAddress, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("删除地址", response.body());
                AddOrEditAddressActivityBean bean = new Gson().fromJson(response.body(), AddOrEditAddressActivityBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    LiveEventBus.get().with("updateAddressManagementListActivity").post("");
                    UtilBox.hintKeyboard(AddOrEditAddressActivity.this);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }


}
