/*
 * Downloads the file at the URL in the "arg0" extra into a cache path named by the URL's MD5 plus
 * ".pdf", showing percent progress, then hands the file to an outside viewer and finishes. If that
 * cache file already exists, the download is skipped and the file is opened at once. DownloadTask
 * reports through onBackProgress: state 3 opens the downloaded file, state 4 shows a toast and
 * closes. Pressing back cancels the running download.
 */
package com.app.ui.activity.download;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.net.download.DownloadTask;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.base.BaseApplication;
import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.Logger;
import com.app.utiles.other.Md5Utils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.io.File;
import java.util.Locale;

/**
 * 文件下载,并打开
 */
public class DownloadFileActivity extends BaseActivity {

    private DownloadTask manager;
    private String url;
    private TextView downloadTitleTv;
    private TextView downloadMsgTv;
    private ProgressBar downloadPb;
    private TextView downloadOtherTv;
    private TextView downloadProgressTv;//进度大小
    private ProgressBar downloadLoadingPb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_file);
        // The screen behaves like a modal dialog: touches outside it don't close it.
        setFinishOnTouchOutside(false);
        downloadTitleTv = (TextView) findViewById(R.id.download_title_tv);
        downloadMsgTv = (TextView) findViewById(R.id.download_msg_tv);
        downloadPb = (ProgressBar) findViewById(R.id.download_pb);
        downloadOtherTv = (TextView) findViewById(R.id.download_other_tv);
        downloadLoadingPb = (ProgressBar) findViewById(R.id.download_loading_pb);
        downloadProgressTv = (TextView) findViewById(R.id.download_progress_tv);
        url = getStringExtra("arg0");
        String tip = getStringExtra("arg1");
        downloadTitleTv.setText("");
        downloadMsgTv.setText(tip);
        downloadProgressTv.setText("0/100");
        downloadPb.setMax(100);//100%
        // The bar starts at 1 of 100 so it is not shown empty before the first report.
        downloadPb.setProgress(1);
        manager = new DownloadTask(this);
        // The same URL always maps to the same file, which is what lets a repeat request reuse the
        // cached copy.
        String filePath = FileNameUtils.getCachePath(Md5Utils.md5(url) + ".pdf");
        File file = new File(filePath);
        if (file.exists()) {
            startFile(filePath);
            return;
        }
        // The task must be configured with source and target before start is called.
        manager.configure(url, filePath);
        manager.start();
    }

    @Override
    public void onBack(int type, Object data, String url, String filePath) {
        // The URL and file path are passed on as empty strings, not the values received.
        super.onBack(type, data, "", "");
    }

    @Override
    public void onBackProgress(int state, String msg, String preUrl, long currSize, long totalSize) {
        // Multiplying by 1.0 forces floating division; e.g. 512 of 2048 bytes gives 0.25 * 100 =
        // 25. A totalSize of zero yields infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        int progress = (int) (1.0 * currSize / totalSize * 100);//%
        downloadPb.setProgress(progress);
        String progressTv = progress + "/" + 100;
        downloadProgressTv.setText(progressTv);
        downloadLoadingPb.setVisibility(View.INVISIBLE);

        switch (state) {
            case 1:
                downloadOtherTv.setText("");
                break;
            case 2:
                downloadOtherTv.setText("");
                break;
            case 3:
                downloadOtherTv.setText("");
                // preUrl is taken as the local path of the finished file.
                startFile(preUrl);
                break;
            case 4:
                ToastUtils.showToast("");
                downloadOtherTv.setText("");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the file as PDF through the application context, which needs FLAG_ACTIVITY_NEW_TASK,
     * then closes this screen.
     */
    private void onPreview(String preUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(preUrl));
        intent.setDataAndType(uri, "application/pdf");
        BaseApplication.context.startActivity(intent);
        finish();
    }

    /**
     * An empty path just closes the screen; otherwise the file is opened by its extension's MIME
     * type and the screen always finishes.
     */
    public void startFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        Logger.log("DownloadFileActivity", filePath);
        // Keeps the extension with its dot, lowercased, e.g. "/cache/ab.PDF" becomes ".pdf".
        String fileName = filePath.substring(filePath.lastIndexOf('.')).toLowerCase(Locale.US);
        StrictMode.VmPolicy vmPolicy = null;
        boolean allowVerify = Build.VERSION.SDK_INT >= 24;

        try {
            if (allowVerify) {
                vmPolicy = StrictMode.getVmPolicy();
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            }
            // substring(1) drops the dot; an unknown extension returns null, which is replaced by
            // an empty type below.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(1));
            if (TextUtils.isEmpty(mimeType)) {
                mimeType = "";
            }

            Intent newIntent = new Intent();
            // NEW_TASK is needed because the activity is started from the application context, not
            // from this activity.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.setAction(Intent.ACTION_VIEW);
            newIntent.setDataAndType(Uri.fromFile(new File(filePath)), mimeType);
            BaseApplication.context.startActivity(newIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("无法打开后缀名为." + fileName + "");
        } finally {
            // The saved policy is restored even when starting the viewer failed.
            if (allowVerify) {
                StrictMode.setVmPolicy(vmPolicy);
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The download is cancelled before the screen closes so it does not keep running in the
        // background.
        if (manager != null) {
            manager.cancel();
        }
        super.onBackPressed();
    }
}
