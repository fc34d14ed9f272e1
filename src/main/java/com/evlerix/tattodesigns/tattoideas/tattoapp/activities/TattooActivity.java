/*
 * Fetches all tattoos of the category id passed in the intent and shows them in a three-column
 * grid, or a not-found text when the list is empty. getTattooList shows a blocking progress
 * dialog, starts an asynchronous Retrofit call and keeps it in tattooCall so onDestroy can cancel
 * it. The callback then builds the grid or shows an error toast. Pull-to-refresh repeats the same
 * request. The category name is also written to Constents.categoryName for the design screen to
 * display.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Server.ResponseTattoo;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Server.RetrofitClient;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Server.myapi;
import com.evlerix.tattodesigns.tattoideas.tattoapp.adapter.TattooAdapter;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.TattooModelClass;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TattooActivity extends AppCompatActivity {
    TextView tvCategoryName, tvEmpty;
    RecyclerView rcyTattoo;
    SwipeRefreshLayout refreshLayout;
    ProgressDialog progressDialog;
    String categoryId;
    /**
     * Holds only the latest request. Each refresh replaces it, and onDestroy cancels whichever is
     * current.
     */
    Call<ResponseTattoo> tattooCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tattoo);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        //---- load add TattooActivity BottomBannerAd ----

        AdView mAdView = findViewById(R.id.tattoo_banner_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        view();
        refreshLayout.setOnRefreshListener(() -> {
            getTattooList();
            // The swipe spinner is hidden at once, because the progress dialog shows the loading
            // instead.
            refreshLayout.setRefreshing(false);
        });
        getTattooList();
    }

    @Override
    protected void onDestroy() {
        // onCreate always calls getTattooList before returning, so tattooCall is set by the time
        // this runs.
        tattooCall.cancel();
        progressDialog.dismiss();
        super.onDestroy();
    }

    private void view() {
        tvCategoryName = findViewById(R.id.tv_category_name_for_tattoo);
        rcyTattoo = findViewById(R.id.rcy_tattoo);
        tvEmpty = findViewById(R.id.tv_not_found);
        refreshLayout = findViewById(R.id.refresh_tattoo);

        Intent get = getIntent();
        categoryId = get.getStringExtra("categoryId");
        String categoryName = get.getStringExtra("categoryName");

        // Stored globally so DesignActivity can show the category name in its header.
        Constents.categoryName = categoryName;
        tvCategoryName.setText(categoryName);

        // Not cancelable, so it stays up until a callback below, or onDestroy, dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

    }

    private void getTattooList() {
        progressDialog.show();
        myapi catApi = RetrofitClient.getInstance().getApi();
        // A new Call is built for each request, since a Retrofit Call can be executed only once.
        tattooCall = catApi.allTattoo(categoryId);
        tattooCall.enqueue(new Callback<ResponseTattoo>() {
            @Override
            public void onResponse(Call<ResponseTattoo> call, Response<ResponseTattoo> response) {
                if (response.isSuccessful()) {
                    // Each successful reply builds a new layout manager and adapter, so a refresh
                    // rebuilds the grid rather than updating it.
                    List<TattooModelClass> list = response.body().getTattooList();
                    LinearLayoutManager llm = new GridLayoutManager(TattooActivity.this, 3);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    rcyTattoo.setLayoutManager(llm);
                    TattooAdapter adapter = new TattooAdapter(TattooActivity.this, list);
                    rcyTattoo.setAdapter(adapter);
                    progressDialog.dismiss();

                    //-----------------visible hide---------------

                    if (list.size() > 0) {
                        tvEmpty.setVisibility(View.GONE);
                        rcyTattoo.setVisibility(View.VISIBLE);
                    } else {
                        rcyTattoo.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Replies with a non-2xx status arrive here, not in onFailure.
                    progressDialog.dismiss();
                    Toast.makeText(TattooActivity.this, "Server Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseTattoo> call, Throwable t) {
                // Called for network errors and for replies that could not be converted, and when
                // the screen has gone and cancelled the request.
                if (call.isCanceled()) {
                    // A cancelled call means onDestroy has already run, so the activity's views
                    // and dialog must not be touched.
                    return;
                }
                progressDialog.dismiss();
                Toast.makeText(TattooActivity.this, "Communication server error", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
