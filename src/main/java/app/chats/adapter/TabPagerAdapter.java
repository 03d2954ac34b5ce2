package app.chats.adapter;

import b.l.b.c0;
import b.l.b.j0;
import b.l.b.m;

import java.util.ArrayList;
import java.util.List;

/**
 * Page count comes from titles only, so fragments and titles must be kept the same length.
 */
public class TabPagerAdapter extends j0 {

    public final List<m> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(c0 fm, int behavior) {
        super(fm, behavior);
    }

      @Override
    public int c() {
        return this.titles.size();
    }
}
