package imaging;

import app.core3.FlowScreen;
import app.screens.BaseScreen;
import app.sync.SyncManager;
import app.tasks.ComponentHolder;
import fw.ValidityChecker;
import java.util.ArrayList;
import java.util.Collection;
import app.sync.LocalStoreSource;
import repository.DocumentRepo;
import session.MeasurementSession;

/**
 * The profile's documents screen (TransitionFactory 9, shown by DocumentsActivity): the account's
 * documents (LocalStoreSource) with the sync manager's edits, with BaseScreen's actions (an image to the viewer, a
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

    /** The screen bound now (DocumentsActivity) is shown the documents: those shown before it bound reached no view. */
    @Override
    public void onControllerSet(app.transition.ControllerView view) {
        ((app.documents.DocumentSource) phoneStore.maybeAdapter).getDocuments().ifPresent(documents -> showDocuments((java.util.Collection) documents));
    }

    @Override
    public void setupViews() {
        // Runs twice (Controller's and BaseScreen's constructors): the first run builds the store.
        if (phoneStore != null) {
            return;
        }
        SyncManager syncManager = (SyncManager) host.appComponent.tripRepository.serviceComponent.workerProvider.get();
        // The account's documents, as the profile's documents entry found them (LocalStoreSource).
        LocalStoreSource account = (LocalStoreSource) host.appComponent.tripRepository.serviceComponent.accountProvider.get();
        DocumentRepo repository = new DocumentRepo();
        repository.setDocuments((Collection) account.current().orElse(new ArrayList()));
        phoneStore = new ValidityChecker(syncManager, repository);
    }
}
