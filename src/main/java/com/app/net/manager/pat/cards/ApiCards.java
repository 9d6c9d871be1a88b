/*
 * Declares seven patient card calls: add, modify, bind, list, bind new, delete and check. Each
 * posts its own request body with caller headers to the shared app/ path. Each expects a
 * ResultObject wrapping IllPatRes, UserCommonPatRecord or a String.
 */
package com.app.net.manager.pat.cards;

import com.app.net.req.pat.cards.AddPatCardsReq;
import com.app.net.req.pat.cards.BindNewReq;
import com.app.net.req.pat.cards.CardCommpatCheckReq;
import com.app.net.req.pat.cards.CardModifyReq;
import com.app.net.req.pat.cards.CompatBindReq;
import com.app.net.req.pat.cards.DeletePatCardReq;
import com.app.net.req.pat.cards.IllPatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.net.res.pat.cards.IllPatRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiCards {
    /**
     * The managers read addCards and delCards answers from obj, while they read illPats answers
     * from the list field instead.
     */
    @POST("app/")
    Call<ResultObject<IllPatRes>> addCards(@HeaderMap Map<String, String> map,
                                           @Body AddPatCardsReq req);

    @POST("app/")
    Call<ResultObject<IllPatRes>> modifyCards(@HeaderMap Map<String, String> map,
                                              @Body CardModifyReq req);

    /**
     * bindCommpat and buildNew both answer with a UserCommonPatRecord; CompatBindManager uses the
     * first and BindNewManager the second.
     */
    @POST("app/")
    Call<ResultObject<UserCommonPatRecord>> bindCommpat(@HeaderMap Map<String, String> map ,
                                           @Body CompatBindReq req);

    @POST("app/")
    Call<ResultObject<IllPatRes>> illPats(@HeaderMap Map<String, String> map,
                                           @Body IllPatReq req);

    @POST("app/")
    Call<ResultObject<UserCommonPatRecord>> buildNew(@HeaderMap Map<String, String> map,
                                          @Body BindNewReq req);

    @POST("app/")
    Call<ResultObject<IllPatRes>> delCards(@HeaderMap Map<String, String> map,
                                                     @Body DeletePatCardReq req);

    @POST("app/")
    Call<ResultObject<String>> checkCommpat(@HeaderMap Map<String, String> map,
                                            @Body CardCommpatCheckReq req);

}
