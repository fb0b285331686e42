/*
 * Runs the invoice-details step of invoice creation as static helpers that each take the
 * CreateInvoiceDetailsFragment and read or write its view model, its option holders and its views.
 * The init methods fill the option holders, set starting values and register LiveData observers
 * that update titles and field visibility, and the apply…Layout methods show or hide fields for
 * the current view state or the chosen category. The save button first runs validateInvoiceForm,
 * then getSaveAction decides whether a prepayment confirmation comes before saving. Confirmed
 * paths end in saveInvoice, which builds a DetailsUIModel from the current views and holders,
 * stores it in the view model and navigates. Invoice pads come in through an observed network
 * resource, are filtered and cached on the fragment, and feed the pad picker.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePad;
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadKt;
import nav.gov.hu.icon.network.model.osz.invoicepad.InvoicePadResponse;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCategory2;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceCurrency;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceForm;
import nav.gov.hu.icon.ui.main.createInvoice.InvoiceOperation2;
import nav.gov.hu.icon.ui.main.createInvoice.PaymentMethod2;
import nav.gov.hu.icon.ui.main.createInvoice.InvoicePdfLanguage;
import nav.gov.hu.icon.ui.main.createInvoice.details.CreateInvoiceDetailsFragment;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DetailsUIModel;
import nav.gov.hu.icon.ui.utils.SerializableHolder;
import nav.gov.hu.icon.ui.widget.SwitchField;
import nav.gov.hu.icon.ui.widget.TextField;
import nav.gov.hu.icon.ui.widget.TwoLineButton;
import nav.gov.hu.icon.ui.widget.optionsview.HorizontalOptionsView;

/**
 * Keeps no state of its own: the selected pad entry, the cached pads, the option holders and the
 * category map all live on the fragment or its view model. Almost every method calls
 * getView().findViewById, so callers must pass a fragment whose view has been created.
 */
public final class InvoiceDetailsKt {

  /**
   * The order matters. The selected category is written to the view model first, because
   * applyDefaultVatRate and buildDetailsModel both run afterwards, and buildDetailsModel reads
   * getInvoiceCategory back to choose which fields go into the model. When editing, the screen
   * returns to its caller. Otherwise the four listed states move forward to the next screen, and
   * any other state goes back up.
   */
  public static final void saveInvoice(CreateInvoiceDetailsFragment fragment) {
    fragment.getViewModel().setInvoiceCategory(getSelectedInvoiceCategory(fragment));
    fragment.getViewModel().applyDefaultVatRate();
    // buildDetailsModel returns null for a category outside its two groups, and that null is still
    // handed to setDetailsModel.
    DetailsUIModel detailsUIModel = buildDetailsModel(fragment);
    fragment.getViewModel().setDetailsModel(detailsUIModel);
    if (fragment.getViewModel().isEditing()) {
      FragmentKt.findNavController(fragment).navigateUp();
    } else {
      ViewState currentState = fragment.getViewModel().getCurrentState();
      if (currentState instanceof OfflineCorrection || currentState instanceof TemplateMode || currentState instanceof FromProductState || currentState instanceof FromPartner) {
        FragmentExtensionsKt.navigateWithDirections(fragment, CreateInvoiceDetailsDirections.Companion.toNextScreen());
      } else {
        FragmentKt.findNavController(fragment).navigateUp();
      }
    }
  }

  /**
   * With an advance indicator set, the user is asked first. The first callback resets the invoice
   * and the second applies line expressions, and both then save. Without the indicator,
   * handleEvent receives null and the save goes ahead at once.
   */
  public static final void confirmPrepaymentClear(CreateInvoiceDetailsFragment fragment) {
    if (fragment.getViewModel().hasAdvanceIndicator()) {
      FragmentExtensionsKt.showConfirmDialog(
          fragment,
          R.string.lbl_kah_kam_kar_advance_indicator_uncheck_alert,
          R.string.lbl_approve,
          R.string.lbl_cancel,
          () -> {
            fragment.getViewModel().handleEvent(InvoiceEvent.RESET_INVOICE);
            saveInvoice(fragment);
            return Unit.INSTANCE;
          },
          () -> {
            fragment.getViewModel().handleEvent(InvoiceEvent.APPLY_LINE_EXPRESSIONS);
            saveInvoice(fragment);
            return Unit.INSTANCE;
          },
          null,
          true);
    } else {
      fragment.getViewModel().handleEvent(null);
      saveInvoice(fragment);
    }
  }

  /**
   * This is the entry point for the save button's CLEAR branch, and it saves by itself through
   * confirmPrepaymentClear.
   */
  public static final void clearPrepayment(CreateInvoiceDetailsFragment fragment) {
    confirmPrepaymentClear(fragment);
  }

  /**
   * The return value tells the save listener whether to stop. True means a dialog is showing, and
   * its own callback carries the save on.
   */
  public static final boolean checkPrepaymentSelection(CreateInvoiceDetailsFragment fragment) {
    return isPrepaymentSelectedWithWarning(fragment);
  }

  public static final void startProductDiscountCheck(CreateInvoiceDetailsFragment fragment) {
    runProductDiscountCheck(fragment);
  }

  /**
   * When the view model has an advance indicator, this shows a dialog and returns true. The
   * approve callback then continues through runProductDiscountCheck, which saves. No other
   * callback is passed, so this method starts no save for the other choice. With no indicator it
   * returns false, and the caller saves directly.
   */
  public static final boolean isPrepaymentSelectedWithWarning(CreateInvoiceDetailsFragment fragment) {
    if (fragment.getViewModel().hasAdvanceIndicator()) {
      FragmentExtensionsKt.showConfirmDialog(
          fragment,
          R.string.lbl_prepayment_invoice_type_selected_message,
          R.string.lbl_approve,
          R.string.lbl_cancel,
          () -> {
            startProductDiscountCheck(fragment);
            return Unit.INSTANCE;
          },
          null,
          null,
          true);
      return true;
    }
    return false;
  }

  /**
   * Scans the items and stops at the first one with a non-null discount amount. A null item list
   * counts as having no discounts. For example, discounts [null, 5] trigger the dialog, while
   * [null, null] go straight to startEditing and the save.
   */
  public static final void runProductDiscountCheck(CreateInvoiceDetailsFragment fragment) {
    List<ProductUiModel> items = fragment.getViewModel().getItems();
    boolean hasDiscountedItem = false;
    if (items != null) {
      for (ProductUiModel item : items) {
        if (item.getDiscountAmount() != null) {
          hasDiscountedItem = true;
          break;
        }
      }
    }
    if (hasDiscountedItem) {
      FragmentExtensionsKt.showConfirmDialog(
          fragment,
          R.string.lbl_prepayment_invoice_type_selected_product_discount_message,
          R.string.lbl_approve,
          R.string.lbl_cancel,
          () -> {
            // Item fields are cleared before startEditing and the save, so the stored details no
            // longer reflect the discounted lines.
            fragment.getViewModel().clearItemFields();
            fragment.getViewModel().startEditing();
            saveInvoice(fragment);
            return Unit.INSTANCE;
          },
          null,
          null,
          true);
    } else {
      fragment.getViewModel().startEditing();
      saveInvoice(fragment);
    }
  }

