/*
 * Robolectric tests of the design pager screen and its heart and share buttons. A dispatcher on
 * the port-8080 server answers by path: a two-design list for tattooByCategory.php, the same PNG
 * file for 11.png and 12.png, a PNG cut off mid-body for cut.png, and 404 for anything else. setUp
 * fills Constents.finalTattooList with four designs, one for each case, so open(position) can
 * build DesignActivity straight at any of them. The first test instead goes through
 * TattooActivity, which replaces that list with the server's two. Favourites live in the Room
 * database named db_tattoo_app, which both the test and the screen open.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import static com.evlerix.tattodesigns.tattoideas.tattoapp.Helpers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.DesignActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.TattooActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.TattooModelClass;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.AppDatabase;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.FavouriteDesign;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class DesignActivityTest {
    MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Helpers.noAds();
        // A relative path resolves against the working directory, so the tests have to run from
        // the directory that holds stubs/server.
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/images/tribal-1.png"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/tattooByCategory.php")) {
                    return new MockResponse().setBody("{\"tattooList\":["
                            + "{\"tattooId\":\"11\",\"tattooImage\":\"http://localhost:8080/11.png\",\"tattooCategory\":\"1\"},"
                            + "{\"tattooId\":\"12\",\"tattooImage\":\"http://localhost:8080/12.png\",\"tattooCategory\":\"1\"}]}");
                }
                if (request.getPath().equals("/11.png") || request.getPath().equals("/12.png")) {
                    return new MockResponse().setBody(new Buffer().write(png));
                }
                if (request.getPath().equals("/cut.png")) {
                    // Sent in 64-byte chunks and cut off part way through the body, so the
                    // download fails after some bytes have already arrived.
                    return new MockResponse().setChunkedBody(new Buffer().write(png), 64).setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY);
                }
                // This is the answer missing.png gets, so the design at position 2 fails with a
                // 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(8080);
        Constents.categoryName = "Tribal";
        Constents.finalTattooList.clear();
        // Positions 0 to 3: two images the server serves, one it answers with 404 and one whose
        // body it cuts off.
        Constents.finalTattooList.addAll(Arrays.asList(
                new TattooModelClass("11", "http://localhost:8080/11.png", "1"),
                new TattooModelClass("12", "http://localhost:8080/12.png", "1"),
                new TattooModelClass("13", "http://localhost:8080/missing.png", "1"),
                new TattooModelClass("14", "http://localhost:8080/cut.png", "1")));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The intent carries only a position, so the screen takes its designs from
     * Constents.finalTattooList.
     */
    DesignActivity open(int position) {
        return Robolectric.buildActivity(DesignActivity.class, new Intent().putExtra("position", position)).setup().get();
    }

    /**
     * Reads the drawable resource the heart shows: ic_heart_red when the current page's design is
     * saved, ic_heart when it is not.
     */
    static int heart(DesignActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.img_favourite_tattoo)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aThumbnailTapPagesThroughTheCategorysDesigns() throws Exception {
        TattooActivity tattoos = Robolectric.buildActivity(TattooActivity.class,
                new Intent().putExtra("categoryId", "1").putExtra("categoryName", "Tribal")).setup().get();
        RecyclerView grid = tattoos.findViewById(R.id.rcy_tattoo);
        waitUntil(() -> grid.getChildCount() == 2);
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(tattoos).getNextStartedActivity();
        // TattooActivity's answer has replaced the four designs from setUp with the server's two.
        assertEquals(2, Constents.finalTattooList.size());

        // tId 0 lets Room assign the key, since the column is AUTOINCREMENT; design 11 is saved
        // before DesignActivity is built.
        Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "db_tattoo_app")
                .allowMainThreadQueries().build().roomDao().saveDesign(new FavouriteDesign(0, "11", "1", "http://localhost:8080/11.png"));
        DesignActivity activity = Robolectric.buildActivity(DesignActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager_tattoo);
        assertEquals("Tribal", ((TextView) activity.findViewById(R.id.tv_category_name_for_design)).getText().toString());
        assertEquals(2, pager.getAdapter().getCount());
        // The pager opens at the tapped index 1, design 12, which is not saved, so the heart is
        // plain.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.ic_heart, heart(activity));

        pager.setCurrentItem(0);
        // Paging to design 11, the saved one, switches the heart to red.
        assertEquals(R.drawable.ic_heart_red, heart(activity));
        View page = pager.getChildAt(0);
        // The page's progress bar is hidden once the image from the server has loaded into the
        // view.
        waitUntil(() -> page.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        assertTrue(((ImageView) page.findViewById(R.id.img_tattoo)).getDrawable() != null);
    }

    @Test
    public void theHeartSavesAndRemovesTheDesign() {
        DesignActivity activity = open(1);
        activity.findViewById(R.id.img_favourite_tattoo).performClick();
        assertEquals(R.drawable.ic_heart_red, heart(activity));
        // A fresh screen at the same position shows the same heart, so the change is stored in the
        // database and not only drawn.
        assertEquals(R.drawable.ic_heart_red, heart(open(1)));

        activity.findViewById(R.id.img_favourite_tattoo).performClick();
        assertEquals(R.drawable.ic_heart, heart(activity));
        assertEquals(R.drawable.ic_heart, heart(open(1)));
    }

    @Test
    public void shareDownloadsOnceThenHandsTheCachedImageOn() throws Exception {
        DesignActivity activity = open(0);
        activity.findViewById(R.id.img_share_tattoo).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // waitUntil keeps idling the main looper until the download has finished and the dialog
        // has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Download: 100%", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress_loading)).getText().toString());

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is stored in the cache directory under the URL's last path segment and handed
        // out as a content URI whose authority is the app's package.
        assertEquals("content://com.evlerix.tattodesigns.tattoideas.tattoapp/cache/11.png", uri.toString());
        // Without this flag the receiving app could not read the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        int requests = server.getRequestCount();
        activity.findViewById(R.id.img_share_tattoo).performClick();
        // A second share sends no request, because the file is already in the cache.
        assertEquals(requests, server.getRequestCount());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aFailedDownloadSharesNothing() throws Exception {
        DesignActivity activity = open(2);
        activity.findViewById(R.id.img_share_tattoo).performClick();
        // On failure the toast is the signal to wait for, since no chooser is started.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A 404 leaves no file behind for the cache check of a later share to reuse.
        assertFalse(new File(activity.getCacheDir(), "missing.png").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // the connection drops halfway through the image
        ShadowToast.reset();
        activity = open(3);
        activity.findViewById(R.id.img_share_tattoo).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        // The bytes that did arrive are not kept either, so a later share cannot pick up a partial
        // file.
        assertFalse(new File(activity.getCacheDir(), "cut.png").exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
