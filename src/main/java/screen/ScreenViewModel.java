package screen;

import androidx.lifecycle.ViewModel;

/** The view model a screen's views share through the nearest view model store owner. */
public class ScreenViewModel extends ViewModel {
    public ScreenViewModel() {
    }
}
