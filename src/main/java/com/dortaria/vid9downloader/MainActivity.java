/*
 * Entry screen whose two text fields each get an editor-action listener holding this activity.
 * openResult starts ResultActivity with the given text as arg_url and the SearchType's name as
 * arg_type.
 */
package com.dortaria.vid9downloader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.dortaria.vid9downloader.a.NetworkUtils;

public class MainActivity extends AppCompatActivity {

    public EditText searchField;
    public EditText copyField;

    /**
     * arg_type holds type.name() because ResultActivity.initWebView rebuilds it with
     * SearchType.valueOf; both extra keys must match the ones read there.
     */
    public void openResult(String data, SearchType type) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("arg_url", data);
        intent.putExtra("arg_type", type.name());
        startActivity(intent);
    }

    private void initViews() {
        searchField = (EditText) findViewById(R.id.search);
        copyField = (EditText) findViewById(R.id.copy);

        searchField.setOnEditorActionListener(new MainSearchEditorListener(this));
        copyField.setOnEditorActionListener(new MainUrlEditorListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The logo goes on the toolbar object itself, which also serves as the action bar.
        toolbar.setLogo(R.mipmap.ic_indicator);
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    /**
     * Only the download-folder item is handled here and returns true; any other item returns what
     * super returns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_download_folder:
                NetworkUtils.openDownloads(this);
            break;

            default:
                result = super.onOptionsItemSelected(item);
            break;
        }
        return result;
    }
}
