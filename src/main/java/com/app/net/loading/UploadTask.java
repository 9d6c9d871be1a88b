/*
 * Uploads one file as a multipart form. A module setter picks the module and file type,
 * setUploadFile picks the file, and an optional tag setter names the upload. execute then builds
 * every form part, signs the request and enqueues it under a tag. cancelUploads and isUploading
 * look futures up by tag in TaskFutureManager, so they act on an upload only when given the tag it
 * was enqueued with.
 */
package com.app.net.loading;

import android.text.TextUtils;

import com.app.net.callback.ApiTask;
import com.app.net.callback.SimpleCallback;
import com.app.net.req.other.loading.UploadingBeanReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.loading.AttaRes;
import com.app.utiles.other.Md5Utils;
import com.core.net.client.ClientContext;
import com.lib.net.task.manager.TaskFutureManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadTask extends ApiTask {

    private UploadingBeanReq uploadingReq;
    public static final int UPLOAD_TASK_ID = 800;
    public static final int UPLOAD_TASK_ID_ALT = 801;
    /**
     * Set by setUploadFile and read by execute. It must be non-null there, since its name and path
     * are taken without a check.
     */
    private File uploadFile;
    public UploadTask(ClientContext c) {
        super(c);
    }

    /**
     * Cancels, with interruption, each tag that has a future. Tags without one are skipped, and a
     * null or empty list does nothing.
     */
    public void cancelUploads(List<String> tags) {
        if (tags == null || tags.size() == 0)
            return;

        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            Future future = TaskFutureManager.getInstance().getFuture(tag);
            if (future != null) {
                future.cancel(true);
            }
        }
    }

    /**
     * Returns false for a null or empty tag, for a tag with no future, and for a finished or
     * cancelled future. It returns true only while the future is still running.
     */
    public boolean isUploading(String tag) {
        if (TextUtils.isEmpty(tag))
            return false;

        Future future = TaskFutureManager.getInstance().getFuture(tag);
        return future != null && !future.isDone();
    }

    @Override
    protected void initRequest() {
        // A new request on each call, so module and fileType must be set again after this.
        uploadingReq = new UploadingBeanReq();
        setRequest(uploadingReq);
    }

    public void setUploadFile(File uploadFile) {
        this.uploadFile = uploadFile;
    }

    /**
     * The module setters write into the request made by initRequest(), so call them after it. One of
     * them must run before execute, because a null module or fileType fails when its part is
     * built.
     */
    public void setPatImageModule() {
        uploadingReq.module = "PAT";
        uploadingReq.fileType = "IMAGE";
    }

    public void setAppointmentImageModule() {
        uploadingReq.module = "APPOINTMENT";
        uploadingReq.fileType = "IMAGE";
    }

    public void setMedicalImageModule() {
        uploadingReq.module = "MEDICAL";
        uploadingReq.fileType = "IMAGE";
    }

    public void setConsultImageModule() {
        uploadingReq.module = "CONSULT_INFO";
        uploadingReq.fileType = "IMAGE";
    }
    /**
     * Read and cleared by the next execute, so a tag applies to a single upload only.
     */
    private String fileTag;
    public void setConsultImageTag(String tag) {
        uploadingReq.module = "CONSULT_INFO";
        uploadingReq.fileType = "IMAGE";
        fileTag = tag;
    }

    public void setConsultAudioModule() {
        uploadingReq.module = "CONSULT_INFO";
        uploadingReq.fileType = "AUDIO";
    }
    public void setConsultAudioTag(String tag) {
        uploadingReq.module = "CONSULT_INFO";
        uploadingReq.fileType = "AUDIO";
        fileTag = tag;
    }

    public void setConsultImageModuleDefault() {
        uploadingReq.module = "CONSULT_INFO";
        uploadingReq.fileType = "IMAGE";
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        String fileName = uploadFile.getName();

        // Only IMAGE uploads get an extension check: "scan.jpg" is kept and "scan.jpeg" becomes
        // "scan.jpeg.png". Audio names are sent unchanged.
        if("IMAGE".equals(uploadingReq.fileType)) {
            if(!fileName.endsWith(".png") && !fileName.endsWith(".jpg"))
                fileName = fileName + ".png";
        }

        MultipartBody.Part uploadFileBody = MultipartBody.Part.createFormData(
                "file",fileName,
                RequestBody.create(MediaType.parse("multipart/form-data"),uploadFile));

        //多个请求参数
        uploadingReq.random = getRandom();
        // The text parts are created with no media type, so these form fields carry no
        // Content-Type of their own.
        RequestBody service = RequestBody.create
                (null, uploadingReq.service);
        RequestBody module = RequestBody.create
                (null, uploadingReq.module);
        RequestBody fileType = RequestBody.create
                (null, uploadingReq.fileType);
        // Uses the possibly extended fileName, so this field matches the name given in the file
        // part.
        RequestBody fileName1 = RequestBody.create
                (null, fileName);
        RequestBody spid = RequestBody.create
                (null, uploadingReq.spid);
        RequestBody oper = RequestBody.create
                (null, uploadingReq.oper);
        RequestBody channel = RequestBody.create
                (null, uploadingReq.channel);
        RequestBody random = RequestBody.create
                (null, uploadingReq.random);
        // The header map holds only sign, and getHeaders() is not used for this call.
        HashMap<String,String> fileHeader = new HashMap<String,String>();
        // Computed as md5(md5(password) + spid + random), and the value is sent both as the sign
        // header and as the sign form part.
        String signValue =
                Md5Utils.md5(Md5Utils.md5(uploadingReq.getPwd())+uploadingReq.spid+uploadingReq.random);
        fileHeader.put("sign",signValue);
        RequestBody sign = RequestBody.create
                (null, signValue);

        LoadingApi loadingApi = retrofit.create(LoadingApi.class);
        Call<ResultObject<AttaRes>> call = loadingApi.postUploadFile(fileHeader,
                service,module,fileType,fileName1,spid,oper,channel,random,sign,uploadFileBody);
        // Built without a request object. parseBody returns the AttaRes in obj, and the getWhat
        // overrides pass 800 and 801 in place of the status code.
        SimpleCallback<ResultObject<AttaRes>> callback = new SimpleCallback<ResultObject<AttaRes>>(this,call){
            @Override
            public Object parseBody(Response<ResultObject<AttaRes>> response) {
                AttaRes attaRes = response.body().obj;
                return attaRes;
            }
            @Override
            public int getWhat(int statusCode) {
                return super.getWhat(UPLOAD_TASK_ID);
            }
            @Override
            public int getWhat(int statusCode, String requestMethod) {
                return super.getWhat(UPLOAD_TASK_ID_ALT, requestMethod);
            }
        };
        String uploadAtta = uploadFile.getAbsolutePath();
        // The tag is the fileTag set for this upload, else url when it is non-empty, otherwise
        // the file's absolute path. isUploading and cancelUploads must be given the same tag.
        String tag = fileTag;
        fileTag = null;
        callback.setTag(!TextUtils.isEmpty(tag) ? tag : (TextUtils.isEmpty(url) ? uploadAtta : url));
        callback.enqueue(uploadAtta);
    }
}
