package app.util;

import androidx.lifecycle.MutableLiveData;

import app.auth.FirebaseRepository;

/**
 * Gives each request of the holder a new LiveData for its result.
 */
public final class LiveDataFactory {
    public static <T> MutableLiveData<T> create(FirebaseRepository holder) {
        // A new instance on each call, so separate requests never share a result.
        return new MutableLiveData<>();
    }
}
