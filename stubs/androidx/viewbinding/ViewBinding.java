/*
 * Stand-in for androidx.viewbinding's ViewBinding (its AAR is not on Maven Central): the type of
 * the view binding classes, which hand on their root view.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
