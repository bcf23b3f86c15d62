/*
 * Takes the date chosen in the From picker and writes it into PendingPoliciesActivity's text field
 * and its parsed start date.
 */
package com.bradavik.guransmobileapp.login.agent.pendingPolicies;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class FromDateSetListener implements DatePickerDialog.OnDateSetListener {
    PendingPoliciesActivity activity;

        FromDateSetListener(PendingPoliciesActivity pendingPoliciesActivity) {
            activity = pendingPoliciesActivity;
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayofMonth) {
            // DatePicker months count from zero, so a month index of 2 becomes 3; the unpadded
            // day/month/year text is the form that convertString parses.
            activity.fromDateText = dayofMonth + "/" + (month+ 1) + "/" + year;
            activity.etFromDate.setText(activity.fromDateText);
            activity.startDate = activity.convertString(activity.fromDateText);
        }
    }
