/*
 * Retrofit interface for the help endpoints. Both methods POST to the same relative path "app/"
 * with a header map and a request body, and differ only in their request and response types.
 */
package com.app.net.help;

import com.app.net.req.help.HelpDetailsReq;
import com.app.net.req.help.HelpReq;
import com.app.net.res.ResultObject;
import com.app.net.res.help.HelpDetailsRes;
import com.app.net.res.help.HelpRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HelpApi {
    @POST("app/")
    Call<ResultObject<HelpRes>> fetchHelpList(@HeaderMap Map<String, String> token,
                                              @Body HelpReq request);

    @POST("app/")
    Call<ResultObject<HelpDetailsRes>> fetchHelpDetails(@HeaderMap Map<String, String> token,
                                                        @Body HelpDetailsReq request);
}
