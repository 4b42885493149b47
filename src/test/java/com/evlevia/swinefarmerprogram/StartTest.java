package com.evlevia.swinefarmerprogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, from the launcher intent, and saves the first screen as
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherIntentOpensHomeScreenWithToolbarMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The activity comes from the manifest's launcher entry, so if another activity becomes
        // the launcher, the cast to MainActivity throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        MainActivity home = (MainActivity) Robolectric.buildActivity(screen, launch).setup().get();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        View root = home.getWindow().getDecorView();
        // ARGB_8888 keeps full colour and alpha for the saved image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the stream throws if the target
        // directory is not there.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Setting the title through the support action bar and reading it from the toolbar shows
        // that the toolbar serves as the screen's action bar.
        home.getSupportActionBar().setTitle("action bar");
        assertEquals("action bar", toolbar.getTitle());
        assertNotNull(toolbar.getMenu().findItem(R.id.sowlist_settings));
        // Five items, matching the five ids each screen's menu test walks through.
        assertEquals(5, toolbar.getMenu().size());
    }
}
