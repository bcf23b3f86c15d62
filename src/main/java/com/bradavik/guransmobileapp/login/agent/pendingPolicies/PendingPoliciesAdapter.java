/*
 * Binds the pending-policy list into rows of policy number, product, client id, installment,
 * premium, late fee and renewal deadline, narrows that list by search text, and opens
 * PendingPolicyDetails when a row is tapped. pendingPolicyModels holds the full list and
 * pendingPolicyModelsFiltered the shown one; both start as the same list. The filter always
 * rebuilds from the full list, and publishResults swaps the shown list and redraws. Server
 * timestamps are reformatted to day/month/year during binding.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import android.content.Context;
import android.content.Intent;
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
import java.util.Locale;

public class PendingPoliciesAdapter extends RecyclerView.Adapter<PendingPoliciesAdapter.PressViewHolder> implements Filterable{

    private int rowLayout;
    private Context context;
    /**
     * Rows are bound from and counted by this list; each filter result replaces it as a whole.
     */
    private List<PendingPolicyModel> pendingPolicyModelsFiltered;
    /**
     * Full list as received from the server; the filter reads it and never changes it.
     */
    private List<PendingPolicyModel> pendingPolicyModels;
    private Date startDate, endDate;


    /**
     * Holds one row's views, looked up once when the row is inflated.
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
        TextView sumAssuredText;


        public PressViewHolder(@NonNull View itemView) {
            super(itemView);
            lateFeeText = itemView.findViewById(R.id.late_fee_text);
            pressLayout = itemView.findViewById(R.id.policy_layout);
            policyNumber = itemView.findViewById(R.id.client_policy_num);
            planName = itemView.findViewById(R.id.client_plan);
            clientName = itemView.findViewById(R.id.client_name);
            sumAssuredText = itemView.findViewById(R.id.sa_text);

            policySumAssured = itemView.findViewById(R.id.client_sa);
            policyPremuim = itemView.findViewById(R.id.client_premium);
            term = itemView.findViewById(R.id.client_late_fee);
            policyNextDate = itemView.findViewById(R.id.client_doc);
            policyNextDateText = itemView.findViewById(R.id.client_doc_text);
        }
    }

    /**
     * The list is stored, not copied, in both fields until the first filter result.
     */
    public PendingPoliciesAdapter(List<PendingPolicyModel> agentPolicyReports, int rowLayout, Context context) {
        this.pendingPolicyModels = agentPolicyReports;
        this.pendingPolicyModelsFiltered = agentPolicyReports;
        this.rowLayout = rowLayout;
        this.context = context;
    }


    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself.
     */
    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PressViewHolder pressViewHolder, int position) {
        // Position indexes the filtered list, which matches getItemCount.
        final PendingPolicyModel pendingPolicyModel = pendingPolicyModelsFiltered.get(position);

        pressViewHolder.lateFeeText.setText("Late fee");
        pressViewHolder.policyNumber.setText(pendingPolicyModel.getPolicyNumber());
        pressViewHolder.planName.setText(pendingPolicyModel.getProductName());
        pressViewHolder.clientName.setText("Client Id: " + pendingPolicyModel.getClientId());
        // The size is in sp, and it is set again on each bind so that every recycled row has the
        // same size.
        pressViewHolder.clientName.setTextSize(12);
        pressViewHolder.sumAssuredText.setText("Installment");
        pressViewHolder.policySumAssured.setText(pendingPolicyModel.getInstallment());
        // Amounts carry an NRs. prefix joined to whatever text the getters return.
        pressViewHolder.policyPremuim.setText("NRs." + pendingPolicyModel.getPremiumAmount());
        pressViewHolder.term.setText("NRs."+ pendingPolicyModel.getLateFee());
        // The server timestamp is shown as day/month/year by convertTime.
        pressViewHolder.policyNextDate.setText(convertTime(pendingPolicyModel.getRenewalDeadlineDate()));
        pressViewHolder.policyNextDateText.setText("Renewal Deadline Date");

        // Marks each bound row as visible again when it is reused.
        pressViewHolder.itemView.setVisibility(View.VISIBLE);
        // The listener captures this bind's item and is replaced on every bind, so a recycled row
        // opens the item it currently shows.
        pressViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PendingPolicyDetails.class);
                // The extra keys do not match their content: sa carries the installment, term the
                // late fee, paidDate the renewal deadline, nextDue the days since the last due
                // date and paymode the mobile number. The details screen must read these same
                // keys.
                intent.putExtra("clientName", pendingPolicyModel.getClientName());
                intent.putExtra("pollicyNo", pendingPolicyModel.getPolicyNumber());
                intent.putExtra("sa", pendingPolicyModel.getInstallment());
                intent.putExtra("premium", pendingPolicyModel.getPremiumAmount());
                intent.putExtra("term", pendingPolicyModel.getLateFee());
                intent.putExtra("paidDate", pendingPolicyModel.getRenewalDeadlineDate());
                intent.putExtra("nextDue", pendingPolicyModel.getDayselapsedsincelastduedate());
                intent.putExtra("paymode", pendingPolicyModel.getMobileNo());
                // The context is the application context passed in by the activity, and starting
                // an activity from outside an activity needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }


    /**
     * Reads month-first text with a 12-hour time and an AM/PM marker and returns only the
     * day/month/year part. Locale.ENGLISH lets the AM/PM marker parse whatever the device language
     * is.
     */
    private String convertTime(String oldFormatDate){
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = null;
        try {
            date = inputFormat.parse(oldFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputFormat.format(date);
    }

    /**
     * Parses the same server timestamp format into a Date and returns null when the text does not
     * match.
     */
    private Date convertString(String oldFormatDate){
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(oldFormatDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * A new Filter is returned on each call; performFiltering runs off the UI thread and
     * publishResults runs on it.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both the query and the fields are lowercased, so matching ignores case; for
                // example the query ab matches policy number AB-17.
                String charString = charSequence.toString().toLowerCase();
                List<PendingPolicyModel> filteredList;
                if (charString.isEmpty()) {
                    // An empty query hands back the full list itself, which brings every row back.
                    filteredList = pendingPolicyModels;
                } else {
                    filteredList = new ArrayList<>();
                    // Scans the full list every time, so deleting characters from the query widens
                    // the result again.
                    for (PendingPolicyModel row : pendingPolicyModels) {

                        // match on client id, mobile number, policy number or product name
                        if (row.getClientId().toLowerCase().contains(charString) || row.getMobileNo().toLowerCase().contains(charString) || row.getPolicyNumber().toLowerCase().contains(charString) || row.getProductName().toLowerCase().contains(charString)) {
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
                pendingPolicyModelsFiltered = (List<PendingPolicyModel>) results.values;
                // Redraws the whole list because the new result can differ at any position.
                notifyDataSetChanged();
            }

        };
    }

    @Override
    public int getItemCount() {
        // Counting the filtered list keeps positions in step with what onBindViewHolder reads.
        return pendingPolicyModelsFiltered.size();
    }

}
