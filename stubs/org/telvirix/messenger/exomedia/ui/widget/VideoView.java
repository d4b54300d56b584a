// Stand-in for the video player view (a renderer): it keeps the path it is given and reports prepared or an error through the listeners; it draws no video.
package org.telvirix.messenger.exomedia.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class VideoView extends FrameLayout {
    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnErrorListener {
        boolean onError(Exception e);
    }

    /** The controls over the video: a subtitle and a loading spinner. */
    public class VideoControls {
        /** Shows or hides the loading spinner. */
        public void g(boolean loading) {
            progressBar.setVisibility(loading ? VISIBLE : GONE);
        }

        public void setSubTitle(CharSequence subTitle) {
            subTitleView.setText(subTitle);
        }

        /** Shows the controls. */
        public void y() {
            subTitleView.setVisibility(VISIBLE);
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoControls videoControls = new VideoControls();
    private final TextView subTitleView;
    private final ProgressBar progressBar;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private String videoPath;
    private boolean playing;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        subTitleView = new TextView(context);
        subTitleView.setTextColor(0xffffffff);
        subTitleView.setTextSize(18);
        subTitleView.setVisibility(GONE);
        addView(subTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    /**
     * Takes a path to play: an empty one reports an error after a load attempt of 100 ms, any other
     * reports prepared.
     */
    public void setVideoPath(String path) {
        videoPath = path;
        playing = false;
        boolean fails = path == null || path.isEmpty();
        handler.postDelayed(() -> {
            if (fails) {
                if (onErrorListener != null) {
                    onErrorListener.onError(new IllegalArgumentException("no video path"));
                }
            } else if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }, fails ? 100 : 0);
    }

    public String getVideoPath() {
        return videoPath;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** Starts playback. */
    public void m() {
        playing = true;
    }

    /** Pauses playback. */
    public void f() {
        playing = false;
    }

    /** Stops playback. */
    public void i() {
        playing = false;
    }

    /** Releases the player. */
    public void p() {
        handler.removeCallbacksAndMessages(null);
    }
}
