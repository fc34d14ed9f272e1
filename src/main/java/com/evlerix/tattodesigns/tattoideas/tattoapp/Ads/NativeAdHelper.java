/*
 * Starts one native ad load for the given ad unit key and returns at once. When the ad arrives, it
 * is stored in the shared static Constents.nativeAd, where other code can read it later.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp.Ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.evlerix.tattodesigns.tattoideas.tattoapp.Constents;

public class NativeAdHelper {
   public static void loadNativeAd(Context context,String key){
        AdLoader.Builder builder = new AdLoader.Builder(context,key);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                // Each loaded ad replaces the stored one. No failure listener is set, so a failed
                // load leaves the field holding whatever it held before.
                Constents.nativeAd=nativeAd;
            }
        });


        AdLoader adLoader = builder.build();
        AdRequest adRequest= new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }


}
