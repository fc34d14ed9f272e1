/*
 * Keeps process-wide static state shared by screens: the loaded interstitial and native ad, the
 * flags that ask for new ones to be loaded, and the tap counter that checkAds in MainActivity
 * cycles.
 */
package com.evlerix.tattodesigns.tattoideas.tattoapp;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.evlerix.tattodesigns.tattoideas.tattoapp.model.TattooModelClass;

import java.util.ArrayList;
import java.util.List;

public class Constents {

    public static List<TattooModelClass> finalTattooList = new ArrayList<>();
    public static boolean internetAvailable = false;
    public static int adsCount = 0;
    /**
     * Upper bound for adsCount; reaching it resets the count to zero.
     */
    public static int adsClick = 3;
    public static boolean adsRequestPermission = true;
    public static InterstitialAd orignalInterstitialAd = null;
    public static boolean splashScreen = true;
    public static boolean nativeAdsRequest = true;
    public static NativeAd nativeAd = null;

    public static String categoryName;
    public static String tattooImage;
}
