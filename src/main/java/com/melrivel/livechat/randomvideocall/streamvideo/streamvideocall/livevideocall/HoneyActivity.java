package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import c.d.d.r.f_2;
import c.d.d.r.i_2;
import c.d.d.r.t.p0;
import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.HoneyAdapter;
import app.ui.widgets.HoneyDataListener;
import app.ui.widgets.HoneyItem;
import app.ui.widgets.SessionManager;

import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.ArrayList;

/**
 * Loads the "profile" node and hands the results to a listener that fills the list.
 */
@SuppressWarnings("unused")
public class HoneyActivity extends CalligraphyBaseActivity {
    public RecyclerView recyclerView;
    public f_2 databaseReference;
    public ArrayList<HoneyItem> items;
    public HoneyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honey);

        // Refreshes session state before the listener below may read it.
        SessionManager.getInstance().refresh();
        recyclerView = findViewById(R.id.mRecycleView);
        items = new ArrayList<>();
        databaseReference = i_2.b().c().i("profile");
        HoneyDataListener listener = new HoneyDataListener(this);
        // The listener is attached once, during creation.
        databaseReference.a(new p0(databaseReference.a, listener, databaseReference.d()));
    }
}
