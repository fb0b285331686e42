/*
 * Holds the partner step's state for the invoice being created and passes its lookups and saves on
 * to the partner, address and taxpayer repositories. The constructor chooses the model the step
 * edits from the shared CreateInvoiceState: a counterparty handed over is taken and then cleared,
 * otherwise the cached partner is used, otherwise a fresh model gets country defaults. The request
 * methods each return a LiveData of Resource from a repository call. updateModel writes the edited
 * model back to the shared state so later steps read it. qrCustomerData carries a customer read
 * from a QR code back to the form.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;

import java.util.Iterator;
import java.util.List;
import javax.inject.Inject;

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

public final class CreateInvoicePartnerViewModel extends BaseViewModel {
    public final AddressRepository addressRepository;
    /**
     * True when the step starts from a counterparty handed over or when no partner was cached; it
     * is set once and never changes afterwards.
     */
    public final boolean newEntry;
    /**
     * The model being edited; setPartnerModel replaces it only here, while updateModel also stores
     * it in the shared state.
     */
    public PartnerUIModel partner;
    public final PartnerApi partnerRepository;
    public final MutableValue<QRCustomerData> qrCustomerData;
    public final TaxpayerRepository taxpayerRepository;
    public final ViewState currentState;

    @Inject
    public CreateInvoicePartnerViewModel(PartnerApi partnerRepository2, AddressRepository addressRepository2, TaxpayerRepository taxpayerRepository2) {
        Intrinsics.checkNotNullParameter(partnerRepository2, "partnerRepo");
        Intrinsics.checkNotNullParameter(addressRepository2, "addressRepo");
        Intrinsics.checkNotNullParameter(taxpayerRepository2, "taxpayerRepo");
        this.partnerRepository = partnerRepository2;
        this.addressRepository = addressRepository2;
        this.taxpayerRepository = taxpayerRepository2;
        // This must be assigned before applyCountryDefaults runs below, because that method reads
        // the mode through getCurrentState().
        this.currentState = CreateInvoiceState.instance.getInvoiceMode();
        this.qrCustomerData = new MutableValue<>();
        PartnerUIModel partnerUIModel = CreateInvoiceState.instance.getCounterparty();
        boolean z = false;
        // The counterparty is cleared after it is taken, so it fills this step only once; a later
        // view model falls back to the cached partner instead.
        if (partnerUIModel != null) {
            PartnerUIModel counterparty = CreateInvoiceState.instance.getCounterparty();
            Intrinsics.checkNotNull(counterparty);
            this.partner = counterparty;
            this.newEntry = true;
            CreateInvoiceState.instance.setCounterparty(null);
        } else {
            PartnerUIModel cachedPartner = CreateInvoiceState.instance.getPartner();
            // With nothing cached, a new model starts with its country and partner type set from
            // the invoice mode.
            if (cachedPartner == null) {
                cachedPartner = new PartnerUIModel();
                applyCountryDefaults(cachedPartner);
            }
            this.partner = cachedPartner;
            // This re-reads the cache, so it is true exactly when the else branch built a fresh
            // model.
            this.newEntry = CreateInvoiceState.instance.getPartner() == null ? true : z;
        }
    }

    /**
     * Looks up partners by the partner code; the code fills a single slot of the filter and every
     * other filter value is null.
     */
    public final LiveData<Resource<PartnersResponse>> fetchPartner(String str) {
        Intrinsics.checkNotNullParameter(str, "partnerCode");
        return this.partnerRepository.getPartners(new PartnersRequest(new PaginationParams(1, 1), null, new Context(), new PartnerFilterParams(null, null, null, null, null, null, null, null, null, null, str, null, null)));
    }

    public final LiveData<Resource<PartnerResponse>> generateRequest(PartnerRequest partnerRequest) {
        Intrinsics.checkNotNullParameter(partnerRequest, "request");
        return this.partnerRepository.createPartner(partnerRequest);
    }

    /**
     * Changes the given model in place and returns it. In GeneratorOptions mode the country is
     * NONE and no partner type is set. In any other mode the country is HU and the type is
     * DOMESTIC_REGISTERED_TAXPAYER.
     */
    public final PartnerUIModel applyCountryDefaults(PartnerUIModel partnerUIModel) {
        partnerUIModel.setCountryCode(getCurrentState() instanceof GeneratorOptions ? Country.NONE.name() : Country.HU.name());
        partnerUIModel.setPartnerType(getCurrentState() instanceof GeneratorOptions ? null : CustomerCategory.DOMESTIC_REGISTERED_TAXPAYER);
        return partnerUIModel;
    }

    public final MutableValue<QRCustomerData> getQrCustomerData() {
        return this.qrCustomerData;
    }

    /**
     * Asks the taxpayer repository about the given tax number, using a new request Context.
     */
    public final LiveData<Resource<TaxpayerResponse>> searchVat(String str) {
        Intrinsics.checkNotNullParameter(str, "taxNumber");
        TaxpayerRepository repository = this.taxpayerRepository;
        Context context = new Context();
        return repository.fetchTaxpayer(new TaxpayerRequest(context, str));
    }

    public final PartnerUIModel getPartnerModel() {
        return this.partner;
    }

    /**
     * Returns null when the shared state holds no product list, and false when the list is empty.
     * Otherwise it returns true as soon as one line's VAT rate is KBA; for example, rates [normal,
     * KBA] stop at the second line and return true.
     */
    public final Boolean getOtherCountryVatEnabled() {
        List<ProductUiModel> products = CreateInvoiceState.instance.getProducts();
        if (products == null) {
            return null;
        }
        boolean hasKba = false;
        if (!products.isEmpty()) {
            Iterator<ProductUiModel> iterator = products.iterator();
            while (iterator.hasNext()) {
                if (VatRateTypeKt.isKBA(iterator.next().getVatRate())) {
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

    /**
     * Sends an update for the partner with this id, with the request built from the model
     * currently being edited.
     */
    public final LiveData<Resource<PartnerResponse>> fetchPartnerInfo(String str) {
        Intrinsics.checkNotNullParameter(str, "partnerId");
        return this.partnerRepository.updatePartner(str, this.partner.generateRequest());
    }

    public final boolean isEditing() {
        return this.currentState.isEditing();
    }

    /**
     * Asks for the cities of a zip code, sending the country by its enum name.
     */
    public final LiveData<Resource<CityQueryResponse>> queryCity(String str, Country country) {
        Intrinsics.checkNotNullParameter(str, "zipCode");
        Intrinsics.checkNotNullParameter(country, "countryCode");
        return this.addressRepository.queryCities(new CityQueryRequest(country.name(), str, new Context()));
    }

    public final void postQrCustomerData(QRCustomerData qRCustomerData) {
        this.qrCustomerData.post(qRCustomerData);
    }

    /**
     * Unlike updateModel, this leaves CreateInvoiceState unchanged.
     */
    public final void setPartnerModel(PartnerUIModel partnerUIModel) {
        Intrinsics.checkNotNullParameter(partnerUIModel, "<set-?>");
        this.partner = partnerUIModel;
    }

    /**
     * Later steps read the partner from the shared state, so it is stored there as well.
     */
    public final void updateModel(PartnerUIModel partnerUIModel) {
        Intrinsics.checkNotNullParameter(partnerUIModel, "uiModel");
        this.partner = partnerUIModel;
        CreateInvoiceState.instance.setPartner(partnerUIModel);
    }
}
