/*
 * Picks, for the AndroidX data binding library, the binding object to build for an inflated layout
 * root. A layout resource id is turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and that number selects a constructor in a switch once the root
 * view's tag matches the expected "layout/<name>_0" string. The single-view getDataBinder handles
 * local ids 1 to 50 and passes 51 to 100 to the four-argument overload; the array overload serves
 * only view_date_interval_field. getLayoutId maps tag strings back to resource ids and
 * convertBrIdToString names BR ids, each from a table filled once in a static initialiser.
 */
package nav.gov.hu.icon;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.gov.nav.szamlazo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AddressCardBinding;
import app.core.AppBarBinding2;
import app.core.ContentViewPagerHolderBinding;
import app.core.DataExchangeDetailsHeaderBinding;
import app.core.DataExchangeDetailsListItemBinding;
import app.core.DateRangeFilterBinding;
import app.core.DiscountDetailsBinding;
import app.core.DrawableTextItemBinding;
import app.core.FieldSelectorBindingImpl;
import app.core.FilterFragmentBinding;
import app.core.FragmentAccountListBinding;
import app.core.FragmentAccountManagerBinding;
import app.core.FragmentActionListDialogBinding;
import app.core.FragmentAuthenticationFragmentBinding;
import app.core.FragmentCreateInvoiceDatesBinding;
import app.core.FragmentCreateInvoiceDetailsBinding2;
import app.core.FragmentCreateProductModifyOriginalBindingImpl;
import app.core.FragmentCreateTemplateBindingImpl;
import app.core.FragmentFilterableListDialogBinding;
import app.core.FragmentFilterableSelectableListDialogBindingImpl;
import app.core.LoginBinding2;
import app.core.FragmentInterfaceTrafficStatisticOperationDetailsBindingImpl;
import app.core.FragmentInvoiceDataExchangeWarningHeaderBindingImpl;
import app.core.FragmentInvoiceDataExchangeWarningItemBindingImpl;
import app.core.FragmentInvoiceDataExchangeWarningsDialogBinding;
import app.core.FragmentNotesBinding;
import app.core.FragmentOsaAnnulmentApprovalBindingImpl;
import app.core.FragmentOsaAnnulmentApprovalDateFilterBinding;
import app.core.FragmentOsaAnnulmentApprovalDetailsDialogBindingImpl;
import app.core.FragmentOsaAnnulmentApprovalFilterBindingImpl;
import app.core.FragmentOsaInvoiceDateFilterDialogBinding;
import app.core.FragmentOsaInvoicesBindingImpl;
import app.core.InvoiceListBinding;
import app.core.FragmentPartnerDetailBinding;
import app.core.FragmentPartnerFilterDialogBinding;
import app.core.FragmentPartnersBinding;
import app.core.FragmentProductDetailBinding;
import app.core.FragmentProductsBinding2;
import app.core.FragmentProfileEditBinding;
import app.core.FragmentSimpleListDialogBindingImpl;
import app.core.FragmentSortListDialogBinding;
import app.core.FragmentTemplateNameDialogBinding;
import app.core.FragmentTotalDueBinding;
import app.core.InboundInvoiceListItemViewBindingImpl;
import app.core.InvoiceCartBinding;
import app.core.InvoiceDataExchangeListItemBindingImpl;
import app.core.InvoiceFilterBinding;
import app.core.InvoiceFilterBinding2;
import app.core.InvoicePadBinding;
import app.core.InvoicePadsBinding;
import app.core.IssuerProfileBinding;
import app.core.ItemDateFilterBindingImpl;
import app.core.LayoutEmptyInvoiceCartBindingImpl;
import app.core.LayoutEmptyInvoiceCartTemplateBindingImpl;
import app.core.LayoutNotEmptyInvoiceCartBindingImpl;
import app.core.LayoutTaxpayerAddressListItemBindingImpl;
import app.core.LayoutTaxpayerDetailBindingImpl;
import app.core.ListAccountItemViewBindingImpl;
import app.core.ListAccountManagerItemViewBindingImpl;
import app.core.ListCreateInvoiceProductItemBinding2;
import app.core.ListGroupHeaderItemBindingImpl;
import app.core.ListitemStatisticCellItemBindingImpl;
import app.core.ListitemStatisticHeaderItemBindingImpl;
import app.core.OsaAnnulmentDetailsBinding;
import app.core.OsaAnnulmentItemBinding;
import app.core.OsaDetailsBinding;
import app.core.OsaInvoiceDetailsProductsListItemBinding;
import app.core.OszInvoiceListItemViewBindingImpl;
import app.core.PartnerFormBinding;
import app.core.PartnerListItemViewBindingImpl;
import app.core.PeriodStatisticsBinding2;
import app.core.ProductEditBinding;
import app.core.ProductFilterBinding;
import app.core.ProductItemBinding2;
import app.core.SearchBinding;
import app.core.SelectedPartnerListItemViewBindingImpl;
import app.core.ShareInvoiceBinding;
import app.core.StatisticFaultListItemViewBindingImpl;
import app.core.TaxNumberSearchBinding;
import app.core.TemplateListItemViewBindingImpl;
import app.core.TextFieldSaveFragmentBinding;
import app.core.TitleHeaderBinding;
import app.core.VehicleDetailsBinding;
import app.core.ViewStatisticDetailsItemBindingImpl;
import app.core.InvoiceFilterFragmentBinding;
import app.core.FilterFormBinding;

