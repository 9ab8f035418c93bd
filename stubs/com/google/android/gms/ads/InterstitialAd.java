// Stand-in for the ad SDK, which is not served here. No ad network is reached, so a load
// reports "no fill" later on the main looper, and it holds an ad only when a test gives it one.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private static final int NO_FILL = 3;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        main.post(() -> listener.onAdFailedToLoad(NO_FILL));
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the held ad; the user's dismissal is reported as a close. */
    public void show() {
        if (loaded) {
            loaded = false;
            main.post(() -> listener.onAdClosed());
        }
    }
}
