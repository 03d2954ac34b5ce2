/*
 * Finds the launcher activity whose class name ends in the requested simple name and builds it
 * from a launcher intent. It then lets each screen run for ten seconds of main-looper time and
 * follows any activity that screen starts, for up to ten hops. The last screen reached has the
 * texts of its shown views printed through a recursive walk, and its decor view is drawn into a
 * bitmap that is saved as a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher would: `mvn test -Dtest=StartApp -Dentry=Main3Activity`
 * (the entry is a launcher activity of the manifest, SplashActivity by default). Follows every
 * screen that the app opens by itself, prints the one it reaches with its visible texts and saves
 * a picture of it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String entry = System.getProperty("entry", "SplashActivity");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String name = null;
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            // Matching on "." plus the name keeps a name such as Main3Activity from matching a
            // longer class name; if several entries match, the last one listed wins.
            if (info.activityInfo.name.endsWith("." + entry)) name = info.activityInfo.name;
        }
        // An unknown entry stops the run at once instead of starting some other screen.
        if (name == null) throw new IllegalArgumentException("No launcher entry " + entry);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        // The ten-hop limit stops screens that keep opening one another, and each ten-second idle
        // lets delayed launches, such as the seven-second ones, fire before the next hop.
        for (int hop = 0; hop < 10; hop++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Stops when nothing was started or when the intent names no component, since such an
            // intent gives no class to build.
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // A view that was never laid out has a size of 0, and Bitmap.createBitmap rejects zero
        // sizes, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Drawing gives real pixels only because of the NATIVE graphics mode on the class.
        root.draw(new Canvas(bitmap));
        // Creates target if it is missing, so the FileOutputStream can open the file, which is
        // relative to the working directory.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so empty inputs still show their prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
