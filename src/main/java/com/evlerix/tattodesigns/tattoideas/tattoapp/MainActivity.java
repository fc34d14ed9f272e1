/*
 * Lists tattoo categories in a two-column grid fetched with Retrofit, and sends the favourites
 * button through an interstitial ad gate before it opens FavouriteActivity. onCreate loads a
 * banner, wires the views through view(), then starts the first category request, and
 * pull-to-refresh repeats it. onResume loads a new interstitial and native ad only when the shared
 * flags in Constents ask for one; checkAds drops the interstitial and raises that flag after the
 * ad is dismissed. A non-cancelable progress dialog covers each fetch and is dismissed by the
 * fetch callbacks or by onDestroy, which also cancels the pending call.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Ads.AdProgressDialog;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Ads.NativeAdHelper;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Server.ResponseCategory;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Server.RetrofitClient;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.FavouriteActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.adapter.CategoryAdapter;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.CategoryModelClass;
import com.evlerix.tattodesigns.tattoideas.tattoapp.popup.PopupExitApp;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    RecyclerView rcyCategory;
    SwipeRefreshLayout refreshLayout;
    TextView tvEmpty;
    ImageView btnFavourite;

    AdProgressDialog adProgressDialog;
    AdView adView;
    ProgressDialog progressDialog;
    TextView install_button;
    /**
     * Holds the latest category request so onDestroy can cancel it; each refresh replaces it.
     */
    Call<ResponseCategory> categoryCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        //banner ads
        adView = findViewById(R.id.tattoo_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        install_button = findViewById(R.id.install_btn);
        install_button.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_more_apps))));
        });

        // view() must run before the listeners below, since it assigns refreshLayout, btnFavourite
        // and the dialogs they use.
        view();

        refreshLayout.setOnRefreshListener(() -> {
            getCategoryList();
            // The swipe spinner is stopped at once; the progress dialog from getCategoryList shows
            // the load instead.
            refreshLayout.setRefreshing(false);
        });
        btnFavourite.setOnClickListener((View view) -> {
          checkAds();
        });
        getCategoryList();

    }

    /**
     * Loads the next interstitial and native ad once the screens that used the last ones have
     * raised their request flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Constents.adsRequestPermission) {
            // The flag is cleared before the load starts, so later resumes do not start a second
            // request; only the success callback stores the ad.
            Constents.adsRequestPermission = false;
            InterstitialAd.load(this, getString(R.string.intersititial_ad_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    Constents.orignalInterstitialAd = interstitialAd;
                }
            });
        }
        if (Constents.nativeAdsRequest) {
            Constents.nativeAdsRequest = false;
            NativeAdHelper.loadNativeAd(this, getString(R.string.native_ad_id));
        }
    }

    @Override
    protected void onDestroy() {
        // categoryCall is set here because onCreate always calls getCategoryList; cancelling makes
        // a pending callback arrive as a canceled failure, which onFailure ignores.
        categoryCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void getCategoryList() {
        // progressDialog cannot be cancelled, so every callback path below, or onDestroy,
        // dismisses it.
        progressDialog.show();
        categoryCall = RetrofitClient.getInstance().getApi().getCategory();
        categoryCall.enqueue(new Callback<ResponseCategory>() {
            @Override
            public void onResponse(Call<ResponseCategory> call, Response<ResponseCategory> response) {
                if (response.isSuccessful()) {
                    // Each successful response builds a fresh layout manager and adapter,
                    // replacing any earlier list.
                    List<CategoryModelClass> categoryList = response.body().getCategoryList();
                    GridLayoutManager layoutManager = new GridLayoutManager(MainActivity.this, 2);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    rcyCategory.setLayoutManager(layoutManager);
                    CategoryAdapter adapter = new CategoryAdapter(MainActivity.this, categoryList);
                    rcyCategory.setAdapter(adapter);
                    progressDialog.dismiss();
                    // An empty list swaps the grid for the not-found text instead of leaving a
                    // blank screen.
                    if (categoryList.size() > 0) {
                        tvEmpty.setVisibility(View.GONE);
                        rcyCategory.setVisibility(View.VISIBLE);
                    } else {
                        rcyCategory.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(MainActivity.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseCategory> call, Throwable t) {
                // The screen has gone and cancelled the request.
                if (call.isCanceled()) {
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void view() {
        // Marks the splash phase as over in shared state as soon as this screen builds its views.
        Constents.splashScreen = false;

        rcyCategory = findViewById(R.id.rcy_category_main);
        refreshLayout = findViewById(R.id.refresh_main);
        tvEmpty = findViewById(R.id.tv_not_found);
        btnFavourite = findViewById(R.id.btn_favourites);
        adProgressDialog = new AdProgressDialog(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }



    /**
     * Shows the shared interstitial on every fourth tap while one is loaded, and otherwise opens
     * favourites directly. With adsClick 3 and an ad loaded, adsCount runs 0 (ad shown, becomes 1
     * on dismiss), then 1 to 2, 2 to 3, and 3 resets to 0, so the next tap shows an ad again. With
     * no ad loaded, the count is left unchanged.
     */
    private void checkAds(){

        if(Constents.orignalInterstitialAd != null){

            if(Constents.adsCount == 0)
            {
                adProgressDialog.show();
                // The ad progress dialog stays up for two seconds before the ad appears; the
                // callback set just below is attached before this delayed show runs on the main
                // thread.
                new Handler().postDelayed(() -> Constents.orignalInterstitialAd.show(MainActivity.this),2000);

                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();

                        // Dismissal advances the count and raises adsRequestPermission so the next
                        // onResume loads a replacement ad.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd = null;
                        Constents.adsRequestPermission = true;
                       goToNext();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // On a show failure the count and the request flag stay as they were, and
                        // the dialog is closed before moving on.
                        adProgressDialog.dismiss();
                        goToNext();
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();

                        // The reference is dropped once the ad has appeared, because an
                        // interstitial is shown only once.
                        Constents.orignalInterstitialAd = null;

                        adProgressDialog.dismiss();
                    }
                });
            }else
            {
                // Taps between ads only move the counter; the reset at adsClick makes the
                // following tap show an ad.
                if(Constents.adsCount >= Constents.adsClick)
                {
                    Constents.adsCount = 0;
                }else{
                    Constents.adsCount++;
                }
               goToNext();
            }

        }else
        {
           goToNext();
        }
    }

    private void goToNext() {
        Intent intent = new Intent(MainActivity.this, FavouriteActivity.class);
        startActivity(intent);
    }

    private void shareApp() {

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Builds the Play Store link from this app's package name, so it follows the installed
        // application id.
        String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share using"));
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit popup instead of finishing the activity, since super is not called.
        FragmentManager fragmentManager = getSupportFragmentManager();
        PopupExitApp popupExitApp = PopupExitApp.getInstance();
        popupExitApp.show(fragmentManager, "popup_exit");
    }
}
