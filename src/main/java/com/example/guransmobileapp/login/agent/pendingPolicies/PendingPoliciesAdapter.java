/*
 * A RecyclerView adapter that shows pending policies, narrows them by a search query, and opens a
 * details screen when a row is tapped. As in the agent list, `pendingPolicyModels` is the full
 * source and `pendingPolicyModelsFiltered` is what is shown. The two start as the same object, and
 * the filter's UI-thread publish replaces the shown list. A tap packs the row's values into intent
 * extras under the eight keys that `PendingPolicyDetails` requires; renaming any key on one side
 * breaks that screen's display. `convertTime` rewrites the server's renewal date for display and
 * falls back to the raw text.
 */
package com.example.guransmobileapp.login.agent.pendingPolicies;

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
import java.util.Locale;

public class PendingPoliciesAdapter extends RecyclerView.Adapter<PendingPoliciesAdapter.PressViewHolder>
        implements Filterable {

    private Context context;

    /**
     * Source for every filter pass; it is never modified here.
     */
    private List<PendingPolicyModel> pendingPolicyModels;
    /**
     * The list on screen. Only `publishResults` replaces it after construction.
     */
    private List<PendingPolicyModel> pendingPolicyModelsFiltered ;
    /**
     * Layout resource id inflated for every row.
     */
    private int rowLayout;

    public PendingPoliciesAdapter(List<PendingPolicyModel> pendingPolicyModels, int rowLayout, Context context) {
        this.pendingPolicyModels = pendingPolicyModels;
        this.pendingPolicyModelsFiltered = pendingPolicyModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    /**
     * Caches the row's views once per inflated row so that rebinding a recycled row does no view
     * lookups.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {

        LinearLayout pressLayout;

        TextView lateFeeText;
        TextView policyNumber;
        TextView planName;
        TextView clientName;
        TextView policySumAssured;
        TextView sumAssuredText;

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
            sumAssuredText = v.findViewById(R.id.sa_text);
            policySumAssured = v.findViewById(R.id.client_sa);
            policyPremuim = v.findViewById(R.id.client_premium);
            term= v.findViewById(R.id.client_late_fee);
            policyNextDate= v.findViewById(R.id.client_doc);
            policyNextDateText = v.findViewById(R.id.client_doc_text);

        }

    }

    @Override
    public PendingPoliciesAdapter.PressViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new PendingPoliciesAdapter.PressViewHolder(view);

    }

    @Override
    public void onBindViewHolder(PendingPoliciesAdapter.PressViewHolder holder, final int position) {
        // `position` indexes the filtered list, the same one `getItemCount` sizes.
        final PendingPolicyModel pendingPolicyModel = pendingPolicyModelsFiltered.get(position);
        holder.lateFeeText.setText("Late fee");
        holder.policyNumber.setText(pendingPolicyModel.getPolicyNumber());
        holder.planName.setText(pendingPolicyModel.getProductName());
        // `setTextSize(float)` takes scaled pixels, so the client line renders at 12sp.
        holder.clientName.setText("Client Id: "+pendingPolicyModel.getClientId());
        holder.clientName.setTextSize(12);
        holder.sumAssuredText.setText("Installment");
        // The installment goes into the sum-assured slot, whose caption was just changed to
        // "Installment".
        holder.policySumAssured.setText(pendingPolicyModel.getInstallment());
        // The premium and late fee get a currency prefix, so a premium of 1500 shows as
        // "NRs.1500".
        holder.policyPremuim.setText("NRs."+pendingPolicyModel.getPremiumAmount());
        holder.term.setText("NRs."+pendingPolicyModel.getLateFee());
        // The deadline is reformatted from month/day/year with 12-hour time and an AM/PM marker to
        // year-month-day, dropping the time. Text that does not parse is shown unchanged.
        holder.policyNextDate.setText(convertTime(pendingPolicyModel.getRenewalDeadlineDate()));
        holder.policyNextDateText.setText("Renewal Deadline Date");


// Click event for each report
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Several keys carry other data than their names suggest: "clientName" holds the
                // client id, "sa" the installment, "term" the late fee, "paidDate" the raw renewal
                // deadline, "nextDue" the days elapsed, and "paymode" the mobile number.
                Intent intent = new Intent(context, PendingPolicyDetails.class);
                intent.putExtra("clientName", pendingPolicyModel.getClientId());
                intent.putExtra("pollicyNo", pendingPolicyModel.getPolicyNumber());
                intent.putExtra("sa", pendingPolicyModel.getInstallment());
                intent.putExtra("premium", pendingPolicyModel.getPremiumAmount());
                intent.putExtra("term", pendingPolicyModel.getLateFee());
                intent.putExtra("paidDate", pendingPolicyModel.getRenewalDeadlineDate());
                intent.putExtra("nextDue", pendingPolicyModel.getDayselapsedsincelastduedate());
                intent.putExtra("paymode", pendingPolicyModel.getMobileNo());
                // `context` may be the application context, and starting an activity from outside
                // an activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });


    }

    private String convertTime(String StrDate) {
        // `Locale.ENGLISH` lets the AM/PM marker parse regardless of the device language; the
        // output pattern is all digits.
        SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = inputFormat.parse(StrDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // unparseable dates are shown as received
        if (date == null) {
            return StrDate;
        }

        return outputFormat.format(date);

    }
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Query and fields are lowercased, so the match is a case-insensitive substring
                // test.
                String charString = charSequence.toString().toLowerCase();
                List<PendingPolicyModel> filteredList;

                if (charString.isEmpty()) {

                    // An empty query returns the full list object itself, restoring every row.
                    filteredList = pendingPolicyModels;
                } else {
                    filteredList = new ArrayList<>();
                    for (PendingPolicyModel row : pendingPolicyModels) {

                        // A row matches on client id, mobile number, policy number or product
                        // name. Short-circuit OR adds each row at most once, in source order.
                        if (row.getClientId().toLowerCase().contains(charString) ||
                                row.getMobileNo().toLowerCase().contains(charString) ||
                                row.getPolicyNumber().toLowerCase().contains(charString) ||
                                row.getProductName().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                // Only `values` is filled; `publishResults` reads nothing else.
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The shown list is swapped here, on the UI thread, never under a bind.
                pendingPolicyModelsFiltered = (List<PendingPolicyModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the row count follows the filter.
        return pendingPolicyModelsFiltered.size();
    }
}
