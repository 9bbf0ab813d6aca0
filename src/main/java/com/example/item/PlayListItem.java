/*
 * Immutable holder of one playlist's id, name and image URL; it is Serializable so it can travel
 * as an intent extra, as the tests pass it under the key item.
 */
package com.example.item;

import java.io.Serializable;

public class PlayListItem implements Serializable {

    private final String id, playlistName, playlistImageurl;

    public PlayListItem(String id, String playlistName, String playlistImageurl) {
        this.id = id;
        this.playlistName = playlistName;
        this.playlistImageurl = playlistImageurl;
    }

    public String getId() {
        return id;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getPlaylistImageurl() {
        return playlistImageurl;
    }
}
