/*
 * Drives the create-invoice dates screen: it fills the date widgets from the fragment's model,
 * sets the app bar title and save button label for each ViewState, and routes the save button. The
 * editing model is shared state: bindDates overwrites it with the current model, and the save
 * handler passes it to the view model's updateDates before navigating. After saving, editing mode
 * goes back; otherwise the ViewState picks the cart, a back step or the partner step. The partner
 * step waits for the partners result and then either selects an existing partner or creates one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import hu.gov.nav.szamlazo.R;

import java.util.Collection;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import nav.gov.hu.icon.network.model.osz.partners.response.Partners;
import nav.gov.hu.icon.network.model.osz.partners.response.PartnersResponse;
import nav.gov.hu.icon.ui.main.createInvoice.dates.CreateInvoiceDatesFragment;
import nav.gov.hu.icon.ui.main.createInvoice.products.CartOperation;
import nav.gov.hu.icon.ui.widget.DateIntervalField;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;
import nav.gov.hu.icon.ui.widget.TwoLineButton;

/**
 * Each method takes the fragment as its first argument, in the form of a Kotlin extension
 * receiver.
 */
public final class InvoiceDatesNavigator {
    public static final void setupSaveButton(final CreateInvoiceDatesFragment $this$setupSaveButton) {
        Intrinsics.checkNotNullParameter($this$setupSaveButton, "<this>");
        View view = $this$setupSaveButton.getView();
        // The fragment's view must exist when this runs; if getView() returns null, saveButton is
        // null and the next line throws NullPointerException.
        View saveButton = view == null ? null : view.findViewById(ViewIds.saveAndGoToThePartners);
        // The lambda captures both the button and the fragment and passes them, with the clicked
        // view, to onSaveButtonClicked.
        saveButton.setOnClickListener(it -> onSaveButtonClicked(saveButton, $this$setupSaveButton, it));
    }

    public static final void onSaveButtonClicked(View $saveButton, CreateInvoiceDatesFragment $this_setupSaveButton, View it) {
        // The cast throws ClassCastException unless the save button view is a MaterialButton.
        MaterialButton materialButton = (MaterialButton) $saveButton;
        // The dates are saved before any branch, so every path, including the ones that only go
        // back, carries the edited dates into the view model.
        $this_setupSaveButton.getViewModel().updateDates($this_setupSaveButton.getEditingModel());
        // Editing an existing invoice takes priority over the state-based routing below and
        // returns to the previous screen.
        if ($this_setupSaveButton.getViewModel().isEditing()) {
            FragmentExtensionsKt.canNavigateBack($this_setupSaveButton);
            return;
        }
        ViewState currentState = $this_setupSaveButton.getViewModel().getCurrentState();
        // Template and from-product flows still need a partner, so the next screen depends on the
        // partners result.
        if ((currentState instanceof TemplateMode) || (currentState instanceof FromProductState)) {
            navigateToPartner($this_setupSaveButton);
        } else if ((currentState instanceof OfflineCorrection) || (currentState instanceof DraftState) || (currentState instanceof Correction)) {
            FragmentExtensionsKt.canNavigateBack($this_setupSaveButton);
        } else if (currentState instanceof FromPartner) {
            navigateToCart($this_setupSaveButton);
        } else if (currentState instanceof GeneratorOptions) {
            FragmentExtensionsKt.canNavigateBack($this_setupSaveButton);
        } else {
            // A ViewState without a branch here throws NotImplementedError; applyStateTexts
            // follows the same rule, so a new state needs a branch in both.
            throw new kotlin.NotImplementedError();
        }
    }

    public static final void navigateToCart(CreateInvoiceDatesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // The cart is opened with ClearCart as its operation.
        FragmentExtensionsKt.navigateWithDirections(fragment, CreateInvoiceDatesFragmentDirections.actions.actionToInvoiceCart(CartOperation.ClearCart.INSTANCE));
    }

    public static final void navigateToCreatePartner(CreateInvoiceDatesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Opens the create-partner screen through the default-argument factory of the directions.
        FragmentExtensionsKt.navigateWithDirections(fragment, CreateInvoiceDatesFragmentDirections.ActionFactory.actionToCreatePartnerDefault(CreateInvoiceDatesFragmentDirections.actions, false, 1, null));
    }

