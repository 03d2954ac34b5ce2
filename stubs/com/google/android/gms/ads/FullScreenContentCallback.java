// Stand-in for the Google Mobile Ads SDK 19.x (not served here): no ad ever fills.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
