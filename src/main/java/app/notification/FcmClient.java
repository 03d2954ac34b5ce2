package app.notification;

import app.chats.fragment.FcmService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the push service on the base URL the app's settings name.
 */
public class FcmClient {

    /**
     * Retrofit rejects a base URL without a trailing slash. A new client is built on every call.
     */
    public static FcmService create(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(FcmService.class);
    }
}
