/*
 * Declares a Retrofit multipart upload call. It posts a file together with its descriptive form
 * fields to the shared app/ path and reads back an AttaRes wrapped in ResultObject.
 */
package com.app.net.manager.other.loading;

import com.app.net.res.ResultObject;
import com.app.net.res.other.loading.AttaRes;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiLoading {

    @Multipart
    @POST("app/")
    Call<ResultObject<AttaRes>> uploading(@HeaderMap Map<String, String> map,
                                          @Part("service") RequestBody service, @Part("module") RequestBody module,
                                          @Part("fileType") RequestBody fileType, @Part("fileName") RequestBody fileName,
                                          @Part("spid") RequestBody spid, @Part("oper") RequestBody oper,
                                          @Part("channel") RequestBody channel, @Part("random") RequestBody random,
                                          @Part("sign") RequestBody sign, @Part MultipartBody.Part file);
}
