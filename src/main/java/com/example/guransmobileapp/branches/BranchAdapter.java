/*
 * Shows a list of branch records in a RecyclerView, one inflated row per record, and narrows that
 * list by a search text. The adapter keeps the full list and a filtered list, and rows and the
 * item count read only the filtered one. The Filter builds a new filtered list on its worker
 * thread, then publishResults swaps it in on the UI thread and redraws every row. Until the first
 * filter runs, both fields point to the list given to the constructor.
 */
package com.example.guransmobileapp.branches;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.guransmobileapp.R;

import io.realm.RealmList;

import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> implements Filterable {

    private List<BranchModel> branchModels, branchModelsFiltered;
    private int rowLayout;
    private Context context;

    /**
     * Holds a row's views, looked up once when the row is inflated, so each rebind only sets text
     * instead of searching the view tree again.
     */
    public static class BranchViewHolder extends RecyclerView.ViewHolder {

        LinearLayout branchLayout;
        TextView branchName, branchLocation, phone1, phone2, email;

        public BranchViewHolder(View v) {
            super(v);

            branchLayout = v.findViewById(R.id.branch_layout);
            branchName = v.findViewById(R.id.branch_name);
            branchLocation = v.findViewById(R.id.branch_location);
            phone1 = v.findViewById(R.id.branch_phone1);
            phone2 = v.findViewById(R.id.branch_phone2);
            email = v.findViewById(R.id.branch_email);
        }
    }


    /**
     * Both lists start as the same list, so every record shows until a filter is applied.
     * Filtering never changes branchModels itself, which is why an empty query can restore the
     * full list.
     */
    public BranchAdapter(List<BranchModel> branchModels, int rowLayout, Context context) {

        this.branchModels = branchModels;
        this.branchModelsFiltered = branchModels;

        this.rowLayout = rowLayout;
        this.context = context;
    }


    @Override
    public BranchAdapter.BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. rowLayout must
        // contain every id the holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new BranchAdapter.BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BranchAdapter.BranchViewHolder holder, final int position) {


        // position counts into the filtered list, the same list that getItemCount sizes, so the
        // two stay in step after each filter.
        final BranchModel model = branchModelsFiltered.get(position);

        holder.branchName.setText(model.getBranchName());
        holder.branchLocation.setText(model.getBranchAdd());
        holder.phone1.setText(model.getTel());
        holder.phone2.setText(model.getTelNep());
        holder.email.setText(model.getEmail());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Built here on the filter's worker thread and handed over in the results, so the
                // field the rows read is not touched off the UI thread.
                List<BranchModel> filtered;
                if (charString.isEmpty()) {
                    filtered = branchModels;
                } else {
                    // Both sides are lowercased, so case is ignored. For example, the query "ROAD"
                    // becomes "road" and matches an address "Main Road", because "main road"
                    // contains "road".
                    String query = charString.toLowerCase();
                    RealmList<BranchModel> filteredList = new RealmList<>();
                    for (BranchModel row : branchModels) {

                        // here we are looking for branch name or address match
                        if (row.getBranchName().toLowerCase().contains(query) || row.getBranchAdd().toLowerCase().contains(query)) {
                            // A row whose name and address both match is added only once, because
                            // the second test is skipped when the first is true.
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // On the UI thread the filtered list replaces branchModelsFiltered, then a full
                // refresh redraws from that field.
                branchModelsFiltered = (List<BranchModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return branchModelsFiltered.size();
    }
}
