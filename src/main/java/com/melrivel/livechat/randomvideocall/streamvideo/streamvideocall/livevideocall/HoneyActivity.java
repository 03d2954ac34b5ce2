/*
 * Screen that lists profiles read from the "profile" node of the Firebase database in a
 * RecyclerView. It resets SessionManager's ad state, prepares an empty items list, and attaches
 * HoneyDataListener, which is handed this activity and so can reach recyclerView, items and
 * adapter.
 */
package com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widgets.CalligraphyBaseActivity;
import app.ui.widgets.HoneyAdapter;
import app.ui.widgets.HoneyDataListener;
import app.ui.widgets.HoneyItem;
import app.ui.widgets.SessionManager;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.melrivel.livechat.randomvideocall.streamvideo.R;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class HoneyActivity extends CalligraphyBaseActivity {
    public RecyclerView recyclerView;
    public DatabaseReference databaseReference;
    public ArrayList<HoneyItem> items;
    public HoneyAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honey);

        SessionManager.getInstance().clearShowAds();
        recyclerView = findViewById(R.id.mRecycleView);
        // The list is created before the listener is attached, so it is non-null when the first
        // data event arrives.
        items = new ArrayList<>();
        databaseReference = FirebaseDatabase.getInstance().getReference().child("profile");
        HoneyDataListener listener = new HoneyDataListener(this);
        // addValueEventListener keeps listening: the listener receives the current data and is
        // called again on each later change under "profile".
        databaseReference.addValueEventListener(listener);
    }
}
