// A small working replacement for BigImageViewPager (cc.shinichi.library, v3 Glide 3 flavour), which no registry serves for the support library.
package cc.shinichi.library.tool.utility.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread.
 */
public class ToastUtil {

    private static final ToastUtil INSTANCE = new ToastUtil();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    public void _short(final Context context, final String text) {
        Runnable show = () -> Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            handler.post(show);
        }
    }
}
