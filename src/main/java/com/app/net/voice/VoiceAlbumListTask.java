/*
 * Pages through audio albums. initRequest builds a VoiceReq fixed to the album list service and
 * hands it to the pager, and execute posts it with VoiceApi.getAlbumList. On each response the
 * callback records the page info, then unwraps each entry's album into a flat list that becomes
 * the result.
 */
package com.app.net.voice;

import com.app.net.callback.PagingRequest;
import com.app.net.callback.ResultCallback;
import com.app.net.req.docknow.VoiceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.docknow.DocknowRootVoiceRes;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.core.net.client.ClientContext;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class VoiceAlbumListTask extends PagingRequest {
    private VoiceReq request;

    public VoiceAlbumListTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {
        request = new VoiceReq();
        request.service = "smarthos.information.audio.album.list";
        this.setPager(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        VoiceApi api = retrofit.create(VoiceApi.class);
        api.getAlbumList(getHeaders(), request).enqueue(new ResultCallback<ResultObject<DocknowRootVoiceRes>>(this, request) {
            @Override
            public Object parseBody(Response<ResultObject<DocknowRootVoiceRes>> response) {
                // Paging info is stored before the list is built, so the paginator is updated even
                // if the conversion below throws.
                setPaginator(response.body().page);
                List<DocknowVoiceRes> voiceList = toVoiceList(response.body().list);
                return voiceList;
            }
        });
    }

    // Unwraps the album of each list entry
    private List<DocknowVoiceRes> toVoiceList(List<DocknowRootVoiceRes> voiceRes) {
        List<DocknowVoiceRes> voiceListItems = new ArrayList<>();
        // An empty list gives an empty result, and an entry whose album is null adds a null item.
        for (int i = 0; i < voiceRes.size(); i++) {
            voiceListItems.add(voiceRes.get(i).informationAudioAlbumVo);
        }
        return voiceListItems;
    }

}
