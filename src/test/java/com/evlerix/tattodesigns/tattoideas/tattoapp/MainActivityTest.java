package com.evlerix.tattodesigns.tattoideas.tattoapp;

import static com.evlerix.tattodesigns.tattoideas.tattoapp.Helpers.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String CATEGORIES = "{\"categoryList\":["
            + "{\"categoryId\":\"1\",\"categoryName\":\"Tribal\",\"categoryImage\":\"http://localhost:8080/1.png\"},"
            + "{\"categoryId\":\"2\",\"categoryName\":\"Floral\",\"categoryImage\":\"http://localhost:8080/2.png\"}]}";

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

    @Test
    public void showsTheCategoriesInTheGrid() throws Exception {
        server.enqueue(new MockResponse().setBody(CATEGORIES));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.rcy_category_main);
        waitUntil(() -> grid.getChildCount() == 2);

        assertEquals("Tribal", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name_category_rcy)).getText().toString());
        assertEquals("Floral", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_name_category_rcy)).getText().toString());
        assertEquals("/AllCategory.php", server.takeRequest().getPath());
    }
}
