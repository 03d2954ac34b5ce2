/*
 * Holds the path being drawn and the animated length together with its direction. currentLength
 * starts at 0 and is clamped up on the first setProgress call.
 */
package app.ui.curve.model;

import android.graphics.Path;

public final class PathState {

    public final Path path;
    public float currentLength;
    public boolean isIncreasing;

    public PathState(Path path) {
        this.path = path;
        isIncreasing = true;
    }

}
