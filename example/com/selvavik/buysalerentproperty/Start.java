package com.selvavik.buysalerentproperty;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the launcher would, with the "id" extra when -Did is given,
 * and prints the title and the page the WebView loads.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        BuySaleRentProperty activity = launch(Integer.getInteger("id"));
        String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Page: " + (url == null ? "none loaded" : url));
    }

    /** Launches the activity from the launcher's intent and runs the main looper's callbacks. */
    static BuySaleRentProperty launch(Integer id) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (id != null) {
            intent.putExtra("id", id);
        }
        BuySaleRentProperty activity =
                Robolectric.buildActivity(BuySaleRentProperty.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
