/*
 * Robolectric tests of the feedback and player screens. The feedback tests open
 * VideoFeedBackActivity with a PlayListItem extra, fill its fields, click submit and wait for the
 * toast it shows. Some of them run against FeedbackServer on port 8080, the port in
 * FEEDBACK_VIDEO_URL, so that port must be free. The player test checks playlist loading and both
 * failure paths through the stub player view.
 */
package com.pritatia.chinesedrama;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.*;

import com.example.item.PlayListItem;
import com.google.android.youtube.player.*;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import server.FeedbackServer;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    /**
     * setup drives the activity through create, start and resume, with an item whose id is the
     * given value.
     */
    static VideoFeedBackActivity feedback(String id) {
        return Robolectric.buildActivity(VideoFeedBackActivity.class,
                new Intent().putExtra("item", new PlayListItem(id, "Moon", "moon.png"))).setup().get();
    }

    static void send(VideoFeedBackActivity activity, String subject, String message, int toast) throws Exception {
        // Cleared first so that a toast from an earlier send is not taken as this one's result.
        ShadowToast.reset();
        activity.editText_subject.setText(subject);
        activity.editText_message.setText(message);
        activity.button_submit.performClick();
        // Polls up to 400 times every 25 ms, about 10 seconds, running queued main-thread work
        // each round so a network callback can post its toast; it stops at the first toast.
        for (int i = 0; i < 400 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // If no toast came in time, the null fails this assertion.
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensAndGoesBack() {
        // Arabic is written right-to-left, so the screen is expected to mirror its window.
        Locale.setDefault(new Locale("ar"));
        VideoFeedBackActivity activity = feedback("7");
        assertEquals("Feedback", activity.getSupportActionBar().getTitle());
        assertEquals("Moon", activity.textView_title.getText());
        // The single child is the banner AdView that BannerAds adds to the container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adView)).getChildCount());
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        // The home (up) button is expected to finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackIsSentOrRefusedOrUnreachable() throws Exception {
        // The server keeps each accepted query in the static FEEDBACK list, which is never
        // cleared.
        var server = FeedbackServer.start(8080);
        VideoFeedBackActivity activity = feedback("7");
        // The &, % and + in the fields test that they are encoded on the way out and decoded
        // intact by the server.
        send(activity, "a&b c", "100% +1", R.string.feedback_success);
        // Index 0 holds only if no earlier feedback was accepted in this JVM; the key order
        // follows HashMap iteration.
        assertEquals("{subject=a&b c, id=7, feedback_text=100% +1}", FeedbackServer.FEEDBACK.get(0).toString());
        // Joining both fields checks that both were cleared after success.
        assertEquals("", activity.editText_subject.getText().toString() + activity.editText_message.getText());

        // If the id goes out as id= with nothing after it, split drops the empty value, so the
        // server answers with a missing field.
        activity = feedback("");
        send(activity, "subject", "text", R.string.error_feedback);
        // A zero delay stops the server at once, so the next send cannot connect; it should give
        // the same error toast and keep the typed subject.
        server.stop(0);
        send(activity, "subject", "text", R.string.error_feedback);
        assertEquals("subject", activity.editText_subject.getText().toString());
    }

    @Test
    public void blankFieldOrNoNetworkSendsNothing() throws Exception {
        VideoFeedBackActivity activity = feedback("7");
        // A field of a single space is expected to count as empty.
        send(activity, " ", "text", R.string.error_enter_subject);
        send(activity, "subject", " ", R.string.error_enter_message);
        // With no active network isNetworkAvailable gives false, and the click is expected to show
        // no toast at all.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ShadowToast.reset();
        activity.button_submit.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerLoadsPlaylistAndRecoversFromFailure() {
        // The PId and position extras are expected to reach loadPlaylist as id and start index,
        // with time 0.
        YtPlayActivity activity = Robolectric.buildActivity(YtPlayActivity.class,
                new Intent().putExtra("PId", "PL42").putExtra("position", 3)).setup().get();
        YouTubePlayerView view = (YouTubePlayerView) activity.player;
        assertEquals("PL42 3 0", view.loaded);
        // Cleared so the next check proves that the retry loaded the playlist again.
        view.loaded = null;
        // SERVICE_MISSING is the recoverable case, so an error dialog is expected.
        activity.onInitializationFailure(view, YouTubeInitializationResult.SERVICE_MISSING);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Simulates the dialog's result coming back; the base class initializes again and the stub
        // succeeds with a non-blank key.
        activity.onActivityResult(YtPlayActivity.RECOVERY_DIALOG_REQUEST, 0, null);
        assertEquals("PL42 3 0", view.loaded);
        // A non-recoverable reason gives a toast naming it.
        activity.onInitializationFailure(view, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("DEVELOPER_KEY_INVALID"));
    }
}
