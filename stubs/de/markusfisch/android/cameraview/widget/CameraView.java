// Stand-in for markusfisch's CameraView (not served here): a device that records the camera it
// was asked to open, opens none and shows nothing.
package de.markusfisch.android.cameraview.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public int cameraId = -1;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
}
