/*
 * Shows tattoo designs as images and, on a tap, opens DesignActivity at that design. When the
 * shared counter allows, it first shows the interstitial ad. It follows the same ad flow as
 * CategoryAdapter over the same static Constents fields, so taps in both lists count toward one ad
 * cycle. Before leaving, it copies its whole list to Constents.finalTattooList for the next
 * screen.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Ads.AdProgressDialog;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.DesignActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.TattooModelClass;

import java.util.List;

public class TattooAdapter extends RecyclerView.Adapter<TattooAdapter.viewHolder>{
    Context context;
    List<TattooModelClass> tattooList;
    /**
     * Replaced by each new viewHolder, so the dialog from the most recently created holder is the
     * one checkAds shows and dismisses.
     */
    AdProgressDialog progressDialog;

    public TattooAdapter(Context context, List<TattooModelClass> tattooList) {
        this.context = context;
        this.tattooList = tattooList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_tattoo, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        Glide.with(context).load(tattooList.get(position).getTattooImage()).into(holder.imageTattoo);
        holder.itemView.setOnClickListener(view -> checkAds(position));
    }

    // Shows the interstitial on every (adsClick + 1)-th click, otherwise opens the design directly
    private void checkAds(int position) {
        if (Constents.orignalInterstitialAd!=null){
            // Zero means an ad is due. With adsClick 2, a dismissed ad leaves the counter at 1,
            // the next tap makes it 2, the tap after resets it to 0, and the tap after that shows
            // an ad.
            if (Constents.adsCount==0){
                progressDialog.show();
                // The cast requires the adapter to be built with an Activity; the two-second delay
                // keeps the progress dialog visible before the ad.
                new Handler().postDelayed(() -> Constents.orignalInterstitialAd.show((Activity) context),2000);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd= null;
                        Constents.adsRequestPermission=true;
                        goToNext(position);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        // If the ad cannot show, the counter is left at 0 and the design opens
                        // anyway.
                        progressDialog.dismiss();
                        goToNext(position);
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        // Clearing the ad once it is on screen sends later taps straight to
                        // goToNext; the dialog is dismissed here rather than when the ad closes.
                        Constents.orignalInterstitialAd = null;
                        progressDialog.dismiss();
                    }
                });
            }else {
                if (Constents.adsCount>=Constents.adsClick){
                    Constents.adsCount=0;
                }else {
                    Constents.adsCount=Constents.adsCount+1;
                }
                goToNext(position);
            }
        }else {
            goToNext(position);
        }
    }

    private void goToNext(int position) {
        // DesignActivity receives only the index, so the full list travels through the shared
        // Constents.finalTattooList; clearing it first replaces any earlier list instead of
        // appending, which keeps the index aligned.
        Constents.finalTattooList.clear();
        Constents.finalTattooList.addAll(tattooList);

        context.startActivity(new Intent(context, DesignActivity.class).putExtra("position",position));
    }

    @Override
    public int getItemCount() {
        return tattooList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView imageTattoo;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            imageTattoo=itemView.findViewById(R.id.img_tattoo_rcy);
            progressDialog=new AdProgressDialog(context);

        }
    }
}
