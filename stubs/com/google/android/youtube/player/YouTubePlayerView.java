// Stand-in for the YouTube Android Player API: keeps what it is told to load.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider, YouTubePlayer {

    public String loaded;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, OnInitializedListener listener) {
        // Any non-blank key succeeds at once here, while the real view verifies the key with the
        // YouTube service.
        if (developerKey.trim().isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            listener.onInitializationSuccess(this, this, false);
        }
    }

    @Override
    public void loadPlaylist(String playlistId, int startIndex, int timeMillis) {
        loaded = playlistId + " " + startIndex + " " + timeMillis;
    }
}
