/*
 * Loads the news list page by page. Unlike the other loaders, it extends PagingRequest:
 * initRequest hands a fresh BasePager to setPager, and execute posts that same pager through
 * NewsApi.fetchNewsList. The callback passes the response's page data to setPaginator before
 * returning the list.
 */
package com.app.net.news;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.BasePager;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.News;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewsListLoader extends PagingRequest {
    public final static int CODE_FIRST_PAGE = 600;
    public final static int CODE_NEXT_PAGE = 601;

    /**
     * Kept so that execute sends the same pager that initRequest registered.
     */
    private BasePager pager2;

    public NewsListLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        // A new pager is made on every initRequest, and its service name is set before
        // setPager receives it.
        pager2 = new BasePager();
        pager2.service = "smarthos.information.news.heanline.list";
        setPager(pager2);
    }

    @Override
    protected void execute(Retrofit retrofit, String api) {
        Call<ResultObject<News>> call = retrofit.create(NewsApi.class)
                .fetchNewsList(getHeaders(), pager2);
        call.enqueue(new ResultCallback<ResultObject<News>>(this, pager2) {
            @Override
            public Object parseBody(Response<ResultObject<News>> response) {
                ResultObject<News> result = response.body();
                // Runs before the list is returned, so the paging state is updated every time a
                // body is parsed.
                setPaginator(result.page);
                return result.list;
            }

            @Override
            public int getWhat(int code) {
                // The incoming code becomes CODE_FIRST_PAGE (600); the two-argument form below
                // uses CODE_NEXT_PAGE (601) and keeps the message.
                return super.getWhat(CODE_FIRST_PAGE);
            }

            @Override
            public int getWhat(int code, String message) {
                return super.getWhat(CODE_NEXT_PAGE, message);
            }
        });
    }
}
