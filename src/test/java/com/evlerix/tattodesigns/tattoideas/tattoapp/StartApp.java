/*
 * Launches the app's launcher activity under Robolectric, waits until the category load ends in a
 * grid or a toast, and prints what the main screen shows. No server is started here, so whatever
 * listens on the app's port answers, such as TattooServer.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, as a launcher would, against the server stand-in, and prints
 * what the main screen shows. Not a test: mvn -q test -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest must declare a launcher activity, otherwise launch is null; the activity
        // class is read from that intent rather than named in the code.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcy_category_main);
        Helpers.waitUntil(() -> grid.getAdapter() != null || ShadowToast.getLatestToast() != null);

        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        } else if (grid.getVisibility() != View.VISIBLE) {
            System.out.println(((TextView) activity.findViewById(R.id.tv_not_found)).getText());
        } else {
            // Only the rows the RecyclerView has laid out are its children, so a long list prints
            // just its visible part.
            for (int i = 0; i < grid.getChildCount(); i++) {
                System.out.println(((TextView) grid.getChildAt(i).findViewById(R.id.tv_name_category_rcy)).getText());
            }
        }
    }
}
