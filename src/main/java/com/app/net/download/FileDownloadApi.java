/*
 * The address comes with each call through @Url, not from a fixed path.
 */
package com.app.net.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FileDownloadApi {
  @GET
  Call<ResponseBody> download(@Url String url);
}
