/*
 * Shows a feedback form for one playlist item passed in the launching intent as the "item" extra,
 * with its name and image at the top. A submit click checks network and that both fields are
 * non-blank, then starts the inner background task. That task reads the field text and the item
 * id, sends them as a GET request and parses a status string from the JSON reply. Back on the main
 * thread it hides the progress dialog, clears the fields on success and shows a toast either way.
 */
package com.pritatia.chinesedrama;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.item.PlayListItem;
import com.example.util.BannerAds;
import com.example.util.Constant;
import com.example.util.IsRTL;
import com.example.util.JsonUtils;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class VideoFeedBackActivity extends AppCompatActivity {

    EditText editText_subject, editText_message;
    TextView textView_title;
    ImageView imageView_video;
    Button button_submit;
    PlayListItem playListItem;
    ProgressDialog pbar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the Calligraphy library apply its custom fonts to the
        // views inflated in this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_feedback);
        IsRTL.ifSupported(this);

        // The item must be present in the extras, since its name and image URL are read
        // unconditionally further down.
        playListItem = (PlayListItem) getIntent().getSerializableExtra("item");

        pbar = new ProgressDialog(this);
        pbar.setMessage(getString(R.string.sending_feedback));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.feedback));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        LinearLayout adLayout = findViewById(R.id.adView);
        BannerAds.ShowBannerAds(getApplicationContext(), adLayout);

        button_submit = findViewById(R.id.btn_feedback);
        imageView_video = findViewById(R.id.image);
        textView_title = findViewById(R.id.text);
        editText_subject = findViewById(R.id.editText_feedback);
        editText_message = findViewById(R.id.editText_feedback_msg);

        textView_title.setText(playListItem.getPlaylistName());
        Picasso.with(this).load(playListItem.getPlaylistImageurl()).into(imageView_video);

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When no network is reported, the click does nothing at all: no toast and no
                // request.
                if (JsonUtils.isNetworkAvailable(VideoFeedBackActivity.this)) {

                    // Blank checks use trimmed text, so a subject of only spaces is rejected, but
                    // the request later sends the untrimmed text.
                    if (editText_subject.getText().toString().trim().isEmpty()) {
                        showToast(getString(R.string.error_enter_subject));
                    } else if (editText_message.getText().toString().trim().isEmpty()) {
                        showToast(getString(R.string.error_enter_message));
                    } else {
                        new LoadFeedBack().execute();
                    }
                }

            }
        });


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(VideoFeedBackActivity.this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns "1" or another status string from doInBackground and maps only "1" to success in
     * onPostExecute.
     */
    private class LoadFeedBack extends AsyncTask<String, String, String> {

        /**
         * Starts as "0" so that a reply without a parsed success value still counts as a failure.
         */
        String success = "0";

        @Override
        protected void onPreExecute() {
            pbar.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            //call Your API with Your Param and Get Response
            OkHttpClient client = new OkHttpClient.Builder()
                    .writeTimeout(50, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();

            // The item id is appended straight after the base URL, and both free-text fields are
            // percent-encoded, so a subject "a b&c" is sent as "a%20b%26c" and cannot break the
            // query string.
            Request request = new Request.Builder()
                    .url(Constant.FEEDBACK_VIDEO_URL + playListItem.getId() + "&subject=" + Uri.encode(editText_subject.getText().toString()) + "&feedback_text=" + Uri.encode(editText_message.getText().toString()))
                    .build();

            // Any network, parsing or missing-key error ends up in the catch and returns "0", so
            // onPostExecute shows the error toast.
            try {
                Response response = client.newCall(request).execute();

                String responseData = response.body().string();
                JSONObject json = new JSONObject(responseData);
                JSONArray jsonArray;
                jsonArray = json.getJSONArray("YOUTUBE_PLAYLIST");
                // The status is read from the first element of the "YOUTUBE_PLAYLIST" array; an
                // empty array throws and is treated as a failure.
                JSONObject status = jsonArray.getJSONObject(0);

                success = status.getString("success");
                status.getString("msg");
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }

            return success;
        }

        @Override
        protected void onPostExecute(String result) {
            pbar.dismiss();

            // Only the exact string "1" is a success; the fields are cleared only then, so a
            // failed attempt keeps the typed text for a retry.
            if (result.equals("1")) {
                editText_message.setText("");
                editText_subject.setText("");

                Toast.makeText(VideoFeedBackActivity.this, getString(R.string.feedback_success), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(VideoFeedBackActivity.this, getString(R.string.error_feedback), Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }
    }
}
