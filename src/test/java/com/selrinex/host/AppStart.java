package com.selrinex.host;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the app under Robolectric as Android does (MyApplication from the manifest,
 * then the launcher activity), with the host's part done by AppHost, prints what the screen shows
 * and writes a screenshot to target/screenshot.png. System properties: start.adapter (none, off,
 * on; default on) and start.earphone (the linked earphone's name, or none; default
 * "AcmeAudio U1"). Run it with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String earphone = System.getProperty("start.earphone", "AcmeAudio U1");
        AppHost host = new AppHost(System.getProperty("start.adapter", "on"),
            "none".equals(earphone) ? null : earphone);
        host.launch().startService();
        AppHost.await(() -> host.earphone == null || host.linked(), 3000);
        AppHost.await(() -> false, 300);
        Activity activity = host.activity.get();
        StringBuilder screen = new StringBuilder("Screen of ").append(activity.getClass().getSimpleName()).append(":\n");
        describe(activity.getWindow().getDecorView(), screen);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.append("Dialog:\n");
            describe(dialog.getWindow().getDecorView(), screen);
        }
        System.out.println(screen);
        File file = new File("target/screenshot.png");
        screenshot(activity.getWindow().getDecorView(), file);
        System.out.println("Screenshot: " + file.getAbsolutePath());
        host.close();
    }

    static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText());
            if (view instanceof Checkable) {
                out.append(((Checkable) view).isChecked() ? " [checked]" : " [ ]");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    static void screenshot(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
