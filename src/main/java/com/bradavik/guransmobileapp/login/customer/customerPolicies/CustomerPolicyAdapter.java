/*
 * Shows customer policies in a RecyclerView with a text filter, and opens a detail screen when a
 * row is tapped. The list passed to the constructor is the source. A second field holds the rows
 * on show, and both onBindViewHolder and getItemCount read that second list. getFilter returns a
 * Filter whose worker step matches the query against client name, plan name and policy number, and
 * whose UI step swaps in the result and redraws. A tap packs that row's policy fields into Intent
 * extras for BusinessReportDetails, reformatting the next due date through convertTime.
 */
package com.bradavik.guransmobileapp.login.customer.customerPolicies;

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
import com.bradavik.guransmobileapp.login.agent.bussinessReport.BusinessReportDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerPolicyAdapter extends RecyclerView.Adapter<CustomerPolicyAdapter.PressViewHolder> implements Filterable {
    /**
     * Source list as given to the constructor; the filter scans it and, for an empty query, hands
     * it back whole.
     */
    private List<CustomerPolicyModel> customerPolicyModels;
    /**
     * Rows currently on show; position arguments from RecyclerView index into this list, not into
     * the source.
     */
    private List<CustomerPolicyModel> customerPolicyModelsFiltered;
    private int rowLayout;
    private Context context;


    /**
     * Both list fields start as the same reference, not a copy, so until a filter runs every
     * source row is shown and later edits to the caller's list are the adapter's data too.
     */
    public CustomerPolicyAdapter(List<CustomerPolicyModel> customerPolicyModels, int rowLayout, Context context) {
        this.customerPolicyModels = customerPolicyModels;
        this.customerPolicyModelsFiltered = customerPolicyModels;
        this.rowLayout = rowLayout;
        this.context = context;

    }

    @NonNull
    @Override
    public CustomerPolicyAdapter.PressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new CustomerPolicyAdapter.PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerPolicyAdapter.PressViewHolder holder, final int position) {
        // Looked up in the filtered list, the same list getItemCount counts, so a position never
        // points past the rows on show.
        final CustomerPolicyModel customerPolicyModel = customerPolicyModelsFiltered.get(position);
        holder.policyNumber.setText(customerPolicyModel.getPolicyNumber());
        holder.planName.setText(customerPolicyModel.getPlanName());
        holder.clientName.setText(customerPolicyModel.getClientName());
        holder.policySumAssured.setText("NRs."+customerPolicyModel.getPolicySumAssured());
        holder.policyPremuim.setText("NRs."+customerPolicyModel.getPolicyPremium());
        holder.lateFee.setText("Nrs."+customerPolicyModel.getLateFee());
        // The date cell shows the creation date exactly as received, with no reformatting, under a
        // fixed label that is set again on every bind.
        holder.policyNextDate.setText(customerPolicyModel.getPolicyCreatedDate());
        holder.policyNextDateText.setText("Date of Commencement");

        // Row views are recycled between items, so visibility is set on each bind rather than left
        // in whatever state a reused view had.
        holder.itemView.setVisibility(View.VISIBLE);
        // A new listener on each bind captures this row's model, so a recycled view opens the
        // policy it now shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BusinessReportDetails.class);
                // Extras are keyed by literal strings, so whatever reads them looks them up by
                // these exact spellings, including "pollicyNo".
                intent.putExtra("clientName", customerPolicyModel.getClientName());
                intent.putExtra("pollicyNo", customerPolicyModel.getPolicyNumber());
                intent.putExtra("sa", customerPolicyModel.getPolicySumAssured());
                intent.putExtra("premium", customerPolicyModel.getPolicyPremium());
                intent.putExtra("term", customerPolicyModel.getTerm());

                intent.putExtra("paidDate", customerPolicyModel.getPolicyPremiumLastPaidDate());
                // Only the next due date is reformatted; the last paid date goes through as raw
                // text. A missing or unparsable due date travels as an empty string.
                intent.putExtra("nextDue", convertTime(customerPolicyModel.getPolicyPremiumNextDueDate()));
                intent.putExtra("paymode", customerPolicyModel.getPolicyPremiumFrequency());

                // The stored context may not be an Activity, and starting an activity from a
                // non-Activity context without this flag throws.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Turns a month/day/year timestamp with 12-hour time and an English AM/PM marker into a
     * date-only "yyyy-MM-dd" string, dropping the time of day. A missing or unparsable date gives "".
     */
    private String convertTime(String nextDueDate) {

        // Locale.ENGLISH makes the AM/PM marker parse the same way on devices set to other
        // languages; the output pattern has no locale-sensitive text.
        SimpleDateFormat serverFormat = new SimpleDateFormat("MM/dd/yyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date serverDate = null;
        if (nextDueDate == null) {
            return "";
        }
        try {
            // parse(String) reads from the start and ignores text after a full match, and the
            // format is lenient by default, so an out-of-range part such as month 13 rolls into
            // the next year instead of failing.
            serverDate = serverFormat.parse(nextDueDate);
        } catch (ParseException e) {
            // Swallowing the error leaves serverDate null, which the return turns into an empty
            // string.
            e.printStackTrace();
        }
        return serverDate == null ? "" : displayFormat.format(serverDate);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on the Filter's worker thread, so it only hands its list to publishResults and
                // leaves the field alone. Lowercasing the query and each field makes the substring
                // match case-insensitive.
                String charString = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                // An empty query returns the source list itself, restoring the shared reference
                // the constructor set up.
                if (charString.isEmpty()) {
                    filterResults.values = customerPolicyModels;
                } else {
                    List<CustomerPolicyModel> filteredList = new ArrayList<>();
                    for (CustomerPolicyModel row : customerPolicyModels) {

                        // match on client name, plan name or policy number
                        if (row.getClientName().toLowerCase().contains(charString) || row.getPlanName().toLowerCase().contains(charString) || row.getPolicyNumber().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread, where the filtered list is swapped in. The whole list may
                // have been replaced, so every row is redrawn rather than reporting single changes.
                customerPolicyModelsFiltered = (List<CustomerPolicyModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counted from the filtered list so it agrees with onBindViewHolder's indexing.
        return customerPolicyModelsFiltered.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding only sets text; each
     * id must exist in the row layout passed to the adapter, or its field stays null.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pressLayout;
        TextView policyNumber;
        TextView planName;
        TextView clientName;
        TextView policySumAssured;
        TextView policyPremuim;
        TextView lateFee;
        TextView policyNextDate;
        TextView policyNextDateText;


        public PressViewHolder(View itemView) {
            super(itemView);
            pressLayout = itemView.findViewById(R.id.policy_layout);
            policyNumber = itemView.findViewById(R.id.client_policy_num);
            planName = itemView.findViewById(R.id.client_plan);
            clientName = itemView.findViewById(R.id.client_name);
            policySumAssured = itemView.findViewById(R.id.client_sa);
            policyPremuim = itemView.findViewById(R.id.client_premium);
            lateFee = itemView.findViewById(R.id.client_late_fee);
            policyNextDate = itemView.findViewById(R.id.client_doc);
            policyNextDateText = itemView.findViewById(R.id.client_doc_text);

        }
    }
}
