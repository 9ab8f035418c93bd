/*
 * An activity that shows one of eighteen property-listing websites in a WebView, picked by an
 * integer "id" passed in the launching intent, after first trying to show an interstitial ad.
 * onCreate sets up the WebView hidden and starts loading the ad. The ad listener shows the ad once
 * it is ready and calls startApps when the ad closes, fails to load, or sends the user out of the
 * app, so the site opens only when the ad flow ends. The inner web client then hides the progress
 * bar and reveals the WebView once a page finishes loading.
 */
package com.selvavik.buysalerentproperty;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class BuySaleRentProperty extends AppCompatActivity {
    private WebView webView = null;
    ProgressBar progressBar;
    /**
     * Site index read once in onCreate and later used by the ad callbacks and displayInterstitial
     * to choose which site to open.
     */
    int id;
    private InterstitialAd interstitial;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_sale_rent_property);
        webView = findViewById(R.id.webview);


        //AdMob
        MobileAds.initialize(this, getString(R.string.admob_ad_id));
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        progressBar = findViewById(R.id.progressBar);

        webView.setWebViewClient(new myWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Kept invisible until onPageFinished, so the progress bar stays in view while the first
        // page loads.
        webView.setVisibility(View.INVISIBLE);
        // A missing extra gives 0, which opens the first site in startApps.
        id = getIntent().getIntExtra("id", 0);


        // Every callback path here ends in startApps, so the page loads whether or not the ad is
        // shown.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }

            @Override
            public void onAdClosed() {
                startApps(id);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                startApps(id);

            }

            // Leaving the app is handled like a closed ad, so the site starts loading at that
            // point.
            @Override
            public void onAdLeftApplication() {
                onAdClosed();
            }
        });
    }


    /**
     * Each id is tested separately and at most one branch matches; for example, 7 loads the rent
     * listings URL and sets the title "Olx". An id outside 0 to 17 loads nothing, so the WebView
     * stays hidden and the progress bar stays visible.
     */
    public void startApps(int id) {

        if (id == 0) {
            webView.loadUrl("https://www.99acres.com");
            setTitle("99acres");

        }
        if (id == 1) {
            webView.loadUrl("https://www.magicbricks.com/");
            setTitle("Magicbricks");

        }
        if (id == 2) {
            webView.loadUrl("https://www.makaan.com/");
            setTitle("Makaan");

        }
        if (id == 3) {
            webView.loadUrl("https://housing.com");
            setTitle("Housing");

        }
        if (id == 4) {
            webView.loadUrl("https://www.proptiger.com/");
            setTitle("PropTiger");

        }
        if (id == 5) {
            webView.loadUrl("https://www.commonfloor.com/");
            setTitle("CommonFloor");

        }
        if (id == 6) {
            webView.loadUrl("https://www.nestaway.com/");
            setTitle("Nestaway");

        }
        if (id == 7) {
            webView.loadUrl("https://www.olx.in/rent/");
            setTitle("Olx");

        }
        if (id == 8) {
            webView.loadUrl("https://www.quikr.com/homes");
            setTitle("Quikr");

        }
        if (id == 9) {
            webView.loadUrl("http://property.sulekha.com/");
            setTitle("Sulekha");

        }
        if (id == 10) {
            webView.loadUrl("https://www.click.in/real-estate-ctgid39");
            setTitle("Click");

        }
        if (id == 11) {
            // Only this site clears the WebView cache first, including files on disk, before it
            // loads.
            webView.clearCache(true);
            webView.loadUrl("http://www.clapdoor.com/");
            setTitle("ClapDoor");

        }
        if (id == 12) {
            webView.loadUrl("https://www.clickindia.com/real-estate/");
            setTitle("ClickIndia");

        }
        if (id == 13) {
            webView.loadUrl("http://www.housingqueen.com");
            setTitle("HousingQueen");

        }
        if (id == 14) {
            webView.loadUrl("https://www.indiaproperty.com/");
            setTitle("IndiaProperty");

        }
        if (id == 15) {
            webView.loadUrl("https://propertibazar.com/");
            setTitle("PropertiBazar");

        }
        if (id == 16) {
            webView.loadUrl("https://www.propertywala.com/");
            setTitle("PropertyWala");

        }
        if (id == 17) {
            webView.loadUrl("https://www.homeshikari.com/");
            setTitle("HomeShikari");

        }

    }

    /**
     * If the ad is null or not yet loaded, this falls back to opening the site directly, so the
     * user is not left on a blank screen.
     */
    public void displayInterstitial() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            startApps(id);
        }
    }


    /**
     * A non-static inner class, so it can reach the activity's progressBar and webView fields.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the toast on every page start, including redirects and links followed inside
            // the site, not just the first load.
            Toast.makeText(BuySaleRentProperty.this, "Loading Please Wait", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Once hidden after the first finished page, the progress bar is never shown again for
            // later navigation.
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

        }
    }
}
