package com.welvotra.charge.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvotra.charge.common.widget.scan.camera.CameraManager;
import com.welvotra.charge.server.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The part a device plays for the app under Robolectric: it starts the launcher activity, brings up
 * each activity the app starts and takes down each one it finishes (handing results back), lets
 * time pass on the main looper, and finds, taps and types into views by their id names. Each host
 * starts a fresh local backend on 127.0.0.1 and points the app at it.
 */
public class Host {
    private static LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> outside = new ArrayList<>();
    private Activity anyActivity;
    private int toastsSeen;

    public Host() {
        if (server != null) {
            server.stop();
        }
        try {
            server = LocalServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("app.api.base", server.baseUrl());
    }

    public LocalServer server() {
        return server;
    }

    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Activity caller;
        int requestCode;
        boolean resumed;
        boolean stopped;
        Object[] result;
    }

    /** Starts the activity that the manifest names as launcher. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        open(new Intent(main).setClassName(app, info.activityInfo.name), null, -1);
        settle();
        return top();
    }

    /**
     * Starts the app as a new user does: agrees to the privacy tip, passes the guide and logs in with
     * a password on the login screen. Returns the screen that follows.
     */
    public Activity login(String phone, String password) {
        launch();
        advance(1500);
        tap("tv_agree");
        swipe("banner1");
        swipe("banner1");
        tap("tv_guide_enter");
        tap("tv_login_type");
        type("edt_phone_number", phone);
        type("edt_psw", password);
        tap("btn_login_phone");
        return top();
    }

