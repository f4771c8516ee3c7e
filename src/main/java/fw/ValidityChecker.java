/*
 * Decides whether the documents required by an order's available trips are filled in. When the
 * trip list changes, it gathers each tariff's required documents, keeps one per id, and pushes
 * them to the host state as a DocumentListHandler. It then reads the current documents from the
 * base class's adapter and checks every mandatory one against its entry in the sync store, with
 * rules that depend on the boolean argument. The view-animation members do nothing here.
 */
package fw;

import app.action.CombineFunction;

import repository.DocumentRepo;

import app.sync.SyncManager;

import app.ui.BaseViewPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;

import app.api.Tariff;
import app.api.CompanyDocument;
import app.api.ZoneTariff;

import app.data.DocumentWrapper;

import app.documents.DocumentSource;

import app.util2.AppUtils;

import app.order3.CreateOrderStream;

import vi.DocumentListHandler;

import app.util3.CollectionUtils;

public final class ValidityChecker extends BaseViewPresenter {
    /**
     * The trip list seen at the last rebuild. The document list is recomputed and pushed only when
     * the new list differs from this one by CombineFunction(20).
     */
    public List previousList;
    public final DocumentRepo hostState;

    public ValidityChecker(SyncManager store, DocumentRepo hostState) {
        super(store, hostState);
        this.hostState = hostState;
    }

    public final boolean isValid(CreateOrderStream createOrderStream, boolean z) {
        List availableTrips = AppUtils.getAvailableTrips(createOrderStream);
        if (!CollectionUtils.sameBy(availableTrips, this.previousList, new CombineFunction(20))) {
            List list = Collections.EMPTY_LIST;
            // Null trips iterate as empty, so the handler then receives an empty document list.
            Iterator iterator = (availableTrips == null ? list : availableTrips).iterator();
            while (iterator.hasNext()) {
                Tariff tariff = (ZoneTariff) iterator.next();
                if (CollectionUtils.hasItems(tariff.requiredDocuments)) {
                    // The required documents of every trip are concatenated, duplicates included;
                    // tariffs with none are skipped.
                    list = CollectionUtils.concat(list, tariff.requiredDocuments);
                }
            }
            this.previousList = availableTrips;
            HashMap hashMap = new HashMap();
            if (list == null) {
                list = Collections.EMPTY_LIST;
            }
            // Example: [A optional, A mandatory, B optional] leaves {A mandatory, B optional}. The
            // list sent to the handler follows HashMap order, not input order.
            for (Object obj : list) {
                CompanyDocument companyDocument = (CompanyDocument) obj;
                CompanyDocument companyDocument2 = (CompanyDocument) hashMap.get(companyDocument.id);
                // keep one document per id, preferring a mandatory one over an optional one
                if (companyDocument2 == null || (companyDocument2.optional && !companyDocument.optional)) {
                    hashMap.put(companyDocument.id, companyDocument);
                }
            }
            ((DocumentListHandler) this.hostState).onDocuments(new ArrayList(hashMap.values()));
        }
        // The check below reads documents from the adapter as a DocumentSource, not from the list
        // just built. No documents at all means invalid.
        Optional optional = ((DocumentSource) maybeAdapter).getDocuments();
        if (!optional.isPresent()) {
            return false;
        }
        Collection documents = (Collection) optional.get();
        for (Object obj : documents == null ? Collections.EMPTY_LIST : documents) {
            CompanyDocument companyDocument3 = (CompanyDocument) obj;
            // Optional documents never make the result false.
            if (companyDocument3.optional) {
                continue;
            }
            SyncManager syncManager = (SyncManager) this.data;
            // The entered state of each mandatory document is looked up by id in the sync store's
            // document map.
            DocumentWrapper wrapper = (DocumentWrapper) ((LinkedHashMap) syncManager.store.documents).get(companyDocument3.id);
            // Because && binds tighter than ||, this fails when no wrapper exists. It also fails
            // when z is set, the wrapper is selected, and its pattern is null, empty or rejected
            // by matchesPattern.
            if (wrapper == null || z && wrapper.selected
                    && (CollectionUtils.isNullOrEmpty(wrapper.pattern) || !wrapper.matchesPattern(wrapper.pattern))) {
                return false;
            }
            // Without z, the document's stored value must exist and pass matchesPattern.
            if (!z) {
                String initialValue = wrapper.document.value;
                if (initialValue == null || !wrapper.matchesPattern(initialValue)) {
                    return false;
                }
            }
            // An image document with no value fails unless z is set and the wrapper has a pattern.
            // For example, z true with a null pattern fails, while z true with a pattern passes
            // this step.
            if (wrapper.document.contentType == app.api.ContentType.IMAGE && wrapper.document.value == null && (!z || wrapper.pattern == null)) {
                return false;
            }
        }
        // Returns true when every mandatory document passed, which includes a null or empty
        // document collection.
        return true;
    }

    // The text-field animator's members of BaseViewPresenter; a document checker has no view to animate.
    @Override
    public final void applyTransition(android.widget.TextView textView, boolean expanded) {
    }

    @Override
    public final void configureAnimator(android.widget.TextView textView, android.view.ViewPropertyAnimator animator, boolean isExpanded) {
    }

    @Override
    public final boolean isExpanded() {
        return false;
    }
}
