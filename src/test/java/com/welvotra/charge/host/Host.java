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
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.welvotra.charge.data.cache.UserCache;
import com.welvotra.charge.data.network.base.HttpClient;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvotra.charge.common.widget.scan.camera.CameraManager;
import com.welvotra.charge.server.LocalServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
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
    private Object[] outsideRequest;
    private Activity anyActivity;
    private int toastsSeen;
    private NotificationMessage notification;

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
        // the device's storage has 1 GB free
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 18, 1 << 18);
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
            awaitNetwork();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        pump();
    }

    /** Waits (in real time, at most 10 s) while the app's HTTP requests or background tasks run. */
    private void awaitNetwork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpClient.getClient().getThreadPool();
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.nanoTime() + 10_000_000_000L;
        do {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            pump();
        } while (pool.getActiveCount() + tasks.getActiveCount() > 0 && System.nanoTime() < end);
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
            outsideRequest = new Object[]{caller, requestCode, intent};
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

    /** As on a device: the finishing screen pauses, the one below comes back, then the first one ends. */
    private boolean reapFinished() {
        List<Entry> finished = new ArrayList<>();
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (!e.activity.isFinishing() && !e.activity.isDestroyed()) {
                continue;
            }
            if (e.resumed) {
                e.controller.pause();
                e.resumed = false;
            }
            stack.remove(i);
            finished.add(e);
            for (Entry c : stack) {
                if (c.activity == e.caller && e.requestCode >= 0) {
                    ShadowActivity s = shadowOf(e.activity);
                    c.result = new Object[]{e.requestCode, s.getResultCode(), s.getResultIntent()};
                }
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        boolean changed = !finished.isEmpty();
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
        for (Entry e : finished) {
            if (!e.stopped) {
                e.controller.stop();
            }
            if (!e.activity.isDestroyed()) {
                e.controller.destroy();
            }
        }
        return changed;
    }

    /** Window roots, topmost first: the top activity's dialogs and popups, then the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        View decor = top() == null ? null : top().getWindow().getDecorView();
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root != null && root.isShown() && !isActivityWindow(root) && ownedByTop(root)) {
                roots.add(0, root);
            }
        }
        if (decor != null) {
            roots.add(decor);
        }
        return roots;
    }

    /** Whether the window belongs to the top activity, as a dialog or a popup; a stopped screen's windows are hidden. */
    private boolean ownedByTop(View root) {
        Object token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
        return top() == null || token == null || token == top().getWindow().getAttributes().token
                || token == top().getWindow().getDecorView().getWindowToken();
    }

    private boolean isActivityWindow(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                && ((WindowManager.LayoutParams) root.getLayoutParams()).type
                == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            // a dialog's own buttons: button1 (positive), button2 (negative)
            id = app.getResources().getIdentifier(idName, "id", "android");
        }
        for (View root : roots()) {
            View v = id == 0 ? null : shown(root, id);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no view '" + idName + "' on screen\n" + describe());
    }

    /** Taps the view; as under a finger, a disabled view does nothing. */
    public void tap(String idName) {
        View v = find(idName);
        if (v.isEnabled()) {
            v.performClick();
        }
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
        } else if (list instanceof TabLayout) {
            ((View) ((TabLayout) list).getTabAt(position).view).performClick();
        } else if (!(list instanceof AdapterView)) {
            // a plain row of items, such as the bottom bar
            ((ViewGroup) list).getChildAt(position).performClick();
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
            if (d.isShowing() && ownedByTop(d.getWindow().getDecorView())) {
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
        String id = v.getId() > 0 && (v.getId() >>> 24 == 0x7f || v.getId() >>> 24 == 0x01)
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

    /**
     * Lets time pass until the top screen is of that class, for at most 30 s of the app's time, and
     * returns the top screen.
     */
    public Activity await(Class<? extends Activity> screen) {
        for (int i = 0; i < 30 && (top() == null || top().getClass() != screen); i++) {
            settle();
        }
        return top();
    }

    /** The first shown view with that id, past hidden ones (a hidden fragment may hold the same ids). */
    private static View shown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text, or its nearest clickable parent (views with no id). */
    public void tapText(String text) {
        for (View root : roots()) {
            View v = withText(root, text);
            while (v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no '" + text + "' on screen\n" + describe());
    }

    private static View withText(View v, String text) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets time pass until the condition holds (a slow reply may need more than one step), at most a minute. */
    public void until(BooleanSupplier condition) {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
            settle();
        }
    }

    /** Whether a view with that id is on screen. */
    public boolean shows(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            if (id != 0 && shown(root, id) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Answers the app's latest request to an app outside it as a gallery or camera app would, with
     * the image file: a pick gets a Uri whose content is the file's, a capture the file's bitmap.
     */
    public void pick(File image) throws IOException {
        Intent request = (Intent) outsideRequest[2];
        Uri uri = Uri.fromFile(image.getAbsoluteFile());
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(image));
        Intent data = MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())
                ? new Intent().putExtra("data", BitmapFactory.decodeFile(image.getPath()))
                : new Intent().setData(uri);
        ReflectionHelpers.callInstanceMethod(Activity.class, (Activity) outsideRequest[0], "onActivityResult",
                ClassParameter.from(int.class, outsideRequest[1]),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, data));
        outsideRequest = null;
        settle();
    }

    /** Long-presses item N of a list. */
    public void longTapItem(String idName, int position) {
        RecyclerView rv = (RecyclerView) find(idName);
        rv.scrollToPosition(position);
        settle();
        rv.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        settle();
    }

    /** The user allows the permissions that the top activity asked for last. */
    public void allow() {
        answerPermissions(PackageManager.PERMISSION_GRANTED);
    }

    /** The user denies the permissions that the top activity asked for last. */
    public void deny() {
        answerPermissions(PackageManager.PERMISSION_DENIED);
    }

    /**
     * Hands the answer back as the system's permission screen does, which also ends the request:
     * until then, Android refuses the activity's next request at once.
     */
    private void answerPermissions(int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        ReflectionHelpers.callInstanceMethod(Activity.class, top(), "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
        settle();
    }

    /** Presses the keyboard's action key (search, done, ...) in the field. */
    public void enter(String idName) {
        TextView field = (TextView) find(idName);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Taps a marker (N-th from the bottom) of the Baidu map view with that id. */
    public void tapMarker(String idName, int index) {
        BaiduMap map = ((MapView) find(idName)).getMap();
        map.performMarkerClick(map.getMarkers().get(index));
        settle();
    }

    /** Lets time pass until the backend's answers have arrived (each step of time waits for them). */
    public void idle() {
        settle();
    }

    /** Calls the local backend with the logged-in user's token, as the app does; returns the reply's JSON. */
    public String api(String path, String query) throws IOException {
        URL url = new URL(server.baseUrl() + path + "?token=" + UserCache.getInstance().getToken() + "&" + query);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The push service delivers a notification with this title and extras JSON to the app. */
    public void push(String title, String extras) {
        notification = new NotificationMessage();
        notification.notificationTitle = title;
        notification.notificationContent = title;
        notification.notificationExtras = extras;
        JPushInterface.deliverNotification(app, notification);
        settle();
    }

    /** The user taps the notification pushed last. */
    public void openPush() {
        JPushInterface.openNotification(app, notification);
        settle();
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
