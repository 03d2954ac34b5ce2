package app.ui.widgets;

import android.content.Context;
import android.os.Bundle;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Base activity that wraps the context for view inflation and sets the default font.
 */
public abstract class CalligraphyBaseActivity extends b.b.c.j_2 {
    @Override
    public void attachBaseContext(Context newBase) {
        Objects.requireNonNull(g.a.a.a.g_2.b);
        super.attachBaseContext(new g.a.a.a.g_2(newBase, null));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g.a.a.a.f_2.b_2 companion = g.a.a.a.f_2.b;
        Objects.requireNonNull(companion);
        List list = new ArrayList<>();
        list.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/aptima.ttf").build()));
        // The built pump replaces the shared static instance on every onCreate, so the last
        // created activity's config wins.
        g.a.a.a.f_2 viewPump = new g.a.a.a.f_2(i.j.a_2.a(list), true, true, false, null);
        Objects.requireNonNull(companion);
        g.a.a.a.f_2.a_5 = viewPump;
    }
}
