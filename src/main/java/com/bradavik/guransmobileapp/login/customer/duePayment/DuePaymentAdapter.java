/*
 * Binds customer policies to list rows and filters them by a case-insensitive substring query. The
 * adapter holds two list references: the full list it was built with and the filtered list that
 * binding and counting read. Both start as the same list. Each getFilter call returns a new
 * Filter. Its performFiltering builds a result from the full list, and its publishResults swaps
 * that result in and refreshes every row. Next due dates pass through convertTime before display.
 */
package com.bradavik.guransmobileapp.login.customer.duePayment;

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
import com.bradavik.guransmobileapp.login.customer.customerPolicies.CustomerPolicyModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DuePaymentAdapter extends RecyclerView.Adapter<DuePaymentAdapter.PressViewHolder> implements Filterable {
    private int rowLayout;
    private Context context;
    /**
     * Full list from the server; nothing reassigns it, and every filter pass reads from it.
     */
    private List<CustomerPolicyModel> customerPolicyModels;
    /**
     * What the RecyclerView sees; replaced by each publishResults.
     */
    private List<CustomerPolicyModel> customerPolicyModelsFiltered;

    /**
     * Caches the row's views once, so binding does not look them up again.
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
            // Each id must exist in the row layout given to the constructor. findViewById returns
            // null otherwise, and setText in onBindViewHolder would then throw.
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

    public DuePaymentAdapter(List<CustomerPolicyModel> customerPolicyModels, int rowLayout, Context context) {
        this.customerPolicyModels = customerPolicyModels;
        // Aliases the full list until the first filter result replaces this reference.
        this.customerPolicyModelsFiltered = customerPolicyModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing, because RecyclerView attaches the row itself; the parent
        // is still used to work out layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PressViewHolder holder, final int position) {

        // Positions index the filtered list, so row 0 after a search is the first match, not the
        // first policy.
        CustomerPolicyModel customerPolicyModel = customerPolicyModelsFiltered.get(position);

        holder.policyNumber.setText(customerPolicyModel.getPolicyNumber());
        holder.planName.setText(customerPolicyModel.getPlanName());
        holder.clientName.setText(customerPolicyModel.getClientName());
        holder.policySumAssured.setText("NRs." + customerPolicyModel.getPolicySumAssured());
        holder.policyPremuim.setText("NRs." + customerPolicyModel.getPolicyPremium());
        holder.lateFee.setText("Nrs." + customerPolicyModel.getLateFee());
        holder.policyNextDate.setText(convertTime(customerPolicyModel.getPolicyPremiumNextDueDate()));
        // The caption is set in code because the shared layout's label serves other lists.
        holder.policyNextDateText.setText("Premium Next Due Date");

        holder.itemView.setVisibility(View.VISIBLE);

    }

    /**
     * Turns server time into a display date, e.g. "03/15/2021 02:30:00 PM" becomes "2021-03-15".
     * When parsing, "yyy" reads the four-digit year literally. The server's AM/PM text is English,
     * so it is parsed in the English locale. Returns "" when the time is missing or does not parse.
     */
    private String convertTime(String serverTime) {
        SimpleDateFormat serverFormat = new SimpleDateFormat("MM/dd/yyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");

        String dateString = "";
        Date serverDate = null;
        // SimpleDateFormat.parse throws on null, so a missing date returns "" before parsing.
        if (serverTime == null) {
            return dateString;
        }
        try {
            serverDate = serverFormat.parse(serverTime);
            dateString = displayFormat.format(serverDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateString;
    }

    @Override
    public Filter getFilter() {
        // Each call makes an independent Filter; the filter state lives only in the two list
        // fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread, so it only hands its list to publishResults and
                // leaves the field alone. An empty query restores the full list.
                String charString = constraint.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                // For example, the query "LIFE" is lowercased to "life" and matches a plan named
                // "Whole Life Plan". An empty query hands back the full list itself, not a copy.
                if (charString.isEmpty()) {
                    filterResults.values = customerPolicyModels;
                } else {
                    List<CustomerPolicyModel> filteredList = new ArrayList<>();
                    // Rows are scanned in server order, so matches keep their original order.
                    for (CustomerPolicyModel row : customerPolicyModels) {

                        // match on client name, plan name or policy number
                        if (row.getClientName().toLowerCase().contains(charString) || row.getPlanName().toLowerCase().contains(charString) || row.getPolicyNumber().toLowerCase().contains(charString)) {
                            // A row is added once even when several of its fields match.
                            filteredList.add(row);
                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread: the filtered list is swapped in here, then the view redrawn.
                customerPolicyModelsFiltered = (List<CustomerPolicyModel>) results.values;
                // The whole data set is redrawn because the old and new lists are not compared.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Follows the filtered list, so a query with no matches gives 0 rows.
        return customerPolicyModelsFiltered.size();
    }
}
