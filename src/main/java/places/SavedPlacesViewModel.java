package places;

import logging.Logger2;

/** The saved places screen's view model: it reports what goes wrong through its logger. */
public class SavedPlacesViewModel {
    public final Logger2 logger = Logger2.forClass(SavedPlacesViewModel.class);
}
