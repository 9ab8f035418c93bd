/*
 * Robolectric tests that launch BuySaleRentProperty through Start.launch with an "id" extra and
 * check which site its WebView loads. Each launch ends by draining the main looper, so the stub
 * InterstitialAd's posted no-fill failure has already run and the site is open. One test gets the
 * activity's ad and its listener by reflection and calls the listener directly to try the other ad
 * outcomes. Another calls the WebView client's page callbacks to check the toast and which views
 * show.
 */
package com.selvavik.buysalerentproperty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BuySaleRentPropertyTest {
    private static ShadowWebView web(BuySaleRentProperty activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field inherited from a
     * superclass throws NoSuchFieldException here.
     */
    private static Field field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void opensTheChosenSiteAfterTheAdFailsToLoad() {
        BuySaleRentProperty olx = Start.launch(7);
        assertEquals("https://www.olx.in/rent/", web(olx).getLastLoadedUrl());
        assertEquals("Olx", olx.getTitle());
        assertFalse(web(olx).wasClearCacheCalled());
        assertEquals("https://www.99acres.com", web(Start.launch(null)).getLastLoadedUrl());
        assertTrue(web(Start.launch(11)).wasClearCacheCalled());

        // Id 18 loads no page, so the WebView stays invisible and the progress bar stays visible.
        BuySaleRentProperty unknown = Start.launch(18);
        assertNull(web(unknown).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, unknown.progressBar.getVisibility());
    }

    @Test
    public void everyOtherAdOutcomeOpensTheSite() throws Exception {
        BuySaleRentProperty activity = Start.launch(0);
        Object ad = field(activity, "interstitial").get(activity);
        AdListener listener = (AdListener) field(ad, "listener").get(ad);

        // The listener reads the activity's current id, so setting it before each callback picks
        // the site that callback opens.
        activity.id = 3;
        listener.onAdLoaded(); // reported loaded, but not ready
        assertEquals("https://housing.com", web(activity).getLastLoadedUrl());

        activity.id = 7;
        listener.onAdLeftApplication();
        assertEquals("https://www.olx.in/rent/", web(activity).getLastLoadedUrl());

        activity.id = 1;
        // Setting the stub's private flag makes isLoaded true, so show() posts onAdClosed instead
        // of opening the site at once.
        field(ad, "loaded").set(ad, true);
        listener.onAdLoaded(); // the ad shows first; the site waits for it to close
        assertEquals("https://www.olx.in/rent/", web(activity).getLastLoadedUrl());
        // Draining the looper runs the posted close callback, which then loads the site for id 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.magicbricks.com/", web(activity).getLastLoadedUrl());
    }

    @Test
    public void pageLoadShowsToastThenWebView() {
        BuySaleRentProperty activity = Start.launch(0);
        WebView webView = activity.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        assertFalse(webView.getSettings().getDisplayZoomControls());

        WebViewClient client = web(activity).getWebViewClient();
        client.onPageStarted(webView, "https://www.99acres.com", null);
        assertEquals("Loading Please Wait", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        client.onPageFinished(webView, "https://www.99acres.com");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
