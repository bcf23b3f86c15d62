/*
 * Feeds a list view from three parallel arrays, building one row per position from the list_row
 * layout. getCount uses the title array's length, and getView reads the same index from all three
 * arrays to fill the row's title, info text and thumbnail image.
 */
package com.bradavik.guransmobileapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapterList extends BaseAdapter {

    /**
     * infoList and thumbnailList must be at least as long as titleList, or getView throws
     * ArrayIndexOutOfBoundsException for the extra rows.
     */
    Context context;
    LayoutInflater inflter;
    String titleList[];
    String infoList[];
    int thumbnailList[];

    public CustomAdapterList(Context applicationContext, String[] titleList, String[] infoList, int[] thumbnailList) {
        this.context = applicationContext;
        this.titleList = titleList;
        this.infoList = infoList;
        this.thumbnailList = thumbnailList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return titleList.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call whatever convertView holds, so no row view is
        // reused, and a null parent leaves the root's layout params unapplied.
        convertView = inflter.inflate(R.layout.list_row, null);

        TextView title = convertView.findViewById(R.id.title);
        TextView info = convertView.findViewById(R.id.info);
        ImageView thumbnail = convertView.findViewById(R.id.thumbnail);

        title.setText(titleList[position]);
        info.setText(infoList[position]);
        thumbnail.setImageResource(thumbnailList[position]);
        return convertView;
    }
}
