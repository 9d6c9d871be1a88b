/*
 * Manages the image attachments of a form screen. Picked images appear at once, and each one is
 * uploaded by its own UploadTask. paths holds every shown image in display order, attas holds the
 * uploaded attachment for each path, and loadingCount counts the uploads still waiting. Upload
 * results are matched back to their image by path: a success keeps the image and a failure drops
 * it. getIds and getImageList walk paths, so they follow display order and skip images not yet
 * uploaded. initPhotoView must run after the layout holding images_view is set.
 */
package com.app.ui.activity.base;

import android.content.Intent;
import android.view.View;

import com.app.bean.photo.PhotoItem;
import com.app.net.loading.UploadTask;
import com.app.net.res.other.loading.AttaRes;
import com.app.ui.activity.action.PatReplenishIdCardBar;
import com.app.ui.view.images.ImageUrl;
import com.app.ui.view.images.ImagesLayout;
import com.app.utiles.photo.PhotoManager;
import com.gj.eye.patient.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带图片附件的页面：选中的图片逐张上传，上传好的附件 id 由 getIds 交给请求。
 * The layout holds an ImagesLayout with id images_view.
 */
public class PhotoMoreActivity extends PatReplenishIdCardBar {
    private static final int MAX_IMAGES = 9;
    protected ImagesLayout imagesView;
    private PhotoManager photoManager;
    /** 显示的图片：本地路径或网址 */
    private ArrayList<String> paths = new ArrayList<String>();
    /** 已上传的附件，按图片 */
    private Map<String, AttaRes> attas = new HashMap<String, AttaRes>();
    /**
     * Goes up by one for each upload started and down by one at that image's first result.
     */
    private int loadingCount;

    protected void initPhotoView() {
        initPhotoView(false);
    }

    /**
     * isOnlyShow shows the images without the "+" to add more.
     */
    protected void initPhotoView(boolean isOnlyShow) {
        imagesView = (ImagesLayout) findViewById(R.id.images_view);
        if (isOnlyShow) {
            // Read-only mode creates no PhotoManager, so picker results are ignored and no upload
            // starts.
            imagesView.setReadOnly();
            return;
        }
        photoManager = new PhotoManager(this);
        imagesView.setAddListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onInputHide();
                // Asks only for what is left of the limit. For example, with 3 images shown the
                // gallery allows up to 6 more.
                photoManager.openGallery(MAX_IMAGES - paths.size(), null);
            }
        });
        // Shows paths already present, such as attachments added by setImageShow before this call.
        showImages();
    }

    /**
     * Declining the ID-card prompt closes the screen; the left option of any other dialog only
     * closes the dialog.
     */
    @Override
    public void onDialogLeftOption(String... args) {
        if (isShowIDCard) {
            super.onDialogLeftOption(args);
        } else if (dialogFunctionSelect != null) {
            dialogFunctionSelect.dismiss();
        }
    }

    /** 选图前收起键盘 */
    protected void onInputHide() {
    }

    /** 设置上传的模块 */
    protected void uploadingRestRes(UploadTask task) {
        task.setPatImageModule();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a PhotoManager, either read-only or before initPhotoView, picker results are
        // ignored.
        if (photoManager == null) {
            return;
        }
        List<PhotoItem> items = photoManager.onActivityResult(requestCode, resultCode, data);
        if (items == null) {
            return;
        }
        for (PhotoItem item : items) {
            // The path is listed before the upload starts, so the image shows while it uploads.
            paths.add(item.path);
            UploadTask task = new UploadTask(this);
            uploadingRestRes(task);
            task.setUploadFile(new File(item.path));
            loadingCount++;
            // The path comes back with the result.
            task.request(item.path);
        }
        showImages();
    }

    /**
     * An upload result names its image: success keeps the attachment, anything else drops the
     * image.
     */
    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        // Skips results that match no shown image and any later result for an image already
        // uploaded. Example: a.jpg and b.jpg start uploading and loadingCount is 2. A success for
        // a.jpg stores its AttaRes and leaves 1. A failure for b.jpg removes it from the list and
        // leaves 0.
        if (other != null && paths.contains(other) && !attas.containsKey(other)) {
            loadingCount--;
            if (what == UploadTask.UPLOAD_TASK_ID) {
                attas.put(other, (AttaRes) obj);
            } else {
                paths.remove(other);
                showImages();
            }
        }
        // Every result, upload or not, still reaches the parent handler.
        super.onBack(what, obj, msg, other);
    }

    private void showImages() {
        if (imagesView != null) {
            imagesView.setImages(this, paths, 4, true);
        }
    }

    /** 已有的附件 */
    protected void setImageShow(List<AttaRes> list) {
        if (list == null) {
            return;
        }
        for (AttaRes atta : list) {
            // Existing attachments are keyed by their URL and count as uploaded already, so they
            // start no upload and leave loadingCount unchanged.
            paths.add(atta.attaFileUrl);
            attas.put(atta.attaFileUrl, atta);
        }
        showImages();
    }

    /** 正在上传的图片数 */
    protected int getLoadingCount() {
        return loadingCount;
    }

    /** 附件 id，按图片顺序 */
    protected ArrayList<String> getIds() {
        ArrayList<String> ids = new ArrayList<String>();
        for (String path : paths) {
            // Images still uploading, or with no result yet, are left out. The list can therefore
            // be shorter than the number of images shown.
            if (attas.containsKey(path)) {
                ids.add(attas.get(path).id);
            }
        }
        return ids;
    }

    /** 附件地址，按图片顺序 */
    protected ArrayList<ImageUrl> getImageList() {
        ArrayList<ImageUrl> urls = new ArrayList<ImageUrl>();
        for (String path : paths) {
            if (attas.containsKey(path)) {
                ImageUrl url = new ImageUrl();
                // For picked images the address comes from the upload result, not from the local
                // file path.
                url.url = attas.get(path).attaFileUrl;
                urls.add(url);
            }
        }
        return urls;
    }
}
