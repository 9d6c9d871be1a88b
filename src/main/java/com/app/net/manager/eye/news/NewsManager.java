/*
 * Loads the latest eye-health news page by page. init fixes the service name on a BasePager and
 * hands it to the paging base class, and request posts it through NewsApi. The listener stores the
 * paginator from the response before returning its list, and reports under codes 600 and 601.
 */
package com.app.net.manager.eye.news;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.BasePager;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.News;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 眼健康最新资讯
 */

public class NewsManager extends AbstractBasePageManager {
    public static final int NEWS_WHAT_SUCCEED = 600;
    public static final int NEWS_WHAT_FAILED = 601;

    private BasePager req;

    public NewsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new BasePager();
        // The service string is set once here and nothing in this class changes it, so every page
        // request asks for the same headline list.
        req.service="smarthos.information.news.heanline.list";
        setBasePager(req);
    }


    @Override
    protected void request(Retrofit retrofit, String data) {
        NewsApi knowledgeApi = retrofit.create(NewsApi.class);
        Call<ResultObject<News>> call = knowledgeApi.news(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<News>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<News>> response) {
                ResultObject<News> obj = response.body();
                // Paging info from the response is stored on the manager before the list is
                // returned as the result.
                setPaginator(obj.page);
                return obj.list;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(NEWS_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String data) {
                return super.onDealFailed(NEWS_WHAT_FAILED, data);
            }
        });
    }
}
