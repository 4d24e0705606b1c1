/*
 * Runs an in-app update. openDailog shows a DialogHint3 with the description and force flag; its
 * click asks for MANAGE_EXTERNAL_STORAGE through XXPermissions, and when that is granted it shows
 * a horizontal ProgressDialog and calls upVersion. upVersion downloads upUrl to an APK file on a
 * background thread and sends progress and completion to mHandler, which moves the bar and, when
 * the download is done, starts the package installer on that file. pd, progress and file are
 * shared by the worker thread and the handler, so pd must exist before upVersion runs.
 */
package com.quavotix.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.quavotix.Permission.PermissionInterceptor2;
import com.quavotix.dialog.DialogHint3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpVersion {
    private Context context;
    private DialogHint3 mDialogHint3;
    /**
     * Passed unchanged to DialogHint3.
     */
    private int forceUpdate = 1;
    private ProgressDialog pd;        //进度条对话框
    /**
     * Written by the download thread, read by mHandler when it handles DOWNLOAD.
     */
    private int progress;//百分比
    private String upUrl;
    /**
     * Holds the folder first, then the APK inside it; installApk reads it.
     */
    private File file;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private String updateDescription;
    public UpVersion(Context context,String url) {
        this.context = context;
        this.upUrl = url;
    }
    public UpVersion(Context context,String url,String updateDescription,int forceUpdate) {
        this.context = context;
        this.upUrl = url;
        this.updateDescription = updateDescription;
        this.forceUpdate = forceUpdate;
    }
    public void openDailog(){
        // Stops a second dialog from opening while one is on screen.
        if (mDialogHint3 != null && mDialogHint3.isShowing())
            return;
        mDialogHint3 = new DialogHint3(context, "更新",updateDescription,forceUpdate, new DialogHint3.setOnDialogClickListener() {
            @Override
            public void onClick(View view) {
                XXPermissions.with(context)
                        .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                        .interceptor(new PermissionInterceptor2())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                pd = new ProgressDialog(context);
                                pd.setMessage("正在下载");
                                pd.setProgress(0);
                                //设置最大进度
                                pd.setMax(100);
                                //设置对话框样式
                                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                //设置点击空白处不可消失
                                pd.setCancelable(false);
                                pd.setCanceledOnTouchOutside(false);
                                //设置显示
                                pd.show();
                                // Called after pd is shown, since the thread and mHandler both use
                                // pd.
                                upVersion();//访问网络
                            }

                            @Override
                            public void onDenied(List<String> denied, boolean quick) {
                                // When permission is denied, no download starts.
                                ToastUtils.showToast("开启读写文件权限失败,无法更新。");

                            }
                        });

            }
        });
    }


    public void upVersion(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                HttpURLConnection conn = null;
                try{
                    URL url = new URL(upUrl);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // getContentLength returns -1 when the server sends no length.
                    int length = conn.getContentLength();
                    pd.setMax(100);
                    Log.e("shi",length+"");
                    InputStream is = conn.getInputStream();
                    // Saves under a "file" folder at the root of external storage when it is
                    // mounted, otherwise in the app cache folder.
                    if(Environment.getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED)) {
                        String filepath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        file = new File(filepath+"/file");
                    }else {
                        file = new File(context.getCacheDir()+"");
                    }
                    if (!file.exists()){
                        file.mkdirs();
                    }
                    // 安装包文件
                    file = new File(file, "EasyhireTong.apk");
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(file);

                    //缓冲数组
                    byte[] buf = new byte[1024];

                    //写入到文件中
                    int count = 0;
                    while (true) {
                        int ch = is.read(buf);
                        count += ch;
                        // Example: 1,024,000 bytes read of 2,048,000 gives progress 50. A DOWNLOAD
                        // message is sent after every read.
                        progress = (int)((count / (float)length) * 100);
                        //更新进度
                        mHandler.sendEmptyMessage(DOWNLOAD);
                        // read returns -1 at end of stream, which ends the loop and triggers
                        // install.
                        if (ch <= 0) {
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            //关闭
                            fos.close();
                            is.close();
                            return;
                        }
                        fos.write(buf, 0, ch);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    // The dismiss and toast are posted to mHandler so they run on its thread, not
                    // the worker's.
                    mHandler.post(() -> {
                        pd.dismiss();
                        ToastUtils.showToast("下载失败");
                    });
                }

            }
        }.start();
    }




    /**
     * Handler() binds to the looper of the thread that creates UpVersion, so it must be built on
     * the main thread for the pd updates to run there.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    //更新进度条
                    pd.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    //安装文件
                    pd.dismiss();
                    // Passes a file Uri, which is used only below API 24.
                    installApk(Uri.fromFile(file));

                    break;
                default:
                    break;
            }
        }
    };


    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
     */
    private void installApk( Uri fileUri){
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = "com.xingnuo.demo.fileprovider";
            Uri apkUri = FileProvider.getUriForFile(context, authority, file);
            // Granting temporary permission for the external app to use the FileProvider
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

}
