/*
 * Binds the agent's report rows to a RecyclerView and lets them be narrowed in two ways. A text
 * filter swaps the filtered list that getItemCount and onBindViewHolder read. The date range given
 * at construction is checked as each row is bound, and rows outside it are collapsed to zero
 * height rather than removed. Tapping a shown row opens BusinessReportDetails with that row's
 * fields as intent extras. Both lists start as the same list object, and the adapter never changes
 * the full list, so clearing the text brings back every row.
 */
package com.bradavik.guransmobileapp.login.agent.bussinessReport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusnessReportAdapter extends RecyclerView.Adapter<BusnessReportAdapter.PressViewHolder> implements Filterable {
    /**
     * Full list from the server, the source for every filter pass.
     */
    private List<BusinessReportModel> businessReportModels;
    /**
     * Rows currently counted and bound; replaced only in publishResults.
     */
    private List<BusinessReportModel> businessReportModelsFiltered;
    /**
     * Inclusive range for the last paid date, fixed for the adapter's lifetime; neither may be
     * null, since both are compared on every bind.
     */
    private Date startDate,endDate;
    private int rowLayout;
    private Context context;

    public BusnessReportAdapter(List<BusinessReportModel> businessReportModels, int rowLayout, Context context, Date startDate, Date endDate) {
        this.businessReportModels = businessReportModels;
        this.businessReportModelsFiltered = businessReportModels;
        this.rowLayout = rowLayout;
        this.context = context;
        this.startDate  = startDate;
        this.endDate = endDate;
    }

    /**
     * Holds the row views; some are reused under other labels, as the late fee label and view show
     * the term and the date view shows the last paid date.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {
        TextView lateFeeText;
        TextView policyNumber;
        TextView planName;
        TextView clientName;
        TextView policySumAssured;
        TextView policyPremuim;
        TextView term;
        TextView policyNextDate;
        TextView policyNextDateText;
        LinearLayout pressLayout;

        public PressViewHolder(View v) {
            super(v);
            lateFeeText = v.findViewById(R.id.late_fee_text);
            pressLayout = v.findViewById(R.id.policy_layout);
            policyNumber = v.findViewById(R.id.client_policy_num);
            planName = v.findViewById(R.id.client_plan);
            clientName = v.findViewById(R.id.client_name);
            policySumAssured = v.findViewById(R.id.client_sa);
            policyPremuim = v.findViewById(R.id.client_premium);
            term = v.findViewById(R.id.client_late_fee);
            policyNextDate = v.findViewById(R.id.client_doc);
            policyNextDateText = v.findViewById(R.id.client_doc_text);
        }
    }

    @Override
    public BusnessReportAdapter.PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout id given to the constructor without attaching it, since the
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(rowLayout, parent, false);
        return new BusnessReportAdapter.PressViewHolder(view);

    }

    @Override
    public void onBindViewHolder(BusnessReportAdapter.PressViewHolder holder, int position) {
        // Both bounds are inclusive and the last paid date must be dd/MM/yyyy; with the range
        // 01/01/2020 to 31/12/2020, 15/06/2020 is shown and 02/01/2021 is hidden, and so is a date
        // that does not parse.
        if ( (convertString(businessReportModelsFiltered.get(position).getPolicyPremiumLastPaidDate()) != null && startDate.compareTo(convertString(businessReportModelsFiltered.get(position).getPolicyPremiumLastPaidDate())) <= 0 && endDate.compareTo(convertString(businessReportModelsFiltered.get(position).getPolicyPremiumLastPaidDate())) >= 0)) {
            // Captured as final for the click listener; each bind replaces the listener, so a
            // recycled view always opens the row it currently shows.
            final BusinessReportModel businessReportModel = businessReportModelsFiltered.get(position);
            // The row layout's labels are overwritten so the late fee label reads Term and the
            // date label reads Paid Date.
            holder.lateFeeText.setText("Term");
            holder.policyNumber.setText(businessReportModel.getPolicyNumber());
            holder.planName.setText(businessReportModel.getPlanName());
            holder.clientName.setText(businessReportModel.getClientName());
            holder.policySumAssured.setText("NRs." + businessReportModel.getPolicySumAssured());
            holder.policyPremuim.setText("NRs." + businessReportModel.getPolicyPremium());
            holder.term.setText(businessReportModel.getTerm());
            holder.policyNextDate.setText(businessReportModel.getPolicyPremiumLastPaidDate());
            holder.policyNextDateText.setText("Paid Date");

            // A recycled view may have been hidden for an earlier row, so its visibility and its
            // normal height are set again here.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BusinessReportDetails.class);
                    intent.putExtra("clientName", businessReportModel.getClientName());
                    intent.putExtra("pollicyNo", businessReportModel.getPolicyNumber());
                    intent.putExtra("sa", businessReportModel.getPolicySumAssured());
                    intent.putExtra("premium", businessReportModel.getPolicyPremium());
                    intent.putExtra("term", businessReportModel.getTerm());
                    intent.putExtra("paidDate", businessReportModel.getPolicyPremiumLastPaidDate());
                    intent.putExtra("nextDue", businessReportModel.getPolicyPremiumNextDueDate());
                    intent.putExtra("paymode", businessReportModel.getPolicyPremiumFrequency());
                    intent.putExtra("installment", businessReportModel.getInstalmentType());
                    // The context may be the application context, which can start an activity only
                    // with the new task flag.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }else {
            // Out-of-range rows still count in getItemCount, so they are hidden and given zero
            // height to take no space, with the width matching the parent.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(RecyclerView.LayoutParams.FILL_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            params.height=0;
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams (params);
        }
    }

    /**
     * Rewrites MM/dd/yyyy text as yyyy-MM-dd, so 10/21/2029 becomes 2029-10-21.
     */
    private String convertTime(String time){
        Date date;
        SimpleDateFormat inFormat = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat outFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = inFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return outFormat.format(date);
    }

    /**
     * Lenient dd/MM/yyyy parse that returns null when the text does not parse, which
     * onBindViewHolder treats as out of range.
     */
    private Date convertString(String date) {
        Date parsedDate=null;
        SimpleDateFormat parser = new SimpleDateFormat("dd/MM/yyyy");

        try {
            parsedDate = parser.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return parsedDate;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Lower-casing the query and each field makes the match case-insensitive; this
                // method runs on the filter's worker thread.
                String charString = charSequence.toString().toLowerCase();
                List<BusinessReportModel> filteredList;
                // An empty query returns the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    filteredList = businessReportModels;
                } else {
                    filteredList = new ArrayList<>();
                    // Rows keep the server's order, and a row is added once even if several fields
                    // match; for example 06/2020 keeps a row last paid on 15/06/2020.
                    for (BusinessReportModel row : businessReportModels) {

                        // match on plan name, policy number, client name or last paid date
                        if (row.getPlanName().toLowerCase().contains(charString) || row.getPolicyNumber().toLowerCase().contains(charString) || row.getClientName().toLowerCase().contains(charString)
                                || row.getPolicyPremiumLastPaidDate().toLowerCase().contains(charString)) {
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

                // The new rows are taken from the results here, on the UI thread, so the list
                // never changes while rows are bound or counted.
                businessReportModelsFiltered = (List<BusinessReportModel>) results.values;
                // A full refresh is needed because the row count and every position can change.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts filtered rows, including those that the date range hides at bind time.
        return businessReportModelsFiltered.size();
    }
}
