package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

/** Creates the app's view models: those that take the Application get it, others are built plain. */
public final class AppViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public AppViewModelFactory(Context applicationContext) {
        super((Application) applicationContext.getApplicationContext());
    }
}
