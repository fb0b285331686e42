/*
 * Abstract data-binding base for the period statistics layout. It keeps the 18 TwoLineTextView
 * fields, the root layout and the scroll view passed in by a subclass. Binding a
 * PeriodInvoiceMainStatisticsItem to those views is left to the subclass through setItem. The
 * constructor takes 40 view arguments and stores 20 of them.
 */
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

public abstract class PeriodStatisticsBinding extends ViewDataBinding {
    /**
     * This class never assigns item, so it stays null until code outside this class sets it.
     */
    public PeriodInvoiceMainStatisticsItem item;
    /**
     * Fields are declared in numeric order, but the constructor receives them in a different
     * order.
     */
    public final TwoLineTextView statisticItem1;
    public final TwoLineTextView statisticItem2;
    public final TwoLineTextView statisticItem3;
    public final TwoLineTextView statisticItem4;
    public final TwoLineTextView statisticItem5;
    public final TwoLineTextView statisticItem6;
    public final TwoLineTextView statisticItem7;
    public final TwoLineTextView statisticItem8;
    public final TwoLineTextView statisticItem9;
    public final TwoLineTextView statisticItem10;
    public final TwoLineTextView statisticItem11;
    public final TwoLineTextView statisticItem12;
    public final TwoLineTextView statisticItem13;
    public final TwoLineTextView statisticItem14;
    public final TwoLineTextView statisticItem15;
    public final TwoLineTextView statisticItem16;
    public final TwoLineTextView statisticItem17;
    public final TwoLineTextView statisticItem18;
    /**
     * rootLayout and scrollView are the last two constructor arguments.
     */
    public final CoordinatorLayout rootLayout;
    public final NestedScrollView scrollView;

    /**
     * Parameter order must stay aligned with the concrete subclass's call. Only the
     * TwoLineTextView arguments (statisticItemN is the Nth value the subclass binds), the root
     * coordinator layout and the scroll view are kept; the app bar, the card containers, the
     * AccessibleTextViews, the match button and the separator bindings are accepted and dropped
     * here.
     */
    public PeriodStatisticsBinding(Object bindingComponent, View root, int localFieldCount, IconCollapsingAppBar iconCollapsingAppBar, MaterialCardView matchContainer, TwoLineTextView statisticItem1, TwoLineTextView statisticItem3, ViewBindingHelper advanceSettlementFinalInvoiceQuantity, TwoLineTextView statisticItem2, ViewBindingHelper finalInvoiceCreditNotNonHufQuantity, ViewBindingHelper finalInvoiceCreditNotHufQuantity, ViewBindingHelper nonHufSales, ViewBindingHelper hufSales, ViewBindingHelper taxSales, TwoLineTextView statisticItem4, AccessibleTextView nonHufCodeText, AccessibleTextView nonHufText, AccessibleTextView nonHufSalesBillingSale, AccessibleTextView nonHufSalesBillingOffer, AccessibleTextView nonHufCurrencyText, TwoLineTextView statisticItem6, TwoLineTextView statisticItem5, MaterialCardView deliveryNoteModifyingInvoiceContainer, MaterialCardView deliveryNoteInvoiceContainer, TwoLineTextView statisticItem11, TwoLineTextView statisticItem10, TwoLineTextView statisticItem7, TwoLineTextView statisticItem8, TwoLineTextView statisticItem9, MaterialCardView deliveryNoteContainer, TwoLineTextView statisticItem13, TwoLineTextView statisticItem14, AccessibleTextView matchMessageLabel, TwoLineTextView statisticItem15, TwoLineTextView statisticItem12, TwoLineTextView statisticItem16, MaterialCardView matchMessageContainer, TwoLineTextView statisticItem17, MaterialButton matchButton, MaterialCardView matchSucceededContainer, TwoLineTextView statisticItem18, CoordinatorLayout rootLayout, NestedScrollView scrollView) {
        // localFieldCount goes straight to ViewDataBinding as the number of observable fields the
        // binding tracks. The 20 discarded view arguments are 6 MaterialCardViews, 6
        // ViewBindingHelpers, 6 AccessibleTextViews, the app bar and the match button.
        super(bindingComponent, root, localFieldCount);
        // The statistic items arrive in parameter order 1, 3, 2, 4, 6, 5, 11, 10, 7, 8, 9, 13, 14,
        // 15, 12, 16, 17, 18. Since all share one type, swapping two arguments still compiles but
        // puts values into the wrong view.
        this.statisticItem1 = statisticItem1;
        this.statisticItem3 = statisticItem3;
        this.statisticItem2 = statisticItem2;
        this.statisticItem4 = statisticItem4;
        this.statisticItem6 = statisticItem6;
        this.statisticItem5 = statisticItem5;
        this.statisticItem11 = statisticItem11;
        this.statisticItem10 = statisticItem10;
        this.statisticItem7 = statisticItem7;
        this.statisticItem8 = statisticItem8;
        this.statisticItem9 = statisticItem9;
        this.statisticItem13 = statisticItem13;
        this.statisticItem14 = statisticItem14;
        this.statisticItem15 = statisticItem15;
        this.statisticItem12 = statisticItem12;
        this.statisticItem16 = statisticItem16;
        this.statisticItem17 = statisticItem17;
        this.statisticItem18 = statisticItem18;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
    }

    /**
     * Abstract, so each concrete binding decides how the item reaches the 18 statistic views; this
     * class keeps no dirty state for it.
     */
    public abstract void setItem(PeriodInvoiceMainStatisticsItem periodInvoiceMainStatisticsItem);
}
