/*
 * Downloads an APK from a given URL into the external cache directory and then lets the user
 * install it from a dialog. showdialog resets the progress view, starts the download through
 * OkHttpUtils and shows the dialog; the download callbacks call setLoadPro, downLoadSuccess or
 * downLoaFail, which update the hint text and the flags. The downLoading and isSuccess flags
 * decide what a tap on the progress view does: nothing while downloading, install after success,
 * and a fresh download after failure. The dialog cannot be cancelled by the back key or an outside
 * tap; only the close icon dismisses it, and it appears only when able is true.
 */
package com.qualatec.commonlibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.qualatec.commonlibrary.R;
import com.qualatec.commonlibrary.global.CommonGlobal;
import com.qualatec.commonlibrary.utils.ToastUtil;
import com.qualatec.commonlibrary.widget.GADownloadingView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

/**
 * @Class 下载的dialog
 */

public class DownLoadingDialog extends Dialog {
    private ImageView iv_finish;
    private TextView tv_hint;
    /**
     * Starts true, so taps on the progress view are ignored until the first download attempt ends.
     */
    private boolean downLoading = true;
    private GADownloadingView mGa_downloading;

    private String mDownloadUrl;
    /**
     * Replaced on every attempt; doInstallApk rebuilds the path from it, so it always points to
     * the latest attempt's file.
     */
    private String downloadFileName;
    private Context mContext;
    private boolean isSuccess;
    /**
     * When false, the close icon never appears, so the user can leave only by installing.
     */
    private boolean able;

    public DownLoadingDialog(Context context, String url, boolean able) {
        super(context, R.style.nomal_dialog_theme);
        mContext = context;
        mDownloadUrl = url;
        this.able = able;

        // The views are built in the constructor, so the callback methods can touch them before
        // the dialog is first shown.
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Makes the close icon the only way to dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.getWidth();
    }


    private void initView() {
        View view = View.inflate(mContext, R.layout.dialog_downloading, null);
        iv_finish = (ImageView) view.findViewById(R.id.iv_finish);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        mGa_downloading = (GADownloadingView) view.findViewById(R.id.ga_downloading);
        mGa_downloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a download are ignored; a retry restarts the animation and downloads
                // to a new file name.
                if (!downLoading) {
                    if (isSuccess) {
                        doInstallApk();
                    } else {
                        mGa_downloading.releaseAnimation();
                        mGa_downloading.performAnimation();
                        downloadFile();
                    }
                }
            }
        });
        setContentView(view);
    }


    public void downLoaFail() {
        isSuccess = false;
        // Clearing downLoading lets the next tap on the progress view start a retry.
        downLoading = false;
        tv_hint.setText("下载失败,请点击重试");
        if (able) {
            iv_finish.setVisibility(View.VISIBLE);
        }
    }


    public void downLoadSuccess() {
        isSuccess = true;
        // Clearing downLoading with isSuccess true makes the next tap start installation.
        downLoading = false;
        tv_hint.setText("下载成功,请点击安装");
        if (able) {
            iv_finish.setVisibility(View.VISIBLE);
        }
    }

    public void setLoadPro(int pro) {
        // Hides the close icon during a retry and marks a download as running again.
        iv_finish.setVisibility(View.GONE);
        downLoading = true;
        tv_hint.setText("下载中请稍后....");
        mGa_downloading.updateProgress(pro);
    }

    public void showdialog() {
        mGa_downloading.releaseAnimation();
        mGa_downloading.performAnimation();
        mGa_downloading.updateProgress(0);
        downloadFile();
        show();
    }

    private void downloadFile() {
        // The current time in milliseconds makes each attempt write to a new file instead of
        // overwriting an earlier one.
        downloadFileName = "shenlun" + System.currentTimeMillis() + ".apk";
        OkHttpUtils.get()
                .url(mDownloadUrl)
                .build()
                .execute(new FileCallBack(mContext.getExternalCacheDir().getPath(), downloadFileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        downLoaFail();
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        downLoadSuccess();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        // Progress is treated as a fraction: 0.374 gives 37, which is odd and
                        // skipped, while 0.38 gives 38 and updates the view. Complete progress
                        // gives 100, which is even and is shown.
                        int pro = (int) (progress * 100);
                        if (pro % 2 == 0) {
                            //每2更新一次
                            setLoadPro(pro);
                        }

                    }
                });
    }

    private void doInstallApk() {
        File file = new File(mContext.getExternalCacheDir().getPath() + File.separator + downloadFileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0以上系统需要单独处理
            // Without permission to install unknown apps, this shows a toast, opens the matching
            // settings screen and returns; the user must tap again after granting it.
            boolean haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                ToastUtil.showLongToast(CommonGlobal.getApplicationContext(), "请先允许申论一点通未知来源安装");
                //请先允许未知来源安装
                startInstallPermissionSettingActivity();
                return;
            }
        }
        // The authority is the package name plus ".fileprovider" and must match a provider
        // declared with that authority, or this call throws.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // NEW_TASK is needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }
}
