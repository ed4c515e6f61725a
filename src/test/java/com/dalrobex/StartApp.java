/*
 * Boots TeacherSupport in Robolectric on a 1024x640 landscape screen. It stores the folder path
 * before building the activity, runs pending main-looper work, prints the text of each child of
 * the class list, and renders the window's decor view into a bitmap written as a PNG.
 */
package com.dalrobex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrobex.activities.TeacherSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric, its host here, as a tablet would: TeacherSupport on the class
 * folder given as -Dfolder. Prints the classes it shows and draws its screen to
 * target/teachersupport.png. Run: mvn -B test -Dtest=StartApp -Dfolder=/path/to/classes
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h640dp-land")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Makes Robolectric report external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Written before the activity is built, so its first start already sees the folder;
        // without -Dfolder the path is "".
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SharedPrefFolderPath", System.getProperty("folder", "")).commit();
        // setup drives the activity through create, start and resume and makes it visible, so its
        // views get laid out and have a size.
        Activity activity = Robolectric.buildActivity(TeacherSupport.class).setup().get();
        // Runs tasks posted to the main looper, so work queued during startup is finished before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup classes = activity.findViewById(R.id.klassen);
        // A missing class list view prints nothing instead of throwing.
        for (int i = 0; classes != null && i < classes.getChildCount(); i++)
            System.out.println("Klasse: " + ((TextView) classes.getChildAt(i)).getText());
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a width or height of 0, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must exist there.
        try (FileOutputStream out = new FileOutputStream("target/teachersupport.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
