/*
 * Dagger module that fills the map ViewModelFactory receives and binds a few interfaces to their
 * implementations. Each @Binds @IntoMap method puts a Provider<ViewModel> into that map under the
 * class named in its ViewModelKey. A screen asks ViewModelFactory.create for a class, which looks
 * for an exact key first and then for any key that is a subclass of the requested class. A view
 * model with no entry here ends in the factory's IllegalArgumentException. The plain @Binds
 * methods bind an interface to an implementation and add nothing to the map.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import dagger.Binds;
import dagger.MapKey;
import dagger.Module;
import dagger.multibindings.IntoMap;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The view models that ViewModelFactory makes, each under its class. */
@Module
public abstract class ViewModelsModule {

    @MapKey
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ViewModelKey {
        /**
         * This class is the key the factory's exact lookup uses. If it differs from the bound
         * parameter's type, requests for the key class would receive an instance of the
         * parameter's class.
         */
        Class<? extends ViewModel> value();
    }

    /**
     * Any injection of ViewModelProvider.Factory receives ViewModelFactory, built with the map
     * this module assembles.
     */
    @Binds
    abstract ViewModelProvider.Factory viewModelFactory(ViewModelFactory factory);

    /**
     * Every entry follows this pattern. The factory calls provider.get() on each create, so
     * whether a new MainViewModel is built each time depends on that class's own binding and is
     * not decided here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    abstract ViewModel mainViewModel(MainViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel.class)
    abstract ViewModel onboardingViewModel(OnboardingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PairingViewModel.class)
    abstract ViewModel pairingViewModel(PairingViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AccountChangeAuthViewModel.class)
    abstract ViewModel accountChangeAuthViewModel(AccountChangeAuthViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MenuViewModel.class)
    abstract ViewModel menuViewModel(MenuViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel.class)
    abstract ViewModel profileViewModel(ProfileViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TaxpayerViewModel.class)
    abstract ViewModel taxpayerViewModel(TaxpayerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NewsViewModel.class)
    abstract ViewModel newsViewModel(NewsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NewsByIdViewModel.class)
    abstract ViewModel newsByIdViewModel(NewsByIdViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PartnerViewModel2.class)
    abstract ViewModel partnerViewModel2(PartnerViewModel2 viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    abstract ViewModel settingsViewModel(SettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(NewAccountViewModel.class)
    abstract ViewModel newAccountViewModel(NewAccountViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OtpListViewModel.class)
    abstract ViewModel otpListViewModel(OtpListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PreferenceToggleViewModel.class)
    abstract ViewModel preferenceToggleViewModel(PreferenceToggleViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoicePadViewModel.class)
    abstract ViewModel invoicePadViewModel(InvoicePadViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoicePadActionViewModel.class)
    abstract ViewModel invoicePadActionViewModel(InvoicePadActionViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PushVerificationViewModel.class)
    abstract ViewModel pushVerificationViewModel(PushVerificationViewModel viewModel);

    /**
     * Interface binding rather than a map entry: an injected ProductRepository is a
     * ProductRepository2. Its place among the map entries has no effect on Dagger.
     */
    @Binds
    abstract ProductRepository productRepository(ProductRepository2 repository);

    /**
     * Keyed by ProductListViewModel2.class, apart from the ProductListViewModel entry below. A
     * request for either class finds its own entry by the exact match before any subclass
     * fallback.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProductListViewModel2.class)
    abstract ViewModel productListViewModel(ProductListViewModel2 viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoiceRowDataSource.class)
    abstract ViewModel invoiceRowDataSource(InvoiceRowDataSource viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoiceDataExchangeDetailsViewModel.class)
    abstract ViewModel invoiceDataExchangeDetailsViewModel(InvoiceDataExchangeDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(StatisticsViewModel.class)
    abstract ViewModel statisticsViewModel(StatisticsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProductViewModel.class)
    abstract ViewModel productViewModel(ProductViewModel viewModel);

    /**
     * Wherever InvoiceService is injected, InvoiceRepository is supplied.
     */
    @Binds
    abstract InvoiceService invoiceService(InvoiceRepository repository);

    @Binds
    @IntoMap
    @ViewModelKey(PdfPreviewViewModel.class)
    abstract ViewModel pdfPreviewViewModel(PdfPreviewViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoiceSummaryViewModel.class)
    abstract ViewModel invoiceSummaryViewModel(InvoiceSummaryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CreateInvoiceViewModel.class)
    abstract ViewModel createInvoiceViewModel(CreateInvoiceViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoicesViewModel.class)
    abstract ViewModel invoicesViewModel(InvoicesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoicePartnerViewModel.class)
    abstract ViewModel invoicePartnerViewModel(InvoicePartnerViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OsaTechnicalAnnulmentViewModel.class)
    abstract ViewModel osaTechnicalAnnulmentViewModel(OsaTechnicalAnnulmentViewModel viewModel);

    /**
     * As with InvoiceRowDataSource, the ViewModel return type requires InvoiceLineRepository to
     * extend ViewModel, so screens get it through the factory under its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(InvoiceLineRepository.class)
    abstract ViewModel invoiceLineRepository(InvoiceLineRepository viewModel);

    /**
     * An injected PartnerApi is a PartnerRepositoryImpl.
     */
    @Binds
    abstract PartnerApi partnerApi(PartnerRepositoryImpl repository);

    @Binds
    @IntoMap
    @ViewModelKey(PartnerListViewModel.class)
    abstract ViewModel partnerListViewModel(PartnerListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PartnersViewModel.class)
    abstract ViewModel partnersViewModel(PartnersViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SuccessfulInvoiceViewModel.class)
    abstract ViewModel successfulInvoiceViewModel(SuccessfulInvoiceViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoiceEditorViewModel.class)
    abstract ViewModel invoiceEditorViewModel(InvoiceEditorViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(TemplateListViewModel.class)
    abstract ViewModel templateListViewModel(TemplateListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoiceTemplateViewModel.class)
    abstract ViewModel invoiceTemplateViewModel(InvoiceTemplateViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InvoicePdfViewModel.class)
    abstract ViewModel invoicePdfViewModel(InvoicePdfViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AnnulmentApprovalViewModel.class)
    abstract ViewModel annulmentApprovalViewModel(AnnulmentApprovalViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(OsaAnnulmentApprovalDetailsViewModel.class)
    abstract ViewModel osaAnnulmentApprovalDetailsViewModel(OsaAnnulmentApprovalDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(CreateInvoicePartnerViewModel.class)
    abstract ViewModel createInvoicePartnerViewModel(CreateInvoicePartnerViewModel viewModel);

    /**
     * An injected TaxpayerRepository is a TaxpayerRepositoryImpl.
     */
    @Binds
    abstract TaxpayerRepository taxpayerRepository(TaxpayerRepositoryImpl repository);

    /**
     * The method name is only a label; the key ProductListViewModel.class is what ViewModelFactory
     * matches.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProductListViewModel.class)
    abstract ViewModel selectProductListViewModel(ProductListViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ProductInvoiceViewModel.class)
    abstract ViewModel productInvoiceViewModel(ProductInvoiceViewModel viewModel);
}
