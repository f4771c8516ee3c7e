package androidx.lifecycle;

import android.view.View;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.CoroutineScope;

/** Lifecycle helpers used from Java-style call sites: coroutine scopes, view-tree owners, saved state. */
public final class g1_2 {
    private g1_2() {
    }

    /** The saved-state handle of the view model being created with these extras. */
    public static SavedStateHandle c(CreationExtras extras) {
        return SavedStateHandleSupport.createSavedStateHandle(extras);
    }

    /** The lifecycle owner set on the view or one of its parents, or null. */
    public static LifecycleOwner e(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }

    /** The coroutine scope tied to the owner's lifecycle (cancelled when it is destroyed). */
    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** The view model that keeps the saved-state handles of the owner's view models. */
    public static SavedStateHandlesVM g(ViewModelStoreOwner owner) {
        return SavedStateHandleSupport.getSavedStateHandlesVM(owner);
    }

    /** The coroutine scope of the view model (cancelled when it is cleared). */
    public static CoroutineScope h(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
