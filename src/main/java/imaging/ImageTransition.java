package imaging;

import app.core3.FlowScreen;
import app.data.DocumentWrapper;
import app.screens.BaseScreen;
import app.sync.SyncManager;
import app.tasks.ComponentHolder;
import fw.ValidityChecker;
import java.util.ArrayList;
import repository.DocumentRepo;
import session.MeasurementSession;

/**
 * The profile's documents screen (TransitionFactory 9, shown by DocumentsActivity): the user's
 * documents from the sync manager's store, with BaseScreen's actions (an image to the viewer, a
 * link to the browser).
 */
public final class ImageTransition extends BaseScreen {

    public ImageTransition(ComponentHolder holder) {
        super(holder);
    }

    // A plain session; the view's actions reach the screen through its actions stream.
    @Override
    public MeasurementSession createController() {
        return new FlowScreen(createActor(), 9);
    }

    @Override
    public void setupViews() {
        // Runs twice (Controller's and BaseScreen's constructors): the first run builds the store.
        if (phoneStore != null) {
            return;
        }
        SyncManager syncManager = (SyncManager) host.appComponent.tripRepository.serviceComponent.workerProvider.get();
        ArrayList documents = new ArrayList();
        for (DocumentWrapper wrapper : syncManager.store.documents.values()) {
            documents.add(wrapper.document);
        }
        DocumentRepo repository = new DocumentRepo();
        repository.setDocuments(documents);
        phoneStore = new ValidityChecker(syncManager, repository);
    }
}
