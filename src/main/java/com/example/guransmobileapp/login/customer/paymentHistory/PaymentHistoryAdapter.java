/*
 * Binds payment history records into the row layout that is shared with the policy lists, using
 * that layout's views for other data. The product name goes into the client-name view, the
 * installment into the sum-assured view, and the renewal deadline into the date view, while the
 * captions are rewritten to match. The list is used as passed, with no filtering, so a position
 * indexes it directly.
 */
package com.example.guransmobileapp.login.customer.paymentHistory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.guransmobileapp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PressViewHolder> {


    /**
     * Positions given by the RecyclerView index this list directly, and getItemCount reports its
     * size.
     */
    private List<PaymentHistoryModel> paymentHistoryModels;
    private int rowLayout;
    private Context context;


    public PaymentHistoryAdapter(List<PaymentHistoryModel> paymentHistoryModels, int rowLayout, Context context) {
        this.paymentHistoryModels = paymentHistoryModels;
        this.rowLayout = rowLayout;
        this.context = context;
    }

    @Override
    public PressViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the inflated row to the parent
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(rowLayout, viewGroup, false);
        return new PressViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PressViewHolder viewHolder, final int i) {

        viewHolder.policyNumber.setText(paymentHistoryModels.get(i).getPolicyNumber());
        // The viewholder maps planName to the client_name view, so the product name appears where
        // the policy lists show the client.
        viewHolder.planName.setText(paymentHistoryModels.get(i).getProductName());
        viewHolder.installment.setText(paymentHistoryModels.get(i).getInstallment());

        // The amount is already text and only gets a currency prefix, so "1500" is shown as
        // "NRs.1500".
        viewHolder.policyPremuim.setText("NRs." + String.valueOf(paymentHistoryModels.get(i).getPremiumAmount()));
        viewHolder.lateFee.setText("Nrs." + String.valueOf(paymentHistoryModels.get(i).getLateFee()));
        viewHolder.renewalDate.setText(convertTime(paymentHistoryModels.get(i).getRenewalDeadlineDate()));
        // These two calls overwrite the layout's captions so that the shared row describes payment
        // data.
        viewHolder.policyNextDateText.setText("Renewal Deadline Date");
        // The caption beside client_sa, which now holds the installment instead of a sum assured.
        viewHolder.saText.setText("Installment");


    }

    /**
     * Same conversion as the due payment list: a month/day/year 12-hour timestamp with an English
     * AM/PM marker in, year-month-day out, in the default time zone. A missing or unparsable
     * timestamp gives "".
     */
    private String convertTime(String time) {

        // While parsing, "yyy" reads a four-digit year literally, and "a" expects an AM or PM
        // marker after the 12-hour time.
        String inputPattern = "MM/dd/yyy hh:mm:ss a";
        String outputPattern = "yyyy-MM-dd";

        // The English locale lets the AM/PM marker match, and the output format uses the default
        // locale.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        if (time == null) {
            return "";
        }

        try {
            // DateFormat.parse(String) parses from the start of the text and may leave trailing
            // characters unread.
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            // The stack trace is printed and date stays null, which the return below turns into an
            // empty string.
            e.printStackTrace();
        }


        return date == null ? "" : outputFormat.format(date);
    }


    @Override
    public int getItemCount() {
        return paymentHistoryModels.size();
    }

    /**
     * The row's views are looked up once per inflated row and reused each time it is bound.
     */
    public static class PressViewHolder extends RecyclerView.ViewHolder {

        LinearLayout pressLayout;
        TextView policyNumber, planName, installment, policyPremuim, lateFee, renewalDate, policyNextDateText, saText;


        public PressViewHolder(View v) {
            super(v);

            pressLayout = v.findViewById(R.id.policy_layout);
            policyNumber = v.findViewById(R.id.client_policy_num);
            planName = v.findViewById(R.id.client_name);
            // The view in the sum-assured slot holds the installment here.
            installment = v.findViewById(R.id.client_sa);
            policyPremuim = v.findViewById(R.id.client_premium);
            lateFee = v.findViewById(R.id.client_late_fee);
            renewalDate = v.findViewById(R.id.client_doc);
            policyNextDateText = v.findViewById(R.id.client_doc_text);
            // The caption view of that slot, which binding sets to "Installment".
            saText = v.findViewById(R.id.sa_text);

        }
    }
}
