package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ToDateSetListener implements DatePickerDialog.OnDateSetListener {
        PendingPoliciesActivity activity;

        ToDateSetListener(PendingPoliciesActivity pendingPoliciesActivity) {
            activity = pendingPoliciesActivity;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayofMonth) {
            activity.d2 = dayofMonth + "/" + (month+ 1) + "/" + year;
            activity.etToDate.setText(activity.d2);
            activity.endDate = activity.convertString(activity.d2);
        }
    }
