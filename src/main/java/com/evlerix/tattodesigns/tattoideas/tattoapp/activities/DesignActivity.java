/*
 * Shows the tattoos of Constents.finalTattooList in a curl-animated ViewPager, opening at the
 * position passed in the intent, and lets the user favourite or share the visible design. The
 * currentItem field tracks the page on screen and drives both buttons and the heart icon.
 * Favourites live in a Room database opened in view() and closed in onDestroy, with queries run on
 * the main thread. Sharing downloads an image into the cache directory with ImageDownload, then
 * sends it through a FileProvider URI. Later shares that resolve to the same file name skip the
 * download.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;
import com.evlerix.tattodesigns.tattoideas.tattoapp.CurlPageTransformer;
import com.evlerix.tattodesigns.tattoideas.tattoapp.CustomProgressDialog;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;
import com.evlerix.tattodesigns.tattoideas.tattoapp.adapter.DesignAdapter;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.TattooModelClass;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.AppDatabase;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.FavouriteDesign;
import com.evlerix.tattodesigns.tattoideas.tattoapp.room.RoomDao;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DesignActivity extends AppCompatActivity {

    TextView tvCategoryName, progressText;
    ImageView btnFavourite, btnShare;
    ViewPager viewPager;
    List<TattooModelClass> tattooList = new ArrayList<>();
    String fileName;
    AppDatabase db;
    RoomDao roomDao;
    CustomProgressDialog progressDialog;
    /**
     * position is the start index taken from the intent. currentItem follows the selected page and
     * is the index both buttons use into tattooList.
     */
    int position, currentItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        //---- load add Design Detail Activity BottomBannerAd ----

        AdView mAdView = findViewById(R.id.detail_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // view() must run first, because it sets roomDao, btnFavourite, currentItem and the
        // dialog, which getTattooList and the listeners below rely on.
        view();
        getTattooList();

        btnShare.setOnClickListener(v -> {
            String imageUrl = tattooList.get(currentItem).getTattooImage();
            // The cache file name is guessed from the URL, and that name alone decides whether a
            // download is needed. fileName is a field because onPostExecute and share() read it
            // later.
            fileName = URLUtil.guessFileName(imageUrl, null, null);
            File check = new File(getCacheDir(), fileName);
            if (check.exists()) {
                share();
            } else {
                // The dialog is shown and its text reset to 0% before the task starts.
                // onPostExecute dismisses it.
                progressDialog.show();
                progressText.setText("Download: 0%");
                new ImageDownload().execute(imageUrl);
            }
        });

        btnFavourite.setOnClickListener(v -> {
            String tattooId = tattooList.get(currentItem).getTattooId();
            String categoryId = tattooList.get(currentItem).getTattooCategory();
            String imageUrl = tattooList.get(currentItem).getTattooImage();
            // The heart toggles. An id already stored is deleted, a new one is saved, and the icon
            // is set to match the new state.
            if (roomDao.is_design_exist(tattooId)) {
                roomDao.deleteDesign(tattooId);
                btnFavourite.setImageResource(R.drawable.ic_heart);
            } else {
                FavouriteDesign design = new FavouriteDesign(0, tattooId, categoryId, imageUrl);
                roomDao.saveDesign(design);
                btnFavourite.setImageResource(R.drawable.ic_heart_red);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in view() when the screen goes away.
        db.close();
        super.onDestroy();
    }

    private void view() {
        // allowMainThreadQueries lets the click handlers and the page listener query synchronously
        // on the UI thread.
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class
                , "db_tattoo_app")
                .allowMainThreadQueries().build();
        roomDao = db.roomDao();

        tvCategoryName = findViewById(R.id.tv_category_name_for_design);
        btnFavourite = findViewById(R.id.img_favourite_tattoo);
        btnShare = findViewById(R.id.img_share_tattoo);
        viewPager = findViewById(R.id.viewpager_tattoo);

        tvCategoryName.setText(Constents.categoryName);

        Intent getExtra = getIntent();
        position = getExtra.getIntExtra("position", 0);
        // currentItem starts at the passed position because the page listener is added after
        // setCurrentItem, so it does not report the first page.
        currentItem = position;

        progressDialog = new CustomProgressDialog(this);
        // progressText belongs to the dialog's layout, not the activity's. ImageDownload writes
        // the percentage into it.
        progressText = progressDialog.findViewById(R.id.tv_progress_loading);
    }

    private void getTattooList() {
        tattooList.clear();
        // The shared list's items are copied into this activity's own list, so later changes to
        // Constents.finalTattooList do not reach the adapter.
        tattooList.addAll(Constents.finalTattooList);
        DesignAdapter adapter = new DesignAdapter(this, tattooList);
        viewPager.setAdapter(adapter);

        //---------------set curl page transformer---------------
        CurlPageTransformer transformer = new CurlPageTransformer();

        // The first argument asks the pager to draw its pages in reverse order.
        viewPager.setPageTransformer(true, transformer);
        viewPager.setCurrentItem(position);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updating currentItem here keeps share and favourite acting on the visible page.
                // The heart is then re-read from the database for that design.
                currentItem = position;
                String tattooId = tattooList.get(currentItem).getTattooId();
                if (roomDao.is_design_exist(tattooId)) {
                    btnFavourite.setImageResource(R.drawable.ic_heart_red);
                } else {
                    btnFavourite.setImageResource(R.drawable.ic_heart);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The size check avoids indexing an empty list. The first heart state is set here because
        // onPageSelected does not fire for the starting page.
        if (tattooList.size() > 0) {
            String tattooId = tattooList.get(currentItem).getTattooId();
            if (roomDao.is_design_exist(tattooId)) {
                btnFavourite.setImageResource(R.drawable.ic_heart_red);
            } else {
                btnFavourite.setImageResource(R.drawable.ic_heart);
            }
        }

    }

    /**
     * Downloads an image URL into memory on a background thread and reports percentage progress.
     * It then writes the bytes to the cache and shares them on the UI thread. An empty byte array
     * stands for failure.
     */
    private class ImageDownload extends AsyncTask<String, Integer, byte[]> {
        @Override
        protected byte[] doInBackground(String... strings) {
            String imageUrl = strings[0];
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            try {
                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // getContentLength returns -1 when the server sends no length, and progress is
                // then not published.
                int length = connection.getContentLength();

                inputStream = connection.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(inputStream);
                byte[] buffer = new byte[1024];
                int count = 0;
                long total = 0;
                while ((count = bis.read(buffer)) != -1) {
                    stream.write(buffer, 0, count);
                    total = total + count;
                    // The float division keeps fractions. For example, 51,200 of 204,800 bytes
                    // gives 0.25 * 100 = 25, whereas long division would stay at 0 until the end.
                    int progress = (int) ((total / (float) length) * 100);
                    // Progress is only published when the length is known, since a non-positive
                    // length gives no meaningful percentage.
                    if (length > 0) {
                        publishProgress(progress);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A broken download hands on no bytes, so no partial image is cached.
                stream.reset();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Returns the whole image, or an empty array after a failure. The array is also empty
            // if the server sent zero bytes.
            return stream.toByteArray();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            int progress = values[0];
            progressText.setText("Download: " + String.valueOf(progress) + "%");
        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            progressDialog.dismiss();
            // nothing downloaded: don't cache an empty file
            if (bytes.length == 0) {
                Toast.makeText(DesignActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
                return;
            }
            File cachDirectory = getCacheDir();
            // The bytes are saved under the same fileName the share button checked, so the next
            // share of this image skips the download.
            File imageFile = new File(cachDirectory, fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile);) {
                fileOutputStream.write(bytes);
                progressDialog.dismiss();
                share();
            } catch (IOException e) {
                e.printStackTrace();
                progressDialog.dismiss();
                Toast.makeText(DesignActivity.this, "Failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void share() {
        // The authority must match the app's declared FileProvider, and its paths must cover the
        // cache directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.evlerix.tattodesigns.tattoideas.tattoapp", new File(getCacheDir(), fileName));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the URI. Without it, the target could not open
        // the cached file.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(shareIntent, "Share Design"));
    }
}
