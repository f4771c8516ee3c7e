// Parts of ProxyHolder (kind 4, the sign-in step's status-dialog listener) that no code reaches: nothing calls
// StepCallbacks.onShow/onHide/onPause/getTitle/getSubtitle, and the SignInStep "viewModel" and flow members they read
// exist nowhere. Kept verbatim, out of the build (README, left-out files).
package app.metadata

import app.repository.RepositoryAction
import app.processor.ViewModelAction as StoreAction
import reactive.Completable as Completion
import completables.ActionCompletable as ActionCompletion
import app.rxops.CachedCompletion
import app.action.SignInStep

class ProxyHolderUnreachedCopies(val state: Any?) {
    // onShow body
        val notifyingTaskEntryDirect = this.state as SignInStep
        val dispatcherState = notifyingTaskEntryDirect.flow
        dispatcherState.dismiss()
    // onHide body
        val notifyingTaskEntryDirect = this.state as SignInStep
        val dispatcherInteractState = notifyingTaskEntryDirect.viewModel
        dispatcherInteractState.loadingState.visible = true
        dispatcherInteractState.firstField.clear()
        notifyingTaskEntryDirect.viewModel.secondField.clear()
        notifyingTaskEntryDirect.viewModel.thirdField.clear()
        notifyingTaskEntryDirect.viewModel.loadingState.update(true)
    // onPause body
        val notifyingTaskEntryDirect = this.state as SignInStep
        val payload = notifyingTaskEntryDirect.flow.pendingRequests
        val session = notifyingTaskEntryDirect.flow.session
        // Count 0, or count 1 with a session, dismisses. Count 1 with no session, or 2 or more,
        // clears the fields and shows loading.
        val count = payload?.count() ?: 0
        // Dismiss directly unless several requests are pending or a single one has no session.
        if (count <= 1 && (session != null || count != 1)) {
            notifyingTaskEntryDirect.flow.dismiss()
            return
        }
        val dispatcherInteractState2 = notifyingTaskEntryDirect.viewModel
        dispatcherInteractState2.loadingState.visible = true
        dispatcherInteractState2.firstField.clear()
        notifyingTaskEntryDirect.viewModel.secondField.clear()
        notifyingTaskEntryDirect.viewModel.loadingState.update(true)

    override fun getTitle(): Completion {
        val taskState = (this.state as SignInStep).viewModel.repository.reload()
        return taskState
    }

    /**
     * The array is sized exactly for the two completions that mergeArray combines.
     */
    override fun getSubtitle(): Completion {
        val tasks = arrayOfNulls<Completion>(2)
        val dispatcherInteractState = (this.state as SignInStep).viewModel
        val repository = dispatcherInteractState.repository
        val action = RepositoryAction(repository, 1)
        tasks[0] = com.bumptech.glide.d_2.n(ActionCompletion(action, 0))
        val store = repository.store
        tasks[1] = repository.combine(StoreAction(store, 1), StoreAction(store, 2))
        val merged = Completion.mergeArray(tasks)
        return com.bumptech.glide.d_2.n(CachedCompletion(merged))
    }
}
