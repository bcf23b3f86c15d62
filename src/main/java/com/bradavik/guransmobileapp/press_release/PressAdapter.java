package com.bradavik.guransmobileapp.press_release;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;
import com.bradavik.guransmobileapp.press_release.model.PressPost;

import java.util.List;

/**
 * Lists press posts with their title and excerpt. Tapping a row opens PressItemOnClicked with the
 * post's title, HTML content and id.
 */
public class PressAdapter extends RecyclerView.Adapter<PressAdapter.PressViewHolder> {

    private List<PressPost> pressPosts;
    private int rowLayout;
    private Context context;

    public static class PressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pressLayout;
        TextView pressTitle, pressExcerpt;

        public PressViewHolder(View v) {
            super(v);
            pressLayout = v.findViewById(R.id.press_layout);
            pressTitle = v.findViewById(R.id.press_list_title);
            pressExcerpt = v.findViewById(R.id.press_list_excerpt);
        }
    }

    public PressAdapter(List<PressPost> pressPosts, int rowLayout, Context context) {
        this.pressPosts = pressPosts;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PressViewHolder holder, final int position) {
        final PressPost pressPost = pressPosts.get(position);
        // Title and excerpt come as HTML from the site.
        holder.pressTitle.setText(Html.fromHtml(pressPost.getTitle().getRendered()));
        holder.pressExcerpt.setText(Html.fromHtml(pressPost.getExcerpt().get_renderede()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PressItemOnClicked reads "id" with getIntExtra, so it must go in as an int.
                Intent intent = new Intent(context, PressItemOnClicked.class);
                intent.putExtra("title", pressPost.getTitle().getRendered());
                intent.putExtra("content", pressPost.getContent().getRendered());
                intent.putExtra("id", (int) pressPost.getId());
                // context is the application context, which needs FLAG_ACTIVITY_NEW_TASK to start
                // an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pressPosts.size();
    }
}
