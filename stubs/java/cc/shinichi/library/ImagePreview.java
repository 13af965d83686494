// A small working replacement for BigImageViewPager (cc.shinichi.library, v3 Glide 3 flavour), which no registry serves for the support library.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the images and options for one preview, then opens {@link ImagePreviewActivity}.
 * The settings are cleared after each start.
 */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<String> imageList;
    private int index;
    private boolean enableClickClose;
    private boolean enableDragClose;
    private boolean enableUpDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** A tap on the image closes the preview. */
    public ImagePreview setEnableClickClose(boolean enable) {
        enableClickClose = enable;
        return this;
    }

    /** A downward drag closes the preview. */
    public ImagePreview setEnableDragClose(boolean enable) {
        enableDragClose = enable;
        return this;
    }

    /** An upward drag closes the preview. */
    public ImagePreview setEnableUpDragClose(boolean enable) {
        enableUpDragClose = enable;
        return this;
    }

    /** This viewer has no download button, and the app always turns it off, so nothing is kept. */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    /**
     * Opens the viewer. Throws IllegalArgumentException without a context or an image.
     */
    public void start() {
        if (context == null) {
            throw new IllegalArgumentException("ImagePreview: call setContext first");
        }
        if (imageList == null || imageList.isEmpty()) {
            throw new IllegalArgumentException("ImagePreview: the image list is empty");
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, new ArrayList<>(imageList));
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(index, imageList.size() - 1)));
        intent.putExtra(ImagePreviewActivity.EXTRA_CLICK_CLOSE, enableClickClose);
        intent.putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose);
        intent.putExtra(ImagePreviewActivity.EXTRA_UP_DRAG_CLOSE, enableUpDragClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        reset();
    }

    private void reset() {
        context = null;
        imageList = null;
        index = 0;
        enableClickClose = false;
        enableDragClose = false;
        enableUpDragClose = false;
    }
}
