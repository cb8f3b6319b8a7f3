package com.lanvira.dxphz.wk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The start (see README): does the Android launcher's part under Robolectric. It starts the
 * package's launch activity from the manifest, follows each activity that a screen starts, and
 * prints each screen's class name and any toast.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch activity comes from the package's manifest; if there is none, the intent is
        // null and nothing runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int toastsShown = 0;
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Idles the main looper so that posted work, such as a delayed start or a toast, is
            // done before the screen is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("screen: " + activity.getClass().getName());
            List<Toast> toasts = shadowOf(app).getShownToasts();
            // toastsShown carries over from screen to screen, so each toast is printed exactly
            // once.
            for (; toastsShown < toasts.size(); toastsShown++) {
                System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
            }
            // Null when the screen started nothing, which ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
