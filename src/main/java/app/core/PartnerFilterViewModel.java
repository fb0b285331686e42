package app.core;

import nav.gov.hu.icon.network.model.osz.partners.request.PartnerFilterParams;
import nav.gov.hu.icon.ui.main.partners.PartnerFilterAction;

public final class PartnerFilterViewModel implements DataHolder {
    public PartnerFilterParams filterParams;
    public final LiveValue<PartnerFilterParams> filterParamsLiveData = new LiveValue<>();
    public final LiveValue<PartnerFilterAction> partnerEvents = new LiveValue<>();

    public final void resetFilters() {
        this.filterParamsLiveData.set(new PartnerFilterParams(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null));
    }

    public final PartnerFilterParams getFilterParams() {
        return this.filterParams;
    }

    public final LiveValue<PartnerFilterAction> getPartnerEvents() {
        return this.partnerEvents;
    }

    public final LiveValue<PartnerFilterParams> getFilterParamsLiveData() {
        return this.filterParamsLiveData;
    }

    public final void setFilterParams(PartnerFilterParams partnerFilterParams) {
        this.filterParams = partnerFilterParams;
    }
}
