package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.widget.TextView;
import backend.StandInServer;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Runs the app as a device would: the stand-in server on a loopback port, the app pointed at it by
 * the cyvaren.server setting, the permissions the manifest asks for granted, the launcher activity
 * started from the package's launch intent, and every activity the app starts followed in turn.
 */
public final class AppRun {
    private static final long SETTLE_MS = 3000, TIMEOUT_MS = 30000;
    private static boolean providersStarted;

    public final StandInServer server;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    public Activity current;
    /** The intents the app handed to other apps (maps, share, browser), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    private AppRun(StandInServer server) {
        this.server = server;
    }

    /** Starts the server (once per run) and the app from its launcher entry. */
    public static AppRun launch(StandInServer server) throws Exception {
        Application app = prepare(server);
        AppRun run = new AppRun(server);
        run.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run.follow();
        return run;
    }

    /** The device as the app finds it: pointed at the server, permissions granted, an Android id. */
    @SuppressWarnings("unchecked")
    public static Application prepare(StandInServer server) throws Exception {
        System.setProperty("cyvaren.server", server.url());
        // the Play Store's listing of the app's subscription: its three base plans
        System.setProperty("cyvaren.billing.up_cyvaren_premium_sub", "onemonthpremium,sixmonthpremium,twelvemonthspremium");
        // A device draws a frame per vsync as time passes; Robolectric's default Choreographer moves
        // the clock on by itself whenever a frame is asked for, so a running animation (a blinking
        // label, a spinner) keeps the main looper from ever going idle. Frames come as time passes.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        // the app's content providers start with its process, as on a device (ML Kit sets itself up in its own);
        // the static state that they set up lasts as long as the test class loader, the process here
        if (!providersStarted) {
            for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
            providersStarted = true;
        }
        // no browser offers a Custom Tabs service on this device (Robolectric would connect any service with nulls)
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        // a device's unbindService ends a binding without calling its onServiceDisconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        if (Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID) == null) {
            // every device has an id of its own; Robolectric's has none until one is set
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new java.util.Random().nextLong()));
        }
        return app;
    }

    /** Gives the device a GPS fix at this place, as its location hardware would. */
    public static void placeDevice(double latitude, double longitude) {
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        android.location.LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        shadowOf(manager).simulateLocation(fix);
    }

    public static StandInServer server() throws IOException {
        return new StandInServer(0).start();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (current != null && current.isFinishing()) {
            controllers.remove(controllers.size() - 1).pause().stop().destroy();
        } else if (current != null) {
            controllers.get(controllers.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        current = c.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the first frame lays the window out
        showWindow();
        stillScrollBars(current.getWindow().getDecorView());
    }

    /**
     * Under Robolectric a fading scroll bar keeps asking for the next frame and the main looper
     * never goes idle; a device's bars fade out. The runner hides them.
     */
    private static void stillScrollBars(View v) {
        v.setVerticalScrollBarEnabled(false);
        v.setHorizontalScrollBarEnabled(false);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) stillScrollBars(((ViewGroup) v).getChildAt(i));
        }
    }

    /**
     * A device's window manager tells a shown activity's window that the app is visible;
     * Robolectric's leaves it hidden, and views that wait to be shown (the splash screen's logo
     * animation, which moves the app on) would never start.
     */
    private void showWindow() {
        try {
            Method appVisible = ViewRootImpl.class.getDeclaredMethod("dispatchAppVisibility", boolean.class);
            appVisible.setAccessible(true);
            appVisible.invoke(current.getWindow().getDecorView().getViewRootImpl(), true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the app's activity that the intent names, as the system opens one for another app, and follows it. */
    public void open(Intent intent) throws Exception {
        start(intent);
        follow();
    }

    /** The current activity has finished: the one below it gets its result and comes back. */
    private void back() {
        ActivityController<? extends Activity> done = controllers.remove(controllers.size() - 1);
        int code = shadowOf(done.get()).getResultCode();
        Intent data = shadowOf(done.get()).getResultIntent();
        Intent startedBy = done.getIntent();
        done.pause().stop().destroy();
        ActivityController<? extends Activity> below = controllers.get(controllers.size() - 1);
        current = below.get();
        try {
            shadowOf(current).receiveResult(startedBy, code, data);
        } catch (RuntimeException notForResult) {
            // started without asking for a result
        }
        below.restart().resume();
    }

    /** Lets the main thread and the app's background work run, following the activities the app starts and finishes. */
    public void follow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + TIMEOUT_MS, quiet = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < Math.min(end, quiet)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            android.content.pm.ResolveInfo own = next == null || next.getComponent() != null ? null
                    : app.getPackageManager().resolveActivity(next, 0);
            if (own != null && own.activityInfo.packageName.equals(app.getPackageName())) {
                next.setClassName(app, own.activityInfo.name); // a link that the app itself handles
            }
            // an activity that the app's manifest declares starts here; another app's (the system's screen-capture consent) is outside
            if (next != null && next.getComponent() != null && app.getPackageManager().resolveActivity(next, 0) != null) {
                start(next);
                quiet = System.currentTimeMillis() + SETTLE_MS;
            } else if (next != null) {
                outside.add(next);
            } else if (current.isFinishing() && controllers.size() > 1) {
                back();
                quiet = System.currentTimeMillis() + SETTLE_MS;
            }
        }
    }

    /** Clicks the view with that resource id name on the current screen and follows what it starts. */
    public void tap(String idName) throws Exception {
        View v = view(idName);
        if (v == null) throw new AssertionError("no view " + idName + " on " + current.getClass().getSimpleName());
        v.performClick();
        follow();
    }

    /** The view with that resource id name on the current screen, else in the dialog or popup shown over it. */
    public View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = id == 0 ? null : current.findViewById(id);
        if (v == null && id != 0 && dialog != null && dialog.isShowing()) v = dialog.findViewById(id);
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (v == null && id != 0 && popup != null && popup.isShowing()) v = popup.getContentView().findViewById(id);
        return v;
    }

    /** Clicks the shown view that reads this text, or the nearest clickable view holding it (a list row). */
    public void tapText(String text) throws Exception {
        View v = find(current.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + current.getClass().getSimpleName());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        follow();
    }

    private static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Logs in from the login screen, or from the home screen's guest card that opens it. */
    public void logIn(String user, String password) throws Exception {
        if (!current.getClass().getSimpleName().equals("LoginActivity")) tap("card_anonim_user");
        type("edt_email", user);
        type("edt_password", password);
        tap("btn_login");
    }

    /** Presses the device's back button and follows where the app goes. */
    public void pressBack() throws Exception {
        current.onBackPressed();
        follow();
    }

    /** Types the text into the field with that resource id name on the current screen. */
    public void type(String idName, String text) throws Exception {
        TextView v = (TextView) view(idName);
        if (v == null) throw new AssertionError("no field " + idName + " on " + current.getClass().getSimpleName());
        v.setText(text);
        follow();
    }

    /** Whether the view with that resource id name is shown on the current screen. */
    public boolean isShown(String idName) {
        View v = current.findViewById(current.getResources().getIdentifier(idName, "id", current.getPackageName()));
        return v != null && v.isShown();
    }

    /** The texts that the current screen shows. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        collect(current.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts shown inside this view, e.g. one page of a pager. */
    public static List<String> textsIn(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** What the server answers the logged-in user, read with the token that the app stored. */
    public String serverGet(String path) throws IOException {
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("Locale.Cyvaren", android.content.Context.MODE_PRIVATE)
                .getString("KEY_PREF_API_TOKEN", null);
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The texts of the dialog shown last, if it is still showing; empty otherwise. */
    public List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Draws the current screen into a PNG file. */
    public void screenshot(String file) throws IOException {
        View root = current.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
