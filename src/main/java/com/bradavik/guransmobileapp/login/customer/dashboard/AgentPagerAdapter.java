/*
 * Pages are created on demand by ViewPager. instantiateItem inflates a page, fills it, adds it to
 * the container and returns the view itself as the page key. isViewFromObject and destroyItem rely
 * on that key. Every page shows the same name and count texts; only the picture changes with
 * position.
 */
package com.bradavik.guransmobileapp.login.customer.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bradavik.guransmobileapp.R;

/**
 * Dashboard header pager: one page per picture URL, each showing that picture, the user's name
 * and the two counts with their labels.
 */
public class AgentPagerAdapter extends PagerAdapter {
    Context context;
    String[] images;
    String firstCount, firstText, secondCount, secondText, name;
    LayoutInflater layoutInflater;

    public AgentPagerAdapter(Context context, String[] images, String firstCount, String firstText, String secondCount, String secondText, String name) {
        this.context = context;
        this.images = images;
        this.firstCount = firstCount;
        this.firstText = firstText;
        this.secondCount = secondCount;
        this.secondText = secondText;
        this.name = name;
        // The inflater is made once here and reused for every page.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check holds because instantiateItem returns the page view as its own key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container by hand below, and
        // PagerAdapter requires instantiateItem to do that add itself.
        View itemView = layoutInflater.inflate(R.layout.dashboard_pager_item, container, false);
        ImageView imageView = itemView.findViewById(R.id.profile_image);
        TextView tvName = itemView.findViewById(R.id.tv_dashboard_name);
        TextView tvFirstCount = itemView.findViewById(R.id.tv_first_count);
        TextView tvFirstText = itemView.findViewById(R.id.tv_first_text);
        TextView tvSecondCount = itemView.findViewById(R.id.tv_second_count);
        TextView tvSecondText = itemView.findViewById(R.id.tv_second_text);

        tvName.setText(name);
        tvFirstCount.setText(firstCount);
        tvFirstText.setText(firstText);
        tvSecondCount.setText(secondCount);
        tvSecondText.setText(secondText);
        // Glide loads the picture asynchronously, so the page shows without it until the download
        // finishes. position stays within 0 to images.length - 1, because ViewPager only asks for
        // pages that getCount allows.
        Glide.with(context)
                .load(images[position])
                .into(imageView);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added; the cast holds because that view is
        // the key.
        container.removeView((View) object);
    }
}