    public static final void navigateToPartner(CreateInvoiceDatesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Navigation does not happen in this call: the callback registered with the view's
        // lifecycle owner runs onPartnersLoaded each time the partners result delivers a status.
        fragment.getViewModel().getPartnersResult().observe(fragment.getViewLifecycleOwner(), resource -> onPartnersLoaded(fragment, resource));
    }

    /**
     * On success, hides the progress indicator and picks the partner screen from the rows
     * returned.
     */
    public static final void onPartnersLoaded(CreateInvoiceDatesFragment $this_navigateToPartner, Resource it) {
        Intrinsics.checkNotNullParameter($this_navigateToPartner, "$this_navigateToPartner");
        // Only LOADING and SUCCESS are handled, and any other status just hides the progress indicator.
        if (it.getState() == ResourceStatus.LOADING) {
            FragmentExtensionsKt.showProgress($this_navigateToPartner);
            return;
        }
        if (it.getState() == ResourceStatus.SUCCESS) {
            FragmentExtensionsKt.hideProgress($this_navigateToPartner);
            // A null response, a null partners object and a null row collection are all treated as
            // an empty list, so each leads to partner creation; a response with one row leads to
            // selection.
            PartnersResponse response = (PartnersResponse) it.getData();
            Collection rows = null;
            if (response != null) {
                Partners it2 = response.getPartners();
                if (it2 != null) {
                    rows = it2.getRows();
                }
            }
            // Existing partners lead to the selection screen, otherwise a new partner is created.
            if (!(rows == null ? CollectionsKt.emptyList() : rows).isEmpty()) {
                navigateToSelectPartner($this_navigateToPartner);
            } else {
                navigateToCreatePartner($this_navigateToPartner);
            }
        } else {
            FragmentExtensionsKt.hideProgress($this_navigateToPartner);
        }
    }

    public static final void navigateToSelectPartner(CreateInvoiceDatesFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Opens the partner selection screen through the default-argument factory of the
        // directions.
        FragmentExtensionsKt.navigateWithDirections(fragment, CreateInvoiceDatesFragmentDirections.ActionFactory.actionToSelectPartnerDefault(CreateInvoiceDatesFragmentDirections.actions, true, false, 2, null));
    }

