/*
 * Screen with two buttons that both lead to Main9Activity, sometimes through an interstitial
 * first. AdManager shows an interstitial only when its loaded flag is false and the saved-first
 * value is empty. In that case navigation waits for AdManager's onLoaded callback; otherwise
 * navigation is immediate. On the ad path the second button also stores "1" as saved-first, which
 * hides the native templates on later screens and skips this ad on later presses.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.widgets.AdManager;
import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.SessionManager;

import com.google.android.ads.nativetemplates.TemplateView;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

public class FreeMainActivity extends CalligraphyBaseActivity {

    public TemplateView adTemplate;

    @Override
    public  void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_main);

        adTemplate = findViewById(R.id.my_template);
        if(!SessionManager.getInstance().getSaveFirst().equals("")) adTemplate.setVisibility(View.GONE);
        AdManager.getInstance().bindTemplate(adTemplate);

        findViewById(R.id.btn1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions must hold. Once AdManager.loaded is true or saved-first is set,
                // the press goes straight on.
                if(!AdManager.getInstance().loaded && SessionManager.getInstance().getSaveFirst().equals("")) {
                    AdManager.getInstance().show(new AdManager.AdLoadedCallback() {
                        @Override
                        public void onLoaded() {
                            // Navigation happens only if AdManager calls onLoaded; nothing else on
                            // the ad path starts the next screen.
                            startActivity(new Intent(FreeMainActivity.this, Main9Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(FreeMainActivity.this, Main9Activity.class));
                }
            }
        });

        findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!AdManager.getInstance().loaded && SessionManager.getInstance().getSaveFirst().equals("")) {
                    AdManager.getInstance().show(new AdManager.AdLoadedCallback() {
                        @Override
                        public void onLoaded() {
                            // Stored before navigating, so any later check of getSaveFirst sees
                            // "1" and skips the ads. The else branch below leaves the value
                            // unchanged.
                            SessionManager.getInstance().setSaveFirst("1");
                            startActivity(new Intent(FreeMainActivity.this, Main9Activity.class));
                        }
                    });
                } else {
                    startActivity(new Intent(FreeMainActivity.this, Main9Activity.class));
                }
            }
        });
    }
}
