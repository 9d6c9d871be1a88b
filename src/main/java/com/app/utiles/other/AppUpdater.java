/*
 * Runs a two-step update check. It first asks the server for the APP_VERSION parameter, and only
 * when that is newer than the installed version name does it ask for APP_DOWNLOAD_URL, so the key
 * field tells each onBack which answer arrived. The URL answer opens a dialog whose onConfirm
 * callback starts a DownloadTask into the cache. The finished file is handed to the system
 * installer through onBackProgress. Type 2 also reports failures and the up-to-date case by toast.
 */
package com.app.utiles.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.app.net.config.TelNumParamTask;
import com.app.net.download.DownloadTask;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.SelectCallback;
import com.core.net.client.ClientContext;

import java.io.File;

/**
 * 检查更新：后台系统参数 APP_VERSION 比本机版本新时，提示下载 APP_DOWNLOAD_URL，下载完交给系统安装。
 * type 2：用户在"我的"里手动检查，已是最新版本也提示
 */
public class AppUpdater implements ClientContext, SelectCallback {

    private static final String KEY_VERSION = "APP_VERSION";
    private static final String KEY_URL = "APP_DOWNLOAD_URL";

    private final Activity activity;
    private final int type;
    private String key;
    private String version;
    private String url;
    private DialogFunctionSelect dialog;

    private AppUpdater(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public static void checkUpdate(Activity activity, int type) {
        new AppUpdater(activity, type).query(KEY_VERSION);
    }

    /**
     * 查询一个系统参数，回调按 key 分辨是哪一个
     */
    private void query(String key) {
        this.key = key;
        TelNumParamTask task = new TelNumParamTask(this);
        task.setKey(key);
        task.request();
    }

    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        // Any result code other than 300 ends the check; only type 2 shows the message.
        if (what != 300) {
            if (type == 2) {
                ToastUtils.showToast(msg);
            }
            return;
        }
        if (KEY_VERSION.equals(key)) {
            version = (String) obj;
            if (compare(version, AppInfo.getInstance().getVersionName()) > 0) {
                query(KEY_URL);
            } else if (type == 2) {
                ToastUtils.showToast("当前已是最新版本");
            }
            return;
        }
        url = (String) obj;
        dialog = new DialogFunctionSelect(activity);
        dialog.setListener(this);
        dialog.setTexts("发现新版本", "最新版本 " + version + "，是否下载更新？", "以后再说", "立即更新");
        dialog.show();
    }

    /**
     * 逐段比较版本号（1.10 比 1.9 新）
     */
    private static int compare(String a, String b) {
        // Null becomes an empty string, and an empty or non-numeric segment counts as 0 through
        // NumberUtils.toInt.
        String[] as = (a == null ? "" : a).split("\\.");
        String[] bs = (b == null ? "" : b).split("\\.");
        // Missing trailing segments count as 0, so 2.0 equals 2; for 1.10 against 1.9 the second
        // segment gives 10 - 9 = 1, a positive result.
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int d = NumberUtils.toInt(i < as.length ? as[i] : "0") - NumberUtils.toInt(i < bs.length ? bs[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * 下载完成（state 3）：安装包交给系统安装，如 DownloadFileActivity 交出它下载的文件
     */
    @Override
    public void onBackProgress(int state, String url, String file, long current, long total) {
        if (state != 3) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(file)), "application/vnd.android.package-archive");
        StrictMode.VmPolicy policy = StrictMode.getVmPolicy();
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        activity.startActivity(intent);
        StrictMode.setVmPolicy(policy);
    }

    @Override
    public void onSelect(String... args) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(String... args) {
        dialog.dismiss();
        ToastUtils.showToast("正在下载新版本 " + version);
        DownloadTask task = new DownloadTask(this);
        // The file name is the md5 of the URL, so the same URL always downloads to the same path.
        task.configure(url, FileNameUtils.getCachePath(Md5Utils.md5(url) + ".apk"));
        task.start();
    }

    @Override
    public void onDismiss(String... args) {
    }
}