    /**
     * Fills the dates screen from the current model; call it only after the view is created, since
     * each widget lookup goes through getView() and is then cast or null-checked.
     */
    public static final void bindDates(CreateInvoiceDatesFragment $this$bindDates) {
        View view;
        Intrinsics.checkNotNullParameter($this$bindDates, "<this>");
        // Copying the current model into the editing model discards any unsaved edits, and every
        // read below comes from this copy.
        $this$bindDates.setEditingModel($this$bindDates.getCurrentModel());
        // A null date leaves its button's text as it was; a set date is shown as its millis
        // formatted by DateUtils2.formatMillis.
        Long issueDate = $this$bindDates.getEditingModel().getIssueDate();
        if (issueDate != null) {
            long millis = issueDate.longValue();
            View view4 = $this$bindDates.getView();
            ((TwoLineButton) (view4 == null ? null : view4.findViewById(ViewIds.invoiceIssueDate))).setValue(DateUtils2.formatMillis(millis, null, 1, null));
        }
        Long fulfillmentDate = $this$bindDates.getEditingModel().getFulfillmentDate();
        if (fulfillmentDate != null) {
            long millis2 = fulfillmentDate.longValue();
            View view5 = $this$bindDates.getView();
            ((TwoLineButton) (view5 == null ? null : view5.findViewById(ViewIds.invoiceFulfillmentDate))).setValue(DateUtils2.formatMillis(millis2, null, 1, null));
        }
        Long dueDate = $this$bindDates.getEditingModel().getDueDate();
        if (dueDate != null) {
            long millis3 = dueDate.longValue();
            View view6 = $this$bindDates.getView();
            ((TwoLineButton) (view6 == null ? null : view6.findViewById(ViewIds.invoiceDueDate))).setValue(DateUtils2.formatMillis(millis3, null, 1, null));
        }
        DateInterval intervalFulfillment = $this$bindDates.getEditingModel().getDeliveryDateInterval();
        // unit records whether the interval branch ran, so hideDeliveryDates is called only when
        // there is no interval.
        Unit unit;
        if (intervalFulfillment == null) {
            unit = null;
        } else {
            showDeliveryInterval($this$bindDates, intervalFulfillment);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // With no interval, hideDeliveryDates makes both the interval field and the
            // accounting-delivery button visible.
            hideDeliveryDates($this$bindDates);
        }
        // An accounting delivery date hides the interval field; since this runs after the interval
        // handling, this hide takes effect over the show done just above.
        Long fulfillmentDate2 = $this$bindDates.getEditingModel().getAccountingDeliveryDate();
        if (fulfillmentDate2 != null) {
            long millis4 = fulfillmentDate2.longValue();
            View view10 = $this$bindDates.getView();
            ((TwoLineButton) (view10 == null ? null : view10.findViewById(ViewIds.invoiceAccountingDelivery))).setValue(DateUtils2.formatMillis(millis4, null, 1, null));
            View view11 = $this$bindDates.getView();
            if (view11 == null) {
                view = null;
            } else {
                view = view11.findViewById(ViewIds.invoiceDeliveryDate);
            }
            // checkNotNullExpressionValue throws if the view or the widget lookup returned null.
            Intrinsics.checkNotNullExpressionValue(view, "invoiceDeliveryDate");
            ViewExtensionsKt.hide(view);
        }
        // Generator options hide the issue date, the delivery interval and the accounting
        // delivery, overriding the visibility set above; only the fulfillment and due dates stay
        // as set.
        if ($this$bindDates.getViewModel().getCurrentState() instanceof GeneratorOptions) {
            View view12 = $this$bindDates.getView();
            View issueDateView;
            if (view12 == null) {
                issueDateView = null;
            } else {
                issueDateView = view12.findViewById(ViewIds.invoiceIssueDate);
            }
            Intrinsics.checkNotNullExpressionValue(issueDateView, "invoiceIssueDate");
            ViewExtensionsKt.hide(issueDateView);
            View view13 = $this$bindDates.getView();
            View deliveryDateView;
            if (view13 == null) {
                deliveryDateView = null;
            } else {
                deliveryDateView = view13.findViewById(ViewIds.invoiceDeliveryDate);
            }
            Intrinsics.checkNotNullExpressionValue(deliveryDateView, "invoiceDeliveryDate");
            ViewExtensionsKt.hide(deliveryDateView);
            View view14 = $this$bindDates.getView();
            View accountingDeliveryView;
            if (view14 == null) {
                accountingDeliveryView = null;
            } else {
                accountingDeliveryView = view14.findViewById(ViewIds.invoiceAccountingDelivery);
            }
            Intrinsics.checkNotNullExpressionValue(accountingDeliveryView, "invoiceAccountingDelivery");
            ViewExtensionsKt.hide(accountingDeliveryView);
        }
    }

    /**
     * Shows both the delivery interval field and the accounting-delivery button; bindDates calls
     * it when the model has no interval.
     */
    public static final void hideDeliveryDates(CreateInvoiceDatesFragment $this$hideDeliveryDates) {
        View view3 = $this$hideDeliveryDates.getView();
        DateIntervalField dateIntervalField = (DateIntervalField) (view3 == null ? null : view3.findViewById(ViewIds.invoiceDeliveryDate));
        Intrinsics.checkNotNullExpressionValue(dateIntervalField, "invoiceDeliveryDate");
        ViewExtensionsKt.show(dateIntervalField);
        View view4 = $this$hideDeliveryDates.getView();
        TwoLineButton twoLineButton = (TwoLineButton) (view4 == null ? null : view4.findViewById(ViewIds.invoiceAccountingDelivery));
        Intrinsics.checkNotNullExpressionValue(twoLineButton, "invoiceAccountingDelivery");
        ViewExtensionsKt.show(twoLineButton);
    }

