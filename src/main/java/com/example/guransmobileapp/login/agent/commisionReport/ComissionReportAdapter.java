/*
 * Binds agent policy rows to a recycler view as commission entries and filters them by a typed
 * query. It holds a full list and a filtered list that start as the same list. Every bind and the
 * item count read the filtered one, and the filter replaces it on the UI thread and then redraws.
 * Tapping a row copies its fields into an intent for CommissionReportDetails, and due dates given
 * as month/day/year text are shown as year-month-day.
 */
package com.example.guransmobileapp.login.agent.commisionReport;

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
import com.example.guransmobileapp.login.agent.bussinessReport.BusinessReportModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComissionReportAdapter extends RecyclerView.Adapter<ComissionReportAdapter.PressViewHolder> implements Filterable{

/**
 * Full list from the server; the filter always searches this list, never the filtered one.
 */
private List<BusinessReportModel> businessReportModels;
/**
 * The rows on screen; publishResults replaces this reference rather than changing the list in
 * place.
 */
private List<BusinessReportModel> businessReportModelsFiltered;
private int rowLayout;
private Context context;
/**
 * Holds each row's views so findViewById runs once per inflated row instead of on every bind.
 */
public static class PressViewHolder extends RecyclerView.ViewHolder {

    LinearLayout pressLayout;
    TextView policyNumber;
    TextView planName;
    TextView policySumAssured;
    TextView policyPremuim;
    TextView term;
    TextView policyNextDate;
    TextView clientName;
    TextView policyNextDateText;
    TextView lateFeeText;

    public PressViewHolder(View v) {
        super(v);
        lateFeeText=v.findViewById(R.id.late_fee_text);
        pressLayout = v.findViewById(R.id.policy_layout);
        policyNumber = v.findViewById(R.id.client_policy_num);
        planName = v.findViewById(R.id.client_plan);
        clientName =  v.findViewById(R.id.client_name);
        policySumAssured = v.findViewById(R.id.client_sa);
        policyPremuim = v.findViewById(R.id.client_premium);
        // term shows the commission rate and policyNextDate the formatted due date; their labels
        // are rewritten in onBindViewHolder.
        term = v.findViewById(R.id.client_late_fee);
        policyNextDate = v.findViewById(R.id.client_doc);
        policyNextDateText = v.findViewById(R.id.client_doc_text);
    }
}

    public ComissionReportAdapter (List<BusinessReportModel> businessReportModels, int rowLayout, Context context) {
        this.businessReportModels = businessReportModels;
        // Both fields point to one list until the first filter runs, so the item count starts at
        // the full size.
        this.businessReportModelsFiltered = businessReportModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the recycler view adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PressViewHolder holder, final int i) {
        // Index i points into the filtered list, so after a search positions count matching rows
        // only.
        final BusinessReportModel businessReportModel = businessReportModelsFiltered.get(i);

        // Labels are set in code on every bind, overriding the row layout's own label text.
        holder.lateFeeText.setText("Commission Rate");
        holder.policyNumber.setText(businessReportModel.getPolicyNumber());
        holder.planName.setText(businessReportModel.getPlanName());
        holder.clientName.setText(businessReportModel.getClientName());
        holder.policySumAssured.setText("NRs."+businessReportModel.getPolicySumAssured());
        holder.policyPremuim.setText("NRs."+businessReportModel.getPolicyPremium());
        holder.term.setText("NRs."+businessReportModel.getCommissionRate());
        holder.policyNextDate.setText(convertTime(businessReportModel.getPolicyPremiumNextDueDate()));
        holder. policyNextDateText.setText("Premium Next Due Date");


    // The listener captures this row's model, so a recycled holder gets a new listener for its new
    // row on each bind.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(context, CommissionReportDetails.class);
            intent.putExtra("clientName" , businessReportModel.getClientName());
            intent.putExtra("pollicyNo" , businessReportModel.getPolicyNumber());
            intent.putExtra("sa" , businessReportModel.getPolicySumAssured());
            intent.putExtra("premium" , businessReportModel.getPolicyPremium());
            // The term key carries the commission amount, not the rate shown in the list; the
            // details screen labels it Commission Amount.
            intent.putExtra("term" , businessReportModel.getCommissionAmount());
            intent.putExtra("paidDate" , businessReportModel.getPolicyPremiumLastPaidDate());
            intent.putExtra("nextDue" , businessReportModel.getPolicyPremiumNextDueDate());
            intent.putExtra("paymode" , businessReportModel.getPolicyPremiumFrequency());
            // The context is the application context passed in by the activity, and starting an
            // activity from a non-activity context requires this flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    });

}
    //CONVERTING TIME
     private String convertTime(String policyNextDate) {
        // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13 rolls
        // over into the next year instead of failing.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // parse reads from the start of the text and ignores what follows, so a value with a
            // time after the date still converts.
            date =inputFormat.parse(policyNextDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
         // an unparsable date is shown as it came
         return date != null ? outputFormat.format(date) : policyNextDate;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on the Filter's worker thread, so it only builds a new
                // list and touches no views.
                String charString = charSequence.toString();
                List<BusinessReportModel> filteredList;
                if (charString.isEmpty()) {

                    // An empty query returns the full list itself, so clearing the search shows
                    // every row again.
                    filteredList = businessReportModels;
                } else {
                    // Both sides are lowercased, so the match ignores case: query "ab" matches
                    // policy number "AB-12".
                    String query = charString.toLowerCase();
                    filteredList = new ArrayList<>();
                    for (BusinessReportModel row : businessReportModels) {

                        // match on policy number, plan name or client name
                        if (row.getPolicyNumber().toLowerCase().contains(query) ||row.getPlanName().toLowerCase().contains(query)|| row.getClientName().toLowerCase().contains(query)) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The filtered list is taken from results here, on the UI thread, so it never
                // changes under a bind; the whole list is redrawn.
                businessReportModelsFiltered = (List<BusinessReportModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the recycler view shows only matching rows.
        return businessReportModelsFiltered.size();
    }
}