    /** Ends every activity, then starts the launcher again in the same process. */
    public Activity restart() {
        for (Entry e : stack) {
            e.activity.finish();
        }
        pump();
        return launch();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    /** Lets the main looper run as about one second passes, with the network answering meanwhile. */
    public void settle() {
        advance(1000);
    }

    public void advance(long millis) {
        for (long t = 0; t < millis; t += 50) {
            pump();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        pump();
    }

    private void pump() {
        boolean changed = true;
        while (changed) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = startPending() | reapFinished();
        }
    }

    private boolean startPending() {
        if (anyActivity == null) {
            return false;
        }
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity shadow = shadowOf(anyActivity);
        ShadowActivity.IntentForResult next;
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            started.add(0, next);
        }
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the same starts, listed twice by Robolectric
        }
        for (ShadowActivity.IntentForResult s : started) {
            open(s.intent, top(), s.requestCode);
        }
        return !started.isEmpty();
    }

    private void open(Intent intent, Activity caller, int requestCode) {
        ActivityInfo info = resolve(intent);
        if (info == null) {
            outside.add(intent.toString());
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (Entry e : stack) {
                e.activity.finish();
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).activity.getClass().getName().equals(info.name)) {
                    for (Entry e : stack.subList(i + 1, stack.size())) {
                        e.activity.finish();
                    }
                    if ((flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                            || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
                        reapFinished();
                        stack.get(i).controller.newIntent(intent);
                        return;
                    }
                    stack.get(i).activity.finish();
                    break;
                }
            }
        }
        Entry previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && previous.resumed) {
            previous.controller.pause();
            previous.resumed = false;
        }
        Entry e = new Entry();
        try {
            e.controller = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException ex) {
            throw new IllegalStateException(ex);
        }
        e.activity = e.controller.get();
        e.caller = caller;
        e.requestCode = requestCode;
        anyActivity = e.activity;
        stack.add(e);
        e.controller.setup();
        e.resumed = true;
        if (previous != null && !previous.stopped) {
            previous.controller.stop();
            previous.stopped = true;
        }
    }

    private ActivityInfo resolve(Intent intent) {
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (r == null && intent.getComponent() != null) {
            try {
                return app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
                return null;
            }
        }
        return r != null && app.getPackageName().equals(r.activityInfo.packageName) ? r.activityInfo : null;
    }

    private boolean reapFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity.isFinishing() && !e.activity.isDestroyed()) {
                continue;
            }
            changed = true;
            if (e.resumed) {
                e.controller.pause();
            }
            if (!e.stopped) {
                e.controller.stop();
            }
            if (!e.activity.isDestroyed()) {
                e.controller.destroy();
            }
            stack.remove(i);
            for (Entry c : stack) {
                if (c.activity == e.caller && e.requestCode >= 0) {
                    ShadowActivity s = shadowOf(e.activity);
                    c.result = new Object[]{e.requestCode, s.getResultCode(), s.getResultIntent()};
                }
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && !top.resumed) {
            if (top.stopped) {
                top.controller.restart();
                top.stopped = false;
            }
            if (top.result != null) {
                ReflectionHelpers.callInstanceMethod(Activity.class, top.activity, "onActivityResult",
                        ClassParameter.from(int.class, top.result[0]),
                        ClassParameter.from(int.class, top.result[1]),
                        ClassParameter.from(Intent.class, top.result[2]));
                top.result = null;
            }
            top.controller.resume();
            top.resumed = true;
            changed = true;
        }
        return changed;
    }

    /** Window roots, topmost first: dialogs and popups, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root.isShown() && !isActivityWindow(root)) {
                roots.add(0, root);
            }
        }
        if (decor != null) {
            roots.add(decor);
        }
        return roots;
    }

    private boolean isActivityWindow(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) root.getLayoutParams()).type
                == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view '" + idName + "' on screen\n" + describe());
    }

    public void tap(String idName) {
        find(idName).performClick();
        settle();
    }

    /** Swipes a pager (the view, or the first pager inside it) on to its next page. */
    public void swipe(String idName) {
        ViewPager pager = pager(find(idName));
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        settle();
    }

    private static ViewPager pager(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
        settle();
    }

    public void tapItem(String idName, int position) {
        View list = find(idName);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(position);
            settle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                throw new AssertionError("no item " + position + " in " + idName);
            }
            holder.itemView.performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            av.setSelection(position);
            settle();
            View item = av.getChildAt(position - av.getFirstVisiblePosition());
            av.performItemClick(item, position, av.getItemIdAtPosition(position));
        }
        settle();
    }

    public void back() {
        Dialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                dialog = d;
            }
        }
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    public void route(String path) {
        ARouter.getInstance().build(path).navigation(top());
        settle();
    }

    public void start(String activity) {
        String name = activity.contains(".") ? activity : null;
        try {
            for (ActivityInfo a : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_ACTIVITIES).activities) {
                if (a.name.endsWith("." + activity)) {
                    name = a.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        top().startActivity(new Intent().setClassName(app, name));
        settle();
    }

    /** The current screen, its visible text, the latest toast and any window outside the app. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("screen: ").append(top() == null ? "(none: the app is closed)"
                : top().getClass().getSimpleName()).append('\n');
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            if (i < roots.size() - 1 || top() == null) {
                sb.append("dialog:\n");
            }
            texts(roots.get(i), sb);
        }
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            sb.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        for (String intent : outside) {
            sb.append("outside the app: ").append(intent).append('\n');
        }
        outside.clear();
        return sb.toString();
    }

    private void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f
                ? v.getResources().getResourceEntryName(v.getId()) : null;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence text = tv.getText().length() > 0 ? tv.getText()
                    : tv.getHint() == null ? "" : "[" + tv.getHint() + "]";
            if (text.length() > 0 || id != null) {
                sb.append("  ").append(id == null ? "" : id + ": ").append(text).append('\n');
            }
        } else if (id != null && v.isClickable()) {
            sb.append("  ").append(id).append(" (tap)\n");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                texts(g.getChildAt(i), sb);
            }
        }
    }

    /** Writes a PNG of the screen, dialogs drawn over a dimmed activity. */
    public void shot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        List<View> roots = roots();
        for (int i = roots.size() - 2; i >= 0; i--) {
            View root = roots.get(i);
            canvas.drawColor(0x66000000);
            int gravity = ((WindowManager.LayoutParams) root.getLayoutParams()).gravity;
            float y = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                    ? bitmap.getHeight() - root.getHeight() : (bitmap.getHeight() - root.getHeight()) / 2f;
            canvas.save();
            canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, y);
            root.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The user allows the permissions that the top activity asked for last. */
    public void allow() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // the system's answer, so the activity takes the next request too
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[request.requestedPermissions.length]);
        ReflectionHelpers.callInstanceMethod(Activity.class, top(), "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        settle();
    }

    /**
     * The user holds a QR code of this text in front of the camera for up to two seconds: the
     * preview surfaces of the top screen come up, and each preview frame the app asks for shows
     * the code (drawn with zxing, as NV21 luminance).
     */
    public void showQr(String text) {
        Activity screen = top();
        for (SurfaceView view : surfaces(screen.getWindow().getDecorView(), new ArrayList<SurfaceView>())) {
            for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks())) {
                callback.surfaceCreated(view.getHolder());
            }
        }
        for (int t = 0; t < 2000 && top() == screen; t += 50) {
            Camera camera = ReflectionHelpers.getField(CameraManager.get(), "camera");
            if (camera != null && shadowOf(camera).isPreviewing()) {
                Camera.Size size = camera.getParameters().getPreviewSize();
                shadowOf(camera).invokePreviewCallback(qrFrame(text, size.width, size.height));
            }
            advance(50);
        }
        settle();
    }

    private static List<SurfaceView> surfaces(View v, List<SurfaceView> found) {
        if (v instanceof SurfaceView && v.isShown()) {
            found.add((SurfaceView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            surfaces(((ViewGroup) v).getChildAt(i), found);
        }
        return found;
    }

    private static byte[] qrFrame(String text, int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, width * height, (byte) 255);
        int side = Math.min(width, height) * 2 / 3;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
