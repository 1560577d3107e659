/*
 * Runs the real app headless inside Robolectric: it points every network setting at a local
 * ReplacementServer, starts the launcher activity the package manager reports, lets the main
 * looper run 3 s of simulated time, then prints and renders the screen that results. Native
 * graphics mode is what lets the drawn bitmap hold real pixels.
 */
package com.cyrozo.vpnproxy.freevpn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import replacement.ReplacementServer;

/**
 * The start (not a test; run it with the README's start command): launches the manifest's launcher
 * activity under Robolectric with the replacement server, prints the screen's visible texts and
 * saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        ReplacementServer server = new ReplacementServer().start();
        SecureVPNApplication app = SecureVPNApplication.getInstance();
        String address = server.address();
        // Written with commit, synchronously, before initAfClient, so the client is set up against
        // the local server.
        app.getSharedPreferences("unlimitedfreevpn_sharedprefs", Context.MODE_PRIVATE).edit()
                .putString("unlimitedfreevpn.KEY_CUSTOM_ENDPOINT", address)
                .putString("unlimitedfreevpn.KEY_GEOIP_ENDPOINT", "http://" + address + "/geoip")
                .putString("unlimitedfreevpn.KEY_SPEEDTEST_ENDPOINT", "http://" + address + "/speedtest")
                .putString("unlimitedfreevpn.KEY_UPDATE_ENDPOINT", "http://" + address + "/latest")
                .commit();
        app.initAfClient();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is known only by name from the manifest, hence the unchecked cast.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // idleFor advances the looper's simulated clock, so 3 s of delayed work runs without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screenshot system property, when set, replaces the default output path.
        File png = new File(System.getProperty("screenshot", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown checks the whole ancestor chain, so a hidden view and all its children are
        // skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
