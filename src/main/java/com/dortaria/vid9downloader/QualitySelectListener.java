/*
 * Keeps DetailActivity's selected stream in step with a quality spinner, and shows the play button
 * only while a real quality is picked.
 */
package com.dortaria.vid9downloader;

import android.view.View;
import android.widget.AdapterView;

import com.dortaria.vid9downloader.a.VideoOption;

import java.util.List;

class QualitySelectListener implements AdapterView.OnItemSelectedListener {

    final DetailActivity activity;
    /**
     * Stream options in spinner order without the placeholder, so spinner item n maps to index n -
     * 1 here.
     */
    final List<VideoOption> qualities;

    QualitySelectListener(DetailActivity activity, List<VideoOption> qualities) {
        this.activity = activity;
        this.qualities = qualities;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder entry, so the list is offset by one
        if (position > 0) {
            // Example: spinner position 2 selects qualities.get(1).
            this.activity.selectedStream = this.qualities.get(position - 1);
            this.activity.playButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.selectedStream = null;
            this.activity.playButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
