/*
 * Retrofit declarations for help and about content: one call returns a HelpRes result, the other a
 * HelpDetailsRes result. Both post to "app/", and the service string that the help managers put in
 * the body distinguishes the requests.
 */
package com.app.net.manager.help;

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

public interface ApiHelp {
    @POST("app/")
    Call<ResultObject<HelpRes>> help(@HeaderMap Map<String, String> heads, @Body HelpReq req);

    @POST("app/")
    Call<ResultObject<HelpDetailsRes>> helpDetails(@HeaderMap Map<String, String> heads, @Body HelpDetailsReq req);

}