  /**
   * Wires the three clickable controls of the screen: the save button, the invoice pad picker and
   * the invoice category picker.
   */
  public static final void initActionButtons(CreateInvoiceDetailsFragment fragment) {
    MaterialButton saveButton =
        fragment.getView().findViewById(ViewIds.saveAndGoToTheDates);
    saveButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // Validation runs first, so an invalid form shows its field errors and no prepayment
            // dialog appears.
            if (validateInvoiceForm(fragment)) {
              // CLEAR means the stored state was prepayment and the selection is not. That flow
              // saves by itself, so the listener returns. SET means prepayment was newly chosen:
              // if the warning dialog is showing, its callback saves and the listener returns,
              // otherwise it falls through. NONE saves at once.
              CreateInvoiceDetailsFragment.ClearMode mode = getSaveAction(fragment);
              switch (mode) {
                case CLEAR:
                  clearPrepayment(fragment);
                  return;
                case SET:
                  if (checkPrepaymentSelection(fragment)) {
                    return;
                  }
                  break;
                default:
                  break;
              }
              saveInvoice(fragment);
            }
          }
        });

    TwoLineButton invoicePadLabel = fragment.getView().findViewById(ViewIds.invoicePadLabel);
    invoicePadLabel.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // A LinkedHashMap keeps insertion order, so the selection screen lists the optional
            // none entry first and then the pads in their sorted order.
            LinkedHashMap<String, String> result = new LinkedHashMap<>();
            // While generating a template, a none entry is offered whose key and value are the
            // same localized string. onInvoicePadSelected compares the incoming id with that
            // string to clear the selection.
            if (fragment.getViewModel().getCurrentState() instanceof GeneratorOptions) {
              String noneKey = fragment.getString(R.string.templates_none);
              String noneValue = fragment.getString(R.string.templates_none);
              result.put(noneKey, noneValue);
            }

            List<InvoicePad> invoicePadList = fragment.getInvoicePads();
            // Lists of zero or one pad are not sorted. InvoicePadComparator compares only the
            // first character of each prefix, so prefixes "B12" and "A7" come out as "A7", "B12".
            if (invoicePadList.size() > 1) {
              CollectionsKt.sortWith(invoicePadList, new InvoicePadComparator<>());
            }

            // Pad ids are the keys. If an id appears twice, the later prefix replaces the earlier
            // one, and the entry keeps its first position.
            for (InvoicePad invoicePad : fragment.getInvoicePads()) {
              result.put(invoicePad.getId(), invoicePad.getPrefix());
            }

            // The map can be empty only outside template mode with no cached pads. In that case a
            // dialog offers to create a pad instead of opening an empty list.
            if (result.isEmpty()) {
              showEmptyInvoicePadDialog(fragment);
            } else {
              FragmentExtensionsKt.navigateWithDirections(
                  fragment,
                  CreateInvoiceDetailsDirections.Companion.toSelection(
                      R.id.create_invoice_details_invoice_pad_id,
                      new SerializableHolder(result),
                      NumberingType.INCREMENTING_ID.getCode()));
            }
          }
        });

    TwoLineButton invoiceTypeView =
        fragment.getView().findViewById(ViewIds.invoiceTypeLabel);
    invoiceTypeView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // The selection screen receives the category map filled by initInvoiceType. Its keys
            // are enum names, which onInvoiceCategorySelected later passes to valueOf.
            FragmentExtensionsKt.navigateWithDirections(
                fragment,
                CreateInvoiceDetailsDirections.Companion.toSelection(
                    R.id.create_invoice_details_invoice_category_id,
                    new SerializableHolder(fragment.getSelectedOptions())));
          }
        });
  }

  /**
   * AlertDialog buttons close the dialog after their listener runs. The positive listener also
   * navigates to pad creation.
   */
  public static final void showEmptyInvoicePadDialog(CreateInvoiceDetailsFragment fragment) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
    dialogBuilder.setTitle(fragment.getString(R.string.lbl_no_invoice_pad_title));
    dialogBuilder.setMessage(fragment.getString(R.string.lbl_no_invoice_pad_desc));
    dialogBuilder.setPositiveButton(
        fragment.getString(R.string.lbl_data_exchanges_details_creation_date),
        (dialog, which) -> onCreateInvoicePadClick(fragment, dialog, which));
    dialogBuilder.setNegativeButton(
        fragment.getString(R.string.lbl_cancel),
        (dialog, which) -> onCancelClick(dialog, which));
    dialogBuilder.create();
    dialogBuilder.show();
  }

  /**
   * Navigation starts before the dialog is dismissed. The which argument is not used.
   */
  public static final void onCreateInvoicePadClick(CreateInvoiceDetailsFragment fragment, DialogInterface dialog, int which) {
    FragmentExtensionsKt.navigateWithDirections(fragment, CreateInvoiceDetailsDirections.Companion.toNewInvoicePad());
    dialog.dismiss();
  }

  public static final void onCancelClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * The observer is bound to the view lifecycle owner, so this must run after the fragment's view
   * exists. Updates stop when that view is destroyed.
   */
  public static final void downloadInvoicePads(CreateInvoiceDetailsFragment fragment) {
    fragment.getViewModel()
        .getInvoicePadResult()
        .observe(
            fragment.getViewLifecycleOwner(),
            resource -> onInvoicePadsLoaded(fragment, resource));
  }

  /**
   * The success callback refreshes the cached pad list on the fragment and, when needed,
   * preselects a pad.
   */
  public static final void onInvoicePadsLoaded(CreateInvoiceDetailsFragment fragment, Resource resource) {
    FragmentExtensionsKt.handleNetworkResource(
        fragment,
        resource,
        false,
        null,
        null,
        new Function1<InvoicePadResponse, Unit>() {
          @Override
          public Unit invoke(InvoicePadResponse response) {
            Map<String, String> invoicePadMap = new HashMap<>();
            List<InvoicePad> validPads;
            List<InvoicePad> responsePads;
            // A null response or a null pad list gives an empty cache. Otherwise only the pads
            // that filterValidPadsForCreation keeps are cached.
            if (response != null && (responsePads = response.getInvoicePads()) != null) {
              validPads = InvoicePadKt.filterValidPadsForCreation(responsePads);
            } else {
              validPads = null;
            }
            // The pads are copied into a fresh ArrayList, so the fragment holds its own mutable
            // list that the pad click listener can sort.
            fragment.setInvoicePads(
                new ArrayList<>(validPads == null ? CollectionsKt.<InvoicePad>emptyList() : validPads));
            for (InvoicePad invoicePad : fragment.getInvoicePads()) {
              invoicePadMap.put(invoicePad.getId(), invoicePad.getPrefix());
            }

            // Outside template generation, if the stored details have no pad id yet, the first
            // cached pad is preselected. The view model gets the pad object with the same id from
            // the unfiltered response, and the holder gets the id. Its observer,
            // onInvoicePadSelected, then sets the selected entry and the label. postValue delivers
            // the id later on the main thread.
            if (!(fragment.getViewModel().getCurrentState() instanceof GeneratorOptions)) {
              DetailsUIModel detailsModel = fragment.getViewModel().getDetailsModel();
              if ((detailsModel == null ? null : detailsModel.getInvoicePadId()) == null) {
                InvoicePad firstPad = CollectionsKt.firstOrNull(fragment.getInvoicePads());
                if (firstPad != null) {
                  // Match the first valid pad against the unfiltered response list
                  InvoicePad matchingPad = null;
                  if (response != null) {
                    List<InvoicePad> allPads = response.getInvoicePads();
                    if (allPads != null) {
                      for (InvoicePad candidate : allPads) {
                        if (Intrinsics.areEqual(firstPad.getId(), candidate.getId())) {
                          matchingPad = candidate;
                          break;
                        }
                      }
                    }
                  }
                  fragment.getViewModel().onInvoicePadChanged(matchingPad);
                  fragment.getInvoicePadHolder().getLiveData().postValue(firstPad.getId());
                }
              }
            } else if (fragment.getSelectedEntry() == null) {
              fragment.getInvoicePadHolder().getLiveData()
                  .postValue(fragment.getString(R.string.templates_none));
            }

            return Unit.INSTANCE;
          }
        });
  }

  /**
   * Used when the invoice already has items. It shows the stored currency name and locks the
   * currency choice by showing the disabled group and disabling the picker field. Product and
   * invoice currency both write to the same TextView, so when both are set the invoice currency is
   * the one left showing.
   */
  public static final void currentCurrencies(CreateInvoiceDetailsFragment fragment) {
    DetailsUIModel detailsModel = fragment.getViewModel().getDetailsModel();
    ItemKind productCurrency;
    Pair<ItemKind, Integer> productCurrencies;
    if (detailsModel != null && (productCurrencies = detailsModel.getProductCurrencies()) != null) {
      productCurrency = productCurrencies.getFirst();
    } else {
      productCurrency = null;
    }
    InvoiceCurrency productCurrencyValue =
        productCurrency instanceof InvoiceCurrency ? (InvoiceCurrency) productCurrency : null;
    if (productCurrencyValue != null) {
      String currencyNameStr = productCurrencyValue.name();
      if (currencyNameStr != null) {
        TextView selectedCurrency =
            fragment.getView().findViewById(ViewIds.currentlySelectedCurrency);
        selectedCurrency.setText(currencyNameStr);
      }
    }

    DetailsUIModel invoiceDetailsModel = fragment.getViewModel().getDetailsModel();
    ItemKind invoiceCurrency;
    Pair<ItemKind, Integer> invoiceCurrencies;
    if (invoiceDetailsModel != null && (invoiceCurrencies = invoiceDetailsModel.getInvoiceCurrencies()) != null) {
      invoiceCurrency = invoiceCurrencies.getFirst();
    } else {
      invoiceCurrency = null;
    }
    InvoiceCurrency invoiceCurrencyValue =
        invoiceCurrency instanceof InvoiceCurrency ? (InvoiceCurrency) invoiceCurrency : null;
    if (invoiceCurrencyValue != null) {
      String currencyNameStr = invoiceCurrencyValue.name();
      if (currencyNameStr != null) {
        TextView selectedCurrency =
            fragment.getView().findViewById(ViewIds.currentlySelectedCurrency);
        selectedCurrency.setText(currencyNameStr);
      }
    }

    View disabledGroup = fragment.getView().findViewById(ViewIds.disabledCurrencyGroup);
    ViewExtensionsKt.show(disabledGroup);
    View disabledButton =
        fragment.getView().findViewById(ViewIds.invoiceCurrenciesField);
    DisabledViewHelper.disable(disabledButton);
  }

  /**
   * This is the opposite of currentCurrencies and is used when there are no items. It disables the
   * locked group and shows the currency picker field, so the currency can still be chosen.
   */
  public static final void currencySelection(CreateInvoiceDetailsFragment fragment) {
    View disabledGroup =
        fragment.getView().findViewById(ViewIds.disabledCurrencyGroup);
    DisabledViewHelper.disable(disabledGroup);
    View currencyButton =
        fragment.getView().findViewById(ViewIds.invoiceCurrenciesField);
    ViewExtensionsKt.show(currencyButton);
  }

  public static final void initInvoiceCurrencies(CreateInvoiceDetailsFragment fragment, TwoLineButton invoiceCurrenciesButton) {
    Collection it;
    // The ^ true negates the emptiness test, so the branch runs when the item list is non-null and
    // has at least one item. A null list or [] leads to currencySelection.
    if (((it = ((Collection) fragment.getViewModel().getItems())) == null || it.isEmpty()) ^ true) {
      currentCurrencies(fragment);
    } else {
      currencySelection(fragment);
    }

    invoiceCurrenciesButton.setOnClickListener(view -> openCurrencySelection(fragment, view));

    // Sets the currency holder's starting value and registers the observer that keeps the rate
    // field and the title in sync.
    addObserverToCurrency(fragment);

    TextField rateField = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
    // DecimalInputFilter limits what can be typed into the rate field. The custom validation below
    // is what validateInvoiceForm triggers through validateAndShowError.
    rateField.getTextInputEditText().setFilters(new InputFilter[]{new DecimalInputFilter()});
    TextField exchangeRateInput = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
    exchangeRateInput.setCustomValidation(
        new Function1<String, BaseHolder>() {
          @Override
          public final BaseHolder invoke(String exchangeRate) {
            BaseHolder outcome;
            // A number above zero is valid, and zero or a negative number gives
            // lbl_exchange_rate_error. Text that is not a number falls through to the blank rule.
            // For example, "380.5" is valid and "0" is an error. "abc" and "" are errors outside
            // templates and valid in template mode.
            Number rate = StringsKt.toDoubleOrNull(exchangeRate);
            if (rate == null) {
              outcome = null;
            } else if (rate.doubleValue() <= 0.0) {
              outcome = new CustomError(R.string.lbl_exchange_rate_error);
            } else {
              outcome = ValidResult.INSTANCE;
            }

            // A blank rate is only accepted for templates
            if (outcome == null) {
              outcome =
                  fragment.getViewModel().getCurrentState() instanceof GeneratorOptions ?
                      ValidResult.INSTANCE :
                      new CustomError(R.string.lbl_cannot_be_blank);
            }

            return outcome;
          }
        });
  }

  public static final void openCurrencySelection(CreateInvoiceDetailsFragment fragment, View view) {
    FragmentExtensionsKt.navigateWithDirections(
        fragment, CreateInvoiceDetailsDirections.Companion.toCurrencies(R.id.create_invoice_details_fragment_id));
  }

  public static final void addObserverToCurrency(CreateInvoiceDetailsFragment fragment) {
    // Templates are offered every InvoiceCurrency constant, while other states get the list from
    // Companion.getCurrencies().
    fragment.getCurrencyHolder()
        .setOptions(
            fragment.getViewModel().getCurrentState() instanceof GeneratorOptions
                ?
                InvoiceCurrency.values() :
                InvoiceCurrency.Companion.getCurrencies());
    // The starting value is NONE when the state reports isFailure and HUF otherwise, both with 0
    // as the second element. The observer hides the rate field in both cases.
    fragment.getCurrencyHolder()
        .getLiveData()
        .setValue(
            fragment.getViewModel().getCurrentState().isFailure() ?
                new Pair<>(InvoiceCurrency.NONE, 0) :
                new Pair<>(InvoiceCurrency.HUF, 0));
    fragment.getCurrencyHolder().getLiveData().observe(
        fragment.getViewLifecycleOwner(),
        pair -> onCurrencyChanged(fragment, pair));
  }

  public static final void onCurrencyChanged(CreateInvoiceDetailsFragment fragment, Pair pair) {
    updateCurrencyRateVisibility(fragment, pair);
  }

  /**
   * HUF and NONE hide the exchange rate field, and any other currency shows it. NONE shows the
   * select-a-currency prompt as the title, while other values use their own string resource. A
   * null pair changes nothing.
   */
  public static final void updateCurrencyRateVisibility(CreateInvoiceDetailsFragment fragment, Pair<? extends ItemKind, Integer> it) {
    if (it != null) {
      ItemKind selected = it.getFirst();
      boolean hidden =
          selected == InvoiceCurrency.HUF || selected == InvoiceCurrency.NONE;
      View rateField;
      if (hidden) {
        rateField = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
        ViewExtensionsKt.hide(rateField);
      } else {
        rateField = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
        ViewExtensionsKt.show(rateField);
      }

      int titleRes = selected == InvoiceCurrency.NONE ?
          R.string.lbl_invoice_invoice_filter_currency_select :
          selected.getStringRes();
      fragment.getBinding().currencyTitle.setValue(titleRes);
    }
  }

  /**
   * Follows the currency setup: templates get every InvoicePdfLanguage, and other states get
   * Companion.getAll(). The starting value is NONE on a failure state and HU otherwise, and the
   * observer updates the title.
   */
  public static final void initInvoiceLanguage(CreateInvoiceDetailsFragment fragment, TwoLineButton invoiceLanguageButton) {
    fragment.getLanguageHolder()
        .setOptions(
            fragment.getViewModel().getCurrentState() instanceof GeneratorOptions
                ?
                InvoicePdfLanguage.values() :
                InvoicePdfLanguage.Companion.getAll());
    fragment.getLanguageHolder().setTitle(fragment.getString(R.string.lbl_invoice_language));
    invoiceLanguageButton.setOnClickListener(view -> openLanguageSelection(fragment, view));
    fragment.getLanguageHolder()
        .getLiveData()
        .setValue(fragment.getViewModel().getCurrentState().isFailure() ?
            new Pair<>(InvoicePdfLanguage.NONE, 0) :
            new Pair<>(InvoicePdfLanguage.HU, 0));
    fragment.getLanguageHolder().getLiveData().observe(
        fragment.getViewLifecycleOwner(),
        pair -> onLanguageChanged(fragment, pair));
  }

  public static final void openLanguageSelection(CreateInvoiceDetailsFragment fragment, View view) {
    FragmentExtensionsKt.navigateWithDirections(
        fragment,
        CreateInvoiceDetailsDirections.Companion.toOptionsSelection(R.id.create_invoice_details_invoice_language_id));
  }

  public static final void onLanguageChanged(CreateInvoiceDetailsFragment fragment, Pair pair) {
    if (pair != null) {
      showPdfLanguageTitle(fragment, (ItemKind) pair.getFirst());
    }
  }

  public static final void showPdfLanguageTitle(CreateInvoiceDetailsFragment fragment,
                                                ItemKind pdfLanguage) {
    // NONE shows the select-a-language prompt instead of a language name.
    int titleRes = pdfLanguage == InvoicePdfLanguage.NONE ?
        R.string.lbl_invoice_language_select :
        pdfLanguage.getStringRes();
    fragment.getBinding().languageTitle.setValue(titleRes);
  }

  public static final void showPaymentMethodTitle(CreateInvoiceDetailsFragment fragment,
                                                  ItemKind paymentMethod) {
    // NONE shows the payment method subtitle prompt instead of a method name.
    int titleRes = paymentMethod == PaymentMethod2.NONE ?
        R.string.lbl_invoice_invoice_filter_payment_method_subtitle :
        paymentMethod.getStringRes();
    fragment.getBinding().paymentMethodTitle.setValue(titleRes);
  }

  /**
   * Both onInvoicePadsLoaded and restoreDetails set pad ids on this holder, so this observer is
   * where the selected entry and the label are actually applied.
   */
  public static final void initInvoicePadList(CreateInvoiceDetailsFragment fragment) {
    fragment.getInvoicePadHolder().setTitle(fragment.getString(R.string.lbl_invoice_pads));
    fragment.getInvoicePadHolder().getLiveData().observe(
        fragment.getViewLifecycleOwner(),
        padId -> onInvoicePadSelected(fragment, padId));
  }

  /**
   * Looks the id up among the cached pads. A match stores (id, prefix) as the selected entry and
   * shows the prefix. The none string clears both. Any other id, such as one arriving before the
   * pads are loaded, changes nothing.
   */
  public static final void onInvoicePadSelected(CreateInvoiceDetailsFragment fragment, String padId) {
    InvoicePad selectedInvoicePad = null;
    for (InvoicePad invoicePad : fragment.getInvoicePads()) {
      if (Intrinsics.areEqual(invoicePad.getId(), padId)) {
        selectedInvoicePad = invoicePad;
        break;
      }
    }

    if (selectedInvoicePad != null) {
      fragment.setSelectedEntry(new Pair<>(selectedInvoicePad.getId(), selectedInvoicePad.getPrefix()));
      fragment.getBinding().invoicePadText.setValue(selectedInvoicePad.getPrefix());
    } else if (Intrinsics.areEqual(padId, fragment.getString(R.string.templates_none))) {
      fragment.setSelectedEntry(null);
      fragment.getBinding().invoicePadText.clearValue();
    }
  }

  public static final void initInvoicePaymentMethods(CreateInvoiceDetailsFragment fragment, TwoLineButton paymentMethodButton) {
    // Unlike currency and language, the starting value depends on template mode, not on isFailure:
    // NONE for templates and TRANSFER otherwise.
    boolean isTemplate = fragment.getViewModel().getCurrentState() instanceof GeneratorOptions;
    fragment.getPaymentMethodHolder()
        .setOptions(isTemplate ?
            PaymentMethod2.values() :
            PaymentMethod2.Companion.getPaymentMethods());
    fragment.getPaymentMethodHolder().setTitle(fragment.getString(R.string.lbl_payment_method));
    paymentMethodButton.setOnClickListener(view -> openPaymentMethodSelection(fragment, view));
    fragment.getPaymentMethodHolder()
        .getLiveData()
        .setValue(isTemplate ?
            new Pair<>(PaymentMethod2.NONE, 0) :
            new Pair<>(PaymentMethod2.TRANSFER, 0));
    fragment.getPaymentMethodHolder().getLiveData().observe(
        fragment.getViewLifecycleOwner(),
        pair -> onPaymentMethodChanged(fragment, pair));
  }

  public static final void openPaymentMethodSelection(CreateInvoiceDetailsFragment fragment, View view) {
    FragmentExtensionsKt.navigateWithDirections(
        fragment,
        CreateInvoiceDetailsDirections.Companion.toOptionsSelection(R.id.create_invoice_details_payment_method_id));
  }

  public static final void onPaymentMethodChanged(CreateInvoiceDetailsFragment fragment, Pair pair) {
    if (pair != null) {
      showPaymentMethodTitle(fragment, (ItemKind) pair.getFirst());
    }
  }

  /**
   * Builds the category options and, in the states listed below, seeds and observes the selected
   * category.
   */
  public static final void initInvoiceType(CreateInvoiceDetailsFragment fragment) {
    ViewState currentState = fragment.getViewModel().getCurrentState();
    fragment.getInvoiceCategoryHolder()
        .setTitle(fragment.getString(R.string.lbl_invoice_type_title));
    // The map is filled only when it is empty, in InvoiceCategory2 declaration order, keyed by
    // enum name with the localized label as the value. A map left from an earlier pass is reused
    // unchanged, so re-entering the screen adds no duplicates.
    if (fragment.getSelectedOptions().isEmpty()) {
      for (InvoiceCategory2 invoiceType : InvoiceCategory2.values()) {
        if (invoiceType != InvoiceCategory2.STANDARD && invoiceType !=
            InvoiceCategory2.PREPAYMENT) {
          // Templates only offer the standard and prepayment categories
          if (!(currentState instanceof GeneratorOptions)) {
            Map options = fragment.getSelectedOptions();
            String enumName = invoiceType.name();
            String label = fragment.getResources().getString(invoiceType.getStringRes());
            options.put(enumName, label);
          }
        } else {
          Map options = fragment.getSelectedOptions();
          String enumName = invoiceType.name();
          String label = fragment.getResources().getString(invoiceType.getStringRes());
          options.put(enumName, label);
        }
      }
    }

    // In these four states the holder gets new LiveData seeded with the view model's category as a
    // string. valueOf in the observer relies on that string matching a constant name. In other
    // states this method leaves the holder's LiveData as it is.
    if (currentState instanceof TemplateMode || currentState instanceof FromPartner || currentState instanceof FromProductState || currentState instanceof GeneratorOptions) {
      fragment.getInvoiceCategoryHolder()
          .setLiveData(new MutableLiveData<>(fragment.getViewModel().getInvoiceCategory().toString()));
      fragment.getInvoiceCategoryHolder().getLiveData().observe(
          fragment.getViewLifecycleOwner(),
          selected -> onInvoiceCategorySelected(fragment, selected));
    }
  }

  /**
   * The title is updated first, then the layout is chosen by category. The offline warning appears
   * only when OFFLINE_STORNO differs from the view model's current category, so a category that is
   * already stored does not warn again. Categories not listed only change the title.
   */
  public static final void onInvoiceCategorySelected(CreateInvoiceDetailsFragment fragment, String selected) {
    if (selected != null) {
      // valueOf throws IllegalArgumentException unless the string is an InvoiceCategory2 constant
      // name. The option keys are enum names for this reason.
      InvoiceCategory2 invoiceTypeSelected = InvoiceCategory2.valueOf(selected);
      SerializableValue currentType = fragment.getViewModel().getInvoiceCategory();
      showInvoiceType(fragment, invoiceTypeSelected);
      switch (invoiceTypeSelected) {
        case OFFLINE_STORNO:
          if (invoiceTypeSelected != currentType) {
            showOfflineInvoiceWarning(fragment);
          }
          applyStornoLayout(fragment);
          break;
        case OFFLINE_CORRECTION:
          applyCorrectionLayout(fragment);
          break;
        case STANDARD:
        case PREPAYMENT:
          applyStandardLayout(fragment);
          break;
        default:
          break;
      }
    }
  }

  /**
   * Only HUF hides the rate field here, whereas updateCurrencyRateVisibility also hides it for
   * NONE.
   */
  public static final void updateCurrencyVisibility(CreateInvoiceDetailsFragment fragment, ItemKind currency) {
    View rateField = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
    if (currency == InvoiceCurrency.HUF) {
      ViewExtensionsKt.hide(rateField);
    } else {
      ViewExtensionsKt.show(rateField);
    }
  }

  /**
   * Copies a stored details model back into the views and holders. Each field is applied only when
   * it is non-null, so missing values keep whatever the init methods set.
   */
  public static final void restoreDetails(CreateInvoiceDetailsFragment fragment) {
    DetailsUIModel model = fragment.getViewModel().getDetailsModel();
    Unit restored = null;
    if (model != null) {
      ItemKind invoiceCategories = model.getInvoiceCategories();
      if (invoiceCategories != null) {
        fragment.getBinding().invoiceCategoryTitle.setValue(invoiceCategories.getStringRes());
      }
      String invoiceNumber = model.getInvoiceNumber();
      if (invoiceNumber != null) {
        View invoiceNumberView = fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
        ViewExtensionsKt.show(invoiceNumberView);
        TextField invoiceNumberField = fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
        invoiceNumberField.setTextFieldText(invoiceNumber);
      }
      Boolean modifyWithoutMaster = model.getModifyWithoutMaster();
      if (modifyWithoutMaster != null) {
        boolean modifyWithoutMasterValue = modifyWithoutMaster;
        View modifyWithoutMasterView = fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
        ViewExtensionsKt.show(modifyWithoutMasterView);
        SwitchField modifyWithoutMasterField = fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
        modifyWithoutMasterField.setChecked(modifyWithoutMasterValue);
      }
      HorizontalOptionsView appearanceOptions =
          fragment.getView().findViewById(ViewIds.invoiceAppearanceOptionsView);
      appearanceOptions.selectValue(model.getInvoiceType());
      Pair invoicePadId = model.getInvoicePadId();
      if (invoicePadId != null) {
        // Setting the holder value also fires onInvoicePadSelected. If the id is among the cached
        // pads, that observer rewrites the selected entry with the cached prefix.
        fragment.setSelectedEntry(new Pair(invoicePadId.getFirst(), invoicePadId.getSecond()));
        ((MutableLiveData) fragment.getInvoicePadHolder().getLiveData()).setValue(invoicePadId.getFirst());
        fragment.getBinding().invoicePadText.setValue((String) invoicePadId.getSecond());
      }
      Pair<ItemKind, Integer> invoicePaymentMethod = model.getInvoicePaymentMethod();
      if (invoicePaymentMethod != null) {
        fragment.getPaymentMethodHolder().selectOption(invoicePaymentMethod.getFirst());
      }
      Pair<ItemKind, Integer> invoiceCurrencies = model.getInvoiceCurrencies();
      if (invoiceCurrencies != null) {
        updateCurrencyVisibility(fragment, invoiceCurrencies.getFirst());
        fragment.getCurrencyHolder().selectOption(invoiceCurrencies.getFirst());
      }
      BigDecimal invoiceCurrencyExchangeRate = model.getInvoiceCurrencyExchangeRate();
      if (invoiceCurrencyExchangeRate != null) {
        TextField rateField = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
        rateField.setTextFieldText(invoiceCurrencyExchangeRate.toString());
      }
      Pair<ItemKind, Integer> productCurrencies = model.getProductCurrencies();
      if (productCurrencies != null) {
        // The product currency is applied after the invoice currency, so when both are stored the
        // product currency decides the rate field's visibility and the selected option.
        updateCurrencyVisibility(fragment, productCurrencies.getFirst());
        fragment.getCurrencyHolder().selectOption(productCurrencies.getFirst());
      }
      Pair<ItemKind, Integer> invoiceLanguage = model.getInvoiceLanguage();
      if (invoiceLanguage != null) {
        fragment.getLanguageHolder().selectOption(invoiceLanguage.getFirst());
      }
      Boolean periodicalSettlement = model.getPeriodicalSettlement();
      if (periodicalSettlement != null) {
        boolean periodicalSettlementValue = periodicalSettlement;
        SwitchField periodicalSettlementField =
            fragment.getView().findViewById(ViewIds.periodicalSettlementLabel);
        periodicalSettlementField.setChecked(periodicalSettlementValue);
        restored = Unit.INSTANCE;
      }
    }
    // Falls back to the view model's category when the restore chain above did not complete
    if (restored == null) {
      showInvoiceType(fragment, fragment.getViewModel().getInvoiceCategory());
    }
  }

  /**
   * Starts from a clone of the live layout so that the existing constraints are kept, then rewires
   * three vertical links. ConstraintSet uses 3 for TOP and 4 for BOTTOM. The type title is pinned
   * to the parent's top, modifyWithoutMaster goes below periodical settlement, and the save button
   * goes below modifyWithoutMaster.
   */
  public static final void applyConstraints(CreateInvoiceDetailsFragment fragment) {
    ConstraintSet invoiceDetailsConstraintSet = new ConstraintSet();
    ConstraintLayout constraintLayout =
        fragment.getView().findViewById(ViewIds.invoiceDetailsConstraintLayout);
    invoiceDetailsConstraintSet.clone(constraintLayout);
    invoiceDetailsConstraintSet.connect(fragment.getView().findViewById(ViewIds.invoiceTypeTitle).getId(), 3,
        fragment.getView().findViewById(ViewIds.invoiceDetailsConstraintLayout).getId(), 3);
    invoiceDetailsConstraintSet.connect(fragment.getView().findViewById(ViewIds.modifyWithoutMaster).getId(), 3,
        fragment.getView().findViewById(ViewIds.periodicalSettlementLabel).getId(), 4);
    invoiceDetailsConstraintSet.connect(fragment.getView().findViewById(ViewIds.saveAndGoToTheDates).getId(), 3,
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster).getId(), 4);
    invoiceDetailsConstraintSet.applyTo(fragment.getView().findViewById(ViewIds.invoiceDetailsConstraintLayout));
  }

  public static final void applyStateLayout(CreateInvoiceDetailsFragment fragment) {
    // The editing label is set first, and a matching state branch below can overwrite it with
    // lbl_save.
    if (fragment.getViewModel().isEditing()) {
      MaterialButton saveButton =
          fragment.getView().findViewById(ViewIds.saveAndGoToTheDates);
      saveButton.setText(R.string.lbl_osz_invoice_storno_save_details);
    }

    // The checks run in order and the first matching state wins. GeneratorOptions only relabels
    // the button, and any other state keeps the layout as it is.
    ViewState currentState = fragment.getViewModel().getCurrentState();
    if (currentState instanceof Correction) {
      applyDraftLayout(fragment);
    } else if (currentState instanceof StornoMode) {
      applyStornoEditLayout(fragment);
    } else if (currentState instanceof InvoiceModes) {
      applyPrimaryLayout(fragment);
    } else if (currentState instanceof GeneratorOptions) {
      MaterialButton saveButton =
          fragment.getView().findViewById(ViewIds.saveAndGoToTheDates);
      saveButton.setText(R.string.lbl_save);
    }
  }

  /**
   * Used for the Correction state. The constraints are rewired first, and then the fields that a
   * draft correction does not edit are hidden while modifyWithoutMaster is shown.
   */
  public static final void applyDraftLayout(CreateInvoiceDetailsFragment fragment) {
    applyConstraints(fragment);
    MaterialButton saveButton =
        fragment.getView().findViewById(ViewIds.saveAndGoToTheDates);
    saveButton.setText(R.string.lbl_save);
    View invoiceInfoLabel =
        fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
    ViewExtensionsKt.hide(invoiceInfoLabel);
    View modifyWithoutMaster =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    ViewExtensionsKt.show(modifyWithoutMaster);
    View invoiceCurrency =
        fragment.getView().findViewById(ViewIds.invoiceCurrenciesField);
    ViewExtensionsKt.hide(invoiceCurrency);
    View invoiceLanguage =
        fragment.getView().findViewById(ViewIds.invoiceLanguageField);
    ViewExtensionsKt.hide(invoiceLanguage);
    View invoiceType = fragment.getView().findViewById(ViewIds.invoiceTypeLabel);
    ViewExtensionsKt.hide(invoiceType);
    View categoryLayout =
        fragment.getView().findViewById(ViewIds.invoiceCurrencyLayout);
    ViewExtensionsKt.hide(categoryLayout);
    View categoryTxtField =
        fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
    ViewExtensionsKt.hide(categoryTxtField);
  }

  /**
   * The positive button's listener does nothing itself, and the dialog closes through the standard
   * AlertDialog button behaviour.
   */
  public static final void showOfflineInvoiceWarning(CreateInvoiceDetailsFragment fragment) {
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
    dialogBuilder.setTitle(fragment.getString(R.string.lbl_attention));
    dialogBuilder.setMessage(fragment.getString(R.string.lbl_offline_invoice_warning));
    dialogBuilder.setPositiveButton(
        fragment.getString(R.string.lbl_invoice_details_warning_nofity_button_title),
        (dialog, which) -> onWarningAcknowledged(dialog, which));
    Dialog dialog = dialogBuilder.create();
    dialog.show();
  }

  /**
   * Used for InvoiceModes states: it hides the category picker, the invoice number,
   * modifyWithoutMaster and the currency layout.
   */
  public static final void applyPrimaryLayout(CreateInvoiceDetailsFragment fragment) {
    MaterialButton saveButton =
        fragment.getView().findViewById(ViewIds.saveAndGoToTheDates);
    saveButton.setText(R.string.lbl_save);
    View invoiceType = fragment.getView().findViewById(ViewIds.invoiceTypeLabel);
    ViewExtensionsKt.hide(invoiceType);
    View invoiceInfoLabel =
        fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
    ViewExtensionsKt.hide(invoiceInfoLabel);
    View modifyWithoutMaster =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    ViewExtensionsKt.hide(modifyWithoutMaster);
    View categoryLayout =
        fragment.getView().findViewById(ViewIds.invoiceCurrencyLayout);
    ViewExtensionsKt.hide(categoryLayout);
  }

  /**
   * For an offline storno, the invoice number and the pad picker are shown, and
   * modifyWithoutMaster is shown already switched on.
   */
  public static final void applyStornoLayout(CreateInvoiceDetailsFragment fragment) {
    View invoiceInfoLabel =
        fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
    ViewExtensionsKt.show(invoiceInfoLabel);
    View invoiceType = fragment.getView().findViewById(ViewIds.invoicePadLabel);
    ViewExtensionsKt.show(invoiceType);
    View modifyWithoutMaster =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    ViewExtensionsKt.show(modifyWithoutMaster);
    SwitchField modificationLabel =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    modificationLabel.setChecked(true);
  }

  /**
   * Used for the StornoMode state. Nearly every editable group is hidden, including payment
   * method, currency, language and periodical settlement, and only the storno save label remains
   * to act.
   */
  public static final void applyStornoEditLayout(CreateInvoiceDetailsFragment fragment) {
    MaterialButton saveButton =
        fragment.getView().findViewById(ViewIds.saveAndGoToTheDates);
    saveButton.setText(R.string.lbl_osz_invoice_storno_save_details);
    View invoiceInfoLabel =
        fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
    ViewExtensionsKt.hide(invoiceInfoLabel);
    View invoiceCurrency =
        fragment.getView().findViewById(ViewIds.invoiceCurrenciesField);
    ViewExtensionsKt.hide(invoiceCurrency);
    View invoiceLanguage =
        fragment.getView().findViewById(ViewIds.invoiceLanguageField);
    ViewExtensionsKt.hide(invoiceLanguage);
    View periodicalSettlement =
        fragment.getView().findViewById(ViewIds.periodicalSettlementLabel);
    ViewExtensionsKt.hide(periodicalSettlement);
    View categoryLayout =
        fragment.getView().findViewById(ViewIds.invoiceCurrencyLayout);
    ViewExtensionsKt.hide(categoryLayout);
    View invoicePaymentMethodGroup =
        fragment.getView().findViewById(ViewIds.paymentMethodGroup);
    ViewExtensionsKt.hide(invoicePaymentMethodGroup);
    View modifyWithoutMaster =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    ViewExtensionsKt.hide(modifyWithoutMaster);
    View invoiceType = fragment.getView().findViewById(ViewIds.invoiceTypeLabel);
    ViewExtensionsKt.hide(invoiceType);
  }

  /**
   * For an offline correction, language and the pad picker are hidden, the invoice number is
   * shown, and modifyWithoutMaster is shown switched on.
   */
  public static final void applyCorrectionLayout(CreateInvoiceDetailsFragment fragment) {
    View invoiceLanguage =
        fragment.getView().findViewById(ViewIds.invoiceLanguageField);
    ViewExtensionsKt.hide(invoiceLanguage);
    View invoiceType = fragment.getView().findViewById(ViewIds.invoicePadLabel);
    ViewExtensionsKt.hide(invoiceType);
    View invoiceInfoLabel =
        fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
    ViewExtensionsKt.show(invoiceInfoLabel);
    View modifyWithoutMaster =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    ViewExtensionsKt.show(modifyWithoutMaster);
    SwitchField modificationLabel =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    modificationLabel.setChecked(true);
  }

  /**
   * Standard and prepayment categories show the pad picker and language, and hide the invoice
   * number and modifyWithoutMaster fields.
   */
  public static final void applyStandardLayout(CreateInvoiceDetailsFragment fragment) {
    View invoiceInfoLabel =
        fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
    ViewExtensionsKt.hide(invoiceInfoLabel);
    View invoiceType = fragment.getView().findViewById(ViewIds.invoicePadLabel);
    ViewExtensionsKt.show(invoiceType);
    View modifyWithoutMaster =
        fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
    ViewExtensionsKt.hide(modifyWithoutMaster);
    View invoiceLanguage =
        fragment.getView().findViewById(ViewIds.invoiceLanguageField);
    ViewExtensionsKt.show(invoiceLanguage);
  }

  public static final void showInvoiceType(CreateInvoiceDetailsFragment fragment, SerializableValue invoiceTypeSelected) {
    TwoLineButton invoiceType =
        fragment.getView().findViewById(ViewIds.invoiceTypeLabel);
    invoiceType.setValue(invoiceTypeSelected.getStringRes());
  }

  /**
   * Both text fields are validated without short-circuiting, so each one shows its own error even
   * when the other has already failed.
   */
  public static final boolean validateInvoiceForm(CreateInvoiceDetailsFragment fragment) {
    TextField currencyText =
        fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
    boolean isFormValid = currencyText.validateAndShowError();
    TextField invoiceNumberText =
        fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
    boolean isInvoiceNumberValid = invoiceNumberText.validateAndShowError();
    if (!isInvoiceNumberValid) {
      isFormValid = false;
    }

    // The pad check applies only when the pad picker is visible and the state is not template
    // generation. With no pad id in the holder, the picker gets an error background and the form
    // is invalid.
    View padSelection = fragment.getView().findViewById(ViewIds.invoicePadLabel);
    boolean isPadVisible = padSelection.getVisibility() == View.VISIBLE;
    boolean isPadSelected = (String) fragment.getInvoicePadHolder().getLiveData().getValue() != null;
    if (isPadVisible && !(fragment.getViewModel().getCurrentState() instanceof GeneratorOptions) && !isPadSelected) {
      ((TwoLineButton) fragment.getView().findViewById(ViewIds.invoicePadLabel)).setBackground(fragment.getResources().getDrawable(R.drawable.error_background, null));
      isFormValid = false;
    }

    return isFormValid;
  }

  /**
   * Chooses the fields by the view model's category. STANDARD and PREPAYMENT leave the invoice
   * number, modifyWithoutMaster and last modification reference null. The offline and correction
   * or storno categories fill them from the views. Any other category returns null.
   */
  public static final DetailsUIModel buildDetailsModel(CreateInvoiceDetailsFragment fragment) {
    SerializableValue category = fragment.getViewModel().getInvoiceCategory();
    DetailsUIModel model = null;
    if (category == InvoiceCategory2.STANDARD || category == InvoiceCategory2.PREPAYMENT) {
      SerializableValue invoiceCategory = fragment.getViewModel().getInvoiceCategory();
      InvoiceForm invoiceType = fragment.getSelectedInvoiceType();
      Pair<String, String> invoicePad = fragment.getSelectedEntry();
      Pair paymentMethodValue = (Pair) fragment.getPaymentMethodHolder().getLiveData().getValue();
      // A NONE payment method is stored as null. For example, (NONE, 0) becomes null, while
      // (TRANSFER, 0) is kept as it is.
      Pair paymentMethod = paymentMethodValue == null ? null
          : paymentMethodValue.getFirst() == PaymentMethod2.NONE ? null : paymentMethodValue;
      Pair<ItemKind, Integer> currency = (Pair) fragment.getCurrencyHolder().getLiveData().getValue();
      TextField rateField = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
      String rateText = rateField.getTextFieldText();
      BigDecimal exchangeRate;
      // Text that is null, blank or not a valid decimal gives no rate. validateInvoiceForm runs
      // before every save from the button.
      if (rateText == null) {
        exchangeRate = null;
      } else {
        exchangeRate = StringsKt.toBigDecimalOrNull(rateText);
      }
      // When there is no usable rate text, the rate already stored in the details model is kept.
      if (exchangeRate == null) {
        DetailsUIModel detailsModel = fragment.getViewModel().getDetailsModel();
        exchangeRate = detailsModel == null ? null : detailsModel.getInvoiceCurrencyExchangeRate();
      }
      Pair<ItemKind, Integer> languageValue = (Pair) fragment.getLanguageHolder().getLiveData().getValue();
      // As with the payment method, a NONE language is stored as null.
      Pair language =
          (languageValue == null ? null : languageValue.getFirst()) == InvoicePdfLanguage.NONE ? null : languageValue;
      SwitchField periodicalSettlementField = fragment.getView().findViewById(ViewIds.periodicalSettlementLabel);
      Boolean periodicalSettlement = periodicalSettlementField.isSwitchChecked();
      // 803775 marks the arguments left at their defaults
      model = new DetailsUIModel(null, null, null, null, null, null, invoiceCategory, null, null, null, invoiceType,
          invoicePad, paymentMethod, currency, null, exchangeRate, language, periodicalSettlement, null, null);
    } else if (category == InvoiceCategory2.OFFLINE_STORNO
        || category == InvoiceCategory2.OFFLINE_CORRECTION
        || category == InvoiceOperation2.CORRECTION
        || category == InvoiceOperation2.STORNO) {
      SerializableValue invoiceCategory = fragment.getViewModel().getInvoiceCategory();
      TextField invoiceNumberField = fragment.getView().findViewById(ViewIds.invoiceNumberValueLabel);
      String invoiceNumber = invoiceNumberField.getTextFieldText();
      // Null text in the invoice number field falls back to the number in the stored details
      // model, or null if there is no model.
      if (invoiceNumber == null) {
        DetailsUIModel detailsModel = fragment.getViewModel().getDetailsModel();
        if (detailsModel == null) {
          invoiceNumber = null;
        } else {
          invoiceNumber = detailsModel.getInvoiceNumber();
        }
      }
      SwitchField modifyWithoutMasterField = fragment.getView().findViewById(ViewIds.modifyWithoutMaster);
      Boolean modifyWithoutMaster = modifyWithoutMasterField.isSwitchChecked();
      TextField lastModificationField = fragment.getView().findViewById(ViewIds.lastModificationReference);
      String lastModificationReference = lastModificationField.getTextFieldText();
      InvoiceForm invoiceType = fragment.getSelectedInvoiceType();
      Pair<String, String> invoicePad = fragment.getSelectedEntry();
      Pair<ItemKind, Integer> paymentMethod = (Pair) fragment.getPaymentMethodHolder().getLiveData().getValue();
      Pair<ItemKind, Integer> currency = (Pair) fragment.getCurrencyHolder().getLiveData().getValue();
      TextField rateField = fragment.getView().findViewById(ViewIds.invoiceCurrencyRate);
      // An unparsable rate falls back to the stored model's rate, as in the first branch.
      BigDecimal exchangeRate = StringsKt.toBigDecimalOrNull(rateField.getTextFieldText());
      if (exchangeRate == null) {
        DetailsUIModel detailsModel = fragment.getViewModel().getDetailsModel();
        if (detailsModel == null) {
          exchangeRate = null;
        } else {
          exchangeRate = detailsModel.getInvoiceCurrencyExchangeRate();
        }
      }
      // Unlike the first branch, a NONE language or payment method is stored as it is rather than
      // as null.
      Pair<ItemKind, Integer> language = (Pair) fragment.getLanguageHolder().getLiveData().getValue();
      SwitchField periodicalSettlementField = fragment.getView().findViewById(ViewIds.periodicalSettlementLabel);
      Boolean periodicalSettlement = periodicalSettlementField.isSwitchChecked();
      // 802879 marks the arguments left at their defaults
      model = new DetailsUIModel(null, null, null, null, null, null, invoiceCategory, invoiceNumber,
          modifyWithoutMaster, lastModificationReference, invoiceType, invoicePad, paymentMethod, currency, null,
          exchangeRate, language, periodicalSettlement, null, null);
    }
    return model;
  }

  /**
   * With no value in the holder, the category defaults to STANDARD. A non-null value must be an
   * InvoiceCategory2 constant name, because valueOf throws IllegalArgumentException otherwise.
   */
  public static final InvoiceCategory2 getSelectedInvoiceCategory(CreateInvoiceDetailsFragment fragment) {
    String selected = (String) fragment.getInvoiceCategoryHolder().getLiveData().getValue();
    InvoiceCategory2 category;
    if (selected == null) {
      category = null;
    } else {
      category = InvoiceCategory2.valueOf(selected);
    }
    return category == null ? InvoiceCategory2.STANDARD : category;
  }

  /**
   * Compares the fragment's stored state with the current selection. A stored PREPAYMENT with a
   * different selection gives CLEAR. A stored non-PREPAYMENT with PREPAYMENT selected gives SET.
   * Any other pair gives NONE. For example, STANDARD to PREPAYMENT gives SET, and PREPAYMENT to
   * PREPAYMENT gives NONE.
   */
  public static final CreateInvoiceDetailsFragment.ClearMode getSaveAction(CreateInvoiceDetailsFragment fragment) {
    InvoiceCategory2 selected = getSelectedInvoiceCategory(fragment);
    SerializableValue original = fragment.getStateHolder();
    InvoiceCategory2 prepayment = InvoiceCategory2.PREPAYMENT;
    return original == prepayment && selected != prepayment ? CreateInvoiceDetailsFragment.ClearMode.CLEAR
        : fragment.getStateHolder() != prepayment && selected == prepayment ? CreateInvoiceDetailsFragment.ClearMode.SET
        : CreateInvoiceDetailsFragment.ClearMode.NONE;
  }

  public static final void onWarningAcknowledged(DialogInterface dialog, int which) {
  }

}
