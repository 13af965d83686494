// A small working replacement for Luban (top.zibin.luban 1.1.x), which no registry serves in its 1.1 form.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image compression: the image is decoded with a power-of-two sample size that brings its long
 * side to at most {@link #MAX_SIDE} pixels, then written as a JPEG into the cache folder
 * "luban_disk_cache". Images no larger than the ignoreBy size, or refused by the filter, are
 * handed back as they are.
 */
public class Luban {

    private static final String CACHE_DIR = "luban_disk_cache";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Uri source;
        private int ignoreKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(Uri uri) {
            // Each call replaces the single source here, unlike Luban, where load adds to a list
            // and every loaded image is compressed and reported in turn.
            source = uri;
            return this;
        }

        /**
         * Images of at most this many kilobytes are not compressed.
         */
        public Builder ignoreBy(int size) {
            ignoreKb = size;
            return this;
        }

        public Builder filter(CompressionPredicate compressionPredicate) {
            predicate = compressionPredicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses on a background thread; the listener hears onStart, then onSuccess or onError.
         */
        public void launch() {
            final Uri uri = source;
            handler.post(() -> {
                if (listener != null) listener.onStart();
            });
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                try {
                    File result = compress(uri);
                    handler.post(() -> {
                        if (listener != null) listener.onSuccess(result);
                    });
                } catch (final Exception e) {
                    handler.post(() -> {
                        if (listener != null) listener.onError(e);
                    });
                }
            });
        }

        private File compress(Uri uri) throws IOException {
            if (uri == null) {
                throw new IOException("no image to compress");
            }
            byte[] data = read(uri);
            String path = uri.getPath();
            boolean wanted = predicate == null || predicate.apply(path);
            if (!wanted || data.length <= ignoreKb * 1024L) {
                if (path != null && ("file".equals(uri.getScheme()) || uri.getScheme() == null)) {
                    return new File(path);
                }
                return write(data, extension(path));
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not an image: " + uri);
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sample = 1;
            // Unlike Luban, which picks the sample size from the ratio of the long and short
            // sides, this loop only doubles the sample until the long side fits 1280: a 4000-pixel
            // side gives 4000, then 2000, then 1000, so the sample is 4.
            while (longSide / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            if (bitmap == null) {
                throw new IOException("cannot decode image: " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // No EXIF rotation is applied before writing, unlike Luban, which turns JPEG images by
            // their orientation tag.
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            bitmap.recycle();
            return write(out.toByteArray(), ".jpg");
        }

        private byte[] read(Uri uri) throws IOException {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    throw new IOException("cannot open " + uri);
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        }

        private File write(byte[] data, String extension) throws IOException {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            File dir = new File(base, CACHE_DIR);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File file = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + extension);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            return file;
        }

        private static String extension(String path) {
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg";
        }
    }
}
