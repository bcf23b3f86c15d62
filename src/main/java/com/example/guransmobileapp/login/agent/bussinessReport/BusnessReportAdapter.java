/*
 * Lists business report rows in a RecyclerView and filters them by search text. It keeps the full
 * list and a filtered list that starts as the same reference; binding and item counts always read
 * the filtered one. getFilter matches the query against plan name, policy number and client name
 * on a background thread, then swaps in the result and redraws on the UI thread. A row tap packs
 * the policy fields into an intent for BusinessReportDetails.
 */
package com.example.guransmobileapp.login.agent.bussinessReport;

import android.content.Context;
import android.content.Intent;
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

public class BusnessReportAdapter extends RecyclerView.Adapter<BusnessReportAdapter.PressViewHolder> implements Filterable {
    /**
     * The full list is never modified; every filter pass starts from it so clearing the query
     * restores all rows.
     */
    private List<BusinessReportModel> businessReportModels;
    /**
     * Starts as the same list instance as the full list and is replaced, not edited, by each
     * filter result.
     */
    private List<BusinessReportModel> businessReportModelsFiltered;
    private int rowLayout;
    private Context context;

    public BusnessReportAdapter(List<BusinessReportModel> businessReportModels, int rowLayout, Context context) {
        this.businessReportModels = businessReportModels;
        this.businessReportModelsFiltered = businessReportModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new BusnessReportAdapter.PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PressViewHolder holder, int position) {
        // Positions refer to the filtered list, matching getItemCount.
        final BusinessReportModel businessReportModel = businessReportModelsFiltered.get(position);
        // The row layout's late-fee label and view are reused to show the term.
        holder.lateFeeText.setText("Term");
        holder.policyNumber.setText(businessReportModel.getPolicyNumber());
        holder.planName.setText(businessReportModel.getPlanName());
        holder.clientName.setText(businessReportModel.getClientName());
        // Values are shown as received with the NRs. prefix added; no number formatting is
        // applied.
        holder.policySumAssured.setText("NRs."+businessReportModel.getPolicySumAssured());
        holder.policyPremuim.setText("NRs."+businessReportModel.getPolicyPremium());
        holder.term.setText(businessReportModel.getTerm());

        // Only the list row shows the reformatted date; the click below passes the raw value to
        // the details screen.
        holder.policyNextDate.setText(convertTime(businessReportModel.getPolicyPremiumNextDueDate()));
        holder.policyNextDateText.setText("Premium Next Due Date");
        // The listener captures this row's model, so a tap opens the policy bound at that moment
        // even after filtering changes positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusinessReportDetails.class);
                intent.putExtra("clientName",businessReportModel.getClientName());
                intent.putExtra("pollicyNo",businessReportModel.getPolicyNumber());
                intent.putExtra("sa",businessReportModel.getPolicySumAssured());
                intent.putExtra("premium",businessReportModel.getPolicyPremium());
                intent.putExtra("term",businessReportModel.getTerm());

                intent.putExtra("paidDate",businessReportModel.getPolicyPremiumLastPaidDate());
                intent.putExtra("nextDue",businessReportModel.getPolicyPremiumNextDueDate());
                intent.putExtra("paymode",businessReportModel.getPolicyPremiumFrequency());
                // Required because the context may be the application context, which can start an
                // activity only into a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reads MM/dd/yyyy and writes yyyy-MM-dd, for example 03/15/2020 becomes 2020-03-15. Parsing
     * uses the default locale and is lenient, so 13/01/2020 rolls over to 2021-01-01, and text
     * after a valid date is ignored, so 03/15/2020 10:00 still gives 2020-03-15.
     */
    private String convertTime(String time){
        SimpleDateFormat fmt = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = fmt.parse(time);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        // an unparsable date is shown as it came
        return date != null ? fmtOut.format(date) : time;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Lowercased with the default locale, like each field it is compared with, so
                // matching ignores case.
                String charString = charSequence.toString().toLowerCase();
                List<BusinessReportModel> filteredList;

                // An empty query returns the full list itself rather than a copy.
                if (charString.isEmpty()) {
                    filteredList = businessReportModels;
                } else {
                    filteredList = new ArrayList<>();
                    for (BusinessReportModel row : businessReportModels) {

                        // match on plan name, policy number or client name
                        if (row.getPlanName().toLowerCase().contains(charString) ||
                                row.getPolicyNumber().toLowerCase().contains(charString) || row.getClientName().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                }

                // Runs off the UI thread; the adapter's lists are not touched until
                // publishResults.
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // the shown list changes here, on the UI thread, never under a bind
                businessReportModelsFiltered = (List<BusinessReportModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so a query with no matches shows an empty list.
        return businessReportModelsFiltered.size();
    }


    /**
     * Caches each view lookup once per row view so that binding does not search the hierarchy
     * again.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pressLayout;
        TextView lateFeeText,policyNumber,planName,clientName,policySumAssured,policyPremuim,term,
                policyNextDate,policyNextDateText;
        public PressViewHolder(View v) {
            super(v);

            lateFeeText = v.findViewById(R.id.late_fee_text);

            pressLayout = v.findViewById(R.id.policy_layout);
            policyNumber = v.findViewById(R.id.client_policy_num);
            planName = v.findViewById(R.id.client_plan);
            clientName = v.findViewById(R.id.client_name);
            policySumAssured = v.findViewById(R.id.client_sa);
            policyPremuim = v.findViewById(R.id.client_premium);
            // The term is written into the view with the late-fee id, matching the Term label set
            // during binding.
            term = v.findViewById(R.id.client_late_fee);
            policyNextDate = v.findViewById(R.id.client_doc);
            policyNextDateText = v.findViewById(R.id.client_doc_text);
        }

    }
}
