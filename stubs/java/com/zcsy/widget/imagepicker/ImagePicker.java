// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.widget.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.zcsy.widget.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks an image from the gallery or takes one with the camera app, and hands it back as a
 * local file Uri (under the cache directory) once the activity forwards its result here.
 * Cropping is not rebuilt: the picked image is also reported as the final, "cropped" one.
 */
public class ImagePicker {
    private static final int REQUEST_PICK = 0x3A1;
    private static final int REQUEST_CAMERA = 0x3A2;

    /**
     * Callbacks of one pick; override the ones needed.
     */
    public static abstract class ImagePickerListener {

        public void onImagePicked(Uri imageUri) {
        }

        public void onImageSelected(Uri imageUri) {
        }

        public void onImageCropped(Uri imageUri) {
        }

        public void onCropConfig(CropImage.ActivityBuilder builder) {
        }

        public void configureCrop(CropImage.CropOptionsBuilder builder) {
        }
    }

    private CharSequence title;
    private boolean cropEnabled = true;
    private ImagePickerListener listener;

    /**
     * Title of the app chooser.
     */
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    /**
     * Opens a chooser of the apps that can pick an image.
     */
    public void pickImage(Activity activity, ImagePickerListener listener) {
        pickFromGallery(activity, listener);
    }

    public void pickFromGallery(Activity activity, ImagePickerListener listener) {
        this.listener = listener;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_PICK);
    }

    /**
     * Starts the camera app; the caller must hold the CAMERA permission.
     */
    public void takePhoto(Activity activity, ImagePickerListener listener) {
        this.listener = listener;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * Takes the results of {@link #pickImage}, {@link #pickFromGallery} and {@link #takePhoto};
     * other request codes, cancelled picks and unreadable images are ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (listener == null || resultCode != Activity.RESULT_OK || data == null) return;
        File file = null;
        try {
            if (requestCode == REQUEST_PICK && data.getData() != null) {
                file = copyToCache(activity, data.getData());
            } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                // Without a shared output file the camera app returns its preview-size photo.
                file = newCacheFile(activity, "jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (IOException e) {
            file = null;
        }
        if (file == null) return;
        Uri uri = Uri.fromFile(file);
        ImagePickerListener current = listener;
        current.onImagePicked(uri);
        current.onImageSelected(uri);
        current.onImageCropped(uri);
    }

    /**
     * Copies the picked content into a cache file that keeps the image type's extension.
     */
    private File copyToCache(Context context, Uri uri) throws IOException {
        String type = context.getContentResolver().getType(uri);
        // A file Uri has no type: its name's extension is kept instead.
        String extension = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        File file = newCacheFile(context, TextUtils.isEmpty(extension) ? "jpg" : extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("Cannot read " + uri);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        return file;
    }

    private File newCacheFile(Context context, String extension) {
        File dir = new File(context.getCacheDir(), "imagepicker");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "." + extension);
    }
}
