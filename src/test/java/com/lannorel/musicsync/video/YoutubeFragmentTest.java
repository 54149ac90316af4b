/*
 * Drives the YouTube screen of MainActivity under Robolectric. Each test opens it from the
 * navigation list, then acts for the WebView: it fires the page-finished callback, advances the
 * clock 5 seconds and passes a JSON-encoded body to the last evaluateJavascript callback. The
 * tests then lay out the RecyclerView and check the rows, the player intent a tap starts, the
 * search url and the Glide thumbnails. A third test cuts the network before opening the screen and
 * checks the offline views.
 */
package com.lannorel.musicsync.video;

import static com.lannorel.musicsync.video.VideoTestSupport.idle;
import static com.lannorel.musicsync.video.VideoTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.activities.MainActivity;
import com.lannorel.musicsync.online_songs.UniversalPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The YouTube screen lists the videos of the page its WebView loads; Robolectric's WebView
 * loads nothing, so the test hands over the page's body as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeFragmentTest {

    /**
     * A results page: each video has a thumbnail link (its image and its duration) and a title link.
     */
    private static final String PAGE = "<body>"
            + "<a href=\"/watch?v=id1\"><img src=\"https://i.ytimg.com/vi/id1/hq.jpg\"><span>3:45</span></a>"
            + "<a href=\"/watch?v=id1\">First video</a>"
            + "<a href=\"/channel/x\">A channel</a>"
            + "<a href=\"/watch?v=id2\"><img src=\"https://i.ytimg.com/vi/id2/hq.jpg\"><span>12:05</span></a>"
            + "<a href=\"/watch?v=id2\">Second video</a>"
            + "</body>";

    /**
     * Runs the activity to resumed, clicks the navigation entry at position 3 (id 3) and idles the
     * main looper, so the work the click posts has run before the test looks for views.
     */
    private static MainActivity openYoutube(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.setup().get();
        ((ListView) activity.findViewById(R.id.nav_list)).performItemClick(null, 3, 3);
        idle();
        return activity;
    }

    /**
     * The page's body as evaluateJavascript hands it over: a JSON string.
     */
    private static String asJavascriptResult(String html) {
        return "\"" + html.replace("\"", "\\\"").replace("<", "\\u003C") + "\"";
    }

    @Test
    public void trendingVideosAreListedAndATapPlaysThemOnline() {
        MainActivity activity = openYoutube(Robolectric.buildActivity(MainActivity.class));
        WebView web = activity.findViewById(R.id.web);
        // the trending page finishes loading; 5 s later its body is read
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(asJavascriptResult(PAGE));

        List<View> rows = rows(activity.findViewById(R.id.youTubeList));
        // PAGE has five links but only two videos: each thumbnail link and its title link share an
        // href, and the channel link is not a watch link, so two rows must come out.
        assertEquals(2, rows.size());
        assertEquals("First video", ((TextView) rows.get(0).findViewById(R.id.text)).getText().toString());
        assertEquals("Second video", ((TextView) rows.get(1).findViewById(R.id.text)).getText().toString());

        rows.get(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UniversalPlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("online", intent.getStringExtra("id"));
        // The player gets every listed id in row order plus the index of the tapped row, so
        // tapping the second row gives position 1.
        assertEquals(Arrays.asList("id1", "id2"), intent.getSerializableExtra("videolist"));
        assertEquals(1, intent.getIntExtra("position", -1));
    }

    @Test
    public void searchLoadsTheResultsOfTheQueryAndListsThem() {
        MainActivity activity = openYoutube(Robolectric.buildActivity(MainActivity.class));
        WebView web = activity.findViewById(R.id.web);
        ((SearchView) activity.findViewById(R.id.searchView)).setQuery("folk songs", true);
        // Submitting the query loads the results url with the space encoded as +.
        assertEquals("https://www.youtube.com/results?search_query=folk+songs", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(asJavascriptResult(PAGE));

        List<View> rows = rows(activity.findViewById(R.id.youTubeList));
        assertEquals(2, rows.size());
        assertEquals("Second video", ((TextView) rows.get(1).findViewById(R.id.text)).getText().toString());
        // each row shows its own video's thumbnail
        for (int i = 0; i < 2; i++) {
            Object image = rows.get(i).findViewById(R.id.image).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            // Glide keeps its request on the view under this tag. The check reads the model out of
            // that request's string form, so row i must show the thumbnail of video i+1.
            assertTrue(String.valueOf(image), String.valueOf(image).contains("[model=https://i.ytimg.com/vi/id" + (i + 1) + "/hq.jpg,"));
        }
    }

    @Test
    public void offlineShowsTheNoInternetView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The no-network state is set on the ConnectivityManager of both the activity and the
        // application context, and before setup. That way the screen sees it whichever context it
        // asks, and from its very first check.
        for (Context context : new Context[]{controller.get(), controller.get().getApplicationContext()}) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        MainActivity activity = openYoutube(controller);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noInternet).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }
}
