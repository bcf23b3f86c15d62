/*
 * Adapts three parallel arrays into ListView rows. Row i shows titleList[i] and infoList[i] in the
 * text views of the list_row layout, and the drawable id thumbnailList[i] in its image view.
 */
package com.example.guransmobileapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CustomAdapterList extends BaseAdapter {
    String [] titleList;
    String [] infoList;
    int [] thumbnailList;
    LayoutInflater inflter;
    Context context;
    /**
     * The arrays are kept by reference. getCount takes the row count from titleList alone, so
     * infoList and thumbnailList need at least that many entries, or getView throws
     * ArrayIndexOutOfBoundsException for the extra rows.
     */
    public CustomAdapterList(Context applicationContext, String[] titleList,String[] infoList, int[] thumbnailList) {
           this.context=applicationContext;
        this.titleList = titleList;
        this.infoList=infoList;
        this.thumbnailList = thumbnailList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return titleList.length;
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row view is inflated on every call. The row is filled from the arrays at index i,
        // the position the ListView asks for.
        convertView = inflter.inflate(R.layout.list_row, null);
        TextView names = convertView.findViewById(R.id.title);
        TextView infoText=convertView.findViewById(R.id.info);
        ImageView icon = convertView.findViewById(R.id.thumbnail);
        names.setText(titleList[i]);
        infoText.setText(infoList[i]);
        icon.setImageResource(thumbnailList[i]);
        return convertView;
    }
}
