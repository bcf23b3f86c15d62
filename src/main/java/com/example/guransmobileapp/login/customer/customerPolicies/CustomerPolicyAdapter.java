/*
 * Binds a list of CustomerPolicyModel to rows inflated from a caller-chosen layout and narrows
 * that list by search text. The adapter keeps two references: the full list, which every filter
 * pass reads, and the shown list, which starts as the very same list and is replaced by each
 * filter result. Row count and binding read only the shown list. Filtering runs on the Filter's
 * worker thread and the result is swapped in on the UI thread. Tapping a row starts
 * BusinessReportDetails with that policy's values as intent extras.
 */
package com.example.guransmobileapp.login.customer.customerPolicies;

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
import com.example.guransmobileapp.login.agent.bussinessReport.BusinessReportDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerPolicyAdapter extends RecyclerView.Adapter<CustomerPolicyAdapter.PressViewHolder>implements Filterable {

    /**
     * Used only to start the detail screen; because it may be a non-Activity context, the intent
     * carries FLAG_ACTIVITY_NEW_TASK.
     */
    private Context context;
    private List<CustomerPolicyModel>customerPolicyModels;
    private List<CustomerPolicyModel>customerPolicyModelsFiltered;
    /**
     * Resource id of the row layout; it must contain every view id that PressViewHolder looks up.
     */
    private int rowLayout;


    public CustomerPolicyAdapter(List<CustomerPolicyModel> customerPolicyModels, int rowLayout, Context context) {
        this.customerPolicyModels = customerPolicyModels;
        // Both fields point to the same list object, not a copy, so until the first filter the
        // full list is what is shown.
        this.customerPolicyModelsFiltered = customerPolicyModels;
        this.rowLayout = rowLayout;
        this.context =context;
    }
    /**
     * The parent supplies layout parameters, but attachToRoot is false because RecyclerView adds
     * the row itself.
     */
    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //this is similar to a create view in fragment where we have to inflate our views
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PressViewHolder holder, int position) {
        // position indexes the shown list, not the full one, so it stays in range after filtering.
        final CustomerPolicyModel customerPolicyModel=customerPolicyModelsFiltered.get(position);
        holder.policyNumber.setText(customerPolicyModel.getPolicyNumber());
        holder.planName.setText(customerPolicyModel.getPlanName());
        holder.clientName.setText(customerPolicyModel.getClientName());
        // The amount is concatenated after the "NRs." text, so a null value shows as the word null
        // after it.
        holder.policySumAssured.setText("NRs."+customerPolicyModel.getPolicySumAssured());
        holder.policyPremuim.setText("NRs." +customerPolicyModel.getPolicyPremium());
        holder.lateFee.setText("Nrs."+customerPolicyModel.getLateFee());
        holder.policyNextDate.setText(customerPolicyModel.getPolicyCreatedDate());
        // The label is set on every bind, so a recycled row never keeps text from a different use
        // of the view.
        holder.policyNextDateText.setText("Date of Creation");

        // A new listener is set on each bind and captures this row's model, so a recycled view
        // opens the policy it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BusinessReportDetails.class);
                // The receiving activity reads these extras back by key, so each key must stay
                // spelled exactly as here, including "pollicyNo".
                intent.putExtra("clientName",customerPolicyModel.getClientName());
                intent.putExtra("pollicyNo",customerPolicyModel.getPolicyNumber());
                intent.putExtra("sa",customerPolicyModel.getPolicySumAssured());
                intent.putExtra("premium",customerPolicyModel.getPolicyPremium());
                intent.putExtra("term",customerPolicyModel.getTerm());
                intent.putExtra("paidDate",customerPolicyModel.getPolicyPremiumLastPaidDate());
                // The next-due date is reformatted, so a null or unparsable value is sent as an
                // empty string.
                intent.putExtra("nextDue",convertTime(customerPolicyModel.getPolicyPremiumNextDueDate()));
                intent.putExtra("paymode",customerPolicyModel.getPolicyPremiumFrequency());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

    }

    /**
     * Reformats a timestamp whose AM/PM marker is English, for example "03/15/2020 02:30:00 PM"
     * becomes "2020-03-15". The time of day is dropped; a missing or unparsable timestamp gives "".
     */
    private String convertTime(String prevTime){
        SimpleDateFormat spf=new SimpleDateFormat("MM/dd/yyy hh:mm:ss a", Locale.ENGLISH);

        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date= null;
        if (prevTime == null) {
            return "";
        }
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range month rolls over:
            // "13/01/2020 10:00:00 AM" gives 2021-01-01. Text after a matched date is ignored.
            date = spf.parse(prevTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : newFormat.format(date);
    }

    @Override
    public Filter getFilter() {
        // A fresh Filter is built on every call; it reads and writes the adapter's fields
        // directly.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Matching is case-insensitive because both the query and the fields are
                // lowercased. An empty query restores the full list. This runs on the Filter's
                // worker thread, so it only hands its list to publishResults.
                String charString = charSequence.toString().toLowerCase();
                FilterResults filterResults = new FilterResults();
                if (charString.isEmpty()) {
                    filterResults.values = customerPolicyModels;
                } else {
                    List<CustomerPolicyModel> filteredList = new ArrayList<>();
                    // Every pass starts from the full list, so shortening a query widens the
                    // result again: after "ram", typing "ra" brings back every row with "ra" in
                    // its client name, plan name or policy number.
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
                // Runs on the UI thread: customerPolicyModelsFiltered is set here from
                // filterResults.values, then the rows are re-read from it.
                customerPolicyModelsFiltered = (List<CustomerPolicyModel>) filterResults.values;
                // notifyDataSetChanged redraws every visible row, since no per-item change is
                // worked out.
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The count follows the shown list, so a query with no matches leaves the list empty.
     */
    @Override
    public int getItemCount() {
        //tell how many items rendered in adapter
        return customerPolicyModelsFiltered.size();
    }

    /**
     * Looks up a row's views once, when the row is created, so binding only sets text.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {
        TextView policyNumber, planName, clientName,policySumAssured,policyPremuim,lateFee,policyNextDate,policyNextDateText;
        LinearLayout pressLayout;


        public PressViewHolder(View itemView) {
            super(itemView);
            //looks up the views of one row

            pressLayout= (LinearLayout) itemView.findViewById(R.id.policy_layout);
            // findViewById returns null for an id missing from rowLayout, and setText on that view
            // would then fail during binding.
            policyNumber = (TextView) itemView.findViewById(R.id.client_policy_num);
            planName = (TextView) itemView.findViewById(R.id.client_plan);
            clientName=(TextView)itemView.findViewById(R.id.client_name);
            policySumAssured=(TextView)itemView.findViewById(R.id.client_sa);
            policyPremuim=(TextView)itemView.findViewById(R.id.client_premium);
            lateFee=(TextView)itemView.findViewById(R.id.client_late_fee);
            policyNextDate=(TextView)itemView.findViewById(R.id.client_doc);
            policyNextDateText=(TextView)itemView.findViewById(R.id.client_doc_text);

        }
    }

}
