/*
 * Drives TattooActivity under Robolectric against a MockWebServer on port 8080. The activity is
 * reached first by tapping a category in MainActivity, then started directly with category extras.
 * The tests check the design grid and header, the form-encoded request and the empty-list message.
 * They also check the error toasts and that a late answer is dropped once the activity goes away.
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

import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.TattooActivity;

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
public class TattooActivityTest {
    /**
     * Both designs belong to category "2", the id of Floral, which is the second entry of
     * MainActivityTest.CATEGORIES.
     */
    static final String DESIGNS = "{\"tattooList\":["
            + "{\"tattooId\":\"11\",\"tattooImage\":\"http://localhost:9/11.png\",\"tattooCategory\":\"2\"},"
            + "{\"tattooId\":\"12\",\"tattooImage\":\"http://localhost:9/12.png\",\"tattooCategory\":\"2\"}]}";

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

    TattooActivity start(Intent intent) {
        return Robolectric.buildActivity(TattooActivity.class, intent).setup().get();
    }

    @Test
    public void aCategoryTapShowsItsDesigns() throws Exception {
        server.enqueue(new MockResponse().setBody(MainActivityTest.CATEGORIES));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = main.findViewById(R.id.rcy_category_main);
        waitUntil(() -> categories.getChildCount() == 2);
        // Child 1 is Floral, so the intent should carry category 2 and its name.
        categories.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TattooActivity.class.getName(), intent.getComponent().getClassName());
        // Drains the category request so that the takeRequest calls below see only the designs
        // requests.
        server.takeRequest();

        // One response is for the first designs load and one for the pull-to-refresh.
        server.enqueue(new MockResponse().setBody(DESIGNS));
        server.enqueue(new MockResponse().setBody(DESIGNS));
        TattooActivity activity = start(intent);
        RecyclerView grid = activity.findViewById(R.id.rcy_tattoo);
        waitUntil(() -> grid.getChildCount() == 2);

        assertEquals("Floral", ((TextView) activity.findViewById(R.id.tv_category_name_for_tattoo)).getText().toString());
        // The category id goes in a form-encoded POST body, not in the URL, as "category=2" for
        // Floral.
        assertEquals("category=2", server.takeRequest().getBody().readUtf8());
        // Designs are laid out three to a row, against two for categories on the main screen.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // takeRequest blocks until a request arrives, so this checks that the refresh posted to
        // the designs endpoint again.
        Helpers.pullToRefresh(activity.findViewById(R.id.refresh_tattoo));
        assertEquals("/tattooByCategory.php", server.takeRequest().getPath());
    }

    @Test
    public void saysWhyNoDesignIsListed() throws Exception {
        // The activity is started directly with hand-made extras, so no main screen or category
        // request is involved.
        Intent intent = new Intent().putExtra("categoryId", "4").putExtra("categoryName", "Lettering");
        server.enqueue(new MockResponse().setBody("{\"tattooList\":[]}"));
        TattooActivity activity = start(intent);
        // An empty list gives no rows and no toast, so the hidden dialog marks the end of the
        // load.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_not_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rcy_tattoo).getVisibility());

        server.enqueue(new MockResponse().setResponseCode(500));
        start(intent);
        waitUntil(() -> ShadowToast.getLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Server Error!", ShadowToast.getTextOfLatestToast());

        server.shutdown();
        // Without this reset, the wait below would pass at once on the earlier "Server Error!"
        // toast.
        ShadowToast.reset();
        start(intent);
        waitUntil(() -> ShadowToast.getLatestToast() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Communication server error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheAnswerCancelsTheRequest() throws Exception {
        // The one-second delay keeps the answer in transit while the activity is destroyed, and
        // the grid must stay without an adapter.
        server.enqueue(new MockResponse().setBody(DESIGNS).setBodyDelay(1, TimeUnit.SECONDS));
        ActivityController<TattooActivity> controller = Robolectric.buildActivity(TattooActivity.class,
                new Intent().putExtra("categoryId", "2").putExtra("categoryName", "Floral")).setup();
        Helpers.destroyBeforeTheAnswer(controller);
        assertNull(((RecyclerView) controller.get().findViewById(R.id.rcy_tattoo)).getAdapter());
    }
}
