/*
 * Shows a form whose fields come from the server, lets the user fill it in, and posts the answers
 * back. onCreate reads an optional "id" extra. It builds the list and adapter before fetching the
 * fields, because the fetch callback refreshes that adapter. Fetched fields land in mList, which
 * the adapter is given as its data. Image taps upload a picked picture and store its URL in the
 * tapped entry, and single-choice taps open a picker that stores the chosen text in value2.
 * Submitting checks required entries, turns every entry into a name/type/value map and posts them
 * as JSON with the form id returned by the fetch.
 */
package com.quavotix.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.quavotix.BaseActivity;
import com.quavotix.Permission.PermissionInterceptor;
import com.quavotix.R;
import com.quavotix.adapter.QiyeTuangouListAdapter;
import com.quavotix.bean.CardBean;
import com.quavotix.bean.EnterpriseGroupActivityBean;
import com.quavotix.bean.PicUpLoadBean;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideEngine;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.OnItemClickListener;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;
import com.quavotix.view.NoScrollRecycleView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnterpriseGroupActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recycleView)
    NoScrollRecycleView recycleView;
    @BindView(R.id.btn_comit)
    TextView btnComit;
    /**
     * Form fields from the server, passed to the adapter at construction. After changing entries
     * the code calls notifyDataSetChanged so the rows redraw. Each entry carries type, name,
     * is_required, value and value2, which submission reads.
     */
    private List<EnterpriseGroupActivityBean.DataBean.FormFieldBean> mList = new ArrayList<>();
    private QiyeTuangouListAdapter mAdapter;
    /**
     * Held as a field so the onShow callback can look up the dialog's buttons after show() has
     * created it.
     */
    BasePopupView popupView;
    @BindView(R.id.ll_fanhui)
    RelativeLayout llFanhui;
    /**
     * Rebuilt by initOptionPicker on each single-choice tap.
     */
    private OptionsPickerView pvOptions;
    /**
     * Options for the picker now open. The list is cleared and refilled from the tapped entry's
     * comma separated value on each tap.
     */
    private List<CardBean> mListDan = new ArrayList<>();
    /**
     * Position of the entry whose image tap started the gallery. upFile writes the uploaded URL
     * there, so it must still point at that entry when the upload finishes.
     */
    private int IndexPos = 0;
    @BindView(R.id.tv_tuangou)
    TextView tvTuangou;
    @BindView(R.id.tv_3)
    TextView tv3;
    /**
     * Empty until onCreate reads the id extra. The fetch then overwrites it with the id the server
     * returns, and formSubmit sends that id.
     */
    private String custom_form_id = "";

    /**
     * 设置视图
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_enterprise_group;
    }

    /**
     * 设置头部
     */
    @Override
    public String setTitleText() {
        // Null title; the page shows its own heading in tvTuangou, set from form_title.
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SetTranslanteBar();

        // The assignment inside the test stores the extra. A non-empty id clears tv3 and later
        // picks the id-based endpoint in initDate, while no id shows a contact tip instead.
        if (!TextUtils.isEmpty(custom_form_id = getIntent().getStringExtra("id"))) {
            tv3.setText("");
        } else {
            tv3.setText("先填写信息提交后会有工作人员联系您");
        }
        // initView must run first, because initDate's callback calls mAdapter.notifyDataSetChanged
        // and needs the adapter already built.
        initView();
        initDate();
    }


    AlertDialog dialog;

    /**
     * Both bound views route here through the debounced listeners set up in the view binding.
     */
    @OnClick({R.id.btn_back, R.id.btn_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_comit:
                Logger.d("打印", new Gson().toJson(mList));
                // First pass: only fields with is_required "1" are checked, and the first empty
                // one stops submission with a toast. Radio fields are judged by value2, the picked
                // text. Checkbox fields are judged by value2 being empty or "[]". Other fields are
                // judged by value. Unknown types pass unchecked.
                for (int i = 0; i < mList.size(); i++) {
                    if ("1".equals(mList.get(i).getIs_required())) {
                        switch (mList.get(i).getType()) {
                            case "text":
                                if (TextUtils.isEmpty(mList.get(i).getValue())) {
                                    ToastUtils.showToast("标题为" + mList.get(i).getName() + "的内容不能为空");
                                    return;
                                }
                                break;
                            case "textarea":
                                if (TextUtils.isEmpty(mList.get(i).getValue())) {
                                    ToastUtils.showToast("标题为" + mList.get(i).getName() + "的内容不能为空");
                                    return;
                                }
                                break;
                            case "radio":
                                if (TextUtils.isEmpty(mList.get(i).getValue2())) {
                                    ToastUtils.showToast("标题为" + mList.get(i).getName() + "的内容不能为空");
                                    return;
                                }
                                break;
                            case "checkbox":
                                if (TextUtils.isEmpty(mList.get(i).getValue2()) || "[]".equals(mList.get(i).getValue2())) {
                                    ToastUtils.showToast("标题为" + mList.get(i).getName() + "的选择没有选中");
                                    return;
                                }
                                break;
                            case "image":
                                if (TextUtils.isEmpty(mList.get(i).getValue())) {
                                    ToastUtils.showToast("标题为" + mList.get(i).getName() + "的图片没有上传");
                                    return;
                                }

                                break;
                        }
                    }
                }
                // Cleared so a second tap on submit, for example after a failed request, does not
                // send the earlier rows again.
                mapList.clear();
                // This second pass covers every entry, required or not, in list order. An entry of
                // an unlisted type still adds an empty map at the end of the loop.
                for (int i = 0; i < mList.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    switch (mList.get(i).getType()) {
                        case "text":
                            map.put("name", mList.get(i).getName());
                            map.put("type", mList.get(i).getType());
                            map.put("value", mList.get(i).getValue());
                            break;
                        case "textarea":
                            map.put("name", mList.get(i).getName());
                            map.put("type", mList.get(i).getType());
                            map.put("value", mList.get(i).getValue());
                            break;
                        // Radio sends value2, the text picked in the option picker, not the option
                        // list kept in value.
                        case "radio":
                            map.put("name", mList.get(i).getName());
                            map.put("type", mList.get(i).getType());
                            map.put("value", mList.get(i).getValue2());
                            break;
                        case "checkbox":
                            // Nothing ticked sends an empty value rather than leaving the entry
                            // out.
                            if (TextUtils.isEmpty(mList.get(i).getValue2()) || "[]".equals(mList.get(i).getValue2())) {
                                map.put("name", mList.get(i).getName());
                                map.put("type", mList.get(i).getType());
                                map.put("value", "");
                            } else {
                                // value2 holds the selected indexes as "[i, j, ...]", value the comma separated options
                                String selected = "";
                                // Example: value2 "[0, 2]" becomes "0, 2" once the brackets are
                                // cut, then splits into "0" and " 2", and trim lets parseInt read
                                // both. With value "A,B,C" the result is "A,C,", which keeps a
                                // trailing comma.
                                String[] split = mList.get(i).getValue2().substring(1, mList.get(i).getValue2().length() - 1).split(",");
                                String[] split1 = mList.get(i).getValue().split(",");
                                for (int i1 = 0; i1 < split.length; i1++) {
                                    selected = selected + split1[Integer.parseInt(split[i1].trim())] + ",";
                                }
                                map.put("name", mList.get(i).getName());
                                map.put("type", mList.get(i).getType());
                                map.put("value", selected);
                            }
                            break;
                        case "image":
                            map.put("name", mList.get(i).getName());
                            map.put("type", mList.get(i).getType());
                            map.put("value", mList.get(i).getValue());
                            break;
                    }
                    mapList.add(map);
                }
                // Reached only when every required check above passed, since each failure returns
                // early.
                formSubmit();
                break;
        }
    }


    /**
     * Wires up the list and routes row taps by the tapped view's id: iv_img starts image picking
     * for that row, and tv_text_dan opens a single-choice picker.
     */
    private void initView() {
        mAdapter = new QiyeTuangouListAdapter(mList, mContext);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                switch (view.getId()) {
                    case R.id.iv_img:

                        // Saved before any dialog or permission request so the later upload result
                        // knows which entry to fill.
                        IndexPos = pos;
                        SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                        // With read access already granted, the gallery opens at once for one
                        // image with free-style crop and compression. Request code 188 is matched
                        // in onActivityResult.
                        if (XXPermissions.isGranted(EnterpriseGroupActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                            PictureSelector.create(EnterpriseGroupActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(1)
                                    .enableCrop(true)
                                    .freeStyleCropEnabled(true)
                                    .compress(true)
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .forResult(188);
                        } else {
                            // Without access, a confirm popup that back presses and outside taps
                            // cannot close asks first. Confirm starts the permission request, and
                            // cancel does nothing.
                            popupView = new XPopup.Builder(EnterpriseGroupActivity.this)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onShow() {
                                            super.onShow();
                                            // Recolours the two buttons once the popup's views
                                            // exist.
                                            TextView cancel = popupView.findViewById(R.id.tv_cancel);
                                            cancel.setTextColor(0xff666666);
                                            TextView confirm = popupView.findViewById(R.id.tv_confirm);
                                            confirm.setTextColor(0xff51AAB8);
                                        }
                                    })
                                    .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为企业团购的图片",
                                            "取消", "确定",
                                            new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    // Only the granted branch opens the gallery, with
                                                    // the same settings as the direct path.
                                                    XXPermissions.with(EnterpriseGroupActivity.this)
                                                            .permission("android.permission.READ_EXTERNAL_STORAGE")
                                                            .interceptor(new PermissionInterceptor())
                                                            .request(new OnPermissionCallback() {
                                                                @Override
                                                                public void onGranted(List<String> permissions, boolean all) {
                                                                    SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                                    PictureSelector.create(EnterpriseGroupActivity.this)
                                                                            .openGallery(PictureMimeType.ofImage())
                                                                            .maxSelectNum(1)
                                                                            .enableCrop(true)
                                                                            .freeStyleCropEnabled(true)
                                                                            .compress(true)
                                                                            .loadImageEngine(GlideEngine.createGlideEngine())
                                                                            .forResult(188);
                                                                }

                                                                @Override
                                                                public void onDenied(List<String> permissions, boolean never) {
                                                                    SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                                }
                                                            });
                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                }
                                            }, false)
                                    .show();
                        }
                        break;
                    case R.id.tv_text_dan:
                        // The entry's value holds the options separated by commas. For example,
                        // "Red,Blue" gives CardBean(0, "Red") and CardBean(1, "Blue"). An empty
                        // value opens nothing.
                        String str = mList.get(pos).getValue();
                        if (!TextUtils.isEmpty(str)) {
                            String[] split = str.split(",");
                            mListDan.clear();
                            for (int i = 0; i < split.length; i++) {
                                mListDan.add(new CardBean(i, split[i]));
                            }
                            // The picker is rebuilt for this position on every tap, since the
                            // select callback captures pos.
                            initOptionPicker(mListDan, pos);
                            pvOptions.show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds a one-level picker over mlist. The chosen index options1 selects the CardBean whose
     * picker text goes into value2 of the entry at pos, and submission later sends that text for
     * radio fields.
     */
    private void initOptionPicker(List<CardBean> mlist, int pos) {

        pvOptions = new OptionsPickerView.Builder(EnterpriseGroupActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String str = mlist.get(options1).getPickerViewText();
                mList.get(pos).setValue2(str);
                mAdapter.notifyDataSetChanged();
            }
        })
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentTextSize(20)
                .setBackgroundId(0xFFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .build();
        pvOptions.setPicker(mlist);//一级选择器

    }

    /**
     * Fetches the form definition. With a form id it posts that id to the id-based endpoint;
     * otherwise it posts the type extra to the enterprise endpoint. Both cases send the stored
     * login token.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        String url;
        if (!TextUtils.isEmpty(custom_form_id)) {
            map.put("custom_form_id", custom_form_id);
            url = MyUrl.getBannerFormField;
        } else {
            map.put("type", getIntent().getStringExtra("type"));
            url = MyUrl.getEnterpriseFormField;
        }
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(url, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("企业团购", response.body());
                EnterpriseGroupActivityBean bean = new Gson().fromJson(response.body(), EnterpriseGroupActivityBean.class);
                // On the success code, the server's form id replaces the local one and the fields
                // are added to mList. Any other code shows the server message and leaves the list
                // unchanged.
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
                    custom_form_id = bean.getData().getCustom_form_id();
                    tvTuangou.setText(bean.getData().getForm_title());
                    // Appends rather than replaces. This runs once per onCreate, so the list
                    // starts empty.
                    mList.addAll(bean.getData().getForm_field());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(bean.getMsg());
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
     * Rows built by the submit tap, one name/type/value map per field. formSubmit serialises the
     * whole list.
     */
    List<Map<String, String>> mapList = new ArrayList<>();

    /**
     * Posts the token, the form id and the rows as a JSON array in content, such as
     * [{"name":"Phone","type":"text","value":"123"}]. The server message is shown either way. The
     * screen closes only on the success code, so after a rejection the user can correct the form
     * and submit again.
     */
    private void formSubmit() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        map.put("custom_form_id", custom_form_id);
        map.put("content", new Gson().toJson(mapList));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.formSubmit, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("企业团购提交", response.body());
                EnterpriseGroupActivityBean bean = new Gson().fromJson(response.body(), EnterpriseGroupActivityBean.class);
                ToastUtils.showToast(bean.getMsg());
                if (Contans.LOGIN_CODE1 == bean.getCode()) {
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
     * Handles only successful results; a cancelled gallery returns without uploading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code given to both gallery launches above.
                case 188:
                    List<LocalMedia> mSelects;
                    mSelects = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    if (mSelects.get(0).isCompressed()) {
                        upFile(mSelects.get(0).getCompressPath());
                        break;
                    } else if (mSelects.get(0).isCut()) {
                        upFile(mSelects.get(0).getCutPath());
                        break;
                    } else if (Build.VERSION.SDK_INT > 28) {
                        upFile(mSelects.get(0).getAndroidQToPath());
                    } else {
                        upFile(mSelects.get(0).getPath());
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the file under the form key "file" while a progress dialog shows, which both
     * callbacks dismiss. On code 1 the returned full URL becomes the value of the entry at
     * IndexPos, which the image check and submission read. Other codes show the server message,
     * and a reply that is not valid JSON shows a failure toast.
     */
    private void upFile(String path) {
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(path), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                try {
                    PicUpLoadBean bean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    switch (bean.getCode()) {
                        case 1:
                            String url = bean.getData().getFullurl();
                            mList.get(IndexPos).setValue(url);
                            mAdapter.notifyDataSetChanged();
                            break;
                        default:
                            ToastUtils.showToast(bean.getMsg());
                            break;
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastUtils.showToast("上传失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UtilBox.dismissDialog();
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
}
