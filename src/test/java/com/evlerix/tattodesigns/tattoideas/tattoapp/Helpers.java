package com.evlerix.tattodesigns.tattoideas.tattoapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared by the tests: runs the main looper until the network or a background task has answered. */
public class Helpers {
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Closes the screen while its list, answered a second late, is on the way; then lets the answer come. */
    public static void destroyBeforeTheAnswer(ActivityController<?> controller) throws InterruptedException {
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    /** Clears the ad state that the screens share, so that no interstitial stands in a tap's way. */
    public static void noAds() {
        Constents.adsRequestPermission = false;
        Constents.nativeAdsRequest = false;
        Constents.orignalInterstitialAd = null;
        Constents.nativeAd = null;
        Constents.adsCount = 0;
    }

    /** Does what a pull down on the list does: the layout has no public call that tells its listener. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
