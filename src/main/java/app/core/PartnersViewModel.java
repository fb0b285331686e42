/*
 * Holds invoice-creation screen state copied from the shared CreateInvoiceState.INSTANCE and loads
 * partners. The constructor calls restoreState, which replaces the mode, dates and categories with
 * the shared values. loadPartners asks the repository for partners and forwards each emission into
 * partnersResult through postValue. updateDates writes both the local copy and the shared state,
 * so a later restoreState returns the same dates; the other queries read either the local snapshot
 * or the shared state directly.
 */
package app.core;

import androidx.lifecycle.LiveData;
import javax.inject.Inject;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.common.PaginationParams;
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerFilterParams;
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest;
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class PartnersViewModel extends ViewModel {
    public final MediatorLiveData<Resource<PartnersResponse>> partnersResult;
    public ViewState currentState;
    public SerializableValue invoiceCategories;
    public final PartnerApi partnerRepo;

    public DatesUIModel datesUIModel;

    @Inject
    public PartnersViewModel(PartnerApi partnerRepo) {
        Intrinsics.checkNotNullParameter(partnerRepo, "partnerRepo");
        this.partnerRepo = partnerRepo;
        // This default is overwritten at once by restoreState with the shared mode.
        this.currentState = InvoiceModes.NONE;
        this.partnersResult = new MediatorLiveData<>();
        restoreState();
    }

    private void onPartnersChanged(Resource<PartnersResponse> result) {
        getPartnersResult().postValue(result);
    }

    public LiveData<Resource<PartnersResponse>> loadPartners(){
        var result = partnerRepo.getPartners(
                new PartnersRequest(
                        new PaginationParams(1, 1),
                        null,
                        new Context(),
                        new PartnerFilterParams())
        );
        // Each call registers a new repository LiveData as a source, so repeated calls all feed
        // partnersResult. The mediator forwards only while partnersResult has an active observer,
        // and postValue keeps only the latest value if several arrive before the main thread runs.
        getPartnersResult().addSource(result, this::onPartnersChanged);
        // Returns the repository LiveData itself rather than the mediator, so its observers get
        // values directly.
        return result;
    }

    public MediatorLiveData<Resource<PartnersResponse>> getPartnersResult() {
        return partnersResult;
    }

    public boolean isOfflineCorrection() {
        // True if either the mode or the categories mark an offline correction; the categories
        // come from the last restoreState snapshot.
        return currentState instanceof OfflineCorrection ||
                invoiceCategories == InvoiceCategory2.OFFLINE_CORRECTION;
    }

    /**
     * True when the invoice being corrected is an original one, not itself a correction.
     */
    public boolean isOriginal() {
        DetailsUIModel details = CreateInvoiceState.INSTANCE.getDetails();
        // Missing details give false.
        return details != null && details.getOriginalInvoiceCategory() == InvoiceOperation2.STANDARD;
    }

    public boolean hasSavedDraft() {
        return CreateInvoiceState.INSTANCE.getInvoiceDraft() != null;
    }

    public ViewState getCurrentState() {
        return currentState;
    }

    public boolean hasNoDraft() {
        return !hasSavedDraft();
    }

    public void restoreState() {
        CreateInvoiceState state = CreateInvoiceState.INSTANCE;
        currentState = state.getInvoiceMode();
        datesUIModel = state.getDates();
        DetailsUIModel details = state.getDetails();
        // Categories are a snapshot; later changes to the shared state show up only after
        // restoreState runs again.
        invoiceCategories = details == null? null : details.getInvoiceCategories();
    }

    public boolean isEditing() {
        return currentState.isEditing();
    }

    public DatesUIModel getDatesUIModel() {
        return datesUIModel;
    }

    public void updateDates(DatesUIModel datesUIModel){
        Intrinsics.checkNotNullParameter(datesUIModel, "datesUIModel");
        this.datesUIModel = datesUIModel;
        // Writes through to the shared state so other screens and a later restoreState see the new
        // dates.
        CreateInvoiceState.INSTANCE.setDates(datesUIModel);
    }
}
