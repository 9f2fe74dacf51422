/*
 * Shows web search results or pages in a WebView and opens DetailActivity for a given link.
 * initWebView reads arg_url and arg_type, then navigate either loads a search on one of two sites
 * or opens DetailActivity straight away. Back and home first step through the WebView's history.
 * onPause swaps the page for about:blank and onResume reloads the saved address. The public fields
 * and the handler are reachable by the editor listener, WebView client, touch listener and handler
 * callback, each built with this activity.
 */
package com.dortaria.vid9downloader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.a.a.AdManager;
import com.a.a.AdsManager;
import com.a.a.a.AdFragment;
import com.dortaria.vid9downloader.a.AppPreferences;
import com.dortaria.vid9downloader.a.NetworkUtils;

import java.net.URLEncoder;

public class ResultActivity extends AppCompatActivity {

    public WebView webView;
    public EditText searchField;
    private String currentUrl;
    public AdManager adManager;

    public final long searchDelayMs = 500L;

    public long lastActionTime = -1l;
    public boolean hasPendingLoad = false;

    private boolean paused = false;

    public Handler handler;

    /**
     * Created in the constructor, so it exists before onCreate; the Handler(Callback) constructor
     * binds it to the looper of the thread that builds the activity.
     */
    public ResultActivity() {
        super();
        handler = new Handler(new ResultHandlerCallback(this));
    }

    public void navigate(String data, SearchType type) {
        AppPreferences preferences = new AppPreferences(this);
        int siteType = preferences.getType();
        if (type == SearchType.SEARCH) {
            try {
                String query;
                if(siteType <= 2) {
                    query = "http://www.dailymotion.com/relevance/search/%s";
                } else {
                    query = "https://www.youtube.com/results?search_query=%s";
                }
                data = String.format(query, URLEncoder.encode(data, "UTF-8"));
            } catch (Exception e) {

            }
            currentUrl = data;
            webView.loadUrl(currentUrl);
        } else {
            openDetail(data, getString(R.string.app_name));
        }
    }

    public void openDetail(String data, String name) {
        Intent intent = new Intent(this, DetailActivity.class);
        // With both flags, an existing DetailActivity in the task has the activities above it
        // cleared and receives this intent instead of a new instance being made.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("arg_id", data);
        intent.putExtra("arg_name", name);
        startActivity(intent);
    }

    /**
     * Back and home both step back through WebView history and finish only when there is none.
     */
    private void goBackOrFinish() {
        if(webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.webView);
        searchField = (EditText) findViewById(R.id.search);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        searchField.setOnEditorActionListener(new ResultSearchEditorListener(this));

        String data = getIntent().getStringExtra("arg_url");
        String type = getIntent().getStringExtra("arg_type");
        // arg_type must be a SearchType name, as MainActivity.openResult writes it; valueOf throws
        // on null or any other text.
        SearchType searchType = SearchType.valueOf(type);
        if(searchType == SearchType.SEARCH) {
            searchField.setText(data);
            // Puts the cursor after the prefilled query.
            searchField.setSelection(data.length());
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // The client is set before navigate, so the first load already goes through
        // ResultWebViewClient.
        webView.setWebViewClient(new ResultWebViewClient(this));

        webView.setOnTouchListener(new WebViewTouchListener(this));

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.ads, AdFragment.newInstance(5))
                .commit();

        navigate(data, searchType);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token, so it hides the keyboard shown for that window.
        imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        // adManager and the ad SDK are set up before initWebView starts the first load.
        adManager = new AdManager(this);
        AdsManager.initAds(this, new ResultAdListener(this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(R.mipmap.ic_drawer_indicator);
        }
        initWebView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                goBackOrFinish();
            break;

            case R.id.action_download_folder:
                NetworkUtils.openDownloads(this);
            break;

            default:
                result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Loading about:blank unloads the current page. The page shown is kept in currentUrl so
        // that onResume can reload it.
        paused = true;
        if(webView != null) {
            currentUrl = webView.getUrl();
            webView.loadUrl("about:blank");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // paused is cleared only when a URL is reloaded; if currentUrl is null it stays true, and
        // a later resume tries again.
        if(paused) {
            // Restore current visited site.
            if(webView != null && currentUrl != null) {
                paused = false;
                webView.loadUrl(currentUrl);
            }
        }
    }
}
