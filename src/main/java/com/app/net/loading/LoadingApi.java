/*
 * Retrofit declarations for the launch calls and the file upload. postLaunch and postLaunchDetails
 * POST a request object as the body to "app/" with the caller's headers. postUploadFile sends a
 * multipart form to the same path, with one text part per request field plus the file.
 */
package com.app.net.loading;

import com.app.net.req.other.loading.LaunchReq;
import com.app.net.req.other.loading.LaunchReq2;
import com.app.net.res.ResultObject;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.other.loading.LaunchDetailsRes;
import com.app.net.res.other.loading.LaunchRes;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface LoadingApi {
    @POST("app/")
    Call<ResultObject<LaunchRes>> postLaunch(@HeaderMap Map<String, String> map, @Body LaunchReq req);

    @POST("app/")
    Call<ResultObject<LaunchDetailsRes>> postLaunchDetails(@HeaderMap Map<String, String> map,
                                                           @Body LaunchReq2 req);

    @POST("app/")
    @Multipart
    Call<ResultObject<AttaRes>> postUploadFile(@HeaderMap Map<String, String> map,
                                               @Part("service") RequestBody service,
                                               @Part("module") RequestBody module,
                                               @Part("fileType") RequestBody fileType,
                                               @Part("fileName") RequestBody fileName,
                                               @Part("spid") RequestBody spid,
                                               @Part("oper") RequestBody oper,
                                               @Part("channel") RequestBody channel,
                                               @Part("random") RequestBody random,
                                               @Part("sign") RequestBody sign,
                                               @Part MultipartBody.Part file);
}
