/*
 * Feeds two parallel arrays to the list rows. The row count comes from the title array alone, so
 * the thumbnail array needs at least as many entries, or getView throws for the later rows.
 */
package com.bradavik.guransmobileapp.login.customer.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradavik.guransmobileapp.R;

/**
 * Rows of the dashboard menu, built from two parallel arrays: row i shows title[i] with the
 * drawable thumbnail[i].
 */
public class DashListAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflter;
    String titleList[];
    int thumbnailList[];

    public DashListAdapter(Context context, String[] titleList, int[] thumbnailList) {
        this.context = context;
        this.titleList = titleList;
        this.thumbnailList = thumbnailList;
        // The inflater is fetched once and shared by all rows.
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return titleList.length;
    }

    @Override
    public Object getItem(int position) {
        // No item object is kept, so click handlers work from the position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, so the convertView passed in is not reused.
        convertView = inflter.inflate(R.layout.dash_list_row, null);

        TextView title = convertView.findViewById(R.id.dash_title);
        ImageView thumbnail = convertView.findViewById(R.id.dash_thumbnail);

        title.setText(titleList[position]);
        thumbnail.setImageResource(thumbnailList[position]);
        return convertView;
    }
}
