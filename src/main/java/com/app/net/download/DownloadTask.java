/*
 * Downloads a file from a URL to a local path. configure stores both values, and start builds a
 * fresh Retrofit client from a new ApiConfig, creates the GET call and hands it to a
 * DownloadCallback that does the transfer. cancel stops that callback.
 */
package com.app.net.download;

import com.app.net.callback.ApiConfig;
import com.app.net.callback.DownloadCallback;
import com.core.net.client.ClientContext;
import com.framework.net.core.RetrofitManager;
import com.framework.net.task.BaseTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/** 文件下载 */
public class DownloadTask extends BaseTask {

  private String url;
  private String savePath;
  private DownloadCallback downloader;

  public DownloadTask(ClientContext context) {
    super(context);
  }

  public void configure(String url, String savePath) {
    this.url = url;
    this.savePath = savePath;
  }

  /**
   * Does nothing before start has run. After several starts, only the latest downloader is
   * reached.
   */
  public void cancel() {
    if (downloader == null) return;
    downloader.cancel();
  }

  public void start() {
    ApiConfig config = new ApiConfig();
    RetrofitManager retrofitManager = new RetrofitManager();
    Retrofit build = retrofitManager.build(config);
    Call<ResponseBody> call = build.create(FileDownloadApi.class).download(url);
    downloader = new DownloadCallback(this, call);
    downloader.setTarget(url, savePath);

    // Any leftover temp file is removed before the transfer begins.
    downloader.deleteTempFile();
    downloader.startDownload();
  }
}
