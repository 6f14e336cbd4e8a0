// Stand-in for the ad service's full-screen ad: only a field's type here.
package com.google.android.gms.ads;

public class InterstitialAd {
}
