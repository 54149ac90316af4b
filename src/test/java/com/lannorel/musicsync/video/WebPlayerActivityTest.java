package com.lannorel.musicsync.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.WebPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J19: the web player shows its url in an iframe, with progress until the page has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPlayerActivityTest {

    @Test
    public void loadsTheIframeOfItsUrlAndHidesProgressWhenLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPlayerActivity.class)
                .putExtra("url", "https://example.com/embed/v?a=1&b='2'");
        WebPlayerActivity activity = Robolectric.buildActivity(WebPlayerActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);

        String page = shadowOf(web).getLastLoadData().data;
        assertTrue(page, page.contains("<iframe height='100%' width='100%' src='https://example.com/embed/v?a=1&amp;b=&#39;2&#39;'"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        // the page finishes loading
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }
}
