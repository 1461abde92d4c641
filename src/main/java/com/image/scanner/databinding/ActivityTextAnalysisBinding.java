/*
 * Holds the text-analysis layout's preview and back button, each looked up by id once when the
 * layout is inflated.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

/** The views of activity_text_analysis.xml. */
public final class ActivityTextAnalysisBinding implements ViewBinding {
    private final View rootView;
    public final PreviewView previewView;
    public final TextView backButton;

    private ActivityTextAnalysisBinding(View rootView) {
        this.rootView = rootView;
        previewView = rootView.findViewById(R.id.preview_view);
        backButton = rootView.findViewById(R.id.back_button);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityTextAnalysisBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root, as
        // setContentView does.
        return new ActivityTextAnalysisBinding(inflater.inflate(R.layout.activity_text_analysis, null, false));
    }
}