/**
 * Each layout is listed in three places that must agree: INTERNAL_LAYOUT_ID_LOOKUP, a case in one
 * of the switches, and InnerLayoutIdLookup. A layout that is in the first table but has no case
 * makes getDataBinder return null. A layout absent from the first table never reaches its case at
 * all. A layout absent from the third table makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder reads 0 as "not one of this mapper's layouts", so no real layout may be numbered
   * 0.
   */
  private static final int LAYOUT_ACTIONITEMVIEW = 1;

  private static final int LAYOUT_CONTENTVIEWPAGERHOLDER = 2;

  private static final int LAYOUT_DATAEXCHANGEDETAILSHEADER = 3;

  private static final int LAYOUT_DATAEXCHANGEDETAILSLISTITEM = 4;

  private static final int LAYOUT_FIELDSELECTOR = 5;

  private static final int LAYOUT_FRAGMENTACCOUNTLIST = 6;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGER = 7;

  private static final int LAYOUT_FRAGMENTACTIONLISTDIALOG = 8;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONFRAGMENT = 9;

  /**
   * The numbers run densely from 1 to 86 and follow the alphabetical order of the layout file
   * names. The number, not the name, decides which getDataBinder overload holds the case: 1 to 50
   * go to the first switch, higher ones to the second.
   */
  private static final int LAYOUT_FRAGMENTCREATEINVOICECART = 10;

  private static final int LAYOUT_FRAGMENTCREATEINVOICEDATES = 11;

  private static final int LAYOUT_FRAGMENTCREATEINVOICEDETAILS = 12;

  private static final int LAYOUT_FRAGMENTCREATEPARTNER = 13;

  private static final int LAYOUT_FRAGMENTCREATEPRODUCTMODIFYORIGINAL = 14;

  private static final int LAYOUT_FRAGMENTCREATETEMPLATE = 15;

  private static final int LAYOUT_FRAGMENTDATEFILTERBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTDISCOUNTDIALOG = 17;

  private static final int LAYOUT_FRAGMENTFILTERABLELISTDIALOG = 18;

  private static final int LAYOUT_FRAGMENTFILTERABLESELECTABLELISTDIALOG = 19;

  private static final int LAYOUT_FRAGMENTFINALIZECONNECTIONBASE = 20;

  /**
   * Each constant is used twice: once as the value stored in INTERNAL_LAYOUT_ID_LOOKUP and once as
   * a case label. Renumbering one constant is enough to keep those two uses in step, because both
   * refer to the same field.
   */
  private static final int LAYOUT_FRAGMENTINTERFACETRAFFICSTATISTICOPERATIONDETAILS = 21;

  private static final int LAYOUT_FRAGMENTINVOICEDATAEXCHANGEFILTERDIALOG = 22;

  private static final int LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGHEADER = 23;

  private static final int LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGITEM = 24;

  private static final int LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGSDIALOG = 25;

  private static final int LAYOUT_FRAGMENTINVOICEPAD = 26;

  private static final int LAYOUT_FRAGMENTNEWACCOUNTONBOARDING = 27;

  private static final int LAYOUT_FRAGMENTNOTESDIALOG = 28;

  private static final int LAYOUT_FRAGMENTOSAANNULMENTAPPROVAL = 29;

  private static final int LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDATEFILTER = 30;

  private static final int LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDETAILS = 31;

  private static final int LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDETAILSDIALOG = 32;

  private static final int LAYOUT_FRAGMENTOSAANNULMENTAPPROVALFILTER = 33;

  private static final int LAYOUT_FRAGMENTOSAINVOICEDATEFILTERDIALOG = 34;

  private static final int LAYOUT_FRAGMENTOSAINVOICES = 35;

  /**
   * 36 and 38 are two separate filter dialogs. They are built by two different classes,
   * InvoiceFilterFragmentBinding and InvoiceFilterBinding, even though their names are alike.
   */
  private static final int LAYOUT_FRAGMENTOSAINVOICESFILTERDIALOG = 36;

  private static final int LAYOUT_FRAGMENTOSZINVOICEDATEFILTERDIALOG = 37;

  private static final int LAYOUT_FRAGMENTOSZINVOICEFILTERDIALOG = 38;

  private static final int LAYOUT_FRAGMENTOSZINVOICES = 39;

  private static final int LAYOUT_FRAGMENTPARTNERDETAIL = 40;

  private static final int LAYOUT_FRAGMENTPARTNERFILTERDIALOG = 41;

  private static final int LAYOUT_FRAGMENTPARTNERS = 42;

  private static final int LAYOUT_FRAGMENTPRODUCTBASE = 43;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 44;

  private static final int LAYOUT_FRAGMENTPRODUCTFILTERDIALOG = 45;

  private static final int LAYOUT_FRAGMENTPRODUCTS = 46;

  private static final int LAYOUT_FRAGMENTPROFILE = 47;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 48;

  private static final int LAYOUT_FRAGMENTPROFILEQR = 49;

  private static final int LAYOUT_FRAGMENTPROFILESYNC = 50;

  /**
   * 51 is the first value served by the four-argument getDataBinder. Every constant from here to
   * 86 has its case there and not in the first switch.
   */
  private static final int LAYOUT_FRAGMENTSIMPLELISTDIALOG = 51;

  private static final int LAYOUT_FRAGMENTSORTLISTDIALOG = 52;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 53;

  private static final int LAYOUT_FRAGMENTTAXPAYER = 54;

  private static final int LAYOUT_FRAGMENTTEMPLATENAMEDIALOG = 55;

  private static final int LAYOUT_FRAGMENTTEMPLATES = 56;

  private static final int LAYOUT_FRAGMENTTEXTINPUTBOTTOMSHEET = 57;

  private static final int LAYOUT_FRAGMENTTOTALDUEDIALOG = 58;

  /**
   * 59 is the first list-item layout. From here on the layouts are mostly row views, all still
   * resolved by the second switch.
   */
  private static final int LAYOUT_INBOUNDINVOICELISTITEMVIEW = 59;

  private static final int LAYOUT_INVOICEDATAEXCHANGELISTITEM = 60;

  private static final int LAYOUT_INVOICEPADLISTITEM = 61;

  private static final int LAYOUT_ITEMDATEFILTER = 62;

  private static final int LAYOUT_LAYOUTEMPTYINVOICECART = 63;

  private static final int LAYOUT_LAYOUTEMPTYINVOICECARTTEMPLATE = 64;

  private static final int LAYOUT_LAYOUTNEWVEHICLEDATA = 65;

  private static final int LAYOUT_LAYOUTNOTEMPTYINVOICECART = 66;

  private static final int LAYOUT_LAYOUTTAXPAYERADDRESSLISTITEM = 67;

  private static final int LAYOUT_LAYOUTTAXPAYERDETAIL = 68;

  private static final int LAYOUT_LISTACCOUNTITEMVIEW = 69;

  private static final int LAYOUT_LISTACCOUNTMANAGERITEMVIEW = 70;

  private static final int LAYOUT_LISTCREATEINVOICEPRODUCTITEM = 71;

  private static final int LAYOUT_LISTGROUPHEADERITEM = 72;

  private static final int LAYOUT_LISTITEMSTATISTICCELLITEM = 73;

  private static final int LAYOUT_LISTITEMSTATISTICHEADERITEM = 74;

  private static final int LAYOUT_OSAANNULMENTDETAILSLISTITEMVIEW = 75;

  private static final int LAYOUT_OSAANNULMENTLISTITEMVIEW = 76;

  private static final int LAYOUT_OSAINVOICEDETAILSPRODUCTSLISTITEM = 77;

  private static final int LAYOUT_OSZINVOICELISTITEMVIEW = 78;

  private static final int LAYOUT_PARTNERLISTITEMVIEW = 79;

  private static final int LAYOUT_PRODUCTLISTITEMVIEW = 80;

  private static final int LAYOUT_SELECTEDPARTNERLISTITEMVIEW = 81;

  private static final int LAYOUT_STATISTICFAULTLISTITEMVIEW = 82;

  private static final int LAYOUT_TEMPLATELISTITEMVIEW = 83;

  /**
   * 84 is the only layout whose binding is built from a View array. The array overload handles it
   * directly. The four-argument overload wraps a single root in a one-element array to reach the
   * same constructor.
   */
  private static final int LAYOUT_VIEWDATEINTERVALFIELD = 84;

  private static final int LAYOUT_VIEWSTATISTICDETAILSITEM = 85;

  /**
   * 86 is the highest local id. The hand-off test in getDataBinder accepts local ids up to 100, so
   * a layout numbered 87 to 100 would still be passed to the second switch. 101 gives (101 - 1) /
   * 50 = 2 and would return null without reaching any case.
   */
  private static final int LAYOUT_VIEWTAXPAYERADDRESS = 86;

  /**
   * Maps R.layout resource ids, which are large and scattered, to the dense local ids 1 to 86 so
   * the switches can use small constant labels. The initial capacity equals the number of put
   * calls below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each R.layout key appears once. SparseIntArray.put replaces an existing key, so listing a
    // key twice would keep only the later local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_item_view, LAYOUT_ACTIONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_view_pager_holder, LAYOUT_CONTENTVIEWPAGERHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_exchange_details_header, LAYOUT_DATAEXCHANGEDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_exchange_details_list_item, LAYOUT_DATAEXCHANGEDETAILSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.field_selector, LAYOUT_FIELDSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_list, LAYOUT_FRAGMENTACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_manager, LAYOUT_FRAGMENTACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_list_dialog, LAYOUT_FRAGMENTACTIONLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authentication_fragment, LAYOUT_FRAGMENTAUTHENTICATIONFRAGMENT);
    // fragment_create_invoice_cart maps to 10, but its binding class is InvoiceCartBinding. Local
    // ids follow the layout names, not the binding class names.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_invoice_cart, LAYOUT_FRAGMENTCREATEINVOICECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_invoice_dates, LAYOUT_FRAGMENTCREATEINVOICEDATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_invoice_details, LAYOUT_FRAGMENTCREATEINVOICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_partner, LAYOUT_FRAGMENTCREATEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_product_modify_original, LAYOUT_FRAGMENTCREATEPRODUCTMODIFYORIGINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_template, LAYOUT_FRAGMENTCREATETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_filter_bottom_sheet, LAYOUT_FRAGMENTDATEFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_dialog, LAYOUT_FRAGMENTDISCOUNTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filterable_list_dialog, LAYOUT_FRAGMENTFILTERABLELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filterable_selectable_list_dialog, LAYOUT_FRAGMENTFILTERABLESELECTABLELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finalize_connection_base, LAYOUT_FRAGMENTFINALIZECONNECTIONBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interface_traffic_statistic_operation_details, LAYOUT_FRAGMENTINTERFACETRAFFICSTATISTICOPERATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_data_exchange_filter_dialog, LAYOUT_FRAGMENTINVOICEDATAEXCHANGEFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_data_exchange_warning_header, LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_data_exchange_warning_item, LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_data_exchange_warnings_dialog, LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invoice_pad, LAYOUT_FRAGMENTINVOICEPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_account_onboarding, LAYOUT_FRAGMENTNEWACCOUNTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes_dialog, LAYOUT_FRAGMENTNOTESDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_annulment_approval, LAYOUT_FRAGMENTOSAANNULMENTAPPROVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_annulment_approval_date_filter, LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_annulment_approval_details, LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_annulment_approval_details_dialog, LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDETAILSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_annulment_approval_filter, LAYOUT_FRAGMENTOSAANNULMENTAPPROVALFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_invoice_date_filter_dialog, LAYOUT_FRAGMENTOSAINVOICEDATEFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_invoices, LAYOUT_FRAGMENTOSAINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osa_invoices_filter_dialog, LAYOUT_FRAGMENTOSAINVOICESFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osz_invoice_date_filter_dialog, LAYOUT_FRAGMENTOSZINVOICEDATEFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osz_invoice_filter_dialog, LAYOUT_FRAGMENTOSZINVOICEFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_osz_invoices, LAYOUT_FRAGMENTOSZINVOICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_detail, LAYOUT_FRAGMENTPARTNERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partner_filter_dialog, LAYOUT_FRAGMENTPARTNERFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partners, LAYOUT_FRAGMENTPARTNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_base, LAYOUT_FRAGMENTPRODUCTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_filter_dialog, LAYOUT_FRAGMENTPRODUCTFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_products, LAYOUT_FRAGMENTPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_qr, LAYOUT_FRAGMENTPROFILEQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_sync, LAYOUT_FRAGMENTPROFILESYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_list_dialog, LAYOUT_FRAGMENTSIMPLELISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort_list_dialog, LAYOUT_FRAGMENTSORTLISTDIALOG);
    // fragment_statistics maps to 53. In getDataBinder, (53 - 1) / 50 = 1, so this layout is
    // passed to the four-argument overload and built as PeriodStatisticsBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_taxpayer, LAYOUT_FRAGMENTTAXPAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_name_dialog, LAYOUT_FRAGMENTTEMPLATENAMEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_templates, LAYOUT_FRAGMENTTEMPLATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_input_bottom_sheet, LAYOUT_FRAGMENTTEXTINPUTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_total_due_dialog, LAYOUT_FRAGMENTTOTALDUEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inbound_invoice_list_item_view, LAYOUT_INBOUNDINVOICELISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_data_exchange_list_item, LAYOUT_INVOICEDATAEXCHANGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invoice_pad_list_item, LAYOUT_INVOICEPADLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_filter, LAYOUT_ITEMDATEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_invoice_cart, LAYOUT_LAYOUTEMPTYINVOICECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_invoice_cart_template, LAYOUT_LAYOUTEMPTYINVOICECARTTEMPLATE);
    // layout_new_vehicle_data maps to 65, which the four-argument getDataBinder turns into a
    // VehicleDetailsBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_vehicle_data, LAYOUT_LAYOUTNEWVEHICLEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_not_empty_invoice_cart, LAYOUT_LAYOUTNOTEMPTYINVOICECART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_taxpayer_address_list_item, LAYOUT_LAYOUTTAXPAYERADDRESSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_taxpayer_detail, LAYOUT_LAYOUTTAXPAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_account_item_view, LAYOUT_LISTACCOUNTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_account_manager_item_view, LAYOUT_LISTACCOUNTMANAGERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_create_invoice_product_item, LAYOUT_LISTCREATEINVOICEPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_group_header_item, LAYOUT_LISTGROUPHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_statistic_cell_item, LAYOUT_LISTITEMSTATISTICCELLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listitem_statistic_header_item, LAYOUT_LISTITEMSTATISTICHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.osa_annulment_details_list_item_view, LAYOUT_OSAANNULMENTDETAILSLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.osa_annulment_list_item_view, LAYOUT_OSAANNULMENTLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.osa_invoice_details_products_list_item, LAYOUT_OSAINVOICEDETAILSPRODUCTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.osz_invoice_list_item_view, LAYOUT_OSZINVOICELISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.partner_list_item_view, LAYOUT_PARTNERLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_list_item_view, LAYOUT_PRODUCTLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selected_partner_list_item_view, LAYOUT_SELECTEDPARTNERLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistic_fault_list_item_view, LAYOUT_STATISTICFAULTLISTITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_list_item_view, LAYOUT_TEMPLATELISTITEMVIEW);
    // view_date_interval_field is registered like every other layout. Both the single-view and the
    // array getDataBinder therefore recognise it through this same table, each by its local id 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date_interval_field, LAYOUT_VIEWDATEINTERVALFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_statistic_details_item, LAYOUT_VIEWSTATISTICDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_taxpayer_address, LAYOUT_VIEWTAXPAYERADDRESS);
  }

  /**
   * Returns the other mappers this one depends on, here the one from the library's base adapters
   * package. The data binding library consults those as well, so layouts and BR ids it does not
   * find here can still be resolved there. A new list is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout whose root is a single view. The resource id is first
   * translated to a local id, and then the root's tag must equal the exact tag string for that
   * layout. An unknown layout gives null. A known layout whose root has no tag, or the wrong tag,
   * makes the call throw instead of returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table yields 0. That fails the test below, and the method
    // ends at the final return null without reading the tag. For R.layout.fragment_statistics the
    // result is 53.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and reused on both paths. The four-argument overload receives it
      // as a parameter instead of reading the view again.
      final Object tag = view.getTag();
      // Without a tag, the view cannot be matched against the expected string, so a recognised
      // layout with an untagged root fails here rather than being given some binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a new binding or throws, and none falls through. Control leaves this
      // switch only for local ids above 50, which have no case here.
      switch(localizedLayoutId) {
        // The layout action_item_view is bound by DrawableTextItemBinding. Binding class names in
        // both switches often differ from the layout names, so trace a layout through its LAYOUT_
        // constant rather than by the class name.
        case  LAYOUT_ACTIONITEMVIEW: {
          // equals is called on the literal, so a tag of any type other than a matching String
          // fails the test and leads to the throw below.
          if ("layout/action_item_view_0".equals(tag)) {
            return new DrawableTextItemBinding(component, view);
          }
          // The message includes the tag that was actually found, so a disagreement between the
          // layout id passed in and the root view's tag can be read straight from the exception.
          throw new IllegalArgumentException("The tag for action_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTVIEWPAGERHOLDER: {
          if ("layout/content_view_pager_holder_0".equals(tag)) {
            return new ContentViewPagerHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for content_view_pager_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAEXCHANGEDETAILSHEADER: {
          if ("layout/data_exchange_details_header_0".equals(tag)) {
            return new DataExchangeDetailsHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for data_exchange_details_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DATAEXCHANGEDETAILSLISTITEM: {
          if ("layout/data_exchange_details_list_item_0".equals(tag)) {
            return new DataExchangeDetailsListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for data_exchange_details_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FIELDSELECTOR: {
          if ("layout/field_selector_0".equals(tag)) {
            return new FieldSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for field_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTLIST: {
          if ("layout/fragment_account_list_0".equals(tag)) {
            return new FragmentAccountListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMANAGER: {
          if ("layout/fragment_account_manager_0".equals(tag)) {
            return new FragmentAccountManagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONLISTDIALOG: {
          if ("layout/fragment_action_list_dialog_0".equals(tag)) {
            return new FragmentActionListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONFRAGMENT: {
          if ("layout/fragment_authentication_fragment_0".equals(tag)) {
            return new FragmentAuthenticationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_fragment is invalid. Received: " + tag);
        }
        // fragment_create_invoice_cart is built as InvoiceCartBinding, not as a class named after
        // the layout.
        case  LAYOUT_FRAGMENTCREATEINVOICECART: {
          if ("layout/fragment_create_invoice_cart_0".equals(tag)) {
            return new InvoiceCartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_invoice_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEINVOICEDATES: {
          if ("layout/fragment_create_invoice_dates_0".equals(tag)) {
            return new FragmentCreateInvoiceDatesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_invoice_dates is invalid. Received: " + tag);
        }
        // This case builds FragmentCreateInvoiceDetailsBinding2. The class name ends in 2, and no
        // class without the suffix is used anywhere in this mapper.
        case  LAYOUT_FRAGMENTCREATEINVOICEDETAILS: {
          if ("layout/fragment_create_invoice_details_0".equals(tag)) {
            return new FragmentCreateInvoiceDetailsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_invoice_details is invalid. Received: " + tag);
        }
        // fragment_create_partner is bound by PartnerFormBinding.
        case  LAYOUT_FRAGMENTCREATEPARTNER: {
          if ("layout/fragment_create_partner_0".equals(tag)) {
            return new PartnerFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPRODUCTMODIFYORIGINAL: {
          if ("layout/fragment_create_product_modify_original_0".equals(tag)) {
            return new FragmentCreateProductModifyOriginalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_product_modify_original is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATETEMPLATE: {
          if ("layout/fragment_create_template_0".equals(tag)) {
            return new FragmentCreateTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_template is invalid. Received: " + tag);
        }
        // fragment_date_filter_bottom_sheet is bound by FilterFragmentBinding.
        case  LAYOUT_FRAGMENTDATEFILTERBOTTOMSHEET: {
          if ("layout/fragment_date_filter_bottom_sheet_0".equals(tag)) {
            return new FilterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_filter_bottom_sheet is invalid. Received: " + tag);
        }
        // fragment_discount_dialog is bound by DiscountDetailsBinding.
        case  LAYOUT_FRAGMENTDISCOUNTDIALOG: {
          if ("layout/fragment_discount_dialog_0".equals(tag)) {
            return new DiscountDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discount_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERABLELISTDIALOG: {
          if ("layout/fragment_filterable_list_dialog_0".equals(tag)) {
            return new FragmentFilterableListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filterable_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTERABLESELECTABLELISTDIALOG: {
          if ("layout/fragment_filterable_selectable_list_dialog_0".equals(tag)) {
            return new FragmentFilterableSelectableListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filterable_selectable_list_dialog is invalid. Received: " + tag);
        }
        // fragment_finalize_connection_base is bound by LoginBinding2.
        case  LAYOUT_FRAGMENTFINALIZECONNECTIONBASE: {
          if ("layout/fragment_finalize_connection_base_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finalize_connection_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERFACETRAFFICSTATISTICOPERATIONDETAILS: {
          if ("layout/fragment_interface_traffic_statistic_operation_details_0".equals(tag)) {
            return new FragmentInterfaceTrafficStatisticOperationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interface_traffic_statistic_operation_details is invalid. Received: " + tag);
        }
        // fragment_invoice_data_exchange_filter_dialog is bound by InvoiceFilterBinding2.
        // InvoiceFilterBinding, a separate class, serves fragment_osz_invoice_filter_dialog in a
        // later case.
        case  LAYOUT_FRAGMENTINVOICEDATAEXCHANGEFILTERDIALOG: {
          if ("layout/fragment_invoice_data_exchange_filter_dialog_0".equals(tag)) {
            return new InvoiceFilterBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_data_exchange_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGHEADER: {
          if ("layout/fragment_invoice_data_exchange_warning_header_0".equals(tag)) {
            return new FragmentInvoiceDataExchangeWarningHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_data_exchange_warning_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGITEM: {
          if ("layout/fragment_invoice_data_exchange_warning_item_0".equals(tag)) {
            return new FragmentInvoiceDataExchangeWarningItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_data_exchange_warning_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVOICEDATAEXCHANGEWARNINGSDIALOG: {
          if ("layout/fragment_invoice_data_exchange_warnings_dialog_0".equals(tag)) {
            return new FragmentInvoiceDataExchangeWarningsDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_data_exchange_warnings_dialog is invalid. Received: " + tag);
        }
        // fragment_invoice_pad is bound by InvoicePadsBinding, with a plural name. The singular
        // InvoicePadBinding belongs to invoice_pad_list_item in the second switch.
        case  LAYOUT_FRAGMENTINVOICEPAD: {
          if ("layout/fragment_invoice_pad_0".equals(tag)) {
            return new InvoicePadsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invoice_pad is invalid. Received: " + tag);
        }
        // fragment_new_account_onboarding is bound by TitleHeaderBinding.
        case  LAYOUT_FRAGMENTNEWACCOUNTONBOARDING: {
          if ("layout/fragment_new_account_onboarding_0".equals(tag)) {
            return new TitleHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_account_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTESDIALOG: {
          if ("layout/fragment_notes_dialog_0".equals(tag)) {
            return new FragmentNotesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSAANNULMENTAPPROVAL: {
          if ("layout/fragment_osa_annulment_approval_0".equals(tag)) {
            return new FragmentOsaAnnulmentApprovalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_annulment_approval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDATEFILTER: {
          if ("layout/fragment_osa_annulment_approval_date_filter_0".equals(tag)) {
            return new FragmentOsaAnnulmentApprovalDateFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_annulment_approval_date_filter is invalid. Received: " + tag);
        }
        // fragment_osa_annulment_approval_details is bound by OsaAnnulmentDetailsBinding. The
        // similarly named OsaDetailsBinding belongs to osa_annulment_details_list_item_view in the
        // second switch.
        case  LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDETAILS: {
          if ("layout/fragment_osa_annulment_approval_details_0".equals(tag)) {
            return new OsaAnnulmentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_annulment_approval_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSAANNULMENTAPPROVALDETAILSDIALOG: {
          if ("layout/fragment_osa_annulment_approval_details_dialog_0".equals(tag)) {
            return new FragmentOsaAnnulmentApprovalDetailsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_annulment_approval_details_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSAANNULMENTAPPROVALFILTER: {
          if ("layout/fragment_osa_annulment_approval_filter_0".equals(tag)) {
            return new FragmentOsaAnnulmentApprovalFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_annulment_approval_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSAINVOICEDATEFILTERDIALOG: {
          if ("layout/fragment_osa_invoice_date_filter_dialog_0".equals(tag)) {
            return new FragmentOsaInvoiceDateFilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_invoice_date_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSAINVOICES: {
          if ("layout/fragment_osa_invoices_0".equals(tag)) {
            return new FragmentOsaInvoicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_invoices is invalid. Received: " + tag);
        }
        // fragment_osa_invoices_filter_dialog is bound by InvoiceFilterFragmentBinding.
        case  LAYOUT_FRAGMENTOSAINVOICESFILTERDIALOG: {
          if ("layout/fragment_osa_invoices_filter_dialog_0".equals(tag)) {
            return new InvoiceFilterFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osa_invoices_filter_dialog is invalid. Received: " + tag);
        }
        // fragment_osz_invoice_date_filter_dialog is bound by FilterFormBinding.
        case  LAYOUT_FRAGMENTOSZINVOICEDATEFILTERDIALOG: {
          if ("layout/fragment_osz_invoice_date_filter_dialog_0".equals(tag)) {
            return new FilterFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osz_invoice_date_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOSZINVOICEFILTERDIALOG: {
          if ("layout/fragment_osz_invoice_filter_dialog_0".equals(tag)) {
            return new InvoiceFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osz_invoice_filter_dialog is invalid. Received: " + tag);
        }
        // fragment_osz_invoices is bound by InvoiceListBinding.
        case  LAYOUT_FRAGMENTOSZINVOICES: {
          if ("layout/fragment_osz_invoices_0".equals(tag)) {
            return new InvoiceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_osz_invoices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERDETAIL: {
          if ("layout/fragment_partner_detail_0".equals(tag)) {
            return new FragmentPartnerDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERFILTERDIALOG: {
          if ("layout/fragment_partner_filter_dialog_0".equals(tag)) {
            return new FragmentPartnerFilterDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partner_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPARTNERS: {
          if ("layout/fragment_partners_0".equals(tag)) {
            return new FragmentPartnersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_partners is invalid. Received: " + tag);
        }
        // fragment_product_base is bound by ProductEditBinding.
        case  LAYOUT_FRAGMENTPRODUCTBASE: {
          if ("layout/fragment_product_base_0".equals(tag)) {
            return new ProductEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTFILTERDIALOG: {
          if ("layout/fragment_product_filter_dialog_0".equals(tag)) {
            return new ProductFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_filter_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTS: {
          if ("layout/fragment_products_0".equals(tag)) {
            return new FragmentProductsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_products is invalid. Received: " + tag);
        }
        // fragment_profile is bound by IssuerProfileBinding.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new IssuerProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDIT: {
          if ("layout/fragment_profile_edit_0".equals(tag)) {
            return new FragmentProfileEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
        }
        // fragment_profile_qr is bound by ShareInvoiceBinding.
        case  LAYOUT_FRAGMENTPROFILEQR: {
          if ("layout/fragment_profile_qr_0".equals(tag)) {
            return new ShareInvoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_qr is invalid. Received: " + tag);
        }
        // Local id 50, the last case of the first switch. fragment_profile_sync is bound by
        // AppBarBinding2.
        case  LAYOUT_FRAGMENTPROFILESYNC: {
          if ("layout/fragment_profile_sync_0".equals(tag)) {
            return new AppBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_sync is invalid. Received: " + tag);
        }
      }
      // Layouts 51 to 100 are resolved by the second lookup method.
      if ((localizedLayoutId - 1) / 50 == 1) {
        // The second switch uses local ids as case labels, so localizedLayoutId must be passed
        // here, not layoutId. The extra tag argument is what selects the four-argument overload.
        return getDataBinder(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the lookup gave 0, or when a local id lies outside 51 to 100. Null tells the
    // caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Builds a binding for a layout given as several root views, using the tag of the first view.
   * Only view_date_interval_field has a case here. Any other known layout falls out of the switch
   * and returns null, and so does an unknown one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag of views[0] alone stands for the whole array. Tags on the other views are never
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is a single case. A further multi-root layout would need its own case here and a
      // binding constructor that takes a View array.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWDATEINTERVALFIELD: {
          if ("layout/view_date_interval_field_0".equals(tag)) {
            // The whole array is passed unchanged to DateRangeFilterBinding.
            return new DateRangeFilterBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for view_date_interval_field is invalid. Received: " + tag);
        }
      }
    }
    // Returns null for unknown resource ids and for known layouts other than
    // view_date_interval_field. For example, R.layout.fragment_profile, local id 47, ends here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. For example, "layout/fragment_profile_0"
   * gives R.layout.fragment_profile. A result of 0 means the tag is not known.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without consulting the map.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys runs that class's static initialiser on first use, so the
    // map is full before its first read. A tag without the exact "_0" suffix, such as
    // "layout/fragment_profile", is absent and gives null. The next line turns that null into 0
    // instead of unboxing it, which would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id (hu.gov.nav.szamlazo.BR) back to the variable name it stands for.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 are present. SparseArray.get returns null for any other id, and that null is
    // passed back unchanged. For example, 2 gives "model" and 6 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Second half of the single-view dispatch. It receives a local id, not a resource id, together
   * with the tag already read by the caller. It never checks the tag for null itself: a null tag
   * makes every equals false and ends in the matching case's IllegalArgumentException. Called with
   * an id that has no case here, such as 5, it returns null.
   */
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
    // As in the first switch, every case here returns or throws. The final return null is reached
    // only for local ids without a case.
    case  LAYOUT_FRAGMENTSIMPLELISTDIALOG: {
      if ("layout/fragment_simple_list_dialog_0".equals(tag)) {
        return new FragmentSimpleListDialogBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_simple_list_dialog is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTSORTLISTDIALOG: {
      if ("layout/fragment_sort_list_dialog_0".equals(tag)) {
        return new FragmentSortListDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_sort_list_dialog is invalid. Received: " + tag);
    }
    // fragment_statistics, local id 53, is bound by PeriodStatisticsBinding2.
    case  LAYOUT_FRAGMENTSTATISTICS: {
      if ("layout/fragment_statistics_0".equals(tag)) {
        return new PeriodStatisticsBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
    }
    // fragment_taxpayer is bound by TaxNumberSearchBinding.
    case  LAYOUT_FRAGMENTTAXPAYER: {
      if ("layout/fragment_taxpayer_0".equals(tag)) {
        return new TaxNumberSearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_taxpayer is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTTEMPLATENAMEDIALOG: {
      if ("layout/fragment_template_name_dialog_0".equals(tag)) {
        return new FragmentTemplateNameDialogBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_template_name_dialog is invalid. Received: " + tag);
    }
    // fragment_templates is bound by SearchBinding.
    case  LAYOUT_FRAGMENTTEMPLATES: {
      if ("layout/fragment_templates_0".equals(tag)) {
        return new SearchBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_templates is invalid. Received: " + tag);
    }
    // fragment_text_input_bottom_sheet is bound by TextFieldSaveFragmentBinding.
    case  LAYOUT_FRAGMENTTEXTINPUTBOTTOMSHEET: {
      if ("layout/fragment_text_input_bottom_sheet_0".equals(tag)) {
        return new TextFieldSaveFragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_text_input_bottom_sheet is invalid. Received: " + tag);
    }
    case  LAYOUT_FRAGMENTTOTALDUEDIALOG: {
      if ("layout/fragment_total_due_dialog_0".equals(tag)) {
        return new FragmentTotalDueBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_total_due_dialog is invalid. Received: " + tag);
    }
    case  LAYOUT_INBOUNDINVOICELISTITEMVIEW: {
      if ("layout/inbound_invoice_list_item_view_0".equals(tag)) {
        return new InboundInvoiceListItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for inbound_invoice_list_item_view is invalid. Received: " + tag);
    }
    case  LAYOUT_INVOICEDATAEXCHANGELISTITEM: {
      if ("layout/invoice_data_exchange_list_item_0".equals(tag)) {
        return new InvoiceDataExchangeListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for invoice_data_exchange_list_item is invalid. Received: " + tag);
    }
    // invoice_pad_list_item is bound by InvoicePadBinding, the singular name. The plural
    // InvoicePadsBinding belongs to fragment_invoice_pad in the first switch.
    case  LAYOUT_INVOICEPADLISTITEM: {
      if ("layout/invoice_pad_list_item_0".equals(tag)) {
        return new InvoicePadBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for invoice_pad_list_item is invalid. Received: " + tag);
    }
    case  LAYOUT_ITEMDATEFILTER: {
      if ("layout/item_date_filter_0".equals(tag)) {
        return new ItemDateFilterBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for item_date_filter is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTEMPTYINVOICECART: {
      if ("layout/layout_empty_invoice_cart_0".equals(tag)) {
        return new LayoutEmptyInvoiceCartBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_empty_invoice_cart is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTEMPTYINVOICECARTTEMPLATE: {
      if ("layout/layout_empty_invoice_cart_template_0".equals(tag)) {
        return new LayoutEmptyInvoiceCartTemplateBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_empty_invoice_cart_template is invalid. Received: " + tag);
    }
    // layout_new_vehicle_data is bound by VehicleDetailsBinding.
    case  LAYOUT_LAYOUTNEWVEHICLEDATA: {
      if ("layout/layout_new_vehicle_data_0".equals(tag)) {
        return new VehicleDetailsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_new_vehicle_data is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTNOTEMPTYINVOICECART: {
      if ("layout/layout_not_empty_invoice_cart_0".equals(tag)) {
        return new LayoutNotEmptyInvoiceCartBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_not_empty_invoice_cart is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTAXPAYERADDRESSLISTITEM: {
      if ("layout/layout_taxpayer_address_list_item_0".equals(tag)) {
        return new LayoutTaxpayerAddressListItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_taxpayer_address_list_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LAYOUTTAXPAYERDETAIL: {
      if ("layout/layout_taxpayer_detail_0".equals(tag)) {
        return new LayoutTaxpayerDetailBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for layout_taxpayer_detail is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTACCOUNTITEMVIEW: {
      if ("layout/list_account_item_view_0".equals(tag)) {
        return new ListAccountItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_account_item_view is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTACCOUNTMANAGERITEMVIEW: {
      if ("layout/list_account_manager_item_view_0".equals(tag)) {
        return new ListAccountManagerItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_account_manager_item_view is invalid. Received: " + tag);
    }
    // list_create_invoice_product_item is bound by ListCreateInvoiceProductItemBinding2.
    case  LAYOUT_LISTCREATEINVOICEPRODUCTITEM: {
      if ("layout/list_create_invoice_product_item_0".equals(tag)) {
        return new ListCreateInvoiceProductItemBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for list_create_invoice_product_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTGROUPHEADERITEM: {
      if ("layout/list_group_header_item_0".equals(tag)) {
        return new ListGroupHeaderItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for list_group_header_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMSTATISTICCELLITEM: {
      if ("layout/listitem_statistic_cell_item_0".equals(tag)) {
        return new ListitemStatisticCellItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for listitem_statistic_cell_item is invalid. Received: " + tag);
    }
    case  LAYOUT_LISTITEMSTATISTICHEADERITEM: {
      if ("layout/listitem_statistic_header_item_0".equals(tag)) {
        return new ListitemStatisticHeaderItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for listitem_statistic_header_item is invalid. Received: " + tag);
    }
    // osa_annulment_details_list_item_view is bound by OsaDetailsBinding, not by
    // OsaAnnulmentDetailsBinding, which serves a different layout.
    case  LAYOUT_OSAANNULMENTDETAILSLISTITEMVIEW: {
      if ("layout/osa_annulment_details_list_item_view_0".equals(tag)) {
        return new OsaDetailsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for osa_annulment_details_list_item_view is invalid. Received: " + tag);
    }
    // osa_annulment_list_item_view is bound by OsaAnnulmentItemBinding.
    case  LAYOUT_OSAANNULMENTLISTITEMVIEW: {
      if ("layout/osa_annulment_list_item_view_0".equals(tag)) {
        return new OsaAnnulmentItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for osa_annulment_list_item_view is invalid. Received: " + tag);
    }
    case  LAYOUT_OSAINVOICEDETAILSPRODUCTSLISTITEM: {
      if ("layout/osa_invoice_details_products_list_item_0".equals(tag)) {
        return new OsaInvoiceDetailsProductsListItemBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for osa_invoice_details_products_list_item is invalid. Received: " + tag);
    }
    case  LAYOUT_OSZINVOICELISTITEMVIEW: {
      if ("layout/osz_invoice_list_item_view_0".equals(tag)) {
        return new OszInvoiceListItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for osz_invoice_list_item_view is invalid. Received: " + tag);
    }
    case  LAYOUT_PARTNERLISTITEMVIEW: {
      if ("layout/partner_list_item_view_0".equals(tag)) {
        return new PartnerListItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for partner_list_item_view is invalid. Received: " + tag);
    }
    // product_list_item_view is bound by ProductItemBinding2.
    case  LAYOUT_PRODUCTLISTITEMVIEW: {
      if ("layout/product_list_item_view_0".equals(tag)) {
        return new ProductItemBinding2(component, view);
      }
      throw new IllegalArgumentException("The tag for product_list_item_view is invalid. Received: " + tag);
    }
    case  LAYOUT_SELECTEDPARTNERLISTITEMVIEW: {
      if ("layout/selected_partner_list_item_view_0".equals(tag)) {
        return new SelectedPartnerListItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for selected_partner_list_item_view is invalid. Received: " + tag);
    }
    case  LAYOUT_STATISTICFAULTLISTITEMVIEW: {
      if ("layout/statistic_fault_list_item_view_0".equals(tag)) {
        return new StatisticFaultListItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for statistic_fault_list_item_view is invalid. Received: " + tag);
    }
    case  LAYOUT_TEMPLATELISTITEMVIEW: {
      if ("layout/template_list_item_view_0".equals(tag)) {
        return new TemplateListItemViewBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for template_list_item_view is invalid. Received: " + tag);
    }
    // Single-root path for view_date_interval_field. The view is wrapped in a one-element array so
    // that the View array constructor used by the array overload can be called here too.
    case  LAYOUT_VIEWDATEINTERVALFIELD: {
      if ("layout/view_date_interval_field_0".equals(tag)) {
        return new DateRangeFilterBinding(component, new View[]{view});
      }
      throw new IllegalArgumentException("The tag for view_date_interval_field is invalid. Received: " + tag);
    }
    case  LAYOUT_VIEWSTATISTICDETAILSITEM: {
      if ("layout/view_statistic_details_item_0".equals(tag)) {
        return new ViewStatisticDetailsItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for view_statistic_details_item is invalid. Received: " + tag);
    }
    // Local id 86, the last case. view_taxpayer_address is bound by AddressCardBinding.
    case  LAYOUT_VIEWTAXPAYERADDRESS: {
      if ("layout/view_taxpayer_address_0".equals(tag)) {
        return new AddressCardBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for view_taxpayer_address is invalid. Received: " + tag);
    }
    }
    // Reached for local ids that have no case here, including any of 1 to 50 when this method is
    // called directly.
    return null;
  }

  /**
   * Holds the map from tag string to resource id that getLayoutId reads. Because it is a nested
   * class, its static block runs on the first access to sKeys, not when DataBinderMapperImpl
   * itself is loaded.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity equals the number of entries put below. The keys are the same literals
     * that the getDataBinder cases compare against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // A key here that differed from its case's literal would let getLayoutId resolve a tag that
      // getDataBinder then rejects with IllegalArgumentException. The two strings must stay
      // identical.
      sKeys.put("layout/action_item_view_0", R.layout.action_item_view);
      sKeys.put("layout/content_view_pager_holder_0", R.layout.content_view_pager_holder);
      sKeys.put("layout/data_exchange_details_header_0", R.layout.data_exchange_details_header);
      sKeys.put("layout/data_exchange_details_list_item_0", R.layout.data_exchange_details_list_item);
      sKeys.put("layout/field_selector_0", R.layout.field_selector);
      sKeys.put("layout/fragment_account_list_0", R.layout.fragment_account_list);
      sKeys.put("layout/fragment_account_manager_0", R.layout.fragment_account_manager);
      sKeys.put("layout/fragment_action_list_dialog_0", R.layout.fragment_action_list_dialog);
      sKeys.put("layout/fragment_authentication_fragment_0", R.layout.fragment_authentication_fragment);
      sKeys.put("layout/fragment_create_invoice_cart_0", R.layout.fragment_create_invoice_cart);
      sKeys.put("layout/fragment_create_invoice_dates_0", R.layout.fragment_create_invoice_dates);
      sKeys.put("layout/fragment_create_invoice_details_0", R.layout.fragment_create_invoice_details);
      sKeys.put("layout/fragment_create_partner_0", R.layout.fragment_create_partner);
      sKeys.put("layout/fragment_create_product_modify_original_0", R.layout.fragment_create_product_modify_original);
      sKeys.put("layout/fragment_create_template_0", R.layout.fragment_create_template);
      sKeys.put("layout/fragment_date_filter_bottom_sheet_0", R.layout.fragment_date_filter_bottom_sheet);
      sKeys.put("layout/fragment_discount_dialog_0", R.layout.fragment_discount_dialog);
      sKeys.put("layout/fragment_filterable_list_dialog_0", R.layout.fragment_filterable_list_dialog);
      sKeys.put("layout/fragment_filterable_selectable_list_dialog_0", R.layout.fragment_filterable_selectable_list_dialog);
      sKeys.put("layout/fragment_finalize_connection_base_0", R.layout.fragment_finalize_connection_base);
      sKeys.put("layout/fragment_interface_traffic_statistic_operation_details_0", R.layout.fragment_interface_traffic_statistic_operation_details);
      sKeys.put("layout/fragment_invoice_data_exchange_filter_dialog_0", R.layout.fragment_invoice_data_exchange_filter_dialog);
      sKeys.put("layout/fragment_invoice_data_exchange_warning_header_0", R.layout.fragment_invoice_data_exchange_warning_header);
      sKeys.put("layout/fragment_invoice_data_exchange_warning_item_0", R.layout.fragment_invoice_data_exchange_warning_item);
      sKeys.put("layout/fragment_invoice_data_exchange_warnings_dialog_0", R.layout.fragment_invoice_data_exchange_warnings_dialog);
      sKeys.put("layout/fragment_invoice_pad_0", R.layout.fragment_invoice_pad);
      sKeys.put("layout/fragment_new_account_onboarding_0", R.layout.fragment_new_account_onboarding);
      sKeys.put("layout/fragment_notes_dialog_0", R.layout.fragment_notes_dialog);
      sKeys.put("layout/fragment_osa_annulment_approval_0", R.layout.fragment_osa_annulment_approval);
      sKeys.put("layout/fragment_osa_annulment_approval_date_filter_0", R.layout.fragment_osa_annulment_approval_date_filter);
      sKeys.put("layout/fragment_osa_annulment_approval_details_0", R.layout.fragment_osa_annulment_approval_details);
      sKeys.put("layout/fragment_osa_annulment_approval_details_dialog_0", R.layout.fragment_osa_annulment_approval_details_dialog);
      sKeys.put("layout/fragment_osa_annulment_approval_filter_0", R.layout.fragment_osa_annulment_approval_filter);
      sKeys.put("layout/fragment_osa_invoice_date_filter_dialog_0", R.layout.fragment_osa_invoice_date_filter_dialog);
      sKeys.put("layout/fragment_osa_invoices_0", R.layout.fragment_osa_invoices);
      sKeys.put("layout/fragment_osa_invoices_filter_dialog_0", R.layout.fragment_osa_invoices_filter_dialog);
      sKeys.put("layout/fragment_osz_invoice_date_filter_dialog_0", R.layout.fragment_osz_invoice_date_filter_dialog);
      sKeys.put("layout/fragment_osz_invoice_filter_dialog_0", R.layout.fragment_osz_invoice_filter_dialog);
      sKeys.put("layout/fragment_osz_invoices_0", R.layout.fragment_osz_invoices);
      sKeys.put("layout/fragment_partner_detail_0", R.layout.fragment_partner_detail);
      sKeys.put("layout/fragment_partner_filter_dialog_0", R.layout.fragment_partner_filter_dialog);
      sKeys.put("layout/fragment_partners_0", R.layout.fragment_partners);
      sKeys.put("layout/fragment_product_base_0", R.layout.fragment_product_base);
      sKeys.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      sKeys.put("layout/fragment_product_filter_dialog_0", R.layout.fragment_product_filter_dialog);
      sKeys.put("layout/fragment_products_0", R.layout.fragment_products);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_edit_0", R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_profile_qr_0", R.layout.fragment_profile_qr);
      sKeys.put("layout/fragment_profile_sync_0", R.layout.fragment_profile_sync);
      sKeys.put("layout/fragment_simple_list_dialog_0", R.layout.fragment_simple_list_dialog);
      sKeys.put("layout/fragment_sort_list_dialog_0", R.layout.fragment_sort_list_dialog);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_taxpayer_0", R.layout.fragment_taxpayer);
      sKeys.put("layout/fragment_template_name_dialog_0", R.layout.fragment_template_name_dialog);
      sKeys.put("layout/fragment_templates_0", R.layout.fragment_templates);
      sKeys.put("layout/fragment_text_input_bottom_sheet_0", R.layout.fragment_text_input_bottom_sheet);
      sKeys.put("layout/fragment_total_due_dialog_0", R.layout.fragment_total_due_dialog);
      sKeys.put("layout/inbound_invoice_list_item_view_0", R.layout.inbound_invoice_list_item_view);
      sKeys.put("layout/invoice_data_exchange_list_item_0", R.layout.invoice_data_exchange_list_item);
      sKeys.put("layout/invoice_pad_list_item_0", R.layout.invoice_pad_list_item);
      sKeys.put("layout/item_date_filter_0", R.layout.item_date_filter);
      sKeys.put("layout/layout_empty_invoice_cart_0", R.layout.layout_empty_invoice_cart);
      sKeys.put("layout/layout_empty_invoice_cart_template_0", R.layout.layout_empty_invoice_cart_template);
      sKeys.put("layout/layout_new_vehicle_data_0", R.layout.layout_new_vehicle_data);
      sKeys.put("layout/layout_not_empty_invoice_cart_0", R.layout.layout_not_empty_invoice_cart);
      sKeys.put("layout/layout_taxpayer_address_list_item_0", R.layout.layout_taxpayer_address_list_item);
      sKeys.put("layout/layout_taxpayer_detail_0", R.layout.layout_taxpayer_detail);
      sKeys.put("layout/list_account_item_view_0", R.layout.list_account_item_view);
      sKeys.put("layout/list_account_manager_item_view_0", R.layout.list_account_manager_item_view);
      sKeys.put("layout/list_create_invoice_product_item_0", R.layout.list_create_invoice_product_item);
      sKeys.put("layout/list_group_header_item_0", R.layout.list_group_header_item);
      sKeys.put("layout/listitem_statistic_cell_item_0", R.layout.listitem_statistic_cell_item);
      sKeys.put("layout/listitem_statistic_header_item_0", R.layout.listitem_statistic_header_item);
      sKeys.put("layout/osa_annulment_details_list_item_view_0", R.layout.osa_annulment_details_list_item_view);
      sKeys.put("layout/osa_annulment_list_item_view_0", R.layout.osa_annulment_list_item_view);
      sKeys.put("layout/osa_invoice_details_products_list_item_0", R.layout.osa_invoice_details_products_list_item);
      sKeys.put("layout/osz_invoice_list_item_view_0", R.layout.osz_invoice_list_item_view);
      sKeys.put("layout/partner_list_item_view_0", R.layout.partner_list_item_view);
      sKeys.put("layout/product_list_item_view_0", R.layout.product_list_item_view);
      sKeys.put("layout/selected_partner_list_item_view_0", R.layout.selected_partner_list_item_view);
      sKeys.put("layout/statistic_fault_list_item_view_0", R.layout.statistic_fault_list_item_view);
      sKeys.put("layout/template_list_item_view_0", R.layout.template_list_item_view);
      // view_date_interval_field is listed like the single-root layouts. The map records only the
      // resource id, not how many root views the layout has.
      sKeys.put("layout/view_date_interval_field_0", R.layout.view_date_interval_field);
      sKeys.put("layout/view_statistic_details_item_0", R.layout.view_statistic_details_item);
      sKeys.put("layout/view_taxpayer_address_0", R.layout.view_taxpayer_address);
    }
  }

  /**
   * Private, so convertBrIdToString is its only reader. Its static block runs the first time that
   * method is called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 equals the number of entries put below, for ids 0 to 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Key 0 holds "_all". The remaining ids 1 to 5 follow the alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "action");
      sKeys.put(2, "model");
      sKeys.put(3, "product");
      sKeys.put(4, "response");
      sKeys.put(5, "uiModel");
    }
  }
}
