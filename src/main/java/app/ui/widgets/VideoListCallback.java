package app.ui.widgets;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melrivel.livechat.randomvideocall.streamvideo.streamvideocall.livevideocall.MainActivity;

import java.util.Iterator;
import java.util.Objects;

/**
 * Rebuilds the activity's story list from every child of the snapshot, then installs a new
 * two-column grid adapter over it.
 */
public class VideoListCallback implements c.d.d.r.p {
    public final MainActivity activity;

    public VideoListCallback(MainActivity main) {
        activity = main;
    }

    @Override
    public void a(c.d.d.r.b_2 error) {
        // Cancellation is ignored.
    }

    @Override
    public void b(c.d.d.r.a_2 dataSnapshot) {
        // Clearing first makes each snapshot replace the list instead of appending to it; an empty
        // snapshot leaves an empty grid.
        activity.items.clear();
        Iterator iterator = dataSnapshot.c().iterator();
        while (iterator.hasNext()) {
            c.d.d.r.a_2 exam = (c.d.d.r.a_2) iterator.next();
            StoryItem exam0 = new StoryItem();
            // Each field is read from the child by key and converted to String.
            String country = c.d.d.r.t.w0.p.a_2.b(exam.a("country").a.l.getValue(), String.class);
            String urlImage = c.d.d.r.t.w0.p.a_2.b(exam.a("urlImage").a.l.getValue(), String.class);
            String urlVideo = c.d.d.r.t.w0.p.a_2.b(exam.a("urlVideo").a.l.getValue(), String.class);
            String title = c.d.d.r.t.w0.p.a_2.b(exam.a("name").a.l.getValue(), String.class);
            exam0.image = urlImage;
            exam0.name = title;
            exam0.url = urlVideo;
            exam0.country = country;
            activity.items.add(exam0);
        }
        if (HoneyRegistry.instance == null) {
            HoneyRegistry.instance = new HoneyRegistry();
        }
        HoneyRegistry registry = HoneyRegistry.instance;
        Objects.requireNonNull(registry);
        // Layout manager, animator and adapter are all replaced on every snapshot, not reused.
        activity.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        activity.recyclerView.setHasFixedSize(true);
        activity.recyclerView.setItemAnimator(new b.s.c.k_2());
        activity.adapter = new ColorAdapter(activity, activity.items, new ColorAdapter.ColorSelectListener() {
        });
        activity.recyclerView.setAdapter(activity.adapter);
        // Notify the adapter's observers that the data changed.
        activity.adapter.k.b();
    }
}
