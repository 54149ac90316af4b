/*
 * Checks the web player activity under Robolectric. One test starts it with a url extra, then
 * inspects the HTML it hands to its WebView and the progress bar before and after the
 * page-finished callback. The other pauses and resumes the activity while advancing the main
 * looper's clock, and counts the ad-request log lines it writes.
 */
package com.lannorel.musicsync.video;

import static android.os.Looper.getMainLooper;
import static com.lannorel.musicsync.video.VideoTestSupport.adRequests;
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
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The web player shows its url in an iframe, with progress until the page has loaded; it
 * asks for ads only while it is in front.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPlayerActivityTest {

    private static Intent player() {
        // The url holds an ampersand and single quotes, so the test can see them escaped inside
        // the iframe's quoted src attribute.
        return new Intent(RuntimeEnvironment.getApplication(), WebPlayerActivity.class)
                .putExtra("url", "https://example.com/embed/v?a=1&b='2'");
    }

    @Test
    public void loadsTheIframeOfItsUrlAndHidesProgressWhenLoaded() {
        WebPlayerActivity activity = Robolectric.buildActivity(WebPlayerActivity.class, player()).setup().get();
        WebView web = activity.findViewById(R.id.webView);

        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // HTML escaping turns & into &amp; and ' into &#39;. The page is also the failure message,
        // so a mismatch prints it whole.
        assertTrue(page, page.contains("<iframe height='100%' width='100%' src='https://example.com/embed/v?a=1&amp;b=&#39;2&#39;'"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());

        // the page finishes loading
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void noAdIsRequestedWhileAnotherScreenIsInFront() {
        ActivityController<WebPlayerActivity> controller = Robolectric.buildActivity(WebPlayerActivity.class, player()).setup();
        // setup() has already resumed the activity, so this pause takes it out of the foreground
        // before any time passes.
        controller.pause();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(0, adRequests("WebPlayerActivity"));

        // back in front, the next ad is due 4 minutes later
        controller.resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(4));
        // Log lines pile up over the whole test, so a count of 1 means there were none during the
        // pause and exactly one after resuming.
        assertEquals(1, adRequests("WebPlayerActivity"));
    }
}
