/*
 * Shows the agents of the hierarchy report in a RecyclerView and narrows them by a search string.
 * Each row reuses a layout whose view names describe policy data, and binding fills those views
 * with agent data and agent headings. Two list references are kept: agents is the full list and
 * agentsFiltered is the one bound and counted, and both start as the same list. getFilter builds a
 * narrowed list from agents on a worker thread, and publishResults swaps it into agentsFiltered
 * and redraws, so each query starts again from the full list.
 */
package com.bradavik.guransmobileapp.login.agent.hierarchyReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HierarchyReportAdapter extends RecyclerView.Adapter<HierarchyReportAdapter.PressViewHolder> implements Filterable {

    private int rowLayout;
    private Context context;
    /**
     * List that rows are bound from and counted by; it is only ever reassigned as a whole, never
     * edited in place.
     */
    private List<AgentHierachy> agentsFiltered;
    /**
     * Full list as handed in; the filter reads it and never changes it.
     */
    private List<AgentHierachy> agents;

    /**
     * Holds one row's views, looked up once when the row is inflated so that each bind does not
     * search the view tree again.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder{
        LinearLayout pressLayout;
        TextView policyNumber;
        TextView planName;
        TextView clientName;
        TextView policySumAssured;
        TextView policyPremuim;
        TextView term;
        TextView policyNextDate;
        TextView policyNextDateText;
        TextView lateFeeText;
        TextView premiumText;
        TextView sumAssuredText;


        public PressViewHolder(@NonNull View itemView) {
            super(itemView);
            lateFeeText = itemView.findViewById(R.id.late_fee_text);
            pressLayout = itemView.findViewById(R.id.policy_layout);
            policyNumber = itemView.findViewById(R.id.client_policy_num);
            planName = itemView.findViewById(R.id.client_plan);
            clientName = itemView.findViewById(R.id.client_name);
            policySumAssured = itemView.findViewById(R.id.client_sa);
            policyPremuim = itemView.findViewById(R.id.client_premium);
            term = itemView.findViewById(R.id.client_late_fee);
            policyNextDate = itemView.findViewById(R.id.client_doc);
            policyNextDateText = itemView.findViewById(R.id.client_doc_text);
            sumAssuredText = itemView.findViewById(R.id.sa_text);
            premiumText = itemView.findViewById(R.id.premium_text);
        }
    }

    /**
     * The given list is stored, not copied, in both fields until the first filter result replaces
     * agentsFiltered.
     */
    public HierarchyReportAdapter(List<AgentHierachy> agents, int rowLayout, Context context) {
        this.agents = agents;
        this.agentsFiltered = agents;
        this.rowLayout = rowLayout;
        this.context = context;
    }


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; passing the
     * parent still lets the row's layout params apply.
     */
    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new PressViewHolder(view);
    }

    /**
     * Position indexes agentsFiltered, not agents, so it matches the count returned by
     * getItemCount.
     */
    @Override
    public void onBindViewHolder(PressViewHolder pressViewHolder, int position) {
        final AgentHierachy agentHierachy = agentsFiltered.get(position);

        // The label views are rewritten with agent headings on every bind: the late-fee label
        // reads Address, the premium and sum-assured labels read Branch Name and Branch Code, and
        // the date label reads DOB.
        pressViewHolder.lateFeeText.setText("Address");
        pressViewHolder.policyNumber.setText(agentHierachy.getAgentCode());
        // A single space blanks the plan field, so a recycled row shows no leftover text.
        pressViewHolder.planName.setText(" ");
        pressViewHolder.premiumText.setText("Branch Name");
        pressViewHolder.sumAssuredText.setText("Branch Code");
        pressViewHolder.clientName.setText(agentHierachy.getFirstname()+" "+agentHierachy.getLastname());
        // policySumAssured shows the branch code, policyPremuim the branch name, term the address
        // and policyNextDate the date of birth.
        pressViewHolder.policySumAssured.setText(agentHierachy.getBranchCode());
        pressViewHolder.policyPremuim.setText(agentHierachy.getBranchName());
        pressViewHolder.term.setText(agentHierachy.getAddress());
        pressViewHolder.policyNextDate.setText(agentHierachy.getDob());
        pressViewHolder.policyNextDateText.setText("DOB");
    }


    /**
     * Reads month-first slash text (MM/dd/yyyy) and writes it back year-first with dashes
     * (yyyy-MM-dd).
     */
    private String convertTime(String oldFormatDate){
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(oldFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(date);
    }

    /**
     * A new Filter is returned on each call; Android runs performFiltering off the UI thread and
     * publishResults on it.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both the query and each field are lowercased, so matching ignores case; for
                // example the query ag1 matches the agent code AG12.
                String charString = charSequence.toString().toLowerCase();
                List<AgentHierachy> filteredList;
                // An empty query hands back the full list itself, not a copy, which brings every
                // row back.
                if (charString.isEmpty()) {
                    filteredList = agents;
                } else {
                    filteredList = new ArrayList<>();
                    // Always scans agents rather than the current result, so deleting characters
                    // from the query widens the result again.
                    for (AgentHierachy row : agents) {

                        // match on agent code, last name or first name
                        if (row.getAgentCode().toLowerCase().contains(charString) || row.getLastname().toLowerCase().contains(charString) || row.getFirstname().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                }
                // Only values is filled in; publishResults reads nothing else.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // the shown list changes here, on the UI thread, never under a bind
                agentsFiltered = (List<AgentHierachy>) results.values;
                // Redraws the whole list because the new result can differ at any position.
                notifyDataSetChanged();
            }

        };
    }

    @Override
    public int getItemCount() {
        // Counting the filtered list keeps positions in step with what onBindViewHolder reads.
        return agentsFiltered.size();
    }
}
