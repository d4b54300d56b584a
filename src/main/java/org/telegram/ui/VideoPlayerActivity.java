/*
 * A full-screen landscape player for the URL and title passed in the launching intent. If the URL
 * contains any of three decrypted markers, an OAuth-signed GET fetches the stream address first,
 * and parseVideoUrl cuts it out of the response. Otherwise the URL plays directly. The prepared
 * listener starts playback, and the error listener re-sets the current path once. When AppSettings
 * enables the interstitial setting, onCreate loads an object into interstitialAd. onBackPressed
 * then hands the activity to that object and finishes only from its callbacks.
 */
package org.telegram.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.adconfig.AppSettings;
import app.adconfig.CustomTypefaceSpan;

import h5.a_2;
import h5.b_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.telvirix.messenger.exomedia.ui.widget.VideoView;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.R;
import org.telegram.messenger.secretmedia.AdvanceAes;
import org.telegram.ui.Components.LayoutHelper;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import x4.e_2;

public class VideoPlayerActivity extends Activity {
    private VideoView videoView;
    /**
     * Starts as the intent's "url" extra. parseVideoUrl may replace it with the extracted address,
     * and onVideoError replays whatever it holds.
     */
    private String videoUrl;
    private String title;
    private a_2 interstitialAd;
    /**
     * Reset on every prepare, so each prepared source is allowed one retry.
     */
    private boolean retried;

