/*
 * Lists the saved favourite designs in a two-column grid, or shows a not-found text when there are
 * none. The list is read once in onCreate from the same Room database file that DesignActivity
 * writes. It therefore reflects the favourites as they stood when the screen opened.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;
import com.evlerix.tattodesigns.tattoideas.tattoapp.adapter.FavouriteAdapter;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.AppDatabase;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.FavouriteDesign;

import java.util.List;

public class FavouriteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //---- load add Favourite Activity BottomBannerAd ----

        AdView mAdView = findViewById(R.id.favourite_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        getDesignList();
    }

    private void getDesignList() {
        RecyclerView rcyFavouriteDesign = findViewById(R.id.rcy_favourite_design);
        TextView tvEmpty = findViewById(R.id.tv_not_found);

        //database object
        AppDatabase db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class
                , "db_tattoo_app")
                .allowMainThreadQueries().build();
        //get from database
        List<FavouriteDesign> list = db.roomDao().getFavouriteDesign();
        // The database is closed right after the single read. The list is already loaded, so the
        // adapter needs no open connection.
        db.close();
        //recyclerview
        LinearLayoutManager llm = new GridLayoutManager(this, 2);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rcyFavouriteDesign.setLayoutManager(llm);
        FavouriteAdapter adapter = new FavouriteAdapter(this, list);
        rcyFavouriteDesign.setAdapter(adapter);

        //-----------------visible hide---------------

        if (list.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
            rcyFavouriteDesign.setVisibility(View.VISIBLE);
        } else {
            rcyFavouriteDesign.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
