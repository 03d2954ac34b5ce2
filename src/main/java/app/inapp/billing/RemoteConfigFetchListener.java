package app.inapp.billing;

import android.util.Log;

import c.d.d.d0.r.l_2;
import c.d.d.d0.r.m;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.inapp.AdsDialog;

import org.json.JSONException;

public class RemoteConfigFetchListener implements c.d.b.c.j.g_2<Void> {
    public final AdsDialog dialog;

    public RemoteConfigFetchListener(AdsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void b(Void unused) {
        Log.d("TAG", "Fetch Succeeded");
        // Fetch again, honouring the stored minimum fetch interval, then activate
        c.d.d.d0.k_2 remoteConfig = this.dialog.remoteConfig;
        l_2 fetchHandler = remoteConfig.g;
        long minimumFetchInterval = fetchHandler.i.c.getLong("minimum_fetch_interval_in_seconds", l_2.a);
        fetchHandler.g.b().l(fetchHandler.e, new c.d.d.d0.r.d_2(fetchHandler, minimumFetchInterval))
                .s(c.d.d.d0.c_2.a).t(remoteConfig.c, new c.d.d.d0.e_2(remoteConfig));
        final c.d.d.d0.k_2 config = this.dialog.remoteConfig;
        final String key = this.dialog.numberUserKey;
        final m getHandler = config.h;
        c.d.d.d0.r.k_2 activatedConfigs = m.a(getHandler.c_4);
        String str = null;
        if (activatedConfigs != null) {
            try {
                str = activatedConfigs.c.getString(key);
            } catch (JSONException ignored) {
            }
        }
        if (str != null) {
            c.d.d.d0.r.k_2 activeConfigs = m.a(getHandler.c_4);
            if (activeConfigs != null) {
                synchronized (getHandler.a) {
                    for (final c.d.b.c.c.r.b_2 listener : getHandler.a) {
                        getHandler.b.execute(() -> listener.a(key, activeConfigs));
                    }
                }
                return;
            }
            return;
        }
        c.d.d.d0.r.k_2 defaultConfigs = m.a(getHandler.d);
        if (defaultConfigs != null) {
            try {
                str = defaultConfigs.c.getString(key);
            } catch (JSONException ignored) {
            }
        }
        if (str == null) {
            String concat = "FirebaseRemoteConfig";
            String format = String.format("No value of type '%s' exists for parameter key '%s'.", new Object[]{"String", key});
            Log.w(concat, format);
        }
    }
}
