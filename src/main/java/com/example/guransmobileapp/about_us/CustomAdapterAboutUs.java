/*
 * Turns a String array into list rows. The row count is the array length, and each row is inflated
 * from about_list_row with about_item set to the string at that position. getItem always returns
 * null and getItemId always returns 0, so click handlers must work from the position alone, as
 * AboutUsActivity does.
 */
package com.example.guransmobileapp.about_us;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.guransmobileapp.R;

public class CustomAdapterAboutUs extends BaseAdapter {

    Context context;
    String [] aboutList;
    LayoutInflater inflter;

    public CustomAdapterAboutUs(Context applicationContext, String[] aboutList) {
        this.context = applicationContext;
        this.aboutList = aboutList;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return aboutList.length;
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
        // The view argument is overwritten, so every call builds a new row. With a null parent,
        // the row root's layout parameters are not applied from the list.
        view = inflter.inflate(R.layout.about_list_row, null);
        TextView name = (TextView) view.findViewById(R.id.about_item);
        name.setText(aboutList[i]);
        return view;
    }
}
