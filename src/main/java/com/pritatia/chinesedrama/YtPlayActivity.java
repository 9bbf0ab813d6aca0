/*
 * Plays a YouTube playlist full screen, starting at a given video. onCreate reads the playlist id
 * and start index from the intent extras and initializes the player view with this activity as the
 * listener. When initialization succeeds, the callback loads the playlist at that index from its
 * beginning.
 */
package com.pritatia.chinesedrama;

import android.os.Bundle;
import android.view.Window;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YtPlayActivity extends YouTubeFailureRecoveryActivity {


    YouTubePlayer player;
    private int position;
    private String PId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Has to run before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yt_play);
        Bundle extras = getIntent().getExtras();

        PId = extras.getString("PId");
        position = extras.getInt("position");

        YouTubePlayerView youTubeView = findViewById(R.id.youtube_view);
        youTubeView.initialize(getString(R.string.youtube_api_key), this);


    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its own playlist and playback position, so the playlist is
        // loaded only on a fresh start.
        if (!wasRestored) {
            this.player = player;
            // The last argument is the start time in milliseconds, so playback starts at the
            // beginning of the video at the given index.
            player.loadPlaylist(PId, position, 0);
        }
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return findViewById(R.id.youtube_view);
    }
}
