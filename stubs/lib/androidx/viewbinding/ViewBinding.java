// Stand-in for androidx.viewbinding (not on Maven Central): the binding interface only.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
