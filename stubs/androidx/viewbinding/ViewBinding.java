/*
 * Stand-in for androidx.viewbinding.ViewBinding (androidx.viewbinding:viewbinding): the AAR is not
 * served by the registry reached here, so the generated bindings get this interface instead.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
