/*
 * Keeps only the root of the widget-transplant layout; the private constructor leaves inflate as
 * the one way to build an instance.
 */
package com.tormevik.toolwidgets.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.tormevik.toolwidgets.R;

/** The views of activity_widget_transplant.xml. */
public final class ActivityWidgetTransplantBinding implements ViewBinding {
    private final View rootView;

    private ActivityWidgetTransplantBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityWidgetTransplantBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller places the root itself.
        return new ActivityWidgetTransplantBinding(inflater.inflate(R.layout.activity_widget_transplant, null, false));
    }
}
