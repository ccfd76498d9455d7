package com.base.movie;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test; surefire runs it only when named: -Dtest=AppStart): starts the
 * server stand-in, then the manifest's launcher activity, follows the screens it opens until one
 * settles, prints what that screen shows, saves it as target/app-start.png and stops the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void run() throws Exception {
        StubServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The user allows what the splash screen asks for.
            shadowOf(app).grantPermissions("android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
                    "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = start(intent);
            // Follow the screens: a finished screen hands over to the one it started.
            for (int quiet = 0, i = 0; quiet < 40 && i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                Thread.sleep(50);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && current.isFinishing()) {
                    current = start(next);
                    quiet = 0;
                } else {
                    quiet++;
                }
            }
            print(current);
            save(current.getWindow().getDecorView(), new File("target/app-start.png"));
        } finally {
            StubServer.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("START " + intent.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void print(Activity activity) {
        System.out.println("SCREEN " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        List<String> tabs = new ArrayList<>();
        Set<String> texts = new LinkedHashSet<>();
        collect(root, tabs, texts);
        System.out.println("TABS " + tabs);
        for (String text : texts) {
            System.out.println("TEXT " + text);
        }
        // Popups over the screen (their own windows).
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View popup = WindowManagerGlobal.getInstance().getRootView(name);
            if (popup != root && popup.isShown()) {
                Set<String> popupTexts = new LinkedHashSet<>();
                collect(popup, new ArrayList<>(), popupTexts);
                System.out.println("POPUP " + ((ViewGroup) popup).getChildAt(0).getClass().getName() + " " + popupTexts);
            }
        }
    }

    private static void collect(View view, List<String> tabs, Set<String> texts) {
        // Views off the screen (the pager's other pages) are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof QMUITabSegment) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tabs.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tabs, texts);
            }
        }
    }

    private static void save(View view, File file) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("PNG not saved: " + e);
        }
    }
}
