package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;

import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.common.PaginationParams;
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryRequest;
import nav.gov.hu.icon.network.model.osz.addresses.CityQueryResponse;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.request.TaxpayerRequest;
import nav.gov.hu.icon.network.model.osz.navdataservice.taxpayer.response.TaxpayerResponse;
import nav.gov.hu.icon.network.model.osz.partner.response.CustomerCategory;
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerRequest;
import nav.gov.hu.icon.network.model.osz.partner.response.PartnerResponse;
import nav.gov.hu.icon.network.model.osz.partners.request.PartnerFilterParams;
import nav.gov.hu.icon.network.model.osz.partners.request.PartnersRequest;
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse;
import nav.gov.hu.icon.network.model.osz.products.response.VatRateTypeKt;
import nav.gov.hu.icon.ui.main.createInvoice.Country;
import nav.gov.hu.icon.ui.main.partners.model.QRCustomerData;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.PartnerUIModel;

public final class PartnerViewModel extends BaseViewModel {
    public final AddressRepository addressRepository;
    public final boolean newEntry;
    public PartnerUIModel partner;
    public final PartnerRepository partnerRepository;
    public final MutableLiveValue<QRCustomerData> qrCustomerData;
    public final TaxpayerRepository taxpayerRepository;
    public final ViewState currentState;

    public PartnerViewModel(PartnerRepository partnerRepository2, AddressRepository addressRepository2, TaxpayerRepository taxpayerRepository2) {
        Intrinsics.checkNotNullParameter(partnerRepository2, "partnerRepo");
        Intrinsics.checkNotNullParameter(addressRepository2, "addressRepo");
        Intrinsics.checkNotNullParameter(taxpayerRepository2, "taxpayerRepo");
        this.partnerRepository = partnerRepository2;
        this.addressRepository = addressRepository2;
        this.taxpayerRepository = taxpayerRepository2;
        this.currentState = CreateInvoiceState.instance.getInvoiceMode();
        this.qrCustomerData = new MutableLiveValue<>();
        PartnerUIModel partnerUIModel = CreateInvoiceState.instance.getCounterparty();
        boolean z = false;
        if (partnerUIModel != null) {
            PartnerUIModel counterparty = CreateInvoiceState.instance.getCounterparty();
            Intrinsics.checkNotNull(counterparty);
            this.partner = counterparty;
            this.newEntry = true;
            CreateInvoiceState.instance.setCounterparty(null);
        } else {
            PartnerUIModel cachedPartner = CreateInvoiceState.instance.getPartner();
            if (cachedPartner == null) {
                cachedPartner = new PartnerUIModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 4194303, null);
                applyCountryDefaults(cachedPartner);
            }
            this.partner = cachedPartner;
            this.newEntry = CreateInvoiceState.instance.getPartner() == null ? true : z;
        }
    }

    public final LiveData<Resource<PartnersResponse>> searchPartners(String str) {
        Intrinsics.checkNotNullParameter(str, "partnerCode");
        return this.partnerRepository.getPartners(new PartnersRequest(new PaginationParams(1, 1), null, new Context(null, null, null, null, null, null, null, 127, null), new PartnerFilterParams(null, null, null, null, null, null, null, null, null, null, str, null, null, 7167, null), 2, null));
    }

    public final LiveData<Resource<PartnerResponse>> createPartner(PartnerRequest partnerRequest) {
        Intrinsics.checkNotNullParameter(partnerRequest, "request");
        return this.partnerRepository.createPartner(partnerRequest);
    }

    public final PartnerUIModel applyCountryDefaults(PartnerUIModel partnerUIModel) {
        partnerUIModel.setCountryCode(getCurrentState() instanceof UndefinedPartnerState ? Country.NONE.name() : Country.HU.name());
        partnerUIModel.setPartnerType(getCurrentState() instanceof UndefinedPartnerState ? null : CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER);
        return partnerUIModel;
    }

    public final MutableLiveValue<QRCustomerData> getQrCustomerData() {
        return this.qrCustomerData;
    }

    public final LiveData<Resource<TaxpayerResponse>> fetchTaxpayer(String str) {
        Intrinsics.checkNotNullParameter(str, "taxNumber");
        TaxpayerRepository repository = this.taxpayerRepository;
        Context context = new Context(null, null, null, null, null, null, null, 127, null);
        return repository.fetchTaxpayer(new TaxpayerRequest(context, str));
    }

    public final PartnerUIModel getPartner() {
        return this.partner;
    }

    public final Boolean hasKbaProduct() {
        List<ProductUiModel> products = CreateInvoiceState.instance.getProducts();
        if (products == null) {
            return null;
        }
        boolean hasKba = false;
        if (!products.isEmpty()) {
            Iterator<ProductUiModel> iterator = products.iterator();
            while (iterator.hasNext()) {
                if (VatRateTypeKt.isKBA(iterator.next().getVatRateType())) {
                    hasKba = true;
                    break;
                }
            }
        }
        return hasKba;
    }

    public final ViewState getCurrentState() {
        return this.currentState;
    }

    public final boolean isNewEntry() {
        return this.newEntry;
    }

    public final LiveData<Resource<PartnerResponse>> updatePartner(String str) {
        Intrinsics.checkNotNullParameter(str, "partnerId");
        return this.partnerRepository.updatePartner(str, this.partner.generateRequest());
    }

    public final boolean isEditing() {
        return this.currentState.isEditing();
    }

    public final LiveData<Resource<CityQueryResponse>> fetchCities(String str, Country country) {
        Intrinsics.checkNotNullParameter(str, "zipCode");
        Intrinsics.checkNotNullParameter(country, "countryCode");
        return this.addressRepository.queryCities(new CityQueryRequest(country.name(), str, new Context(null, null, null, null, null, null, null, 127, null)));
    }

    public final void postQrCustomerData(QRCustomerData qRCustomerData) {
        this.qrCustomerData.post(qRCustomerData);
    }

    public final void setPartner(PartnerUIModel partnerUIModel) {
        Intrinsics.checkNotNullParameter(partnerUIModel, "<set-?>");
        this.partner = partnerUIModel;
    }

    public final void savePartner(PartnerUIModel partnerUIModel) {
        Intrinsics.checkNotNullParameter(partnerUIModel, "uiModel");
        this.partner = partnerUIModel;
        CreateInvoiceState.instance.setPartner(partnerUIModel);
    }
}
