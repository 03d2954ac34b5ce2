/*
 * Checks that FlingScroller.fling clamps its end point to the given bounds: a strong fling stops
 * at the maximum x and minimum y, and a fling with zero velocity stays put with zero duration.
 */
package widget.fling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlingScrollerTest {

    @Test
    public void flingEndIsClampedToItsBounds() {
        FlingScroller scroller = new FlingScroller(RuntimeEnvironment.getApplication(), null, false);
        scroller.fling(0, 0, 4000, -4000, -50, 50, -60, 60);
        assertEquals(50, scroller.finalX);
        assertEquals(-60, scroller.finalY);
        assertTrue(scroller.duration > 0);

        // With zero velocity, finalX stays at the start value 10 and the duration is 0.
        scroller.fling(10, 10, 0, 0, -50, 50, -60, 60);
        assertEquals(10, scroller.finalX);
        assertEquals(0, scroller.duration);

        // A minimum above the maximum wins.
        scroller.fling(0, 0, 4000, 4000, 100, 50, 100, 50);
        assertEquals(100, scroller.finalX);
        assertEquals(100, scroller.finalY);
    }
}
