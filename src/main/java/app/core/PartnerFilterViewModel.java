/*
 * Holds the partner list filter in two places, a plain field and an observable LiveData, plus a
 * LiveData of filter actions. setFilterParams writes only the field. resetFilters publishes fresh
 * default params to the LiveData only, leaving the field as it was.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import nav.gov.hu.icon.network.model.osz.partners.request.PartnerFilterParams;
import nav.gov.hu.icon.ui.main.partners.PartnerFilterAction;

public final class PartnerFilterViewModel implements DataHolder {
    public PartnerFilterParams filterParams;
    public final MutableLiveData<PartnerFilterParams> filterParamsLiveData = new MutableLiveData<>();
    public final MutableLiveData<PartnerFilterAction> partnerEvents = new MutableLiveData<>();

    public final void resetFilters() {
        // setValue must be called on the main thread.
        this.filterParamsLiveData.setValue(new PartnerFilterParams());
    }

    public final PartnerFilterParams getFilterParams() {
        return this.filterParams;
    }

    public final MutableLiveData<PartnerFilterAction> getPartnerEvents() {
        return this.partnerEvents;
    }

    public final MutableLiveData<PartnerFilterParams> getFilterParamsLiveData() {
        return this.filterParamsLiveData;
    }

    public final void setFilterParams(PartnerFilterParams partnerFilterParams) {
        this.filterParams = partnerFilterParams;
    }
}
