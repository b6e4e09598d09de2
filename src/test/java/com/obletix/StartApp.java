/*
 * Runs the app in Robolectric as one long JUnit test: it launches the activity resolved for the
 * launcher intent, then reads lines from standard input and turns each into a key event or text
 * entry. After every step, settle pumps the main looper, opening activities the app starts and
 * tearing down those it finishes, until nothing has happened for 1.5 s or 15 s have passed. print
 * then writes the visible texts of each window, the focused view and the latest toast, and saves a
 * PNG of the activity. The controller stack mirrors the back stack, and the run ends when input
 * ends or no activity is left.
 */
package com.obletix;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewRootImpl;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): runs the app in Robolectric as a user would. It does the host's part
 * only: the application from the manifest, the launcher intent, the main looper, the activities the
 * app starts, D-pad keys or text from standard input (one a line), and the screen after each step.
 * The host is a TV: a television configuration at 1920x1080, no touch mode, window focus for each
 * screen, and each key sent through the top window's view root, so the D-pad moves the focus.
 * Not a test (its name matches no Surefire pattern): tools/start.sh runs its main.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartApp {
    /**
     * Controllers of the open activities, top first; only the top one is resumed.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Number of the next screenshot, used in its file name.
     */
    private int shot;

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The exit code is 0 only when the run ended without a failure, so a script can check it.
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestHost.startProviders();
        // Touch mode off, so views take focus as they do under a D-pad.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity from the manifest rather than naming a class.
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name);
        open(launch);
        settle();
        print("start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Stops at the end of input or once no activity is left; blank lines are skipped with no
        // screen print.
        for (String line; (line = in.readLine()) != null && !stack.isEmpty(); ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            send(line);
            settle();
            print(line);
        }
    }

    private void open(Intent intent) throws Exception {
        // The intent must carry an explicit component, whose class name is loaded as an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The previous top is paused and stopped, as when one activity covers another.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        // After setup, window focus is given so that key events and focus moves reach the new
        // activity.
        stack.push(Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true));
    }

    /** Runs the main looper until the app is quiet, following the activities it starts and finishes. */
    private void settle() throws Exception {
        long quietSince = SystemClock.uptimeMillis();
        // Hard limit of 15 s for each step, whatever the app keeps doing.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !stack.isEmpty()) {
            // Busy when the looper had work queued before it was idled.
            boolean busy = !ShadowLooper.shadowMainLooper().isIdle();
            ShadowLooper.idleMainLooper();
            // Each pass opens at most one started activity; an intent with no component is taken
            // from the queue and dropped.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                busy = true;
            }
            // Pops every finished activity on top and brings the one below back through restart
            // and resume, with focus.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume().windowFocusChanged(true);
                busy = true;
            }
            // Returns once 1500 ms pass with no queued work, no start and no finish.
            if (busy) quietSince = System.currentTimeMillis();
            else if (System.currentTimeMillis() - quietSince > 1500) return;
            Thread.sleep(50);
            // Advances the looper clock by 100 ms, so delayed posts and timers come due.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The window on top (the activity's, a dialog's or a popup menu's), as the window manager holds them. */
    private static View topWindow() {
        // The window manager lists windows bottom to top, so the last one is the one that gets
        // keys.
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        return windows.isEmpty() ? null : windows.get(windows.size() - 1);
    }

    private void send(String line) {
        View top = topWindow();
        if (top == null) return;
        // text:<chars> appends to the focused EditText and sends no key; with no EditText focused
        // it does nothing.
        if (line.startsWith("text:")) {
            View focus = top.findFocus();
            if (focus instanceof EditText) ((EditText) focus).append(line.substring(5));
            return;
        }
        boolean hold = line.startsWith("long:");
        // long:<key> holds the key for 1 s of looper time; names are matched in any case, and up,
        // down, left and right mean the D-pad keys, so long:up sends KEYCODE_DPAD_UP held.
        String name = (hold ? line.substring(5) : line).toUpperCase();
        if (name.matches("UP|DOWN|LEFT|RIGHT")) name = "DPAD_" + name;
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        if (code == KeyEvent.KEYCODE_UNKNOWN) {
            System.out.println("unknown key: " + line);
            return;
        }
        ViewRootImpl root = top.getViewRootImpl();
        // A newly shown window may lack focus, and giving it focus first lets the key reach its
        // focused view.
        if (!top.hasWindowFocus()) {
            root.windowFocusChanged(true);
            ShadowLooper.idleMainLooper();
        }
        long down = SystemClock.uptimeMillis();
        // Down and up share the down time, as a real key press does, and both go through the view
        // root so the focus search runs.
        root.dispatchInputEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, code, 0));
        if (hold) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.dispatchInputEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
    }

    private void print(String step) {
        System.out.println("==== after: " + step);
        if (stack.isEmpty()) {
            System.out.println("(the app has no activity left)");
            return;
        }
        Activity activity = stack.peek().get();
        System.out.println("activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : texts(root, new ArrayList<>())) System.out.println("  " + text);
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Windows above the activity's decor view, such as dialogs and popups, are printed after
        // it in stack order.
        for (View window : windows.subList(windows.indexOf(root) + 1, windows.size())) {
            System.out.println("window:");
            for (String text : texts(window, new ArrayList<>())) System.out.println("  " + text);
        }
        View top = topWindow();
        System.out.println("focused: " + describe(top == null ? null : top.findFocus()));
        // The latest toast shown at any point, so the same toast may be printed again after later
        // steps.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("last toast: " + toast);
        screenshot(root);
    }

    private static List<String> texts(View view, List<String> into) {
        // Hidden views and their children are skipped; line breaks become spaces so each text
        // fills one line.
        if (!view.isShown()) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), into);
        }
        return into;
    }

    /** The focused view: its class and id, and the texts inside it (a list's: its selected item's) where it is a group (a row, a poster). */
    private static String describe(View view) {
        if (view == null) return "(none)";
        // A view without an id prints no #name.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        View selected = view instanceof AdapterView ? ((AdapterView<?>) view).getSelectedView() : null;
        // For a list, the texts of the selected row replace its own; a group with no text of its
        // own lists the texts inside it.
        if (selected != null) text = " selected: " + texts(selected, new ArrayList<>());
        else if (text.isEmpty() && view instanceof ViewGroup) text = " " + texts(view, new ArrayList<>());
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text;
    }

    private void screenshot(View root) {
        try {
            // Width and height are kept at 1 or more, since createBitmap rejects a size of zero
            // before the first layout.
            int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Files are numbered screen-00, screen-01 and so on through the run.
            File file = new File(dir, String.format("screen-%02d.png", shot++));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath());
        } catch (Throwable e) {
            System.out.println("screenshot: not drawn (" + e + ")");
        }
    }
}
