/*
 * A text view that passes itself to FontUtils.setMediumFont at the end of each of its three
 * constructors, after the superclass has been set up.
 */
package com.renrilin.stepaward.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontUtils;

public class MediumTextView extends AppCompatTextView {

    public MediumTextView(Context context) {
        super(context);
        applyMediumTypeface();
    }

    /**
     * Final, so a subclass cannot override this call that runs inside the constructors before the
     * subclass's own fields are initialised.
     */
    public final void applyMediumTypeface() {
        FontUtils.setMediumFont(this);
    }

    public MediumTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyMediumTypeface();
    }

    public MediumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyMediumTypeface();
    }
}
