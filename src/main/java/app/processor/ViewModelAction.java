/*
 * Action whose kind selects one step to run against a SessionManager. Most kinds either dispatch a
 * SessionState or null out a field such as a disposable or subject. Kind 1 clears the stored
 * identity, tokens and preferences, then writes the auth permit id back.
 */
package app.processor;

import app.action.EventDispatcher;
import app.session2.SessionManager;
import app.session2.SessionState;
import app.sync.PreferenceStore;
import app.message.Address2;
import app.prefs.Preferences;
import functions.Action;

public final class ViewModelAction implements Action
{
    /** @see #run */
    public final int kind;
    
    /**
     * Dependencies.
     */
    public final SessionManager viewModel;
    
    public ViewModelAction(SessionManager viewModel, int kind)
    {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    
    @Override
    public final void run()
    {
        switch (this.kind) {
            case 0:
                this.viewModel.dispatchState(SessionState.LogoutAccount);
                break;
            
            case 1:
            {
                SessionManager viewModel = this.viewModel;
                // Identity and all three tokens are cleared in memory before the preferences are
                // wiped.
                viewModel.identity.setCurrent(null);
                viewModel.accessToken = null;
                viewModel.refreshToken = null;
                viewModel.sessionKey = null;
                Preferences preferences = viewModel.preferences.preferences;
                // Clears the preference cache, then runs an EventDispatcher over every stored
                // entry.
                preferences.cache.clear();
                preferences.entries.values().forEach(new EventDispatcher(20));
                PreferenceStore store = viewModel.preferences;
                Address2 authPermitId = viewModel.authPermitId;
                // Written after the wipe so the auth permit id is kept across the reset; a null id
                // passes null as the value.
                store.putString("authPermitId", authPermitId != null ? authPermitId.toString() : null);
                break;
            }
            
            case 2:
                this.viewModel.dispatchState(SessionState.SwitchProfile);
                break;
            
            case 3:
                this.viewModel.clearSession();
                break;
            
            case 4:
                // Cases 4 and 11 both block sign-in, and cases 5 and 8 both dispatch NoConnection.
                this.viewModel.signInAllowed = false;
                break;
            
            case 5:
                this.viewModel.dispatchState(SessionState.NoConnection);
                break;
            
            case 6:
                // Nulling only drops the reference; nothing is disposed here.
                this.viewModel.signInDisposable = null;
                break;
            
            case 7:
                this.viewModel.fallbackSubject = null;
                this.viewModel.fallbackRequest = null;
                break;
            
            case 8:
                this.viewModel.dispatchState(SessionState.NoConnection);
                break;
            
            case 9:
                // The Connected state is dispatched before connect() runs.
                this.viewModel.dispatchState(SessionState.Connected);
                this.viewModel.connect();
                break;
            
            case 10:
                this.viewModel.connectDisposable = null;
                break;
            
            case 11:
                this.viewModel.signInAllowed = false;
                break;
            
            case 12:
                this.viewModel.primarySubject = null;
                this.viewModel.signInDisposable = null;
                break;
            
            default:
                // Any kind above 12 lands here and nulls initDisposable.
                this.viewModel.initDisposable = null;
                break;
        }
    }
}
