// Stand-in for Firebase Instance ID (firebase-iid), not served by any registry here.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
