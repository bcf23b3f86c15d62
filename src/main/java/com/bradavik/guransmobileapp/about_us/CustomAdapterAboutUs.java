/*
 * ListView adapter that turns each string of aboutList into one about_list_row showing that
 * string. getItem and getItemId return fixed placeholders, so callers must work from the click
 * position, as AboutUsActivity does.
 */
package com.bradavik.guransmobileapp.about_us;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradavik.guransmobileapp.R;

public class CustomAdapterAboutUs extends BaseAdapter{
    Context context;
    LayoutInflater inflter;
    String[] aboutList;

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
    public View getView(int index, View view, ViewGroup parent) {
        // Every call inflates a new row; the view passed in for recycling is not reused.
        View rowView= inflter.inflate(R.layout.about_list_row, null);
        final TextView about = rowView.findViewById(R.id.about_item);
        about.setText(aboutList[index]);



        return rowView;
    }
}
