/*
 * Shows and edits the logged-in user's profile. onCreate binds the views and calls initDate, which
 * posts the stored login token to the profile endpoint and fills in avatar, name, WeChat, sex and
 * age. Tapping a text row opens an input dialog whose result goes to comitDate with a type code:
 * "2" name, "3" WeChat, "4" sex, "5" age. Tapping the avatar checks storage permission and opens a
 * one-image picker; onActivityResult hands the chosen file to upFile, which uploads it, stores the
 * returned URL in avatar and then calls comitDate("1"). A successful update broadcasts an
 * "updateFiveFragment" event and refreshes the matching text view.
 */
package com.quavotix.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.quavotix.bean.FiveFragmentBean;
import com.quavotix.bean.PicUpLoadBean;
import com.quavotix.dialog.DialogPersonInfoHint;
import com.quavotix.dialog.DialogPersonInfoHint2;
import com.quavotix.utils.Contans;
import com.quavotix.utils.Glide.GlideEngine;
import com.quavotix.utils.Glide.GlideUtil;
import com.quavotix.utils.Logger;
import com.quavotix.utils.MyUrl;
import com.quavotix.utils.OkgoUtils;
import com.quavotix.utils.SharedPreferenceUtil;
import com.quavotix.utils.ToastUtils;
import com.quavotix.utils.UtilBox;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.btn_head)
    ImageView btnHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_xingming)
    LinearLayout btnXingming;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.btn_xingbie)
    LinearLayout btnXingbie;
    @BindView(R.id.tv_addre)
    TextView tvAddre;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind finds views in the window, so the layout must already be set; initDate has to
        // follow it because its callback writes into the bound fields.
        ButterKnife.bind(this);
        initDate();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_personal_info;
    }

    @Override
    public String setTitleText() {
        return "个人资料";
    }

    /**
     * One handler for the five rows; each text row only opens a dialog, and the server call
     * happens in comitDate once the dialog reports content.
     */
    @OnClick({R.id.btn_weixin,R.id.btn_address,R.id.btn_xingming, R.id.btn_xingbie,R.id.btn_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_weixin:
                // Whatever is typed is submitted as type "3" and sent under the "wechat" key.
                new DialogPersonInfoHint(mContext, "微信号", new DialogPersonInfoHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String content) {
                        comitDate("3",content);
                    }
                });
                break;
            case R.id.btn_address:
                // This row edits the age: the DialogPersonInfoHint2 result is submitted as type
                // "5", sent under "age" and shown in tvAddre.
                new DialogPersonInfoHint2(mContext, "年龄", new DialogPersonInfoHint2.setOnDialogClickListener() {
                    @Override
                    public void onClick(String content) {
                        comitDate("5",content);
                    }
                });
                break;
            case R.id.btn_xingming:
                new DialogPersonInfoHint(mContext, "姓名", new DialogPersonInfoHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String content) {
                        comitDate("2",content);
                    }
                });
                break;
            case R.id.btn_xingbie:
                // Sex is entered as free text; comitDate sends "1" only for exactly "男" and "2"
                // for anything else.
                new DialogPersonInfoHint(mContext, "性别", new DialogPersonInfoHint.setOnDialogClickListener() {
                    @Override
                    public void onClick(String content) {
                        comitDate("4",content);
                    }
                });
                break;
            case R.id.btn_head:
                SharedPreferenceUtil.getBooleanData(Contans.PERMISSION_STORAGE);
                // With read permission already granted the picker opens straight away; otherwise a
                // confirm popup explains the need before the permission is requested.
                if (XXPermissions.isGranted(PersonalInfoActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE)){
                    // One image, freely croppable and compressed; the result comes back in
                    // onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(PersonalInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)// 最大图片选择数量
                            .enableCrop(true)// 是否裁剪
                            .freeStyleCropEnabled(true)
                            .compress(true)// 是否压缩
                            .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }else {
                    // The popup can only be closed by its buttons, since back and outside taps are
                    // disabled; popupView is read in onShow to recolor both buttons.
                    popupView = new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                    super.onShow();
                                    ((TextView) popupView.findViewById(R.id.tv_cancel)).setTextColor(0xFF666666);
                                    ((TextView) popupView.findViewById(R.id.tv_confirm)).setTextColor(0xFF51ABB8);
                                }
                            })
                            .asConfirm("需要开启储存权限", "为您选择手机存储内得图片作为头像上传", "取消", "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The request goes through PermissionInterceptor, and
                                            // only onGranted opens the picker.
                                            XXPermissions.with(PersonalInfoActivity.this)
                                                    .permission(Permission.READ_EXTERNAL_STORAGE)
                                                    // 设置权限请求拦截器（局部设置）
                                                    .interceptor(new PermissionInterceptor())
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            // The picker is opened with the same settings as the
                                                            // already-granted branch, so both paths return the
                                                            // same kind of result.
                                                            SharedPreferenceUtil.SaveData(Contans.PERMISSION_STORAGE, true);
                                                            PictureSelector.create(PersonalInfoActivity.this)
                                                                    .openGallery(PictureMimeType.ofImage())
                                                                    .maxSelectNum(1)// 最大图片选择数量
                                                                    .enableCrop(true)// 是否裁剪
                                                                    .freeStyleCropEnabled(true)
                                                                    .compress(true)// 是否压缩
                                                                    .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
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
        }
    }

    /**
     * Loads the current profile into the views; runs once from onCreate.
     */
    private void initDate() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.personalData, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取个人资料", response.body());
                // On success the avatar is drawn as a circle and the other fields are written into
                // their text views.
                FiveFragmentBean fiveFragmentBean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                if (Contans.LOGIN_CODE1 == fiveFragmentBean.getCode()) {
                    GlideUtil.ShowCircleImg(mContext,fiveFragmentBean.getData().getAvatar(),btnHead);
                    tvName.setText(fiveFragmentBean.getData().getUsername());
                    tvWx.setText(fiveFragmentBean.getData().getWechat());
                    // The server's sex value "1" shows as "男"; any other value, including null,
                    // shows as "女".
                    tvXingbie.setText("1".equals(fiveFragmentBean.getData().getSex())?"男":"女");
                    // The age is shown in tvAddre, the same view comitDate updates for type "5".
                    tvAddre.setText(fiveFragmentBean.getData().getAge());
                }else {
                    ToastUtils.showToast(fiveFragmentBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures only show a toast and leave the views empty.
                ToastUtils.showToast(getResources().getString(R.string.errintent));
            }
        });
    }
    /**
     * avatar is written by upFile and read by comitDate for type "1".
     */
    private String avatar,username,wechat,age;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // The upload path is chosen in order: compressed file, then cropped file, then the
            // Android Q copy on API 29 and above, then the original path; with compress(true) set
            // when opening the picker, the first branch is taken whenever the library marks the
            // image as compressed.
            if (localMedia.get(0).isCompressed()){
                upFile(localMedia.get(0).getCompressPath());
            }else if (localMedia.get(0).isCut()){
                upFile(localMedia.get(0).getCutPath());
            }else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                upFile(localMedia.get(0).getAndroidQToPath());
            }else{
                upFile(localMedia.get(0).getPath());
            }
        }
    }

    BasePopupView popupView;
    private void upFile(String picUrl) {
        // The progress dialog is dismissed in both onSuccess and onError, so it never stays open
        // after the upload ends.
        UtilBox.showDialog(mContext, "");
        OkgoUtils.upFile(MyUrl.Uploadqiniu, mContext, "file", new File(picUrl), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UtilBox.dismissDialog();
                Logger.d("上传图片", response.body());
                PicUpLoadBean picUpLoadBean;
                try {
                    picUpLoadBean = new Gson().fromJson(response.body(), PicUpLoadBean.class);
                    // Success here is the literal code 1, while the profile calls compare against
                    // Contans.LOGIN_CODE1.
                    if (1 == picUpLoadBean.getCode()) {
                        // The URL is stored in the field before comitDate runs, because comitDate
                        // reads avatar for type "1" rather than its content argument.
                        avatar=picUpLoadBean.getData().getFullurl();
                        // The new avatar is shown at once, before the profile update has been
                        // confirmed.
                        GlideUtil.ShowCircleImg(mContext,avatar,btnHead);
                        comitDate("1",avatar);
                    } else {
                        ToastUtils.showToast(picUpLoadBean.getMsg());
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

    /**
     * Sends one profile field to modifyUserinfo; type selects both the request key and which text
     * view is refreshed on success.
     */
    private void comitDate(final String type,final String content) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferenceUtil.getStringData(Contans.LOGIN_TOKEN));
        // An unknown type sends only token and type, because no case below matches.
        map.put("type", type);
        switch (type) {
            case "1":
                map.put("avatar", avatar);
                break;
            case "2":
                map.put("username", content);
                break;
            case "3":
                map.put("wechat", content);
                break;
            case "4":
                // For example, "男" is sent as "1" and "女" as "2".
                map.put("sex", "男".equals(content)?"1":"2");
                break;
            case "5":
                map.put("age", content);
                break;
        }

        Logger.d("map", map.toString());
        OkgoUtils.postRequest(MyUrl.modifyUserinfo, this, map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Logger.d("获取个人资料", response.body());
                FiveFragmentBean fiveFragmentBean = new Gson().fromJson(response.body(), FiveFragmentBean.class);
                if (Contans.LOGIN_CODE1 == fiveFragmentBean.getCode()) {
                    // Observers of "updateFiveFragment" are told to reload; the payload is an
                    // empty string.
                    LiveEventBus.get().with("updateFiveFragment").post("");
                    // Type "1" has no case because upFile has already drawn the new avatar.
                    switch (type) {
                        case "2":
                            tvName.setText(content);
                            break;
                        case "3":
                            tvWx.setText(content);
                            break;
                        case "4":
                            // The text view shows the text as typed, not the "1"/"2" code that was
                            // sent.
                            tvXingbie.setText(content);
                            break;
                        case "5":
                            tvAddre.setText(content);
                            break;
                    }
                }else {
                    ToastUtils.showToast(fiveFragmentBean.getMsg());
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
