/*
 * Feeds three parallel arrays (drawable ids, names and position texts) into list rows built from
 * management_list_row. Row i shows photo[i] in thumbnail, name[i] in title and post[i] in info.
 * The row count comes only from name. getItem and getItemId return constants, so the position is
 * the only usable key.
 */
package com.example.guransmobileapp.about_us;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guransmobileapp.R;

public class CustomAdapterManagementList extends BaseAdapter {

    Context context;
    int [] photo;
    String [] name;
    String [] post;
    LayoutInflater inflter;

    public CustomAdapterManagementList(Context applicationContext, int[] photo, String[] name, String[] post) {
        this.context = applicationContext;
        this.photo = photo;
        this.name = name;
        this.post = post;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Only name sets the count. photo and post are indexed with the same i in getView, so an
        // array shorter than name throws ArrayIndexOutOfBoundsException on its first missing row.
        return name.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.management_list_row, null);
        ImageView thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView info = (TextView) view.findViewById(R.id.info);
        // The values in photo are drawable resource ids, so each must name an existing drawable,
        // or setImageResource cannot load it.
        thumbnail.setImageResource(photo[i]);
        title.setText(name[i]);
        // A newline inside a post string becomes a line break in the TextView, which gives a
        // two-line info block such as a role over a contact line.
        info.setText(post[i]);
        return view;
    }
}
