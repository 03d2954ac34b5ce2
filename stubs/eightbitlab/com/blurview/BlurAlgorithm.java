// Stand-in for the BlurView library (not served here): it draws its children, no blur.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
