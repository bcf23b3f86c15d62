/*
 * Takes the date chosen in the To picker and writes it into PendingPoliciesActivity's text field
 * and its parsed end date.
 */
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
            // DatePicker months count from zero, so a month index of 11 becomes 12; the unpadded
            // day/month/year text is the form that convertString parses.
            activity.toDateText = dayofMonth + "/" + (month+ 1) + "/" + year;
            activity.etToDate.setText(activity.toDateText);
            activity.endDate = activity.convertString(activity.toDateText);
        }
    }
