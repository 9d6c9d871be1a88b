/*
 * Searches the knowledge base page by page. initRequest creates a KnowSearchReq and passes it to
 * setPager, setKeyWord stores the search term, and execute posts the request through
 * DocApi.searchKnow. Each response sets the paginator from the page field before the list is
 * returned. Results are reported as 805 on success and 806 on failure, whatever code arrives.
 */
package com.app.net.knowledge;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.doc.DocApi;
import com.app.net.req.doc.KnowSearchReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/** 知识库搜索 */
public class KnowSearchTask extends PagingRequest {

    public static final int CODE_SEARCH = 805;
    public static final int CODE_SEARCH_ERR = 806;

    private KnowSearchReq searchReq;

    public KnowSearchTask(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        this.searchReq = new KnowSearchReq();
        // No service name is set on searchReq here; its paging fields are handled through
        // setPager.
        setPager(this.searchReq);
    }

    /**
     * The key is stored as given, and null or empty is not filtered out. searchReq must already
     * exist, so initRequest has to run first.
     */
    public void setKeyWord(String key) {
        this.searchReq.keyWord = key;
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        Call<ResultObject<DocKnowRes>> call =
                retrofit.create(DocApi.class).searchKnow(getHeaders(), this.searchReq);
        call.enqueue(
                new ResultCallback<ResultObject<DocKnowRes>>(this, this.searchReq) {
                    @Override
                    public Object parseBody(Response<ResultObject<DocKnowRes>> response) {
                        ResultObject object = response.body();
                        // Paging state is taken from each reply, so the paginator matches the
                        // latest page received.
                        KnowSearchTask.this.setPaginator(object.page);
                        return object.list;
                    }

                    @Override
                    public int getWhat(int code) {
                        return super.getWhat(CODE_SEARCH);
                    }

                    @Override
                    public int getWhat(int code, String message) {
                        return super.getWhat(CODE_SEARCH_ERR, message);
                    }
                });
    }
}
