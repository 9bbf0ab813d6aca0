// Stand-in for the YouTube Android Player API.
package com.google.android.youtube.player;

/**
 * Only loadPlaylist here; the real interface also has play().
 */
public interface YouTubePlayer {

    void loadPlaylist(String playlistId, int startIndex, int timeMillis);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }
}
