/*
 * Drives MainActivity under Robolectric against a MockWebServer that answers the app's requests
 * with queued responses, in order. Each test queues its answers before start() creates the
 * activity. It then checks the grid, the empty-list message, the error toasts or the dropped late
 * answer.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import static com.evlerix.tattodesigns.tattoideas.tattoapp.Helpers.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Two categories, so the tests can wait for exactly two rows, Tribal then Floral.
     */
    static final String CATEGORIES = "{\"categoryList\":["
            + "{\"categoryId\":\"1\",\"categoryName\":\"Tribal\",\"categoryImage\":\"http://localhost:9/1.png\"},"
            + "{\"categoryId\":\"2\",\"categoryName\":\"Floral\",\"categoryImage\":\"http://localhost:9/2.png\"}]}";

    /**
     * Each test gets its own server on port 8080, the port the app sends to, and tearDown frees
     * that port for the next test.
     */
    MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        Helpers.noAds();
        server.start(8080);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheCategoriesInTheGridAndLoadsThemAgainOnPull() throws Exception {
        // The first response answers the load that start() sets off, and the second answers the
        // pull-to-refresh below.
        server.enqueue(new MockResponse().setBody(CATEGORIES));
        server.enqueue(new MockResponse().setBody(CATEGORIES));
        MainActivity activity = start();
        RecyclerView grid = activity.findViewById(R.id.rcy_category_main);
        waitUntil(() -> grid.getChildCount() == 2);

        assertEquals("Tribal", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name_category_rcy)).getText().toString());
        assertEquals("Floral", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_name_category_rcy)).getText().toString());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The loading dialog must already be dismissed by the time the rows are shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // takeRequest returns the first recorded request, which is the initial load, so its path
        // is checked here.
        assertEquals("/AllCategory.php", server.takeRequest().getPath());

        Helpers.pullToRefresh(activity.findViewById(R.id.refresh_main));
        // A second request, with the dialog hidden again, shows that the refresh fetched and
        // finished.
        waitUntil(() -> server.getRequestCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreAppsOpensTheStore() {
        MainActivity activity = start();
        activity.findViewById(R.id.install_btn).performClick();

        // Robolectric records the intent rather than opening it, so its action and URL can be
        // read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.play_more_apps), intent.getDataString());
    }

    @Test
    public void saysWhyNoCategoryIsListed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"categoryList\":[]}"));
        MainActivity activity = start();
        // With an empty list there are no rows and no toast to wait on, so the hidden dialog marks
        // the end of the load.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_not_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rcy_category_main).getVisibility());

        server.enqueue(new MockResponse().setResponseCode(500));
        start();
        waitUntil(() -> ShadowToast.getLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server Error!", ShadowToast.getTextOfLatestToast());

        // With the server down the request cannot connect, and the app reports that with a
        // different toast than for a 500 reply.
        server.shutdown();
        // Without this reset, the wait below would pass at once on the earlier "Server Error!"
        // toast.
        ShadowToast.reset();
        start();
        waitUntil(() -> ShadowToast.getLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Communication server error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheAnswerCancelsTheRequest() throws Exception {
        // The one-second delay keeps the answer in transit while the activity goes away; a null
        // adapter then shows the answer was never bound.
        server.enqueue(new MockResponse().setBody(CATEGORIES).setBodyDelay(1, TimeUnit.SECONDS));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Helpers.destroyBeforeTheAnswer(controller);
        assertNull(((RecyclerView) controller.get().findViewById(R.id.rcy_category_main)).getAdapter());
    }
}
