/*
 * Shows each category as an image and a name and, on a tap, either opens TattooActivity for it at
 * once or first shows the interstitial held in Constents. The ad, the tap counter adsCount and its
 * limit adsClick are static fields shared with TattooAdapter, so taps in both lists move one
 * counter. The context must be an Activity, since the ad is shown with it cast to Activity.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Ads.AdProgressDialog;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;
import com.evlerix.tattodesigns.tattoideas.tattoapp.R;
import com.evlerix.tattodesigns.tattoideas.tattoapp.activities.TattooActivity;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.CategoryModelClass;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.viewHolder>{
    Context context;
    List<CategoryModelClass> categoryList;
    /**
     * Each new viewHolder replaces this dialog, so checkAds uses the one made by the latest
     * holder; it exists before any row can be tapped.
     */
    AdProgressDialog progressDialog;

    public CategoryAdapter(Context context, List<CategoryModelClass> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_category,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        Glide.with(context).load(categoryList.get(position).getCategoryImage()).into(holder.imageCategory);
        holder.tvName.setText(categoryList.get(position).getCategoryName());
        // The listener keeps the position of this binding, and checkAds and goToNext read the list
        // at that index.
        holder.itemView.setOnClickListener(view -> checkAds(position));

    }

    // Shows the interstitial on every (adsClick + 1)-th click, otherwise opens the category directly
    private void checkAds(int position) {
        if (Constents.orignalInterstitialAd!=null){
            // Worked example with adsClick 3: after a dismissed ad the counter is 1, the next taps
            // move it to 2 and 3, the third resets it to 0 while opening directly, and the fourth
            // shows an ad.
            if (Constents.adsCount==0){
                progressDialog.show();
                // The dialog stays up for two seconds before the ad shows; the callback set below
                // is already attached by then.
                new Handler().postDelayed(() -> Constents.orignalInterstitialAd.show((Activity) context),2000);
                Constents.orignalInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing the shared ad sends later taps to goToNext until another ad is
                        // stored, and the category opens only once the ad is closed.
                        Constents.adsCount++;
                        Constents.orignalInterstitialAd=null;
                        Constents.adsRequestPermission=true;
                        goToNext(position);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        progressDialog.dismiss();
                        // The counter stays 0 here, so the next tap with a loaded ad tries an ad
                        // again.
                        goToNext(position);
                    }
                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                        Constents.orignalInterstitialAd=null;
                        progressDialog.dismiss();
                    }
                });
            }else {
                if (Constents.adsCount>=Constents.adsClick){
                    Constents.adsCount=0;
                }else {
                    Constents.adsCount++;
                }
                goToNext(position);
            }
        }else {
            goToNext(position);
        }
    }

    private void goToNext(int position) {
        String categoryId = categoryList.get(position).getCategoryId();
        String categoryName = categoryList.get(position).getCategoryName();

        context.startActivity(new Intent(context, TattooActivity.class)
                .putExtra("categoryId",categoryId).putExtra("categoryName",categoryName));
    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class viewHolder extends RecyclerView.ViewHolder {
        ImageView imageCategory;
        TextView tvName;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

           imageCategory=itemView.findViewById(R.id.img_category_rcy);
           tvName=itemView.findViewById(R.id.tv_name_category_rcy);

           progressDialog=new AdProgressDialog(context);
        }
    }
}
