// Stand-in for markusfisch's CameraView (not served here): a device that records which camera it
// was asked to open and shows nothing.
package de.markusfisch.android.cameraview.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    private int cameraId = -1;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int findCameraId(int facing) {
        for (int i = 0, l = Camera.getNumberOfCameras(); i < l; ++i) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    public void openAsync(int cameraId) {
        this.cameraId = cameraId;
    }

    /** Stand-in only: the camera id last asked for, -1 before any. */
    public int getCameraId() {
        return cameraId;
    }
}
