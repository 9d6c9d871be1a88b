/*
 * Records likes and reads for knowledge articles and audio items, then broadcasts the result to
 * the screens that show them. A single shared instance built with a null context holds one
 * KnowledgeMarkReq. Each public action writes a service name and an id into that request, clears
 * the other id field, and calls request with a tag of the form "<id>-1" for likes or "<id>-2" for
 * reads. execute posts through KnowledgeApi.markKnowledge. The callback splits the tag and posts a
 * DocTag over EventBus, with type 0 for a like and type 1 for a read.
 */
package com.app.net.knowledge2;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.knowledge.KnowledgeMarkReq;
import com.app.net.res.BaseResult;
import com.app.ui.activity.hospital.know.KnowDetailsActivity;
import com.app.ui.activity.hospital.know.KnowSearchActivity;
import com.app.ui.activity.hospital.know.knowsDocActivity;
import com.app.ui.pager.hospital.doc.DocKnowPager;
import com.app.ui.pager.know.KnowPager;
import com.app.ui.pager.main.MainDocKonwPager;
import com.app.ui.tag.doc.DocTag;
import com.core.net.client.ClientContext;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.Retrofit;

public class KnowledgeMarkTask extends ApiTask {

    private KnowledgeMarkReq request;

    public KnowledgeMarkTask(final ClientContext context) {
        super(context);
    }

    /**
     * Created lazily by getInstance; there is no locking, so the null check and assignment are not
     * atomic across threads.
     */
    private static KnowledgeMarkTask instance;

    public static KnowledgeMarkTask getInstance() {
        // The first call builds the task with a null ClientContext; later calls return that same
        // object.
        if (instance == null)
            instance = new KnowledgeMarkTask(null);
        return instance;
    }

    @Override
    protected void initRequest() {
        request = new KnowledgeMarkReq();
        setRequest(request);
    }

    /**
     * 点赞
     */
    public void likeKnowledge(String knowledgeId) {
        request.service = "smarthos.sns.knowledge.likes";
        request.knowledgeId = knowledgeId;
        // Clearing id stops a value left over from an earlier read or audio call from being sent
        // with this like.
        request.id = null;
        // The suffix "-1" marks a like; for id "42" the tag is "42-1", which getWhat later
        // decodes.
        request(knowledgeId + "-1");
    }

    /**
     * 浏览
     */
    public void readKnowledge(String id) {
        request.service = "smarthos.sns.knowledge.readnum";
        request.id = id;
        // Clears knowledgeId, so only id identifies the item; the "-2" suffix marks a read.
        request.knowledgeId = null;
        request(id + "-2");
    }

    /**
     * 点赞
     */
    public void likeAudio(String id) {
        request.service = "smarthos.information.audio.url.likes";
        request.id = id;
        // Audio likes carry the item in id, not knowledgeId, but use the same "-1" suffix as
        // article likes.
        request.knowledgeId = null;
        request(id + "-1");
    }

    /**
     * 浏览
     */
    public void readAudio(String id) {
        request.service = "smarthos.information.audio.url.readnum";
        request.id = id;
        request.knowledgeId = null;
        request(id + "-2");
    }


    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(KnowledgeApi.class).markKnowledge(getHeaders(), request).enqueue(
                new ResultCallback<BaseResult>(this, request,tag) {
                    @Override
                    public Object parseBody(Response<BaseResult> response) {
                        return response.body();
                    }

                    @Override
                    public int getWhat(int errorCode) {
                        // the tag is "<id>-1" for likes and "<id>-2" for reads
                        String[] params=requestTag.split("-");
                        // For tag "42-2", split gives ["42","2"], so a DocTag titled "42" with
                        // type 1 is posted. An id that itself contains "-" shifts the parts, and
                        // params[1] is then part of the id.
                        if ("1".equals(params[1]))
                            postStatusEvent(params[0], 0, 0, 0);
                        if ("2".equals(params[1])) {
                            postStatusEvent(params[0], 1, 0, 0);
                        }
                        // The incoming code is returned unchanged; this overload only adds the
                        // event side effect.
                        return errorCode;
                    }
                }
        );
    }
    /**
     * Builds a DocTag carrying the item id as its title, plus type, count and position. The method
     * then posts the tag on the default EventBus.
     */
    private void postStatusEvent(String title, int type, int count, int position) {
        DocTag tag = new DocTag();
        tag.type = type;
        tag.title = title;
        tag.count = count;
        tag.position = position;
        // Lists the screen classes the tag is addressed to.
        tag.setClsName(knowsDocActivity.class, KnowDetailsActivity.class, MainDocKonwPager.class, DocKnowPager.class, KnowPager.class,
                KnowSearchActivity.class, KnowSearchActivity.class);
        EventBus.getDefault().post(tag);
    }

}
