/*
 * Passes its single constructor argument unchanged to the n_2 superclass.
 */
package app.ui.fragment;

import androidx.fragment.app.n_2;

public final class WrappedFragment extends n_2 {

    public WrappedFragment(Object obj) {
        super(obj);
    }

}
