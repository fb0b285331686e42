/*
 * Registers with dagger.android an injector factory for each activity, fragment and the push
 * messaging service named below, all in one map from class to factory. Fifteen @Binds @IntoMap
 * methods each map a @ClassKey to the Factory or Builder of one of the fifteen subcomponents
 * listed in @Module. Each @ContributesAndroidInjector method has Dagger create a subcomponent and
 * a map entry for its return type. None of these abstract methods runs, because Dagger reads only
 * their signatures when building the map.
 */
package app.core;

import dagger.Binds;
import nav.gov.hu.icon2fa.auth.ui.screens.AuthFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.InputSelectorFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.QRReaderFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.otp.OTPListFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.push.PushPasswordFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.push.PushVerificationFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.push.PushCodeFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.dialog.AccountSelectorBottomSheetFragment;
import nav.gov.hu.icon.firebase.IconPushMessagingService;
import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.TOTPAccountNameFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.TOTPSecretFragment;
import nav.gov.hu.icon2fa.auth.ui.screens.newaccount.totp.TOTPUserNameFragment;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import nav.gov.hu.icon.ui.onboarding.OnboardingViewPagerFragment;
import nav.gov.hu.icon.ui.onboarding.OnboardingCodeReaderFragment;
import nav.gov.hu.icon.ui.onboarding.FinalizeConnectionFragment;
import nav.gov.hu.icon.ui.onboarding.ConnectionSuccessfulFragment;
import nav.gov.hu.icon.ui.onboarding.ConnectionFailedFragment;
import nav.gov.hu.icon.ui.modules.auth.biometric.OnboardingBiometricAuthEnableFragment;
import nav.gov.hu.icon.ui.modules.auth.LoginAuthFragment;
import nav.gov.hu.icon.ui.activities.MainActivity;
import nav.gov.hu.icon.ui.activities.OnboardingActivity;
import nav.gov.hu.icon.ui.modules.currencies.FilterableListDialogFragment;
import nav.gov.hu.icon.ui.modules.simplelist.SimpleListDialogFragment;
import nav.gov.hu.icon.ui.main.menu.MenuFragment;
import nav.gov.hu.icon.ui.main.profile.ProfileFragment;
import nav.gov.hu.icon.ui.main.profile.ProfileQrFragment;
import nav.gov.hu.icon.ui.main.profile.ProfileSyncFragment;
import nav.gov.hu.icon.ui.main.profile.edit.ProfileEditFragment;
import nav.gov.hu.icon.ui.main.taxpayer.TaxpayerFragment;
import nav.gov.hu.icon.ui.main.settings.SettingsFragment;
import nav.gov.hu.icon.ui.main.news.NewsFragment;
import nav.gov.hu.icon.ui.main.partners.PartnerDetailFragment;
import nav.gov.hu.icon.ui.main.partners.CreatePartnerFragment;
import nav.gov.hu.icon.ui.main.partners.base.CreatePartnerCodeReaderFragment;
import nav.gov.hu.icon.ui.main.partners.PartnersFragment;
import nav.gov.hu.icon.ui.main.products.ProductsFragment;
import nav.gov.hu.icon.ui.main.news.details.NewsDetailsFragment;
import nav.gov.hu.icon.ui.main.accountmanager.NewAccountCodeReaderFragment;
import nav.gov.hu.icon.ui.main.accountmanager.NewAccountOnboardingFragment;
import nav.gov.hu.icon.ui.main.accountmanager.NewAccountPasswordFragment;
import nav.gov.hu.icon.ui.modules.auth.AccountChangeAuthFragment;
import nav.gov.hu.icon.ui.modules.auth.biometric.AccountChangeBiometricAuthEnableFragment;

/** An injector for each activity, screen and service in the build. */
@Module(subcomponents = {OnboardingActivityInjector.class, LoginAuthFragmentInjector.class, OnboardingViewPagerSubcomponent.class, ConnectionSuccessfulFragmentInjector2.class, FinalizeConnectionFragmentInjector.class, ProfileFragmentInjector.class, ProfileQrFragmentSubcomponent.class, ProfileSyncSubcomponent.class, NewsFragmentInjector2.class, SimpleListDialogFragmentInjector.class, AccountChangeAuthSubcomponent.class, NewAccountCodeReaderFragmentSubcomponent.class, PartnerDetailFragmentInjector.class, ProductsFragmentSubcomponent.class, CreatePartnerFragmentSubcomponent.class})
public abstract class InjectorsModule {

