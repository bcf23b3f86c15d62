/*
 * ListView adapter for lists of people. Row k shows photo[k] as the image, name[k] as the title
 * and post[k] as the info text, all from arrays supplied by the screen. getItem and getItemId
 * return fixed placeholders, so only the position identifies a row.
 */
package com.bradavik.guransmobileapp.about_us;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradavik.guransmobileapp.R;

public class CustomAdapterManagementList extends BaseAdapter {
    Context context;
    int[] photo;
    String[] name;
    String[] post;
    LayoutInflater inflter;

    public CustomAdapterManagementList(Context applicationContext, int[] photo, String[] name,  String[] post) {
        this.context = applicationContext;
        this.photo = photo;
        this.name = name;
        this.post = post;

        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        // Only name sets the row count; photo and post must be at least this long or getView
        // indexes past their end.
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
    public View getView(int index, View view, ViewGroup parent) {
        // A new management_list_row is inflated on each call rather than reusing the view
        // argument.
        View rowView= inflter.inflate(R.layout.management_list_row, null);
        ImageView thumbnail = rowView.findViewById(R.id.thumbnail);
        TextView title = rowView.findViewById(R.id.title);
        TextView info = rowView.findViewById(R.id.info);

        // photo holds drawable resource ids; an entry that is not a valid drawable id makes
        // setImageResource fail here.
        thumbnail.setImageResource(photo[index]);
        title.setText(name[index]);
        info.setText(post[index]);

        return rowView;
    }
}
