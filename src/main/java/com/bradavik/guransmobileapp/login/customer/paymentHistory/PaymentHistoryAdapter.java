/*
 * Binds payment-history records to the same row layout as the due-payment list. It reuses that
 * layout's view ids for different data: the product name goes in the client-name slot, the
 * installment in the sum-assured slot and the paid date in the date slot. Fixed captions relabel
 * those slots. The adapter does no filtering, so the list passed to the constructor drives both
 * the count and the binding. Paid dates are reformatted by convertTime.
 */
package com.bradavik.guransmobileapp.login.customer.paymentHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradavik.guransmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PressViewHolder> {

    private int rowLayout;
    private Context context;
    /**
     * Read directly by the count and binding. The activity only passes a non-null list.
     */
    private List<PaymentHistoryModel> paymentHistoryModels;

    public static class PressViewHolder extends RecyclerView.ViewHolder {
        LinearLayout pressLayout;
        TextView policyNumber;
        TextView planName;
        TextView installment;
        TextView policyPremuim;
        TextView lateFee;
        TextView renewalDate;
        TextView policyNextDateText;
        TextView saText;


        public PressViewHolder(View itemView) {
            super(itemView);
            pressLayout = itemView.findViewById(R.id.policy_layout);
            policyNumber = itemView.findViewById(R.id.client_policy_num);
            // The client_name view shows the product name in this list.
            planName = itemView.findViewById(R.id.client_name);
            // The client_sa view shows the installment text, and saText below renames its caption.
            installment = itemView.findViewById(R.id.client_sa);
            policyPremuim = itemView.findViewById(R.id.client_premium);
            lateFee = itemView.findViewById(R.id.client_late_fee);
            renewalDate = itemView.findViewById(R.id.client_doc);
            policyNextDateText = itemView.findViewById(R.id.client_doc_text);
            // Present in the shared layout and overwritten on every bind.
            saText = itemView.findViewById(R.id.sa_text);
        }
    }

    public PaymentHistoryAdapter(List<PaymentHistoryModel> paymentHistoryModels, int rowLayout, Context context) {
        this.paymentHistoryModels = paymentHistoryModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new PressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PressViewHolder holder, final int position) {

        // Each field is fetched by position, and every row sets every view, so recycled rows keep
        // no stale text.
        holder.policyNumber.setText(paymentHistoryModels.get(position).getPolicyNumber());
        holder.planName.setText(paymentHistoryModels.get(position).getProductName());
        holder.installment.setText(paymentHistoryModels.get(position).getInstallment());
        holder.policyPremuim.setText("NRs." + paymentHistoryModels.get(position).getPremiumAmount());
        holder.lateFee.setText("Nrs." + paymentHistoryModels.get(position).getLateFee());
        holder.renewalDate.setText(convertTime(paymentHistoryModels.get(position).getPaidDate()));
        // These captions replace the layout's default labels, which describe due-payment fields.
        holder.policyNextDateText.setText("Paid Date");
        holder.saText.setText("Installment");

        holder.itemView.setVisibility(View.VISIBLE);

    }

    /**
     * Same conversion as the due-payment list: "03/15/2021 02:30:00 PM" becomes "2021-03-15". The
     * server's AM/PM text is parsed in English, and it returns "" when the time is missing or does
     * not parse.
     */
    private String convertTime(String serverTime) {
        SimpleDateFormat serverFormat = new SimpleDateFormat("MM/dd/yyy hh:mm:ss a", Locale.ENGLISH);
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");

        String dateString = "";
        Date serverDate = null;
        // A null date returns "" early, since parse would throw on null.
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
    public int getItemCount() {
        // Matches the list size; there is no filtered view in this adapter.
        return paymentHistoryModels.size();
    }
}