    // The class key must be the exact runtime class that is injected, because the dispatching
    // injector looks up getClass() and not a supertype. This entry points that class at the
    // OnboardingActivity subcomponent's Factory, which the @Module annotation lists.
    @Binds
    @IntoMap
    @ClassKey(OnboardingActivity.class)
    abstract AndroidInjector.Factory<?> onboardingActivity(OnboardingActivityInjector.Factory factory);

    // With no modules attribute, MainActivity's subcomponent sees only bindings from the component
    // that installs this module.
    @ContributesAndroidInjector
    abstract MainActivity mainActivity();

    // The parameter here is the subcomponent's Builder rather than a Factory. @Binds needs only a
    // subtype of AndroidInjector.Factory, so both forms go into the map the same way.
    @Binds
    @IntoMap
    @ClassKey(OnboardingViewPagerFragment.class)
    abstract AndroidInjector.Factory<?> onboardingViewPagerFragment(OnboardingViewPagerSubcomponent.Builder factory);

    @ContributesAndroidInjector
    abstract OnboardingCodeReaderFragment onboardingCodeReaderFragment();

    @Binds
    @IntoMap
    @ClassKey(FinalizeConnectionFragment.class)
    abstract AndroidInjector.Factory<?> finalizeConnectionFragment(FinalizeConnectionFragmentInjector.Factory factory);

    // This key is the onboarding package's ConnectionSuccessfulFragment. The auth package's class
    // of the same simple name gets its own entry further down, since keys are full classes.
    @Binds
    @IntoMap
    @ClassKey(ConnectionSuccessfulFragment.class)
    abstract AndroidInjector.Factory<?> connectionSuccessfulFragment(ConnectionSuccessfulFragmentInjector2.Builder factory);

    @ContributesAndroidInjector
    abstract ConnectionFailedFragment connectionFailedFragment();

    @ContributesAndroidInjector
    abstract OnboardingBiometricAuthEnableFragment onboardingBiometricAuthEnableFragment();

    // LoginAuthFragment gets its injector from LoginAuthFragmentInjector's Builder instead of a
    // contributed subcomponent, so that subcomponent's own modules decide what the fragment
    // receives.
    @Binds
    @IntoMap
    @ClassKey(LoginAuthFragment.class)
    abstract AndroidInjector.Factory<?> loginAuthFragment(LoginAuthFragmentInjector.Builder factory);

    // WelcomeFragment resolves to app.core because it is not imported from another package.
    @ContributesAndroidInjector
    abstract WelcomeFragment welcomeFragment();

    @ContributesAndroidInjector
    abstract MenuFragment menuFragment();

