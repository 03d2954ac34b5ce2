/*
 * Base activity that routes view inflation through ViewPump, so that Calligraphy applies a default
 * font from assets to the text views it inflates.
 */
package app.ui.widgets;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.Interceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class CalligraphyBaseActivity extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context is what lets ViewPump intercept inflation; without it, the
        // interceptor set in onCreate has no effect.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Interceptor> list = new ArrayList<>();
        list.add(new CalligraphyInterceptor(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/aptima.ttf").build()));
        ViewPump.Builder builder = ViewPump.builder();
        for (Interceptor interceptor : list) builder.addInterceptor(interceptor);
        // Init runs on every creation, after super.onCreate, so subclasses that call
        // setContentView afterwards already get the font.
        ViewPump.init(builder.build());
    }
}