    // Cuts the stream address starting with the current URL out of the response and plays it
    private void parseVideoUrl(String iSoupHtml) {
        try {
            iSoupHtml = iSoupHtml.replace("\\/", "/");
            try {
                videoUrl = iSoupHtml.substring(iSoupHtml.indexOf(videoUrl), iSoupHtml.indexOf("\",", iSoupHtml.indexOf(videoUrl)));
            } catch (Exception ignored) {
            }
            try {
                // Whichever path is left, extracted or original, is handed to the player.
                videoView.setVideoPath(videoUrl);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void logError(VolleyError error) {
        // A failed request stops the loading spinner.
        videoView.getVideoControls().g(false);
    }

    /**
     * Runs when the source is prepared: clears the retry flag, gives the view focus, then calls
     * its m().
     */
    private void startPlayback() {
        retried = false;
        videoView.requestFocus();
        videoView.m();
    }

    /**
     * On a playback error, the current address is set again so playback is retried once; a second
     * error before playback starts is left to the player.
     */
    private boolean onVideoError(Exception exception) {
        if (!retried) {
            retried = true;
            videoView.setVideoPath(videoUrl);
        }
        return false;
    }

    /**
     * Requests the decrypted address with an OAuth header. The raw response text goes to
     * parseVideoUrl, and failures go to logError.
     */
    public void loadAuthorizedVideo() {

        // A fresh queue is made per call; the finished listener below stops it after this single
        // request.
        final RequestQueue requestQueue = Volley.newRequestQueue(this);

        // The request address is kept encrypted and decrypted only at runtime.
        final String url = AdvanceAes.decrypt("MzU4QUQ2MTJDMUJFQkE2OcLWlzB5lbvbduOpwTz48rz43FsPpNDcZdpR5vQmRzcazsBkG+qXFCMBuyMqAsKjnw==");
        // Method 0 is Volley's GET. The response is passed on as raw text, not parsed as JSON.
        Request versionRequestEx = new StringRequest(0, url,
                response -> parseVideoUrl((String) response), this::logError) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            // OAuth 1.0 header signed with HMAC-SHA1
            @Override
            public Map getHeaders() {
                HashMap<String, String> map = new HashMap<>();

                String signature = "";
                String requestBody;

                // The OAuth timestamp is in whole seconds. getHeaders runs for each attempt, so
                // every retry gets a new timestamp and nonce.
                long timestamp = System.currentTimeMillis() / 1000;
                String timestampString = Long.toString(timestamp);
                String nonce = UUID.randomUUID().toString();
                // The OAuth parameters in sorted order, as the header sends them.
                String parameters = "oauth_consumer_key=YOUR_CONSUMER_KEY&oauth_nonce=" + nonce
                        + "&oauth_signature_method=HMAC-SHA1&oauth_timestamp=" + timestampString + "&oauth_version=1.0";

                try {
                    // The signed base string is the request's method, "GET", the URL-encoded
                    // address and the URL-encoded parameters, joined by "&".
                    requestBody = "GET&" + URLEncoder.encode(url, "utf-8") + "&" + URLEncoder.encode(parameters, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // On an encoding failure the base string is empty and the signature is
                    // computed over no bytes.
                    requestBody = "";
                }
                try {
                    Mac mac = Mac.getInstance("HmacSHA1");
                    // The HMAC key is the UTF-8 bytes of the two strings joined by "&".
                    SecretKeySpec secretKeySpec = new SecretKeySpec(
                            ("YOUR_CONSUMER_KEY&" + "YOUR_CONSUMER_SECRET").getBytes("utf-8"), "HmacSHA1");

                    mac.init(secretKeySpec);

                    //noinspection CharsetObjectCanBeUsed
                    byte[] encrypted = mac.doFinal(requestBody.getBytes("utf-8"));
                    // Flag 0 is Base64.DEFAULT, which ends the output with a newline; trim strips
                    // it so the header value stays on one line.
                    signature = Base64.encodeToString(encrypted, 0).trim();
                } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException e) {
                    // If signing fails, signature stays "" and the header is still sent with an
                    // empty signature.
                    e.printStackTrace();
                }

                // The header repeats the timestamp and nonce that went into the signed parameters,
                // so both sides sign the same values.
                String oauthHeader = "OAuth oauth_consumer_key=" + "\"YOUR_CONSUMER_KEY\""
                        + ",oauth_signature_method=\"HMAC-SHA1\",oauth_timestamp=\"" + timestampString
                        + "\",oauth_nonce=\"" + nonce
                        + "\",oauth_version=\"1.0\",oauth_signature=\"" + signature + "\"";

                map.put("Authorization", oauthHeader);
                map.put("Referrer", "SepehrOTT");
                return map;
            }

        };
        // Caching is off, so every call goes back to the server.
        versionRequestEx.setShouldCache(false);
        // Each attempt waits 7500 ms, with 2 retries and a backoff multiplier of 1.0, so at most
        // three attempts of 7500 ms each.
        versionRequestEx.setRetryPolicy(new DefaultRetryPolicy(7500, 2, 1.0F));
        // The queue's threads end once the request is done.
        requestQueue.addRequestFinishedListener(finished -> requestQueue.stop());
        requestQueue.add(versionRequestEx);
    }

    @Override
    public void onBackPressed() {
        // Leaves at once when nothing has been loaded or the setting is off. Otherwise finish
        // waits for callback b or c, and callback e clears the field.
        if (interstitialAd == null || !AppSettings.isAdMobInterstitialTv()) {
            super.onBackPressed();
            finish();
        } else {
            interstitialAd.c(new x4.k_2() {
                @Override
                public void b() {
                    finish();
                }

                @Override
                public void c(x4.a_2 adError) {
                    finish();
                }

                @Override
                public void e() {
                    interstitialAd = null;
                }

            });
            interstitialAd.e(VideoPlayerActivity.this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Fullscreen and landscape are requested before the layout is inflated or shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        Intent intent = getIntent();
        if (intent != null) {
            videoUrl = intent.getStringExtra("url");
            title = intent.getStringExtra("name");
        }

        Objects.requireNonNull(getActionBar()).hide();
        RelativeLayout v = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.video_player, null);

        videoView = v.findViewById(R.id.videoView);

        // Each marker is decrypted at runtime; a match with any one of them sends the URL through
        // loadAuthorizedVideo instead of playing it directly.
        if (videoUrl.contains(AdvanceAes.decrypt("NjNEMTExRThGNzZBOUI3OSLGip3n6PUXozTbO+aUOqy0Pno9N9Zld7jP/NV846+x")) ||
                videoUrl.contains(AdvanceAes.decrypt("MTc4QUY4N0RDNzRCREY2Q91FYSQarbvRzdM8GRomzg8RHkDA1XlX2iLvfsHlP+TD")) ||
                videoUrl.contains(AdvanceAes.decrypt("RkI3RjZBMDg4RjQ3NDgxNePKPsbW5D+07viC3CRVn5xWxubnbxKG/IgA+fodRjI5"))) {
            // Called with true here before the request starts; logError calls it with false when
            // the request fails.
            videoView.getVideoControls().g(true);
            loadAuthorizedVideo();
        } else {
            videoView.setVideoPath(videoUrl);
        }


        String formatted = title;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(title);
        // The medium font span covers the whole title.
        stringBuilder.setSpan(new CustomTypefaceSpan(AndroidUtilities.getTypeface("fonts/rmedium.ttf")), 0, formatted.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        videoView.getVideoControls().setSubTitle(stringBuilder);

        videoView.getVideoControls().y();

        // Registered after the path is set; startPlayback resets the retry flag each time a source
        // prepares.
        videoView.setOnPreparedListener(this::startPlayback);
        videoView.setOnErrorListener(this::onVideoError);

        setContentView(v, LayoutHelper.createFrame(-1, -1.0f));
        
        // Nothing is loaded when the setting is off. A load failure leaves interstitialAd null,
        // and a successful load stores the object for onBackPressed.
        if (AppSettings.isAdMobInterstitialTv()) {
            e_2 adRequest = new e_2.a_2().c();
            if (interstitialAd == null) {
                a_2.b(this, AppSettings.getAdMobInterstitialPagesUnitId(), adRequest, new b_2() {
                    @Override
                    public void a(x4.l_2 loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object ad) {
                        onInterstitialLoaded((a_2) ad);
                    }

                    public void onInterstitialLoaded(a_2 ad) {
                        interstitialAd = ad;
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.i();
        videoView.p();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded, so a pause before videoView is assigned does nothing.
        if (videoView != null)
            videoView.f();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