    /**
     * Writes the interval into its field, shows that field and hides the accounting-delivery
     * button, so only the interval form of the delivery date is visible.
     */
    public static final void showDeliveryInterval(CreateInvoiceDatesFragment $this$showDeliveryInterval, DateInterval interval) {
        Intrinsics.checkNotNullParameter($this$showDeliveryInterval, "<this>");
        Intrinsics.checkNotNullParameter(interval, "interval");
        View view = $this$showDeliveryInterval.getView();
        ((DateIntervalField) (view == null ? null : view.findViewById(ViewIds.invoiceDeliveryDate))).setValue(interval);
        View view3 = $this$showDeliveryInterval.getView();
        DateIntervalField dateIntervalField = (DateIntervalField) (view3 == null ? null : view3.findViewById(ViewIds.invoiceDeliveryDate));
        Intrinsics.checkNotNullExpressionValue(dateIntervalField, "invoiceDeliveryDate");
        ViewExtensionsKt.show(dateIntervalField);
        View view4 = $this$showDeliveryInterval.getView();
        TwoLineButton twoLineButton = (TwoLineButton) (view4 == null ? null : view4.findViewById(ViewIds.invoiceAccountingDelivery));
        Intrinsics.checkNotNullExpressionValue(twoLineButton, "invoiceAccountingDelivery");
        ViewExtensionsKt.hide(twoLineButton);
    }

    /**
     * Every handled state gets the same title, and only the button label differs: go to selected
     * partner for the from-product, offline correction, draft and template states, save for
     * correction and generator options, and go to products for FromPartner.
     */
    public static final void applyStateTexts(CreateInvoiceDatesFragment $this$applyStateTexts, ViewState state) {
        Intrinsics.checkNotNullParameter($this$applyStateTexts, "<this>");
        Intrinsics.checkNotNullParameter(state, "state");
        if ((state instanceof FromProductState) || (state instanceof OfflineCorrection) || (state instanceof DraftState) || (state instanceof TemplateMode)) {
            View view2 = $this$applyStateTexts.getView();
            ((IconCollapsingAppBar) (view2 == null ? null : view2.findViewById(ViewIds.appbarLayout))).setTitle($this$applyStateTexts.getString(R.string.lbl_invoice_dates));
            View view3 = $this$applyStateTexts.getView();
            ((MaterialButton) (view3 == null ? null : view3.findViewById(ViewIds.saveAndGoToThePartners))).setText($this$applyStateTexts.getString(R.string.lbl_go_to_selected_partner));
        } else if (state instanceof Correction) {
            View view4 = $this$applyStateTexts.getView();
            ((IconCollapsingAppBar) (view4 == null ? null : view4.findViewById(ViewIds.appbarLayout))).setTitle($this$applyStateTexts.getString(R.string.lbl_invoice_dates));
            View view5 = $this$applyStateTexts.getView();
            ((MaterialButton) (view5 == null ? null : view5.findViewById(ViewIds.saveAndGoToThePartners))).setText($this$applyStateTexts.getString(R.string.lbl_save));
        } else if (state instanceof FromPartner) {
            View view6 = $this$applyStateTexts.getView();
            ((IconCollapsingAppBar) (view6 == null ? null : view6.findViewById(ViewIds.appbarLayout))).setTitle($this$applyStateTexts.getString(R.string.lbl_invoice_dates));
            View view7 = $this$applyStateTexts.getView();
            ((MaterialButton) (view7 == null ? null : view7.findViewById(ViewIds.saveAndGoToThePartners))).setText($this$applyStateTexts.getString(R.string.lbl_go_to_products));
        } else if (state instanceof GeneratorOptions) {
            View view8 = $this$applyStateTexts.getView();
            ((IconCollapsingAppBar) (view8 == null ? null : view8.findViewById(ViewIds.appbarLayout))).setTitle($this$applyStateTexts.getString(R.string.lbl_invoice_dates));
            View view9 = $this$applyStateTexts.getView();
            ((MaterialButton) (view9 == null ? null : view9.findViewById(ViewIds.saveAndGoToThePartners))).setText($this$applyStateTexts.getString(R.string.lbl_save));
        } else {
            // As in onSaveButtonClicked, a state not listed above throws NotImplementedError.
            throw new kotlin.NotImplementedError();
        }
    }
}
