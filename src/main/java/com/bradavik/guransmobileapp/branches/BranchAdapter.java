/*
 * Shows branches in a RecyclerView, one inflated row each with name, address, two phone numbers
 * and email, and narrows them by search text. The adapter keeps the full list it was built with
 * and a separate list the rows are bound from, which starts as the same object. A filter pass
 * builds a new list from the full one, swaps it in as the bound list and asks the RecyclerView to
 * redraw, so item count and binding always read one list.
 */
package com.bradavik.guransmobileapp.branches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;

import io.realm.RealmList;

import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<BranchAdapter.BranchViewHolder> implements Filterable {

    /**
     * Full, unfiltered list; every search starts from it, so narrowing the results never loses
     * rows for a later, wider query.
     */
    private List<BranchModel> branchModels;
    /**
     * List the rows are bound from; it is the same object as the full list until a filter result
     * replaces it.
     */
    private List<BranchModel> branchModelsFiltered;
    /**
     * Layout resource inflated for each row; it must contain every view id the holder looks up.
     */
    private int rowLayout;
    private Context context;


    public static class BranchViewHolder extends RecyclerView.ViewHolder {
        LinearLayout branchLayout;
        TextView branchName, branchLocation, phone1, phone2, email;

        /**
         * Looks each view up once per inflated row, so binding a recycled row only has to set
         * text.
         */
        public BranchViewHolder(View itemView) {
            super(itemView);
            branchLayout = itemView.findViewById(R.id.branch_layout);
            branchName = itemView.findViewById(R.id.branch_name);
            branchLocation = itemView.findViewById(R.id.branch_location);
            phone1 = itemView.findViewById(R.id.branch_phone1);
            phone2 = itemView.findViewById(R.id.branch_phone2);
            email = itemView.findViewById(R.id.branch_email);
        }
    }

    public BranchAdapter(List<BranchModel> branchModels, int rowLayout, Context context) {
        this.branchModels = branchModels;
        this.branchModelsFiltered = branchModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public BranchAdapter.BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);

        return new BranchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BranchAdapter.BranchViewHolder holder, final int position) {

        // The position indexes the bound, possibly filtered list, not the full one.
        final BranchModel branchModel = branchModelsFiltered.get(position);

        holder.branchName.setText(branchModel.getBranchName());
        holder.branchLocation.setText(branchModel.getBranchAdd());
        holder.phone1.setText(branchModel.getTel());
        holder.phone2.setText(branchModel.getTelNep());
        holder.email.setText(branchModel.getEmail());



    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // The list is built here, on the filter's worker thread, and handed over in the
                // results; the field the rows read is only replaced in publishResults.
                List<BranchModel> filtered;
                // An empty query restores the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    filtered = branchModels;
                } else {
                    // matching is case-insensitive: both sides are compared in lower case
                    String query = charString.toLowerCase();
                    RealmList<BranchModel> filteredList = new RealmList<>();
                    // A row is kept when the query occurs anywhere in its name or its address; for
                    // example the query "Ne" becomes "ne" and keeps a row whose address is "New
                    // Road".
                    for (BranchModel row : branchModels) {

                        if (row.getBranchName().toLowerCase().contains(query) ||
                                row.getBranchAdd().toLowerCase().contains(query)) {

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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // On the UI thread: the rows read the new list only from here on.
                branchModelsFiltered = (List<BranchModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return branchModelsFiltered.size();
    }

}
