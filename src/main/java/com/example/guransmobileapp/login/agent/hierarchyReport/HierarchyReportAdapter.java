/*
 * A RecyclerView adapter that lists agents in a row layout whose captions it relabels for agent
 * data, and narrows that list by a typed query. It holds two references: `agents`, the full
 * source, and `agentsFiltered`, the rows on screen. Both start as the same list object.
 * `getItemCount` and `onBindViewHolder` read only the shown list, and the filter replaces it when
 * results are published. Every filter pass starts from the full list, so clearing the query brings
 * back all rows.
 */
package com.example.guransmobileapp.login.agent.hierarchyReport;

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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HierarchyReportAdapter extends RecyclerView.Adapter<HierarchyReportAdapter.PressViewHolder>
        implements Filterable {

    private Context context;

    /**
     * Source for every filter pass; it is never modified here.
     */
    private List<AgentHierachy> agents;
    /**
     * The list currently on screen. It starts as the very same object as `agents`, and only
     * `publishResults` replaces it.
     */
    private List<AgentHierachy> agentsFiltered ;
    /**
     * Layout resource id, supplied by the caller, that is inflated for every row.
     */
    private int rowLayout;

    public HierarchyReportAdapter(List<AgentHierachy> agents, int rowLayout, Context context) {
        this.agents = agents;
        this.agentsFiltered = agents;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    /**
     * Looks up the row's views once per inflated row, so binding a recycled row does not search
     * the view tree again. Field names follow the layout's ids; `onBindViewHolder` decides which
     * agent value each one shows.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {

        LinearLayout pressLayout;

        TextView lateFeeText;
        TextView policyNumber;
        TextView planName;
        TextView clientName;
        TextView policySumAssured;
        TextView sumAssuredText;

        TextView  premiumText;
        TextView  policyPremuim;
        TextView  term;
        TextView  policyNextDate;
        TextView  policyNextDateText;

        public PressViewHolder(View v) {
            super(v);

            lateFeeText = v.findViewById(R.id.late_fee_text);
            pressLayout = v.findViewById(R.id.policy_layout);
            policyNumber =  v.findViewById(R.id.client_policy_num);
            planName =  v.findViewById(R.id.client_plan);
            clientName =  v.findViewById(R.id.client_name);
            policySumAssured = v.findViewById(R.id.client_sa);
            policyPremuim = v.findViewById(R.id.client_premium);
            // `term` is the view with id `client_late_fee`; in this adapter it shows the agent's
            // address.
            term= v.findViewById(R.id.client_late_fee);
            policyNextDate= v.findViewById(R.id.client_doc);
            policyNextDateText = v.findViewById(R.id.client_doc_text);
            sumAssuredText = v.findViewById(R.id.sa_text);
            premiumText = v.findViewById(R.id.premium_text);

        }

    }

    @Override
    public HierarchyReportAdapter.PressViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        // `attachToRoot` is false because RecyclerView attaches the row itself; passing `parent`
        // still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new HierarchyReportAdapter.PressViewHolder(view);

    }

    @Override
    public void onBindViewHolder(HierarchyReportAdapter.PressViewHolder holder, final int position) {
        // `position` indexes the filtered list, the same list `getItemCount` sizes, so positions
        // stay valid after a filter.
        final AgentHierachy agentHierachy = agentsFiltered.get(position);
        // The caption views are relabelled on each bind to describe agent fields: the late-fee
        // caption becomes "Address", the premium caption "Branch Name" and the sum-assured caption
        // "Branch Code".
        holder.lateFeeText.setText("Address");
        holder.policyNumber.setText(agentHierachy.getAgentCode());
        // The plan line is blanked with a single space.
        holder.planName.setText(" ");
        holder.premiumText.setText("Branch Name");
        holder.sumAssuredText.setText("Branch Code");

        // Joins the two name parts with one space, so first name "Ana" and last name "Lee" show as
        // "Ana Lee".
        holder.clientName.setText(agentHierachy.getFirstname() + " " + agentHierachy.getLastname());
        holder.policySumAssured.setText(agentHierachy.getBranchCode());
        holder.policyPremuim.setText(agentHierachy.getBranchName());
        holder.term.setText(agentHierachy.getAddress());
        // The date of birth is shown exactly as received, with no reformatting.
        holder.policyNextDate.setText(agentHierachy.getDob());
        holder.policyNextDateText.setText("DOB");

    }

    private String convertTime(String StrDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(StrDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputFormat.format(date);

    }
    @Override
    public Filter getFilter() {
        // Android's Filter runs `performFiltering` on a worker thread and `publishResults` on the
        // UI thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Lowercasing both the query and the fields makes the match a case-insensitive
                // substring test. For example, "le" matches the last name "Lee".
                String charString = charSequence.toString().toLowerCase();
                List<AgentHierachy> filteredList;

                if (charString.isEmpty()) {

                    // An empty query returns the full list object itself, which restores every
                    // row.
                    filteredList = agents;
                } else {
                    // A non-empty query builds a new list in source order. Because the three tests
                    // are joined by short-circuit OR, a row is added once even if several of its
                    // fields match.
                    filteredList = new ArrayList<>();
                    for (AgentHierachy row : agents) {

                        // match on agent code, last name or first name
                        if (row.getAgentCode().toLowerCase().contains(charString) ||
                                row.getLastname().toLowerCase().contains(charString) ||
                                row.getFirstname().toLowerCase().contains(charString)
                        ) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                // Only `values` is set; `publishResults` reads nothing else.
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is swapped here, on the UI thread, rather than in
                // performFiltering, so it never changes under a bind; then the RecyclerView redraws.
                agentsFiltered = (List<AgentHierachy>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the row count shrinks and grows with the filter.
        return agentsFiltered.size();
    }
}
