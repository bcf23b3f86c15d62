package com.example.guransmobileapp.login.customer.duePayment;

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
import com.example.guransmobileapp.login.customer.customerPolicies.CustomerPolicyModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows due payment rows and filters them by search text; the full list is kept so clearing the
 * search restores every row.
 */
public class DuePaymentAdapter extends RecyclerView.Adapter<DuePaymentAdapter.PressViewHolder> implements Filterable {


    private List<CustomerPolicyModel> customerPolicyModels;
    /**
     * Starts as the same list as the full one, so every row shows before any search; binding and
     * the item count read only this list.
     */
    private List<CustomerPolicyModel> customerPolicyModelsFiltered;
    private int rowLayout;
    private Context context;

    public DuePaymentAdapter(List<CustomerPolicyModel> customerPolicyModels, int rowLayout, Context context) {
        this.customerPolicyModels = customerPolicyModels;
        this.customerPolicyModelsFiltered = customerPolicyModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PressViewHolder viewHolder, final int i) {


        // Positions follow what is currently shown, so rows come from the filtered list.
        CustomerPolicyModel customerPolicyModel = customerPolicyModelsFiltered.get(i);

        viewHolder.policyNumber.setText(customerPolicyModel.getPolicyNumber());
        viewHolder.planName.setText(customerPolicyModel.getPlanName());
        viewHolder.clientName.setText(customerPolicyModel.getClientName());

        // Amounts are shown as the model returns them with a currency prefix; no rounding or
        // grouping is applied.
        viewHolder.policySumAssured.setText("NRs." + String.valueOf(customerPolicyModel.getPolicySumAssured()));
        viewHolder.policyPremuim.setText("NRs." + String.valueOf(customerPolicyModel.getPolicyPremium()));
        viewHolder.lateFee.setText("Nrs." + String.valueOf(customerPolicyModel.getLateFee()));
        viewHolder.policyNextDate.setText(convertTime(customerPolicyModel.getPolicyPremiumNextDueDate()));
        viewHolder.policyNextDateText.setText("Premium Next Due Date");


    }

    /**
     * Reformats a server timestamp in month/day/year 12-hour form into a year-month-day date,
     * dropping the time of day. A missing or unparsable timestamp gives "".
     */
    private String convertTime(String time) {

        // In parsing, a year field of any width but two is read literally, so three letters still
        // accept a four-digit year; "a" expects the server's English AM/PM marker, so the input
        // format uses the English locale. Both formats use the default time zone.
        String inputPattern = "MM/dd/yyy hh:mm:ss a";
        String outputPattern = "yyyy-MM-dd";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        if (time == null) {
            return "";
        }

        try {
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return date == null ? "" : outputFormat.format(date);
    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Query and fields are both lowercased, so matching ignores case; the text may
                // occur anywhere within a field. This runs on the Filter's worker thread, so it only
                // hands its list to publishResults and leaves the field alone.
                String charString = constraint.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                // An empty query restores the full list instead of building a copy.
                if (charString.isEmpty()) {
                    filterResults.values = customerPolicyModels;
                } else {
                    List<CustomerPolicyModel> filteredList = new ArrayList<>();
                    for (CustomerPolicyModel row : customerPolicyModels) {
                        // match on client name, plan name or policy number
                        if (row.getClientName().toLowerCase().contains(charString)
                                || row.getPlanName().toLowerCase().contains(charString)
                                || row.getPolicyNumber().toLowerCase().contains(charString)) {

                            filteredList.add(row);
                        }
                    }

                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread: the list built in performFiltering is swapped in here, then
                // the rows are redrawn from it.
                customerPolicyModelsFiltered = (List<CustomerPolicyModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }



    @Override
    public int getItemCount() {
        return customerPolicyModelsFiltered.size();
    }

    public static class PressViewHolder extends RecyclerView.ViewHolder {

        LinearLayout pressLayout;
        TextView policyNumber, planName, clientName, policySumAssured, policyPremuim, lateFee, policyNextDate, policyNextDateText;


        public PressViewHolder(View v) {
            super(v);

            pressLayout = v.findViewById(R.id.policy_layout);
            policyNumber = v.findViewById(R.id.client_policy_num);
            planName = v.findViewById(R.id.client_plan);
            clientName = v.findViewById(R.id.client_name);
            policySumAssured = v.findViewById(R.id.client_sa);
            policyPremuim = v.findViewById(R.id.client_premium);
            lateFee = v.findViewById(R.id.client_late_fee);
            policyNextDate = v.findViewById(R.id.client_doc);
            policyNextDateText = v.findViewById(R.id.client_doc_text);

        }
    }
}
