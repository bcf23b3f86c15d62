/*
 * Binds the agent's policy records into list rows, keeping the full list and a text-filtered view
 * of it; getItemCount and binding both use the filtered view. The date range and the
 * commission-rate check run at bind time, so a row that fails them stays in the list with zero
 * height rather than being removed. The text filter replaces the filtered view and refreshes the
 * list. Tapping a visible row opens CommissionReportDetails with that row's fields as string
 * extras.
 */
package com.bradavik.guransmobileapp.login.agent.commisionReport;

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
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ComissionReportAdapter  extends RecyclerView.Adapter<ComissionReportAdapter.PressViewHolder> implements Filterable{

    /**
     * Full list from the server that the text filter searches; nothing here modifies it.
     */
    private List<BusinessReportModel> businessReportModels;
    /**
     * The list actually shown; it starts as the same list object as the full one and is replaced
     * each time a filter result is published.
     */
    private List<BusinessReportModel> businessReportModelsFiltered;
    private int rowLayout;
    private Context context;
    /**
     * Inclusive bounds compared against each row's paid date, fixed for this adapter's lifetime.
     */
    private Date startDate, endDate;


    /**
     * Caches one row's views; in this report term shows the commission rate and policyNextDate the
     * paid date, with their labels rewritten on each bind.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pressLayout;
        TextView policyNumber, planName, clientName, policyNextDate, policySumAssured, policyPremuim,term, lateFeeText, policyNextDateText;

        public PressViewHolder(View v) {
            super(v);
            lateFeeText = v.findViewById(R.id.late_fee_text);
            pressLayout = v.findViewById(R.id.policy_layout);
            policyNumber = v.findViewById(R.id.client_policy_num);
            planName = v.findViewById(R.id.client_plan);
            clientName = v.findViewById(R.id.client_name);
            policySumAssured = v.findViewById(R.id.client_sa);
            policyPremuim=v.findViewById(R.id.client_premium);
            term=v.findViewById(R.id.client_late_fee);
            policyNextDate=v.findViewById(R.id.client_doc);
            policyNextDateText=v.findViewById(R.id.client_doc_text);
        }
    }

    /**
     * The activity builds a new adapter per search response, so the lists and the date range never
     * change after construction except through the filter.
     */
    public ComissionReportAdapter(List<BusinessReportModel> businessReportModels, int rowLayout, Context context, Date startDate, Date endDate) {
        this.businessReportModels = businessReportModels;
        this.businessReportModelsFiltered = businessReportModels;
        this.rowLayout = rowLayout;
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new PressViewHolder(view);
    }

    /**
     * Both range ends are inclusive: a paid date equal to startDate or to endDate gives compareTo
     * 0 and passes. The paid date text must use dd/MM/yyyy, or it parses to null and the row
     * collapses. Views are recycled across rows, so every bind must either collapse the row or
     * restore it.
     */
    @Override
    public void onBindViewHolder(PressViewHolder holder, int position) {
        // rows outside the selected date range, with a paid date that does not parse, or without a
        // commission rate, are collapsed
        if(convertString(businessReportModelsFiltered.get(position).getPolicyPremiumLastPaidDate()) != null && startDate.compareTo(convertString(businessReportModelsFiltered.get(position).getPolicyPremiumLastPaidDate())) <= 0 && endDate.compareTo(convertString(businessReportModelsFiltered.get(position).getPolicyPremiumLastPaidDate())) >= 0){
            final BusinessReportModel businessReportModel = businessReportModelsFiltered.get(position);
            // An empty rate collapses the row by giving it zero height and GONE visibility, so it
            // takes no space but still counts in getItemCount.
            if(businessReportModel.getCommissionRate().equals("")){
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                param.height = 0;
                holder.itemView.setVisibility(View.GONE);
                holder.itemView.setLayoutParams(param);
            }else{
                // Labels are set per bind so that this report's rows read Commission Rate and
                // Premium Paid Date.
                holder.lateFeeText.setText("Commission Rate");
                holder.policyNumber.setText(businessReportModel.getPolicyNumber());
                holder.planName.setText(businessReportModel.getPlanName());
                holder.clientName.setText(businessReportModel.getClientName());
                holder.policySumAssured.setText("NRs."+businessReportModel.getPolicySumAssured());
                holder.policyPremuim.setText("NRs."+businessReportModel.getPolicyPremium());
                // The rate text is parsed and printed as a float, so 5 shows as 5.0% and 7.5 as
                // 7.5%.
                holder.term.setText(Float.parseFloat(businessReportModel.getCommissionRate())+"%");
                holder.policyNextDate.setText(businessReportModel.getPolicyPremiumLastPaidDate());
                holder.policyNextDateText.setText("Premium Paid Date");
                // a recycled view may have been collapsed for an earlier row: normal height again
                holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.itemView.setVisibility(View.VISIBLE);

                // A new listener per bind captures this row's model, so a recycled view never
                // opens an earlier row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every key below must match one that CommissionReportDetails checks; if
                        // any of the eight is missing, that screen fills nothing. The commission
                        // amount travels under the key term.
                        Intent intent = new Intent(context, CommissionReportDetails.class);
                        intent.putExtra("clientName", businessReportModel.getClientName());
                        intent.putExtra("pollicyNo", businessReportModel.getPolicyNumber());
                        intent.putExtra("sa", businessReportModel.getPolicySumAssured());
                        intent.putExtra("premium", businessReportModel.getPolicyPremium());
                        intent.putExtra("term", businessReportModel.getCommissionAmount());
                        intent.putExtra("paidDate",businessReportModel.getPolicyPremiumLastPaidDate());
                        intent.putExtra("nextDue", businessReportModel.getPolicyPremiumNextDueDate());
                        intent.putExtra("paymode", businessReportModel.getPolicyPremiumFrequency());

                        // context is the application context, not an Activity, and starting an
                        // activity from it needs this flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        }else{
            // The same collapse as for an empty rate, here for rows outside the range or with an
            // unparsable paid date.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            param.height = 0;
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(param);
        }

    }

    private String convertTime(String inTime) {
        SimpleDateFormat sdfSource = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");
        // parse the date string into Date object
        Date parsedDate = null;
        try {
            parsedDate = sdfSource.parse(inTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdfDestination.format(parsedDate);
    }
    private Date convertString(String date) {

        SimpleDateFormat sdfSource = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MM-dd");
        // parse the date string into Date object
        Date parsedDate = null;
        try {
            parsedDate = sdfSource.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            // Android's Filter runs this on a worker thread and hands the result to
            // publishResults.
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchString = charSequence.toString().toLowerCase();
                List<BusinessReportModel> filteredList;
                // An empty query gives back the full list object itself, not a copy, so clearing
                // the search brings back every row.
                if (searchString.isEmpty()){
                    filteredList = businessReportModels;

                } else{
                    filteredList = new ArrayList<>();
                    for (BusinessReportModel row : businessReportModels){
                        // Case-insensitive substring match on four fields; for example, the query
                        // 20 keeps a row whose paid date text contains 20 even if no other field
                        // does. Rows kept here can still be collapsed at bind by the date range.
                        if (row.getPolicyNumber().toLowerCase().contains(searchString) ||
                            row.getPlanName().toLowerCase().contains(searchString)||
                            row.getClientName().toLowerCase().contains(searchString)||
                                row.getPolicyPremiumLastPaidDate().toLowerCase().contains(searchString)){
                            filteredList.add(row);
                        }
                    }
                }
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

    /**
     * Counts filtered rows, collapsed ones included, since hiding is done by height rather than by
     * removing items.
     */
    @Override
    public int getItemCount() {
        return businessReportModelsFiltered.size();
    }
}
