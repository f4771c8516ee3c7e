package androidx.fragment.app;

import androidx.lifecycle.ViewModelProvider;

/** A view-model factory of this app (f6.c_2.d is one); it makes the view models a store lacks. */
public interface y0_2 extends ViewModelProvider.Factory {
}
