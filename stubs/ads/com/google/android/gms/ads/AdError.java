// Stand-in for the ads SDK, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

/** Why a full-screen ad could not be shown. The stand-in never fails, so none is made. */
public class AdError {
}
