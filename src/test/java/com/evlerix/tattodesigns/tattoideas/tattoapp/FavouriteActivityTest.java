/*
 * Robolectric tests of the favourites screen, run against the Room database named db_tattoo_app
 * that the screen reads. Each test fills the table through RoomDao. It opens the screen through
 * MainActivity's favourites button so that the intent is the one the app builds. It then checks
 * the grid, the image popup and the remove button.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.FavouriteActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.ImageFragment;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.AppDatabase;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.FavouriteDesign;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.RoomDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    RoomDao roomDao;

    @Before
    public void setUp() {
        // With no interstitial loaded, the favourites button opens the screen at once, so open can
        // take the next started activity without moving the clock.
        Helpers.noAds();
        // allowMainThreadQueries lets the test write and read on its own thread.
        roomDao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "db_tattoo_app")
                .allowMainThreadQueries().build().roomDao();
    }

    FavouriteActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_favourites).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FavouriteActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheSavedDesignsNewestFirstAndRemovesOne() {
        // tId 0 lets Room assign the key, since the column is AUTOINCREMENT; design 12 is saved
        // second.
        roomDao.saveDesign(new FavouriteDesign(0, "11", "1", "http://localhost:9/11.png"));
        roomDao.saveDesign(new FavouriteDesign(0, "12", "1", "http://localhost:9/12.png"));
        FavouriteActivity activity = open();
        RecyclerView grid = activity.findViewById(R.id.rcy_favourite_design);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());

        // The first cell is design 12, the later save, which shows the list runs newest first; its
        // image URL goes to Constents.tattooImage for the popup.
        grid.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://localhost:9/12.png", Constents.tattooImage);
        DialogFragment image = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("popup");
        assertTrue(image instanceof ImageFragment && image.getDialog().isShowing());
        image.getDialog().findViewById(R.id.close_fragment_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("popup"));

        // The remove button deletes the row and redraws the grid at once, leaving only design 11.
        grid.getChildAt(0).findViewById(R.id.btn_favourite_rcy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getChildCount());
        assertEquals(1, roomDao.getFavouriteDesign().size());
        assertEquals("11", roomDao.getFavouriteDesign().get(0).getTattooId());
    }

    @Test
    public void saysSoWhenNothingIsSaved() {
        FavouriteActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_not_found).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rcy_favourite_design).getVisibility());
    }
}
