/*
 * A VideoView that takes whatever size its parent offers, ignoring the clip's aspect ratio.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public MyVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With a zero default, getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0
        // when the spec is UNSPECIFIED.
        this.setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
