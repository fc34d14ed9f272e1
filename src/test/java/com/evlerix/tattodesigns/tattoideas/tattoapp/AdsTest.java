/*
 * Robolectric tests of how interstitial and native ads sit between a tap and the screen it opens.
 * Each test starts from Helpers.noAds and turns both ad requests back on. It serves one categories
 * answer from the local server on port 8080 and builds MainActivity, whose setup loads both ads
 * into the shared Constents fields. The tests then drive clicks and the main looper's clock. While
 * an interstitial is loaded, each tap moves Constents.adsCount 0, 1, 2, 3 and back to 0. In these
 * runs only the tap from 0 puts up the AdProgressDialog; the others open their screen at once.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import static com.evlerix.tattodesigns.tattoideas.tattoapp.Helpers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Ads.AdProgressDialog;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.DesignActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.FavouriteActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.TattooActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Bound to port 8080 in setUp, the address RetrofitClient's base URL names, so the app's
     * requests reach it.
     */
    MockWebServer server = new MockWebServer();
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        // as at the app's start: both ads are to be loaded
        Helpers.noAds();
        // Set after noAds so that MainActivity's setup requests both ads; the asserts on
        // orignalInterstitialAd and nativeAd right after setup depend on this.
        Constents.adsRequestPermission = true;
        Constents.nativeAdsRequest = true;
        server.start(8080);
        // Queued before the activity is built, so the category request made during setup gets this
        // answer, which later fills the list with two rows.
        server.enqueue(new MockResponse().setBody(MainActivityTest.CATEGORIES));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theFavouritesButtonPacesTheInterstitial() {
        View favourites = main.findViewById(R.id.btn_favourites);
        // Loaded during setup; without it the first tap would open favourites at once, as the last
        // part of this test shows.
        assertNotNull(Constents.orignalInterstitialAd);

        // ad shown: the dialog waits two seconds, then the ad, then favourites
        favourites.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog holds the next screen back, so nothing starts until the paused main looper's
        // clock moves.
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(FavouriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, Constents.adsCount);
        // The field is cleared once the ad has been shown, so a later tap finds no ad until one is
        // loaded again.
        assertNull(Constents.orignalInterstitialAd);

        // back on the main screen the next ad loads; counting, then the wrap to 0
        controller.pause().resume();
        assertNotNull(Constents.orignalInterstitialAd);
        // These three taps open favourites with no clock advance and move the count 1 to 2, 2 to 3
        // and 3 to 0.
        for (int count : new int[]{2, 3, 0}) {
            favourites.performClick();
            assertEquals(FavouriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(count, Constents.adsCount);
        }

        // no ad loaded: opens at once and leaves the count alone
        Constents.orignalInterstitialAd = null;
        favourites.performClick();
        assertEquals(FavouriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The count stays at the 0 left by the wrap, so a tap with no ad loaded does not advance
        // it.
        assertEquals(0, Constents.adsCount);
    }

    @Test
    public void categoryAndDesignTapsShowTheInterstitialFirst() throws Exception {
        RecyclerView categories = main.findViewById(R.id.rcy_category_main);
        // waitUntil idles the main looper until the categories answer has been laid out as two
        // rows.
        waitUntil(() -> categories.getChildCount() == 2);
        categories.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Kept because its extras are what TattooActivity is built from further down.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TattooActivity.class.getName(), intent.getComponent().getClassName());
        // Reloads the interstitial, so the second tap moves the count from 1 to 2 and opens
        // TattooActivity at once.
        controller.pause().resume();
        categories.getChildAt(1).performClick();
        assertEquals(2, Constents.adsCount);
        assertEquals(TattooActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Reset so the design taps repeat the same pattern: the first tap shows the dialog and the
        // second only counts.
        Constents.adsCount = 0;
        // The ad state lives in Constents and is shared by all screens, so resuming MainActivity
        // loads the interstitial that the design taps on TattooActivity meet.
        controller.pause().resume();
        // Answers TattooActivity's request for the designs of the chosen category.
        server.enqueue(new MockResponse().setBody(TattooActivityTest.DESIGNS));
        TattooActivity tattoos = Robolectric.buildActivity(TattooActivity.class, intent).setup().get();
        RecyclerView designs = tattoos.findViewById(R.id.rcy_tattoo);
        waitUntil(() -> designs.getChildCount() == 2);
        designs.getChildAt(0).performClick();
        assertNull(shadowOf(tattoos).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DesignActivity.class.getName(), shadowOf(tattoos).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume();
        designs.getChildAt(1).performClick();
        assertEquals(2, Constents.adsCount);
        assertEquals(DesignActivity.class.getName(), shadowOf(tattoos).getNextStartedActivity().getComponent().getClassName());
    }

    /** An ad that the SDK fails to show: it reports the failure and never opens. */
    static InterstitialAd failingAd() {
        return new InterstitialAd() {
            // Held so that show can report the failure through the callback the app registered.
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                // Reports the failure at once, so the app must reach the next screen through its
                // show-failure path.
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        };
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheTarget() throws Exception {
        // Replaces the interstitial loaded during setup, so the tap meets an ad that fails.
        Constents.orignalInterstitialAd = failingAd();
        main.findViewById(R.id.btn_favourites).performClick();
        // The two-second dialog wait still runs before the failure is reached; after it the dialog
        // is closed and the screen is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(FavouriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView categories = main.findViewById(R.id.rcy_category_main);
        waitUntil(() -> categories.getChildCount() == 2);
        // Set anew before each tap, so every tap meets a failing ad whatever the previous tap left
        // in the field.
        Constents.orignalInterstitialAd = failingAd();
        categories.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TattooActivity.class.getName(), intent.getComponent().getClassName());

        server.enqueue(new MockResponse().setBody(TattooActivityTest.DESIGNS));
        TattooActivity tattoos = Robolectric.buildActivity(TattooActivity.class, intent).setup().get();
        RecyclerView designs = tattoos.findViewById(R.id.rcy_tattoo);
        waitUntil(() -> designs.getChildCount() == 2);
        Constents.orignalInterstitialAd = failingAd();
        designs.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(DesignActivity.class.getName(), shadowOf(tattoos).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitPopupWithTheNativeAd() {
        // Loaded during setup because setUp turned nativeAdsRequest on.
        assertNotNull(Constents.nativeAd);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The exit popup is a DialogFragment found by its tag; the idle before it lets the
        // fragment transaction run.
        DialogFragment popup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("popup_exit");
        assertEquals(View.VISIBLE, popup.getDialog().findViewById(R.id.nativeAd_exit_popup).getVisibility());

        popup.getDialog().findViewById(R.id.tv_no_exit_app_popup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("popup_exit"));
        assertTrue(Constents.nativeAdsRequest);

        // without a loaded native ad the template stays hidden
        Constents.nativeAd = null;
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        popup = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("popup_exit");
        // The popup is built again on the second back press, so the template's visibility follows
        // the current Constents.nativeAd.
        assertEquals(View.GONE, popup.getDialog().findViewById(R.id.nativeAd_exit_popup).getVisibility());
    }
}
