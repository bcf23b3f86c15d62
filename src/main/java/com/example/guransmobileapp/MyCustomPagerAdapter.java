/*
 * PagerAdapter with one page per drawable id in images. Each page is a pager_item layout whose
 * image view shows images[position]. instantiateItem adds the page to the container and
 * destroyItem removes it. Both isViewFromObject and destroyItem cast the page to LinearLayout, so
 * pager_item's root view must be a LinearLayout.
 */
package com.example.guransmobileapp;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MyCustomPagerAdapter extends PagerAdapter {
    Context context;
    int[] images;
    LayoutInflater layoutInflater;

    public MyCustomPagerAdapter(Context context, int [] images) {
        this.context = context;
        this.images = images;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public int getCount() {
        return images.length;
   }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and then added explicitly. The returned
        // view is the key the pager later hands back to isViewFromObject and destroyItem.
        View itemView = layoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageView);
        imageView.setImageResource(images[position]);
        container.addView(itemView);
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    } }