    // The profile screens use three separate subcomponents: a Builder for the profile and QR
    // screens and a Factory for the sync screen. Each must stay listed in @Module for its binding
    // to resolve.
    @Binds
    @IntoMap
    @ClassKey(ProfileFragment.class)
    abstract AndroidInjector.Factory<?> profileFragment(ProfileFragmentInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(ProfileQrFragment.class)
    abstract AndroidInjector.Factory<?> profileQrFragment(ProfileQrFragmentSubcomponent.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(ProfileSyncFragment.class)
    abstract AndroidInjector.Factory<?> profileSyncFragment(ProfileSyncSubcomponent.Factory factory);

    @ContributesAndroidInjector
    abstract TaxpayerFragment taxpayerFragment();

    @Binds
    @IntoMap
    @ClassKey(NewsFragment.class)
    abstract AndroidInjector.Factory<?> newsFragment(NewsFragmentInjector2.Builder factory);

    @ContributesAndroidInjector
    abstract NewsDetailsFragment newsDetailsFragment();

    @ContributesAndroidInjector
    abstract PartnersFragment partnersFragment();

    @Binds
    @IntoMap
    @ClassKey(PartnerDetailFragment.class)
    abstract AndroidInjector.Factory<?> partnerDetailFragment(PartnerDetailFragmentInjector.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(CreatePartnerFragment.class)
    abstract AndroidInjector.Factory<?> createPartnerFragment(CreatePartnerFragmentSubcomponent.Factory factory);

    // This key is the main settings screen. The auth module's SettingsFragment gets a different
    // key further down through its fully qualified name.
    @ContributesAndroidInjector
    abstract SettingsFragment settingsFragment();

    // The simple list dialog is injected through SimpleListDialogFragmentInjector's Factory, while
    // the filterable list dialog below gets a contributed subcomponent.
    @Binds
    @IntoMap
    @ClassKey(SimpleListDialogFragment.class)
    abstract AndroidInjector.Factory<?> simpleListDialogFragment(SimpleListDialogFragmentInjector.Factory factory);

    @ContributesAndroidInjector
    abstract FilterableListDialogFragment filterableListDialogFragment();

    // Product screens are written with fully qualified names. ProductsFragment itself is bound
    // separately further down through ProductsFragmentSubcomponent.
    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.products.ProductFilterFragment productFilterFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.products.ProductDetailFragment productDetailFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.products.product.ProductFragment productFragment();

    // From here the entries cover the auth module's screens: account input, QR reading, code
    // lists, TOTP and push steps.
    @ContributesAndroidInjector
    abstract AuthFragment authFragment();

    @ContributesAndroidInjector
    abstract InputSelectorFragment inputSelectorFragment();

    @ContributesAndroidInjector
    abstract QRReaderFragment qrReaderFragment();

    @ContributesAndroidInjector
    abstract OTPListFragment otpListFragment();

    @ContributesAndroidInjector
    abstract TOTPSecretFragment totpSecretFragment();

    @ContributesAndroidInjector
    abstract TOTPAccountNameFragment totpAccountNameFragment();

    @ContributesAndroidInjector
    abstract TOTPUserNameFragment totpUserNameFragment();

    @ContributesAndroidInjector
    abstract PushPasswordFragment pushPasswordFragment();

    // The method name differs from connectionSuccessfulFragment above because two methods in one
    // module cannot share a name, and the auth class gives a separate map key.
    @ContributesAndroidInjector
    abstract nav.gov.hu.icon2fa.auth.ui.screens.newaccount.ConnectionSuccessfulFragment authConnectionSuccessfulFragment();

    @ContributesAndroidInjector
    abstract PushVerificationFragment pushVerificationFragment();

    // A service takes its injector from the same class-keyed map as the screens, so the service
    // class needs an entry here to be injected at all.
    @ContributesAndroidInjector
    abstract IconPushMessagingService iconPushMessagingService();

    @ContributesAndroidInjector
    abstract PushCodeFragment pushCodeFragment();

    @ContributesAndroidInjector
    abstract AccountSelectorBottomSheetFragment accountSelectorBottomSheetFragment();

    @ContributesAndroidInjector
    abstract NewAccountOnboardingFragment newAccountOnboardingFragment();

    // Like the other Builder-based entries, this one fails the Dagger build if
    // NewAccountCodeReaderFragmentSubcomponent is removed from the @Module list.
    @Binds
    @IntoMap
    @ClassKey(NewAccountCodeReaderFragment.class)
    abstract AndroidInjector.Factory<?> newAccountCodeReaderFragment(NewAccountCodeReaderFragmentSubcomponent.Builder factory);

    @ContributesAndroidInjector
    abstract NewAccountPasswordFragment newAccountPasswordFragment();

    @Binds
    @IntoMap
    @ClassKey(AccountChangeAuthFragment.class)
    abstract AndroidInjector.Factory<?> accountChangeAuthFragment(AccountChangeAuthSubcomponent.Builder factory);

    @ContributesAndroidInjector
    abstract AccountChangeBiometricAuthEnableFragment accountChangeBiometricAuthEnableFragment();

    // This is the auth module's OnboardingViewPagerFragment, a different class and key from the
    // one bound to OnboardingViewPagerSubcomponent above.
    @ContributesAndroidInjector
    abstract nav.gov.hu.icon2fa.auth.ui.screens.onboarding.pager.OnboardingViewPagerFragment authOnboardingViewPagerFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.utils.navigation.ViewPagerFragment viewPagerFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon2fa.auth.ui.screens.settings.SettingsFragment authSettingsFragment();

    // BindingFragment2 and FinalPageFragment are app.core classes, referenced without an import.
    @ContributesAndroidInjector
    abstract BindingFragment2 bindingFragment2();

    @ContributesAndroidInjector
    abstract FinalPageFragment finalPageFragment();

    // Invoice pad list, create and update screens, each with its own contributed subcomponent.
    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoicepad.InvoicePadFragment invoicePadFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoicepad.create.CreateInvoicePadFragment createInvoicePadFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoicepad.update.UpdateInvoicePadFragment updateInvoicePadFragment();

    @ContributesAndroidInjector
    abstract ProfileEditFragment profileEditFragment();

    // ProductsFragment is bound through its own subcomponent's Builder, which lets that
    // subcomponent provide bindings the product screens above do not get.
    @Binds
    @IntoMap
    @ClassKey(ProductsFragment.class)
    abstract AndroidInjector.Factory<?> productsFragment(ProductsFragmentSubcomponent.Builder factory);

    @ContributesAndroidInjector
    abstract CreatePartnerCodeReaderFragment createPartnerCodeReaderFragment();

    // The entries from here cover the invoice, statistics, annulment and template screens; each
    // one only makes its class injectable.
    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.summary.preview.CreateInvoicePdfPreviewFragment createInvoicePdfPreviewFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoicedataexchange.InvoiceDataExchangeFragment invoiceDataExchangeFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoicedataexchange.InvoiceDataExchangeFilterFragment invoiceDataExchangeFilterFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoicedataexchange.details.InvoiceDataExchangeDetailsFragment invoiceDataExchangeDetailsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.statistics.StatisticsFragment statisticsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.statistics.statisticitem.StatisticItemFragment statisticItemFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.statistics.statisticdetail.StatisticDetailsFragment statisticDetailsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.OsaInvoicesFragment osaInvoicesFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoiceDateFilterFragment osaInvoiceDateFilterFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.technicalannulment.OsaTechnicalAnnulmentFragment osaTechnicalAnnulmentFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.details.OsaInvoiceDetailsFragment osaInvoiceDetailsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.details.product.OsaInvoiceDetailsProductsFragment osaInvoiceDetailsProductsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.filters.OsaInvoicesFilterFragment osaInvoicesFilterFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.osz_invoices.filter.partner.InvoiceFilterPartnerFragment invoiceFilterPartnerFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.partner.SelectPartnerFragment selectPartnerFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.CreateInvoiceFragment createInvoiceFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.details.CreateInvoiceDetailsFragment createInvoiceDetailsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.dates.CreateInvoiceDatesFragment createInvoiceDatesFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.summary.CreateInvoiceSummaryFragment createInvoiceSummaryFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.summary.SuccessfulInvoiceCreationFragment successfulInvoiceCreationFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.templates.TemplateListFragment templateListFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.products.CreateInvoiceCartFragment createInvoiceCartFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.products.InvoiceCartActionListDialogFragment invoiceCartActionListDialogFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.osz_invoices.details.OszInvoicePdfFragment oszInvoicePdfFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.annulmentapproval.OsaAnnulmentApprovalFragment osaAnnulmentApprovalFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.OsaAnnulmentApprovalFilterDialogFragment osaAnnulmentApprovalFilterDialogFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.annulmentapproval.filters.OsaAnnulmentApprovalDateFilterFragment osaAnnulmentApprovalDateFilterFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.invoices.annulmentapproval.details.OsaAnnulmentApprovalDetailsFragment osaAnnulmentApprovalDetailsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.osz_invoices.OszInvoicesFragment oszInvoicesFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.osz_invoices.details.OszInvoiceDetailsFragment oszInvoiceDetailsFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.partner.CreateInvoicePartnerFragment createInvoicePartnerFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.partners.base.CreateInvoicePartnerCodeReaderFragment createInvoicePartnerCodeReaderFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.templates.create.CreateTemplateFragment createTemplateFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.createInvoice.products.SelectProductFragment selectProductFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.osz_invoices.filter.date.OszInvoiceDateFilterFragment oszInvoiceDateFilterFragment();

    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.osz_invoices.filter.invoice.OszInvoiceFilterFragment oszInvoiceFilterFragment();

    // Every class that asks to be injected needs an entry in this module; a missing one makes the
    // dispatching injector throw when asked to inject it, and two entries with the same class key
    // fail the Dagger build.
    @ContributesAndroidInjector
    abstract nav.gov.hu.icon.ui.main.products.product.ProductInvoiceFragment productInvoiceFragment();
}
