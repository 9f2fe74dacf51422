/*
 * Keeps the detail screen's selectedStream in step with a quality spinner, showing the play button
 * only while a real quality is chosen and hiding it otherwise.
 */
package com.welnolin.besttu4downloader;

import android.view.View;
import android.widget.AdapterView;

import com.dortaria.vid9downloader.DetailActivity;
import com.dortaria.vid9downloader.a.VideoOption;

import java.util.List;

class QualitySelectListener implements AdapterView.OnItemSelectedListener {
    final List<VideoOption> links;
    final DetailActivity activity;

    QualitySelectListener(DetailActivity detailActivity, List<VideoOption> list) {
        this.activity = detailActivity;
        this.links = list;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        // The first entry is a hint, so links start at position 1
        if (i > 0) {
            // The row index is shifted down by one; for example, the third row, i = 2, picks
            // links[1].
            this.activity.selectedStream = this.links.get(i - 1);
            this.activity.playButton.setVisibility(View.VISIBLE);
            return;
        }
        // Selecting the hint row clears the choice, so nothing stale can be played.
        this.activity.selectedStream = null;
        this.activity.playButton.setVisibility(View.GONE);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
