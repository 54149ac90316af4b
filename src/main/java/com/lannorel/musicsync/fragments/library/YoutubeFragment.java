/*
 * Loads a YouTube results page into the layout's WebView and turns it into a list of videos. A
 * fixed trending query loads when the view appears, and the user's query loads on search submit.
 * After timed delays, it pulls the page HTML out through JavaScript, scrapes the watch links into
 * YoutubeModel entries, and shows them in a RecyclerView. Both load paths share the youtubeModels
 * list and the image1 field, and each scrape clears the list before refilling it. A connectivity
 * receiver, registered in onResume and unregistered in onPause, reruns the trending load when the
 * network returns and the list is still empty. Tapping a row pauses PlayerService and opens
 * UniversalPlayer with every listed video id and the tapped position.
 */
package com.lannorel.musicsync.fragments.library;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannorel.musicsync.R;
import com.lannorel.musicsync.databinding.FragmentYoutubeBinding;
import com.lannorel.musicsync.di.FragmentBase;
import com.lannorel.musicsync.fragments.library.adapters.YouTubeAdapter;
import com.lannorel.musicsync.online_songs.UniversalPlayer;
import com.lannorel.musicsync.pojo.YoutubeModel;
import com.lannorel.musicsync.services.PlayerService;
import com.lannorel.musicsync.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fragment hosting the search box, the scraping WebView, the progress indicator, the no-internet
 * view and the result list, all reached through the view binding.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class YoutubeFragment extends FragmentBase {

    private static final String TAG = "YoutubeFragment";
    private FragmentActivity mContext;
    private InternetReceiver internetReceiver;
    /**
     * Connectivity-change action; it builds the receiver's filter and is compared against each
     * received action.
     */
    private String InternetBroadcast = ConnectivityManager.CONNECTIVITY_ACTION;
    private IntentFilter intentFilterForInternet;
    /**
     * Search URL prefix; the URL-encoded query is appended directly, so "lo fi" becomes
     * ...search_query=lo+fi.
     */
    private static String base = "https://www.youtube.com/results?search_query=";
    /**
     * Fixed query, with its filter parameter already percent-encoded, that initWebView loads as
     * the default list.
     */
    private static String base_trending = "https://www.youtube.com/results?search_query=newbollywoodsingles&sp=EgYIBBgBIAE%253D";
    /**
     * Shared result list: both scrapes clear and refill it, the adapter shows it, the click
     * handler reads ids from it, and the receiver reloads only while it is empty.
     */
    ArrayList<YoutubeModel> youtubeModels = new ArrayList<>();
    /**
     * With the three patterns below, this matches link texts that are nothing but a duration, so
     * such anchors never become entries: format1 takes two-digit minutes like 12:34, format2
     * one-digit ones like 3:45, and format3 and format4 hour forms like 01:02:03 and 1:02:03;
     * matches() needs the whole text to fit.
     */
    private static String format1 = "([0-9]\\d|2[0-9]):([0-5]\\d)";
    private static String format3 = "(?:[01]\\d|2[0123]):(?:[012345]\\d):(?:[012345]\\d)";
    private static String format2 = "([0-9]):([0-5]\\d)";
    private static String format4 = "(?:[0-9]):[0-5][0-9]:[0-5][0-9]";
    YouTubeAdapter youTubeAdapter;
    private View rootView;
    /**
     * Carries a thumbnail address from the anchor that has the image to the watch link that is
     * stored; reset to null after each stored entry.
     */
    private String image1;
    FragmentYoutubeBinding fragmentYoutubeBinding;

    public static YoutubeFragment newInstance() {
        return new YoutubeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater; the binding is kept because every later
        // method reaches views through it.
        fragmentYoutubeBinding = FragmentYoutubeBinding.inflate(getLayoutInflater(), container, false);
        rootView = fragmentYoutubeBinding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is captured here, before any scrape, because the scrape callbacks use it
        // for runOnUiThread and the adapter uses it as its context.
        mContext = getActivity();
        bindView();
        // When offline, nothing is loaded here; the message stays until InternetReceiver sees
        // connectivity and starts the trending load.
        if (isInternet()) {
            fragmentYoutubeBinding.noInternet.setVisibility(View.GONE);
            initWebView();
        } else {
            fragmentYoutubeBinding.noInternet.setVisibility(View.VISIBLE);
            fragmentYoutubeBinding.progress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setUp(View view) {

    }

    @Override
    public boolean isInternet() {
        // Defers to the base check; every load, submit and tap consults it first.
        return super.isInternet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver per resume, paired with the unregister in onPause so a registration never
        // outlives the visible fragment.
        internetReceiver = new InternetReceiver();
        intentFilterForInternet = new IntentFilter(InternetBroadcast);
        mActivity.registerReceiver(internetReceiver, intentFilterForInternet);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught so onPause still completes.
        if (mActivity != null && isAdded()) {
            try {
                if (internetReceiver != null) {
                    mActivity.unregisterReceiver(internetReceiver);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Reacts to connectivity broadcasts while the fragment is resumed; it only acts when the
     * network is back.
     */
    public class InternetReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                if (intent.getAction().equalsIgnoreCase(InternetBroadcast)) {
                    if (isInternet()) {
                        fragmentYoutubeBinding.noInternet.setVisibility(View.GONE);
                        // Reloading only on an empty list keeps current search results from being
                        // replaced by trending on every network change.
                        if (youtubeModels.size() == 0) {
                            initWebView();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up the search box and its submit handling; the submit path replaces the WebView client
     * with one that scrapes search results instead of trending ones.
     */
    public void bindView() {
        fragmentYoutubeBinding.searchView.setActivated(true);
        fragmentYoutubeBinding.searchView.setQueryHint(getString(R.string.search_string));
        // Expanding and un-iconifying shows the field open, and clearFocus then drops the focus
        // that expansion requests.
        fragmentYoutubeBinding.searchView.onActionViewExpanded();
        fragmentYoutubeBinding.searchView.setIconified(false);
        fragmentYoutubeBinding.searchView.clearFocus();

        fragmentYoutubeBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Offline submits show an alert and hide the spinner instead of loading.
                if (isInternet()) {
                    fragmentYoutubeBinding.noInternet.setVisibility(View.GONE);
                    // An empty query returns without loading anything or touching the current
                    // list.
                    if (TextUtils.isEmpty(query)) {
                        return false;
                    }
                    String encodedQuery = null;
                    try {
                        // UTF-8 form encoding makes the query safe to append to the URL, e.g.
                        // spaces become '+' and '&' becomes %26.
                        encodedQuery = URLEncoder.encode(query, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, "Exception: " + e);
                    }
                    // The list stays hidden and the spinner visible until initRecycleView runs
                    // after the scrape.
                    fragmentYoutubeBinding.youTubeList.setVisibility(View.GONE);
                    fragmentYoutubeBinding.progress.setVisibility(View.VISIBLE);
                    String url = base + encodedQuery;
                    fragmentYoutubeBinding.web.loadUrl(url);
                    // Set right after loadUrl; loading proceeds asynchronously, so this client,
                    // replacing the trending one, receives the callbacks for the search page.
                    fragmentYoutubeBinding.web.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url.startsWith("foo://")) {
                                return true;
                            } else {
                                return false;
                            }
                        }

                        @Override
                        public void onLoadResource(WebView view, String url) {

                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {

                            // Both delays count from page finish: the scroll at 2 s, then the HTML
                            // grab at 5 s. Each onPageFinished call schedules its own pair.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fragmentYoutubeBinding.web.scrollTo(0, 600);
                                }
                            }, 2000);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    fragmentYoutubeBinding.web.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {

                                            // Clearing first means the list holds only this page's
                                            // links, not a mix with the previous load.
                                            youtubeModels.clear();

                                            StringBuilder yourHtmlString = new StringBuilder();
                                            String newString = value.replace("\\u003C", "<");
                                            // Any failure outside the per-field parsing stops the scan of the remaining links
                                            try {
                                                Document doc = Jsoup.parse(newString);
                                                String text = doc.title();
                                                // Every anchor with an href is scanned in document
                                                // order, which is what lets a thumbnail anchor hand
                                                // its image to a later title link.
                                                Elements links = doc.select("a[href]");

                                                yourHtmlString.append(text).append("\n");

                                                for (Element link : links) {
                                                    YoutubeModel youtubeModel = new YoutubeModel();
                                                    // As in the trending pass, a thumbnail anchor
                                                    // supplies the image of the title link after it.
                                                    try {
                                                        Document doc1 = Jsoup.parse(link.html());
                                                        String url2 = doc1.select("img[src]").attr("src");
                                                        url2 = url2.replace("\"", "");
                                                        image1 = url2.substring(1, url2.length() - 1);
                                                    } catch (Exception e) {
                                                        Log.e(TAG, "Exception: " + e);
                                                    }
                                                    // Only watch links whose text is not a bare duration
                                                    // become entries, so duration overlay anchors are
                                                    // skipped while their image still stays in image1.
                                                    if (link.attr("href").contains("watch")) {
                                                        if (!link.text().matches(format1)) {
                                                            if (!link.text().matches(format2)) {
                                                                if (!link.text().matches(format3)) {
                                                                    if (!link.text().matches(format4)) {
                                                                        try {
                                                                            Document doc1 = Jsoup.parse(link.html());
                                                                            // The divs inside the anchor are read by position 1,
                                                                            // 2 and 3 as channel, views and upload text; a
                                                                            // missing index throws into its own catch, which
                                                                            // leaves just that field unset.
                                                                            Elements elements = doc1.getElementsByTag("div");
                                                                            doc.body().text();
                                                                            try {
                                                                                youtubeModel.setChannel(elements.get(1).text());
                                                                            } catch (Exception e) {
                                                                                Log.e(TAG, "Exception: " + e);
                                                                            }
                                                                            try {
                                                                                youtubeModel.setViews(elements.get(2).text());
                                                                            } catch (Exception e) {
                                                                                Log.e(TAG, "Exception: " + e);
                                                                            }

                                                                            try {
                                                                                youtubeModel.setUploaded(elements.get(3).text());
                                                                            } catch (Exception e) {
                                                                                Log.e(TAG, "Exception: " + e);
                                                                            }

                                                                        } catch (Exception e) {
                                                                            Log.e(TAG, "Exception: " + e);
                                                                        }

                                                                        // The anchor's visible text becomes the title shown
                                                                        // in the list.
                                                                        youtubeModel.setName(link.text());
                                                                        String url1 = link.attr("href");

                                                                        url1 = url1.replace("\"", "");
                                                                        // As with src, the href arrives as \"/watch?v=abc\";
                                                                        // dropping the quotes and then the first and last
                                                                        // characters leaves /watch?v=abc.
                                                                        url1 = url1.substring(1, url1.length() - 1);
                                                                        url1.replace("/watch?v=", "");
                                                                        // The URL is stored with its /watch?v= prefix; the
                                                                        // click handler strips it to get the bare id.
                                                                        youtubeModel.setUrl(url1);
                                                                        youtubeModel.setImage(image1);
                                                                        youtubeModels.add(youtubeModel);
                                                                        // Clearing here stops this thumbnail from attaching
                                                                        // to a later entry that has no image anchor before
                                                                        // it.
                                                                        image1 = null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }


                                                    yourHtmlString.append("\n").append("Link : ").append(link.attr("href")).append("\n").append("Text : ").append(link.text());
                                                }
                                            } catch (Exception e) {
                                                Log.e(TAG, "Exception: " + e);
                                            }
                                            // The list is rebuilt through runOnUiThread, since
                                            // views may only be touched on the main thread.
                                            mContext.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    initRecycleView();
                                                }
                                            });
                                        }
                                    });

                                }
                            }, 5000);
                        }
                    });
                } else {
                    // The alert's empty second button label and false flags are passed through to
                    // Utils unchanged.
                    Utils.showAlert(mActivity, getResources().getString(R.string.please_turnon_internet), false,
                            getResources().getString(R.string.ok), "", false);
                    fragmentYoutubeBinding.progress.setVisibility(View.GONE);
                }
                // Returning false leaves the SearchView's default submit handling in place after
                // the load has started.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                return false;
            }
        });
    }

    /**
     * Enables JavaScript, which evaluateJavascript needs to run the outerHTML script, and sets a
     * wide, zoomable viewport. It then loads trending with a client that scrapes after each page
     * finishes.
     */
    public void initWebView() {
        fragmentYoutubeBinding.web.getSettings().setJavaScriptEnabled(true);
        fragmentYoutubeBinding.web.getSettings().setLoadWithOverviewMode(true);
        fragmentYoutubeBinding.web.getSettings().setUseWideViewPort(true);
        fragmentYoutubeBinding.web.getSettings().setBuiltInZoomControls(true);
        // As in the search path, the client is attached after loadUrl and receives this page's
        // callbacks.
        fragmentYoutubeBinding.web.loadUrl(base_trending);
        fragmentYoutubeBinding.web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("foo://")) {
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The list is hidden and the spinner shown on every page finish, until the scrape
                // rebuilds it.
                fragmentYoutubeBinding.youTubeList.setVisibility(View.GONE);
                fragmentYoutubeBinding.progress.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentYoutubeBinding.web.scrollTo(0, 600);
                    }
                }, 2000);
                // The same two-step schedule as the search path: scroll at 2 s, then grab and
                // parse the HTML at 5 s after finish.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fragmentYoutubeBinding.web.evaluateJavascript("(function(){return window.document.body.outerHTML})();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                                // The trending scrape runs the same steps as the search scrape:
                                // clear the list, unescape '<', parse every anchor, carry
                                // thumbnails through image1, and skip duration-only texts.
                                youtubeModels.clear();

                                StringBuilder yourHtmlString = new StringBuilder();
                                String newString = value.replace("\\u003C", "<");
                                // Any failure outside the per-field parsing stops the scan of the remaining links
                                try {
                                    Document doc = Jsoup.parse(newString);
                                    String text = doc.title();
                                    Elements links = doc.select("a[href]");

                                    yourHtmlString.append(text).append("\n");

                                    for (Element link : links) {
                                        YoutubeModel youtubeModel = new YoutubeModel();
                                        try {
                                            Document doc1 = Jsoup.parse(link.html());
                                            String url2 = doc1.select("img[src]").attr("src");
                                            url2 = url2.replace("\"", "");
                                            // An anchor with no img throws here, keeping the
                                            // previous image1 for the next watch link.
                                            image1 = url2.substring(1, url2.length() - 1);
                                        } catch (Exception e) {
                                            Log.e(TAG, "Exception: " + e);
                                        }
                                        if (link.attr("href").contains("watch")) {
                                            if (!link.text().matches(format1)) {
                                                if (!link.text().matches(format2)) {
                                                    if (!link.text().matches(format3)) {
                                                        if (!link.text().matches(format4)) {
                                                            try {
                                                                Document doc1 = Jsoup.parse(link.html());
                                                                Elements elements = doc1.getElementsByTag("div");
                                                                doc.body().text();
                                                                try {
                                                                    youtubeModel.setChannel(elements.get(1).text());
                                                                } catch (Exception e) {
                                                                    Log.e(TAG, "Exception: " + e);
                                                                }
                                                                try {
                                                                    youtubeModel.setViews(elements.get(2).text());
                                                                } catch (Exception e) {
                                                                    Log.e(TAG, "Exception: " + e);
                                                                }

                                                                try {
                                                                    youtubeModel.setUploaded(elements.get(3).text());
                                                                } catch (Exception e) {
                                                                    Log.e(TAG, "Exception: " + e);
                                                                }


                                                            } catch (Exception e) {
                                                                Log.e(TAG, "Exception: " + e);
                                                            }

                                                            youtubeModel.setName(link.text());
                                                            String url1 = link.attr("href");
                                                            url1 = url1.replace("\"", "");
                                                            // Strips the backslash left at each end once the
                                                            // escaped quotes are removed, e.g. \"/watch?v=abc\"
                                                            // becomes /watch?v=abc.
                                                            url1 = url1.substring(1, url1.length() - 1);
                                                            url1.replace("/watch?v=", "");
                                                            youtubeModel.setUrl(url1);
                                                            youtubeModel.setImage(image1);
                                                            youtubeModels.add(youtubeModel);
                                                            image1 = null;
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        yourHtmlString.append("\n").append("Link : ").append(link.attr("href")).append("\n").append("Text : ").append(link.text());

                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "Exception: " + e);
                                }
                                // UI work is handed to the main thread once the parse ends,
                                // whether it finished or stopped on an exception.
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        initRecycleView();
                                    }
                                });
                            }
                        });

                    }
                }, 5000);
            }
        });
    }

    /**
     * Shows the scraped list, or the no-internet view when the scrape produced nothing, and always
     * hides the spinner.
     */
    public void initRecycleView() {
        fragmentYoutubeBinding.youTubeList.setVisibility(View.VISIBLE);
        fragmentYoutubeBinding.progress.setVisibility(View.GONE);
        if (!youtubeModels.isEmpty()) {
            // The adapter gets the shared list itself, so the click handler's positions line up
            // with youtubeModels indices.
            youTubeAdapter = new YouTubeAdapter(mContext, youtubeModels, new YouTubeAdapter.YoutubeClick() {
                @Override
                public void onClick(YouTubeAdapter.MyYoutubeViewHolder holder, int pos, YoutubeModel youtubeModel) {
                    if (isInternet()) {
                        // Pausing the local player first avoids two sources playing once the
                        // online player starts.
                        pause();
                        ArrayList<String> videolist = new ArrayList<>();
                        for (int i = 0; i < youtubeModels.size(); i++) {
                            // Removing the prefix gives bare ids, e.g. /watch?v=abc becomes abc,
                            // in list order so the tapped index still fits.
                            String url = youtubeModels.get(i).getUrl().replace("/watch?v=", "");
                            videolist.add(url);
                        }
                        Intent intent = new Intent(mContext, UniversalPlayer.class);
                        intent.putExtra("id", "online");
                        intent.putExtra("videolist", videolist);
                        // The player receives the whole id list plus the tapped index, so it can
                        // start at that entry.
                        intent.putExtra("position", pos);
                        startActivity(intent);
                    } else {
                        Utils.showAlert(mActivity, getResources().getString(R.string.please_turnon_internet), false,
                                getResources().getString(R.string.ok), "", false);
                    }

                }
            });
            fragmentYoutubeBinding.youTubeList.setHasFixedSize(true);
            fragmentYoutubeBinding.youTubeList.setLayoutManager(new LinearLayoutManager(getContext()));
            fragmentYoutubeBinding.youTubeList.setAdapter(youTubeAdapter);
        } else {
            // An empty scrape shows the no-internet view even while online, as the only
            // empty-result signal.
            fragmentYoutubeBinding.noInternet.setVisibility(View.VISIBLE);
            fragmentYoutubeBinding.progress.setVisibility(View.GONE);
            fragmentYoutubeBinding.youTubeList.setVisibility(View.GONE);
        }
    }

    /**
     * Binder and connection are replaced on every pause call; each serves only that one request.
     */
    private PlayerService.PlayerServiceBinder binder;
    private ServiceConnection serviceConnection;

    /**
     * Binds to PlayerService just long enough to pause it, with unbinding done inside the
     * connection callback.
     */
    public void pause() {
        Intent i = new Intent(getActivity(), PlayerService.class);

        try {
            serviceConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    // The binder is cast to the service's binder type to call pause on it.
                    binder = (PlayerService.PlayerServiceBinder) iBinder;
                    if (binder != null)
                        binder.pause();
                    // The binding is only for this pause, so it ends here.
                    mContext.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName componentName) {

                }
            };
            // Without BIND_AUTO_CREATE this bind does not create the service, so the connection,
            // and with it the pause, arrives only when PlayerService already exists.
            getActivity().bindService(i, serviceConnection, Context.BIND_ABOVE_CLIENT);
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e);
        }
    }


}
