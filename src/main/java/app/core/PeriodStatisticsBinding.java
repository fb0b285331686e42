package app.core;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import nav.gov.hu.icon.network.model.osa.statistics.response.PeriodInvoiceMainStatisticsItem;
import nav.gov.hu.icon.ui.main.statistics.TwoLineTextView;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;

/**
 * Base for the period statistics layout binding; the concrete subclass implements setItem.
 */
public abstract class PeriodStatisticsBinding extends ViewDataBinding {
    /**
     * Null until a subclass sets it; this class never writes it.
     */
    public PeriodInvoiceMainStatisticsItem item;
    public final TwoLineTextView matchBannerText;
    public final TwoLineTextView matchMessage;
    public final TwoLineTextView advanceSettlementFinalInvoiceCount;
    public final TwoLineTextView netSales;
    public final TwoLineTextView deliveryNoteModifyingInvoiceNonHufQuantity;
    public final TwoLineTextView deliveryNoteModifyingInvoiceHufQuantity;
    public final TwoLineTextView deliveryNoteInvoiceNonHufQuantity;
    public final TwoLineTextView deliveryNoteModifyingInvoiceCount;
    public final TwoLineTextView deliveryNoteModifyingInvoiceQuantity;
    public final TwoLineTextView deliveryNoteInvoiceCount;
    public final TwoLineTextView deliveryNoteInvoiceHufQuantity;
    public final TwoLineTextView deliveryNoteCreditNotNonHufQuantity;
    public final TwoLineTextView deliveryNoteCreditNotHufQuantity;
    public final TwoLineTextView deliveryNoteQuantity;
    public final TwoLineTextView deliveryNoteHufTotalQuantity;
    public final TwoLineTextView deliveryNoteNonHufTotalQuantity;
    public final TwoLineTextView deliveryNoteCreditNotCount;
    public final TwoLineTextView deliveryNoteCreditNotQuantity;
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView scrollView;

    /**
     * Parameter order must stay aligned with the concrete subclass's call. Only the
     * TwoLineTextView arguments, the coordinator layout and the scroll view are kept; the app bar,
     * the card containers, the AccessibleTextViews, the match button and the ProductItemViewModel
     * arguments are accepted and dropped here.
     */
    public PeriodStatisticsBinding(Object bindingComponent, View root, int localFieldCount, IconCollapsingAppBar iconCollapsingAppBar, MaterialCardView matchContainer, TwoLineTextView matchBannerText, TwoLineTextView matchMessage, ProductItemViewModel advanceSettlementFinalInvoiceQuantity, TwoLineTextView advanceSettlementFinalInvoiceCount, ProductItemViewModel finalInvoiceCreditNotNonHufQuantity, ProductItemViewModel finalInvoiceCreditNotHufQuantity, ProductItemViewModel nonHufSales, ProductItemViewModel hufSales, ProductItemViewModel taxSales, TwoLineTextView netSales, AccessibleTextView nonHufCodeText, AccessibleTextView nonHufText, AccessibleTextView nonHufSalesBillingSale, AccessibleTextView nonHufSalesBillingOffer, AccessibleTextView nonHufCurrencyText, TwoLineTextView deliveryNoteModifyingInvoiceNonHufQuantity, TwoLineTextView deliveryNoteModifyingInvoiceHufQuantity, MaterialCardView deliveryNoteModifyingInvoiceContainer, MaterialCardView deliveryNoteInvoiceContainer, TwoLineTextView deliveryNoteInvoiceNonHufQuantity, TwoLineTextView deliveryNoteModifyingInvoiceCount, TwoLineTextView deliveryNoteModifyingInvoiceQuantity, TwoLineTextView deliveryNoteInvoiceCount, TwoLineTextView deliveryNoteInvoiceHufQuantity, MaterialCardView deliveryNoteContainer, TwoLineTextView deliveryNoteCreditNotNonHufQuantity, TwoLineTextView deliveryNoteCreditNotHufQuantity, AccessibleTextView matchMessageLabel, TwoLineTextView deliveryNoteQuantity, TwoLineTextView deliveryNoteHufTotalQuantity, TwoLineTextView deliveryNoteNonHufTotalQuantity, MaterialCardView matchMessageContainer, TwoLineTextView deliveryNoteCreditNotCount, MaterialButton matchButton, MaterialCardView matchSucceededContainer, TwoLineTextView deliveryNoteCreditNotQuantity, CoordinatorLayout coordinatorLayout, NestedScrollView scrollView) {
        // localFieldCount tells ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.matchBannerText = matchBannerText;
        this.matchMessage = matchMessage;
        this.advanceSettlementFinalInvoiceCount = advanceSettlementFinalInvoiceCount;
        this.netSales = netSales;
        this.deliveryNoteModifyingInvoiceNonHufQuantity = deliveryNoteModifyingInvoiceNonHufQuantity;
        this.deliveryNoteModifyingInvoiceHufQuantity = deliveryNoteModifyingInvoiceHufQuantity;
        this.deliveryNoteInvoiceNonHufQuantity = deliveryNoteInvoiceNonHufQuantity;
        this.deliveryNoteModifyingInvoiceCount = deliveryNoteModifyingInvoiceCount;
        this.deliveryNoteModifyingInvoiceQuantity = deliveryNoteModifyingInvoiceQuantity;
        this.deliveryNoteInvoiceCount = deliveryNoteInvoiceCount;
        this.deliveryNoteInvoiceHufQuantity = deliveryNoteInvoiceHufQuantity;
        this.deliveryNoteCreditNotNonHufQuantity = deliveryNoteCreditNotNonHufQuantity;
        this.deliveryNoteCreditNotHufQuantity = deliveryNoteCreditNotHufQuantity;
        this.deliveryNoteQuantity = deliveryNoteQuantity;
        this.deliveryNoteHufTotalQuantity = deliveryNoteHufTotalQuantity;
        this.deliveryNoteNonHufTotalQuantity = deliveryNoteNonHufTotalQuantity;
        this.deliveryNoteCreditNotCount = deliveryNoteCreditNotCount;
        this.deliveryNoteCreditNotQuantity = deliveryNoteCreditNotQuantity;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
    }

    public abstract void setItem(PeriodInvoiceMainStatisticsItem periodInvoiceMainStatisticsItem);
}
