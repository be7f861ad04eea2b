/*
 * Inflates list_item_reason_report into itself and wraps one RadioButton. setMsgRadioButton writes
 * the reason text onto it, and getRadioButtonReport hands out that same button so callers can read
 * or set its checked state.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.ixvotix.apps.databinding.ListItemReasonReportBinding;

/**
 * Row of the report-reason list: one radio button carrying the reason.
 */
public class ListItemReasonReport extends FrameLayout {

    private ListItemReasonReportBinding binding;

    public ListItemReasonReport(Context context) {
        super(context);
        init();
    }

    public ListItemReasonReport(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ListItemReasonReportBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Returns the bound view itself, so changes the caller makes show up in this row.
     */
    public RadioButton getRadioButtonReport() {
        return binding.radioButtonReport;
    }

    public void setMsgRadioButton(String message) {
        binding.radioButtonReport.setText(message);
    }
}
