/*
 * Fetches launch-page details and keeps a cached launch image in step with them. request blocks
 * overlapping calls. execute posts a LaunchReq2 carrying the screen size, and parseBody caches the
 * first detail entry and passes it to cacheLaunchImage. That method compares the new image url
 * with the one cached under CacheKey.LAUNCH_IMAGE_URL and may post a message to LaunchHandler,
 * which either starts a download or notifies the listener at once. Download progress is forwarded
 * to the same listener.
 */
package com.app.net.loading;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.app.net.callback.ApiTask;
import com.app.net.callback.SimpleCallback;
import com.app.net.req.other.loading.LaunchReq;
import com.app.net.req.other.loading.LaunchReq2;
import com.app.net.res.ResultObject;
import com.app.net.res.other.loading.LaunchDetailsRes;
import com.app.net.res.other.loading.LaunchRes;
import com.app.ui.activity.base.BaseApplication;
import com.app.utiles.download.DownloadManager;
import com.app.utiles.download.DownloadManager.DownloadListener;
import com.app.utiles.other.AppConstants;
import com.app.utiles.other.AppInfo;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.FileNameUtils;
import com.core.net.client.ClientContext;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LaunchTask extends ApiTask {

    private LaunchReq launchReq;
    private LaunchReq2 launchReq2;
    /**
     * Built in the constructor with the no-argument Handler constructor, so its messages are
     * handled on the Looper of the thread that created the task.
     */
    private LaunchHandler handler;
    /**
     * Public and also set through setListener. It may stay null, since every use checks it first.
     */
    public LaunchListener listener;
    /**
     * Holds the object from getInstance, and tasks built directly with the constructor never touch
     * it.
     */
    private static LaunchTask instance;

    public LaunchTask(ClientContext c) {
        super(c);
        handler = new LaunchHandler();
    }

    /**
     * Creates the shared task with a null ClientContext on the first call and returns that same
     * object on every later call.
     */
    public static LaunchTask getInstance() {
        if (instance == null) {
            instance = new LaunchTask(null);
        }
        return instance;
    }

    @Override
    protected void initRequest() {
        // Rebuilt each time so the sizes reflect the current screen, e.g. a width of 1080 pixels
        // is sent as the string "1080".
        launchReq2 = new LaunchReq2();
        launchReq2.picWidth = String.valueOf(AppInfo.getInstance().getScreenWidth());
        launchReq2.picHeight = String.valueOf(AppInfo.getInstance().getScreenHeight());
        setRequest(launchReq2);
    }

    /**
     * Package-private in-flight flag shared between request() and the details callback.
     */
    boolean loading;

    @Override
    public void request(String requestMethod) {
        // Blocks a second request while one is in flight. The flag is cleared only in the getWhat
        // callbacks, so if neither runs, every later request() is ignored.
        if (loading) {
            return;
        }
        loading = true;
        super.request(requestMethod);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        LoadingApi api = retrofit.create(LoadingApi.class);
        // Always goes through executeLaunchDetails with the LaunchReq2 built by initRequest.
        executeLaunchDetails(api);
    }

    private void executeLaunchDetails(LoadingApi api) {
        Call<ResultObject<LaunchDetailsRes>> call = api.postLaunchDetails(getHeaders(), launchReq2);
        // The call is handed to SimpleCallback and started by its enqueue(). This subclass only
        // supplies parsing and the flag reset.
        new SimpleCallback<ResultObject<LaunchDetailsRes>>
                (this, call, launchReq2) {

            @Override
            public Object parseBody(Response<ResultObject<LaunchDetailsRes>> response) {
                ResultObject<LaunchDetailsRes> resultObject = response.body();

                // A missing or empty list yields a blank LaunchDetailsRes and skips both the cache
                // write and the image check.
                if (resultObject.list == null || resultObject.list.size() == 0)
                    return new LaunchDetailsRes();

                // Only the first entry is used, and any others in the list are ignored.
                LaunchDetailsRes res = resultObject.list.get(0);
                if (res != null) {
                    // Stored under LAUNCH_DETAILS before the image is checked.
                    CacheKey.put(CacheKey.LAUNCH_DETAILS, res);
                }

                LaunchTask.this.cacheLaunchImage(res);

                return res;
            }


            @Override
            public int getWhat(int statusCode, String requestMethod) {
                // The flag is cleared on both the failure and success paths so the next request()
                // can go through.
                LaunchTask.this.loading = false;
                return super.getWhat(statusCode, requestMethod);
            }

            // Resets the flag just like the two-argument override, so either form of the base
            // getWhat clears it.
            @Override
            public int getWhat(int statusCode) {
                LaunchTask.this.loading = false;
                return super.getWhat(statusCode);
            }
        }.enqueue();
    }

    /**
     * Returns true only when the cached url is non-empty, matches the new url and the image file
     * exists. In that case it sends what 2, so the listener gets onProgress(2). Otherwise the new
     * url, possibly empty, replaces the cached one and the method returns false. An empty url
     * deletes the file, and a non-empty one posts what 1 to start a download. Example: cached "a",
     * new "b", file present gives "b" cached and a download queued.
     */
    private boolean cacheLaunchImage(LaunchDetailsRes resultObject) {

        //启动页图片链接
        String imgUrl = "";
        if (null != resultObject.getSysAdWelcomePic()) {
            imgUrl = resultObject.getSysAdWelcomePic().getImgUrl();
        }

        //图片本地保存路径
        final String localPath = AppConstants.getLaunchImagePath();
        File file = new File(localPath);

        //获取启动页图片
        String LAUNCH_IMAGE_URL = CacheKey.get(CacheKey.LAUNCH_IMAGE_URL);
        // A missing file forces a new download even when the two urls match.
        if (!TextUtils.isEmpty(LAUNCH_IMAGE_URL) && file.exists()) {
            if (LAUNCH_IMAGE_URL.equals(imgUrl)) { //图片链接相同，直接启动app
                Message msg = new Message();
                msg.what = 2;
                handler.sendMessage(msg);
                return true;
            }
        }

        //记录启动页图片链接
        CacheKey.put(CacheKey.LAUNCH_IMAGE_URL, (Object) imgUrl);

        //图片链接为空，删除文件
        if (TextUtils.isEmpty(imgUrl)) {
            if (file.exists()) {
                FileNameUtils.deleteFile(file);
            }
            return false;
        }

        // Same path as localPath above, so the download target is the file that the exists check
        // looks at.
        String savePath = AppConstants.getLaunchImagePath();
        LaunchPicInfo info = new LaunchPicInfo();
        info.imgUrl = imgUrl;
        info.localPath = savePath;
        Message msg = new Message();
        msg.obj = info;
        msg.what = 1;
        // The download itself is started from handleMessage on the handler's thread, not here.
        handler.sendMessage(msg);
        return false;
    }

    private void executeLaunch(LoadingApi api) {

        Call<ResultObject<LaunchRes>> call = api.postLaunch(getHeaders(), launchReq);

        new SimpleCallback<ResultObject<LaunchRes>>(this, call, launchReq) {

            @Override
            public Object parseBody(Response<ResultObject<LaunchRes>> response) {
                ResultObject<LaunchRes> resultObject = response.body();

                LaunchRes launchRes = resultObject.obj;

                if (launchRes == null)
                    launchRes = new LaunchRes();

                String url = launchRes.paramValue;
                String imageUrl = CacheKey.get(CacheKey.LAUNCH_IMAGE_URL);

                String mainPagePath = AppConstants.getLaunchImagePath();
                File mainPage = new File(mainPagePath);
                boolean exists = mainPage.exists();

                if (!TextUtils.isEmpty(imageUrl) && imageUrl.equals(url) && exists) {

                    Message msg = new Message();
                    msg.what = 2;
                    LaunchTask.this.handler.sendMessage(msg);
                    return launchRes;
                }

                CacheKey.put(CacheKey.LAUNCH_IMAGE_URL, (Object) url);

                if (TextUtils.isEmpty(url)) {
                    if (exists)
                        FileNameUtils.deleteFile(mainPage);
                    return launchRes;
                }

                String localPath = AppConstants.getLaunchImagePath();
                LaunchPicInfo info = new LaunchPicInfo();
                info.imgUrl = url;
                info.localPath = localPath;
                Message msg = new Message();
                msg.obj = info;
                msg.what = 1;
                LaunchTask.this.handler.sendMessage(msg);

                return launchRes;
            }

            @Override
            public int getWhat(int statusCode, String requestMethod) {
                LaunchTask.this.loading = false;
                return super.getWhat(statusCode, requestMethod);
            }


            @Override
            public int getWhat(int statusCode) {
                LaunchTask.this.loading = false;
                return super.getWhat(statusCode);
            }
        }.enqueue();
    }

    private void handleLaunchDetails(Response<ResultObject<LaunchDetailsRes>> response) {
        ResultObject<LaunchDetailsRes> resultObject = response.body();


    }

    public void setListener(LaunchListener listener) {
        this.listener = listener;
    }

    /**
     * Carries the url and the target path from cacheLaunchImage to the handler in msg.obj.
     */
    class LaunchPicInfo {
        public String imgUrl;
        public String localPath;
    }

    /**
     * Also the DownloadListener passed to DownloadManager, so one object both starts downloads and
     * relays their progress.
     */
    class LaunchHandler extends Handler implements DownloadListener {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 1 starts a download, code 2 reports 2 to the listener, and any other code is
            // ignored.
            switch (msg.what) {
                case 1:
                    LaunchPicInfo launchPicInfo = (LaunchPicInfo) msg.obj;
                    // Uses BaseApplication.context rather than the task's ClientContext.
                    DownloadManager.getInstance().download(BaseApplication.context, launchPicInfo.imgUrl, launchPicInfo.localPath, this);
                    break;
                case 2:
                    if (listener != null) {
                        listener.onProgress(2);
                    }
                    break;
            }
        }

        @Override
        public void onDownload(int percent, String url, File file) {
            // Only the percent is forwarded, and the url and file are dropped.
            if (listener != null) {
                listener.onProgress(percent);
            }

        }
    }

    /**
     * A single callback that receives both download percentages and the value 2 from the handler's
     * code-2 case.
     */
    public interface LaunchListener {
        void onProgress(int progress);
    }
}
