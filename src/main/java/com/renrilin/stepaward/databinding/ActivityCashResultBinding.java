/*
 * Holds the cash-result layout's amount and message texts and close button, each looked up by id
 * once when the layout is inflated.
 */
package com.renrilin.stepaward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renrilin.stepaward.R;

/** The views of activity_cash_result.xml. */
public final class ActivityCashResultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvAmount;
    public final TextView tvMessage;
    public final TextView btnClose;

    private ActivityCashResultBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvAmount = rootView.findViewById(R.id.tv_amount);
        tvMessage = rootView.findViewById(R.id.tv_message);
        btnClose = rootView.findViewById(R.id.btn_close);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityCashResultBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout; inflated with no
        // parent, the root must be attached by the caller.
        return new ActivityCashResultBinding((LinearLayout) inflater.inflate(R.layout.activity_cash_result, null, false));
    }
}
