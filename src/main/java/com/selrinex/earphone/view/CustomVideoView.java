/*
 * A VideoView with one call that loads and plays a URI and one that stops playback and frees the
 * player.
 */
package com.selrinex.earphone.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video of a tutorial page.
 */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Plays the video at uri.
     */
    public void setVideoSource(Uri uri) {
        // Calling start right after setVideoURI works because VideoView keeps the request and
        // plays once the media is prepared.
        setVideoURI(uri);
        start();
    }

    /**
     * Stops the video and frees its player.
     */
    public void release() {
        // After this, another setVideoSource call is needed to play again.
        stopPlayback();
    }
}
