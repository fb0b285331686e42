/*
 * Fills a statistics screen from one PeriodInvoiceMainStatisticsItem using Android data binding.
 * The constructors turn the inflated layout into a 46-slot view array, hand the typed views to the
 * superclass and schedule a first pass through invalidateAll. setItem stores the item, sets a
 * dirty bit and asks for a rebind. executeBindings then takes and clears the dirty bits, reads
 * each nested statistic with null checks and formats the values as text: plain counts, fault and
 * compression rates with a "%" suffix, and processing totals as accepted plus rejected. It writes
 * the results into 18 subtitle views and hides the scroll view when there is no item. mDirtyFlags
 * is the shared state, and it is read and written only under a lock on this object.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.network.model.osa.statistics.response.InTotal;
import nav.gov.hu.icon.network.model.osa.statistics.response.InterfaceErrorStatistic;
import nav.gov.hu.icon.network.model.osa.statistics.response.InterfaceTrafficStatistic;
import nav.gov.hu.icon.network.model.osa.statistics.response.InvoiceProcessingStatistic;
import nav.gov.hu.icon.network.model.osa.statistics.response.PeriodInvoiceMainStatisticsItem;
import nav.gov.hu.icon.network.model.osa.statistics.response.RequestProcessingStatistic;
import nav.gov.hu.icon.network.model.osa.statistics.response.TotalAnnul;
import nav.gov.hu.icon.network.model.osa.statistics.response.TotalCreate;
import nav.gov.hu.icon.network.model.osa.statistics.response.TotalModify;
import nav.gov.hu.icon.network.model.osa.statistics.response.TotalStorno;
import nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission.InvoiceSubmissionStatistic;
import nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission.TotalCompressedRequests;
import nav.gov.hu.icon.network.model.osa.statistics.response.invoice_submission.TotalUncompressedRequests;
import nav.gov.hu.icon.network.model.osa.statistics.response.invoice_type.InvoiceTypeStatistic;
import nav.gov.hu.icon.ui.main.statistics.TwoLineTextView;
import nav.gov.hu.icon.ui.widget.AccessibleTextView;
import nav.gov.hu.icon.ui.widget.IconCollapsingAppBar;

public class PeriodStatisticsBinding2 extends PeriodStatisticsBinding  {

    /**
     * There are no included layouts, so mapBindings creates no sub-bindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 26 to 45 of the array that mapBindings fills. The
     * constructor takes slots 0 to 25 for the remaining views, so each index here must agree with
     * the cast applied to that slot there.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 26 to 31 hold separator views, which the constructor wraps with
        // ViewBindingHelper.bind instead of casting.
        sViewsWithIds.put(R.id.interfaceStatSeparator, 26);
        sViewsWithIds.put(R.id.interfaceErrorStatSeparator, 27);
        sViewsWithIds.put(R.id.interfaceStatSeparator2, 28);
        sViewsWithIds.put(R.id.interfaceStatSeparator3, 29);
        sViewsWithIds.put(R.id.interfaceStatSeparator4, 30);
        sViewsWithIds.put(R.id.interfaceStatSeparator5, 31);
        // Slot 32 is cast to IconCollapsingAppBar and slot 33 to MaterialButton, so these ids must
        // point at views of those types.
        sViewsWithIds.put(R.id.appbar, 32);
        sViewsWithIds.put(R.id.queryButton, 33);
        sViewsWithIds.put(R.id.interfaceTrafficCard, 34);
        sViewsWithIds.put(R.id.interfaceStatTitle, 35);
        sViewsWithIds.put(R.id.interfaceErrorCard, 36);
        sViewsWithIds.put(R.id.interfaceStatTitle1, 37);
        sViewsWithIds.put(R.id.invoiceSubmissionCard, 38);
        sViewsWithIds.put(R.id.invoiceSubmissionStatTitle, 39);
        sViewsWithIds.put(R.id.invoiceTypeCard, 40);
        sViewsWithIds.put(R.id.interfaceStatTitle3, 41);
        sViewsWithIds.put(R.id.requestProcessingCard, 42);
        sViewsWithIds.put(R.id.interfaceStatTitle4, 43);
        sViewsWithIds.put(R.id.invoiceProcessingCard, 44);
        sViewsWithIds.put(R.id.interfaceStatTitle5, 45);
    }


    // views
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayout;

    /**
     * Like the other five layouts, it is taken from the bindings array in the constructor, here
     * from slot 15. Only its tag is cleared, and executeBindings never sets a value on it.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout thirdLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout fourthLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout fifthLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout sixthLayout;

    /**
     * Bit 0x1 means the item changed and 0x2 means everything must be rebound. The start value -1
     * has every bit set, so the binding counts as pending until invalidateAll replaces it with 0x2
     * and the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    /**  @param bindingComponent The bundle of data binding components from the mapper*/
    public PeriodStatisticsBinding2(DataBindingComponent bindingComponent, View root) {
        // 46 slots cover indices 0 to 45, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout, or a ClassCastException is thrown. The
     * argument order must follow the superclass constructor. The 0 is the number of observable
     * fields this binding watches, which is why onFieldChange has nothing to handle.
     */
    public PeriodStatisticsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconCollapsingAppBar) bindings[32]
            , (MaterialCardView) bindings[36]
            , (TwoLineTextView) bindings[7]
            , (TwoLineTextView) bindings[9]
            , (bindings[27] != null) ? ViewBindingHelper.bind((View) bindings[27]) : null
            , (TwoLineTextView) bindings[8]
            , (bindings[26] != null) ? ViewBindingHelper.bind((View) bindings[26]) : null
            , (bindings[28] != null) ? ViewBindingHelper.bind((View) bindings[28]) : null
            , (bindings[29] != null) ? ViewBindingHelper.bind((View) bindings[29]) : null
            , (bindings[30] != null) ? ViewBindingHelper.bind((View) bindings[30]) : null
            , (bindings[31] != null) ? ViewBindingHelper.bind((View) bindings[31]) : null
            , (TwoLineTextView) bindings[3]
            , (AccessibleTextView) bindings[35]
            , (AccessibleTextView) bindings[37]
            , (AccessibleTextView) bindings[41]
            , (AccessibleTextView) bindings[43]
            , (AccessibleTextView) bindings[45]
            , (TwoLineTextView) bindings[5]
            , (TwoLineTextView) bindings[4]
            , (MaterialCardView) bindings[34]
            , (MaterialCardView) bindings[44]
            , (TwoLineTextView) bindings[25]
            , (TwoLineTextView) bindings[24]
            , (TwoLineTextView) bindings[21]
            , (TwoLineTextView) bindings[22]
            , (TwoLineTextView) bindings[23]
            , (MaterialCardView) bindings[38]
            , (TwoLineTextView) bindings[12]
            , (TwoLineTextView) bindings[13]
            , (AccessibleTextView) bindings[39]
            , (TwoLineTextView) bindings[14]
            , (TwoLineTextView) bindings[11]
            , (TwoLineTextView) bindings[16]
            , (MaterialCardView) bindings[40]
            , (TwoLineTextView) bindings[17]
            , (MaterialButton) bindings[33]
            , (MaterialCardView) bindings[42]
            , (TwoLineTextView) bindings[19]
            , (CoordinatorLayout) bindings[0]
            , (NestedScrollView) bindings[1]
            );
        // Clears the tags the layout carried so mapBindings could find these views, once each
        // view's slot has been read.
        this.statisticItem1.setTag(null);
        this.statisticItem2.setTag(null);
        this.statisticItem3.setTag(null);
        this.statisticItem4.setTag(null);
        this.statisticItem5.setTag(null);
        this.statisticItem6.setTag(null);
        this.statisticItem7.setTag(null);
        this.statisticItem8.setTag(null);
        this.statisticItem9.setTag(null);
        this.statisticItem10.setTag(null);
        this.statisticItem11.setTag(null);
        this.statisticItem12.setTag(null);
        this.statisticItem13.setTag(null);
        this.statisticItem14.setTag(null);
        this.statisticItem15.setTag(null);
        this.statisticItem16.setTag(null);
        this.statisticItem17.setTag(null);
        // The six ConstraintLayouts come from slots 10, 15, 18, 2, 20 and 6, and their tags are
        // cleared for the same reason as above.
        this.firstLayout = (ConstraintLayout) bindings[10];
        this.firstLayout.setTag(null);
        this.secondLayout = (ConstraintLayout) bindings[15];
        this.secondLayout.setTag(null);
        this.thirdLayout = (ConstraintLayout) bindings[18];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (ConstraintLayout) bindings[2];
        this.fourthLayout.setTag(null);
        this.fifthLayout = (ConstraintLayout) bindings[20];
        this.fifthLayout.setTag(null);
        this.sixthLayout = (ConstraintLayout) bindings[6];
        this.sixthLayout.setTag(null);
        this.statisticItem18.setTag(null);
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after every field is assigned, because it requests the first executeBindings.
        // With no item yet, that pass makes the scroll view invisible. It shows "0" for the five
        // processing totals and "0.0" for average warnings, and leaves the other subtitles null.
        invalidateAll();
    }

    @Override
    public void setItem(PeriodInvoiceMainStatisticsItem item) {
        this.item = item;
        // The same lock guards every read and write of mDirtyFlags, so this bit cannot fall
        // between the snapshot and the reset in executeBindings.
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with field id 1, then schedules executeBindings instead of
        // running it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock. A setItem that arrives later sets its
        // bit again and causes another pass instead of being wiped by this reset.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass works on a single item even if setItem replaces it
        // meanwhile.
        final PeriodInvoiceMainStatisticsItem item_ = this.item;
        // Every value starts as null, or 0 for primitives, so any part missing from the item
        // leaves its subtitle set to null.
        InterfaceTrafficStatistic itemInterfaceTrafficStatistic = null;
        InterfaceErrorStatistic itemInterfaceErrorStatistic = null;
        InvoiceProcessingStatistic itemInvoiceProcessingStatistic = null;
        InvoiceTypeStatistic itemInvoiceTypeStatistic = null;
        InvoiceSubmissionStatistic itemInvoiceSubmissionStatistic = null;
        RequestProcessingStatistic itemRequestProcessingStatistic2 = null;
        boolean itemJavaLangObjectNull = false;
        int itemJavaLangObjectNullViewINVISIBLEViewVISIBLE = 0;
        Integer interfaceTrafficStatisticUnsuccessfulTotal = null;
        Integer interfaceTrafficStatisticInTotal = null;
        Integer interfaceTrafficStatisticSuccessfulTotal = null;
        Integer interfaceErrorStatisticServerSideFaultRate = null;
        Integer interfaceErrorStatisticCumulatedFaultRate = null;
        Integer interfaceErrorStatisticClientSideFaultRate = null;
        TotalStorno itemInvoiceProcessingStatisticTotalStorno = null;
        TotalModify itemInvoiceProcessingStatisticTotalModify = null;
        TotalAnnul itemInvoiceProcessingStatisticTotalAnnul = null;
        TotalCreate itemInvoiceProcessingStatisticTotalCreate = null;
        InTotal itemInvoiceProcessingStatisticInTotal = null;
        Integer itemInvoiceProcessingStatisticTotalStornoAccepted = null;
        Integer itemInvoiceProcessingStatisticTotalStornoRejected = null;
        Integer itemInvoiceProcessingStatisticTotalModifyAccepted = null;
        Integer itemInvoiceProcessingStatisticTotalModifyRejected = null;
        Integer itemInvoiceProcessingStatisticTotalAnnulAccepted = null;
        Integer itemInvoiceProcessingStatisticTotalAnnulRejected = null;
        Integer itemInvoiceProcessingStatisticTotalCreateAccepted = null;
        Integer itemInvoiceProcessingStatisticTotalCreateRejected = null;
        Integer itemInvoiceProcessingStatisticInTotalAccepted = null;
        Integer itemInvoiceProcessingStatisticInTotalRejected = null;
        InTotal itemInvoiceTypeStatisticInTotal = null;
        double itemInvoiceTypeStatisticAverageWarningsPerInvoice = 0;
        Integer itemInvoiceTypeStatisticInTotalQuantity = null;
        TotalUncompressedRequests itemInvoiceSubmissionStatisticTotalUncompressedRequests = null;
        InTotal interfaceSubmissionStatisticInTotal = null;
        Double interfaceSubmissionStatisticRequestCompressionRate = null;
        TotalCompressedRequests itemInvoiceSubmissionStatisticTotalCompressedRequests = null;
        Integer interfaceSubmissionStatisticTotalRequestCount = null;
        Integer interfaceSubmissionStatisticInTotalRequestCount = null;
        Integer requestSubmissionStatisticTotalCompress = null;
        InTotal itemRequestProcessingStatistic2InTotal = null;
        Integer itemRequestProcessingStatistic2InTotalNotified = null;
        String unsuccessfulTotalString = null;
        String inTotalString = null;
        String successfulTotalString = null;
        String serverSideFaultRateString = null;
        String cumulatedFaultRateString = null;
        String clientSideFaultRateString = null;
        String requestCompressionRateString = null;
        String serverSideFaultRatePercent = null;
        String cumulatedFaultRatePercent = null;
        String clientSideFaultRatePercent = null;
        String requestCompressionRatePercent = null;
        String averageWarningsPerInvoiceString = null;
        String quantityString = null;
        String uncompressedRequestCountString = null;
        String submissionInTotalRequestCountString = null;
        String compressedRequestCountString = null;
        String notifiedString = null;
        String totalStornoString = null;
        String totalModifyString = null;
        String totalAnnulString = null;
        String totalCreateString = null;
        String processingInTotalString = null;

        // The 0x3 mask combines the item-changed bit and the rebind-all bit.
        if ((dirtyFlags & 0x3L) != 0) {


                // With no item, every statistic section stays null and all later reads are
                // skipped.
                if (item_ != null) {
                    // read item.interfaceTrafficStatistic
                    itemInterfaceTrafficStatistic = item_.getInterfaceTrafficStatistic();
                    // read item.interfaceErrorStatistic
                    itemInterfaceErrorStatistic = item_.getInterfaceErrorStatistic();
                    // read item.invoiceProcessingStatistic
                    itemInvoiceProcessingStatistic = item_.getInvoiceProcessingStatistic();
                    // read item.invoiceTypeStatistic
                    itemInvoiceTypeStatistic = item_.getInvoiceTypeStatistic();
                    // read item.invoiceSubmissionStatistic
                    itemInvoiceSubmissionStatistic = item_.getInvoiceSubmissionStatistic();
                    // read item.requestProcessingStatistic
                    itemRequestProcessingStatistic2 = item_.getRequestProcessingStatistic();
                 }

            // read item == null
            itemJavaLangObjectNull = (item_) == (null);

            // This tests the same mask again, so it always holds here. The 0x4 or 0x8 bit goes
            // only into the local copy, not back into mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // Each section is read on its own, so one missing section blanks only its own
                // subtitles.
                if (itemInterfaceTrafficStatistic != null) {
                    // read item.interfaceTrafficStatistic.unsuccessfulTotal
                    interfaceTrafficStatisticUnsuccessfulTotal = itemInterfaceTrafficStatistic.getUnsuccessfulTotal();
                    // read item.interfaceTrafficStatistic.inTotal
                    interfaceTrafficStatisticInTotal = itemInterfaceTrafficStatistic.getInTotal();
                    // read item.interfaceTrafficStatistic.successfulTotal
                    interfaceTrafficStatisticSuccessfulTotal = itemInterfaceTrafficStatistic.getSuccessfulTotal();
                }


                // Fault rates arrive as Integers, so each rate prints without decimals before the
                // "%" is added further down.
                if (itemInterfaceErrorStatistic != null) {
                    // read item.interfaceErrorStatistic.serverSideFaultRate
                    interfaceErrorStatisticServerSideFaultRate = itemInterfaceErrorStatistic.getServerSideFaultRate();
                    // read item.interfaceErrorStatistic.cumulatedFaultRate
                    interfaceErrorStatisticCumulatedFaultRate = itemInterfaceErrorStatistic.getCumulatedFaultRate();
                    // read item.interfaceErrorStatistic.clientSideFaultRate
                    interfaceErrorStatisticClientSideFaultRate = itemInterfaceErrorStatistic.getClientSideFaultRate();
                }


                // Five sub-objects, each holding accepted and rejected counts, feed the five
                // processing totals computed near the end.
                if (itemInvoiceProcessingStatistic != null) {
                    // read item.invoiceProcessingStatistic.totalStorno
                    itemInvoiceProcessingStatisticTotalStorno = itemInvoiceProcessingStatistic.getTotalStorno();
                    // read item.invoiceProcessingStatistic.totalModify
                    itemInvoiceProcessingStatisticTotalModify = itemInvoiceProcessingStatistic.getTotalModify();
                    // read item.invoiceProcessingStatistic.totalAnnul
                    itemInvoiceProcessingStatisticTotalAnnul = itemInvoiceProcessingStatistic.getTotalAnnul();
                    // read item.invoiceProcessingStatistic.totalCreate
                    itemInvoiceProcessingStatisticTotalCreate = itemInvoiceProcessingStatistic.getTotalCreate();
                    // read item.invoiceProcessingStatistic.inTotal
                    itemInvoiceProcessingStatisticInTotal = itemInvoiceProcessingStatistic.getInTotal();
                }


                // averageWarningsPerInvoice is a primitive double and cannot be null. The else
                // branch sets 0, so a missing section shows "0.0".
                if (itemInvoiceTypeStatistic != null) {
                    // read item.invoiceTypeStatistic.inTotal
                    itemInvoiceTypeStatisticInTotal = itemInvoiceTypeStatistic.getInTotal();
                    // read item.invoiceTypeStatistic.averageWarningsPerInvoice
                    itemInvoiceTypeStatisticAverageWarningsPerInvoice = itemInvoiceTypeStatistic.getAverageWarningsPerInvoice();
                }
                else {
                    itemInvoiceTypeStatisticAverageWarningsPerInvoice = 0;
                }


                // Keeps the two request-count holders and the in-total holder as objects; their
                // counts are pulled out further down once each is known to be non-null.
                if (itemInvoiceSubmissionStatistic != null) {
                    // read item.invoiceSubmissionStatistic.totalUncompressedRequests
                    itemInvoiceSubmissionStatisticTotalUncompressedRequests = itemInvoiceSubmissionStatistic.getTotalUncompressedRequests();
                    // read item.invoiceSubmissionStatistic.inTotal
                    interfaceSubmissionStatisticInTotal = itemInvoiceSubmissionStatistic.getInTotal();
                    // read item.invoiceSubmissionStatistic.requestCompressionRate
                    interfaceSubmissionStatisticRequestCompressionRate = itemInvoiceSubmissionStatistic.getRequestCompressionRate();
                    // read item.invoiceSubmissionStatistic.totalCompressedRequests
                    itemInvoiceSubmissionStatisticTotalCompressedRequests = itemInvoiceSubmissionStatistic.getTotalCompressedRequests();
                }


                // Only the notified count inside inTotal is used from this section.
                if (itemRequestProcessingStatistic2 != null) {
                    // read item.requestProcessingStatistic.inTotal
                    itemRequestProcessingStatistic2InTotal = itemRequestProcessingStatistic2.getInTotal();
                }

            // read item == null ? View.INVISIBLE : View.VISIBLE
            itemJavaLangObjectNullViewINVISIBLEViewVISIBLE = ((itemJavaLangObjectNull) ? (View.INVISIBLE) : (View.VISIBLE));

             // Counts become plain decimal text, so 42 becomes "42", and a null count stays null.
             if (interfaceTrafficStatisticUnsuccessfulTotal != null) {
                unsuccessfulTotalString = interfaceTrafficStatisticUnsuccessfulTotal.toString();
             }

             if (interfaceTrafficStatisticInTotal != null) {
                inTotalString = interfaceTrafficStatisticInTotal.toString();
             }

             if (interfaceTrafficStatisticSuccessfulTotal != null) {
                successfulTotalString = interfaceTrafficStatisticSuccessfulTotal.toString();
             }

             if (interfaceErrorStatisticServerSideFaultRate != null) {
                serverSideFaultRateString = interfaceErrorStatisticServerSideFaultRate.toString();
             }

             if (interfaceErrorStatisticCumulatedFaultRate != null) {
                cumulatedFaultRateString = interfaceErrorStatisticCumulatedFaultRate.toString();
             }

             if (interfaceErrorStatisticClientSideFaultRate != null) {
                clientSideFaultRateString = interfaceErrorStatisticClientSideFaultRate.toString();
             }

                     // The second level is read only when its parent was found. Accepted and
                     // rejected stay boxed Integers that may still be null.
                     if (itemInvoiceProcessingStatisticTotalStorno != null) {
                        // read item.invoiceProcessingStatistic.totalStorno.accepted
                        itemInvoiceProcessingStatisticTotalStornoAccepted = itemInvoiceProcessingStatisticTotalStorno.getAccepted();
                        // read item.invoiceProcessingStatistic.totalStorno.rejected
                        itemInvoiceProcessingStatisticTotalStornoRejected = itemInvoiceProcessingStatisticTotalStorno.getRejected();
                     }
                     if (itemInvoiceProcessingStatisticTotalModify != null) {
                        // read item.invoiceProcessingStatistic.totalModify.accepted
                        itemInvoiceProcessingStatisticTotalModifyAccepted = itemInvoiceProcessingStatisticTotalModify.getAccepted();
                        // read item.invoiceProcessingStatistic.totalModify.rejected
                        itemInvoiceProcessingStatisticTotalModifyRejected = itemInvoiceProcessingStatisticTotalModify.getRejected();
                     }
                     if (itemInvoiceProcessingStatisticTotalAnnul != null) {
                        // read item.invoiceProcessingStatistic.totalAnnul.accepted
                        itemInvoiceProcessingStatisticTotalAnnulAccepted = itemInvoiceProcessingStatisticTotalAnnul.getAccepted();
                        // read item.invoiceProcessingStatistic.totalAnnul.rejected
                        itemInvoiceProcessingStatisticTotalAnnulRejected = itemInvoiceProcessingStatisticTotalAnnul.getRejected();
                     }
                     if (itemInvoiceProcessingStatisticTotalCreate != null) {
                        // read item.invoiceProcessingStatistic.totalCreate.accepted
                        itemInvoiceProcessingStatisticTotalCreateAccepted = itemInvoiceProcessingStatisticTotalCreate.getAccepted();
                        // read item.invoiceProcessingStatistic.totalCreate.rejected
                        itemInvoiceProcessingStatisticTotalCreateRejected = itemInvoiceProcessingStatisticTotalCreate.getRejected();
                     }
                     if (itemInvoiceProcessingStatisticInTotal != null) {
                        // read item.invoiceProcessingStatistic.inTotal.rejected
                        itemInvoiceProcessingStatisticInTotalRejected = itemInvoiceProcessingStatisticInTotal.getRejected();
                        // read item.invoiceProcessingStatistic.inTotal.accepted
                        itemInvoiceProcessingStatisticInTotalAccepted = itemInvoiceProcessingStatisticInTotal.getAccepted();
                     }
                     // quantity is a boxed Integer and may be null, unlike average warnings.
                     if (itemInvoiceTypeStatisticInTotal != null) {
                        // read item.invoiceTypeStatistic.inTotal.quantity
                        itemInvoiceTypeStatisticInTotalQuantity = itemInvoiceTypeStatisticInTotal.getQuantity();
                     }

            // String.valueOf on a double always gives text with a decimal point: 1.5 gives "1.5"
            // and 2 gives "2.0". This subtitle is therefore never blank during a pass.
            averageWarningsPerInvoiceString = String.valueOf(itemInvoiceTypeStatisticAverageWarningsPerInvoice);

                     if (itemInvoiceSubmissionStatisticTotalUncompressedRequests != null) {
                        // read item.invoiceSubmissionStatistic.totalUncompressedRequests.requestCount
                        interfaceSubmissionStatisticTotalRequestCount = itemInvoiceSubmissionStatisticTotalUncompressedRequests.getRequestCount();
                     }
                     // The in-total request count and the uncompressed count above come from
                     // separate holders, and either may be missing alone.
                     if (interfaceSubmissionStatisticInTotal != null) {
                        // read item.invoiceSubmissionStatistic.inTotal.requestCount
                        interfaceSubmissionStatisticInTotalRequestCount = interfaceSubmissionStatisticInTotal.getRequestCount();
                     }

             // The compression rate is a Double, so its text keeps a decimal point.
             if (interfaceSubmissionStatisticRequestCompressionRate != null) {
                requestCompressionRateString = interfaceSubmissionStatisticRequestCompressionRate.toString();
             }

                     if (itemInvoiceSubmissionStatisticTotalCompressedRequests != null) {
                        // read item.invoiceSubmissionStatistic.totalCompressedRequests.requestCount
                        requestSubmissionStatisticTotalCompress = itemInvoiceSubmissionStatisticTotalCompressedRequests.getRequestCount();
                     }
                     if (itemRequestProcessingStatistic2InTotal != null) {
                        // read item.requestProcessingStatistic.inTotal.notified
                        itemRequestProcessingStatistic2InTotalNotified = itemRequestProcessingStatistic2InTotal.getNotified();
                     }

            // A "%" is appended only when the rate exists: 12 gives "12%", and null stays null.
            serverSideFaultRatePercent = (serverSideFaultRateString != null) ? (serverSideFaultRateString) + ("%") : null;
            cumulatedFaultRatePercent = (cumulatedFaultRateString != null) ? (cumulatedFaultRateString) + ("%") : null;
            clientSideFaultRatePercent = (clientSideFaultRateString != null) ? (clientSideFaultRateString) + ("%") : null;
            // safeUnbox turns a null Integer into 0, so a missing accepted or rejected count adds
            // nothing to its total.
            int totalStornoAccepted = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalStornoAccepted);
            int totalStornoRejected = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalStornoRejected);
            int totalModifyAccepted = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalModifyAccepted);
            int totalModifyRejected = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalModifyRejected);
            int totalAnnulAccepted = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalAnnulAccepted);
            int totalAnnulRejected = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalAnnulRejected);
            int totalCreateAccepted = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalCreateAccepted);
            int totalCreateRejected = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticTotalCreateRejected);
            int inTotalRejected = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticInTotalRejected);
            int inTotalAccepted = ViewDataBinding.safeUnbox(itemInvoiceProcessingStatisticInTotalAccepted);
            // A compression rate of 12.5 gives "12.5%" and 50 gives "50.0%"; null stays null.
            requestCompressionRatePercent = (requestCompressionRateString != null) ? (requestCompressionRateString) + ("%") : null;

             // Same null-preserving conversion as the traffic counts: a missing value leaves its
             // subtitle null.
             if (itemInvoiceTypeStatisticInTotalQuantity != null) {
                quantityString = itemInvoiceTypeStatisticInTotalQuantity.toString();
             }

             if (interfaceSubmissionStatisticTotalRequestCount != null) {
                uncompressedRequestCountString = interfaceSubmissionStatisticTotalRequestCount.toString();
             }

             if (interfaceSubmissionStatisticInTotalRequestCount != null) {
                submissionInTotalRequestCountString = interfaceSubmissionStatisticInTotalRequestCount.toString();
             }

             if (requestSubmissionStatisticTotalCompress != null) {
                compressedRequestCountString = requestSubmissionStatisticTotalCompress.toString();
             }

             if (itemRequestProcessingStatistic2InTotalNotified != null) {
                notifiedString = itemRequestProcessingStatistic2InTotalNotified.toString();
             }

                // Each total is accepted plus rejected, so 7 accepted and 3 rejected give "10".
                // The sum is plain int addition and wraps past Integer.MAX_VALUE.
                int totalModifySum = (totalModifyAccepted) + (totalModifyRejected);
                int totalAnnulSum = (totalAnnulAccepted) + (totalAnnulRejected);
                int totalCreateSum = (totalCreateAccepted) + (totalCreateRejected);
                int inTotalSum = (inTotalAccepted) + (inTotalRejected);
                // These five strings are never null, because missing counts were unboxed to 0, so
                // a missing processing section shows "0" in each.
                totalStornoString = java.lang.Integer.toString((totalStornoAccepted) + (totalStornoRejected));
                totalModifyString = java.lang.Integer.toString(totalModifySum);
                totalAnnulString = java.lang.Integer.toString(totalAnnulSum);
                totalCreateString = java.lang.Integer.toString(totalCreateSum);
                processingInTotalString = java.lang.Integer.toString(inTotalSum);
        }
        // Same condition as the computing block, so views are written only in passes that computed
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            // Subtitles 1 to 3 show the client, cumulated and server fault rates. Subtitles 4 to 6
            // show successful, total and unsuccessful traffic. Subtitles 7 to 11 show the
            // processing totals. Subtitles 12 to 15 show the submission figures, 16 and 17 the
            // invoice type figures, and 18 the notified count.
            this.statisticItem1.setSubtitle(clientSideFaultRatePercent);
            this.statisticItem2.setSubtitle(cumulatedFaultRatePercent);
            this.statisticItem3.setSubtitle(serverSideFaultRatePercent);
            this.statisticItem4.setSubtitle(successfulTotalString);
            this.statisticItem5.setSubtitle(inTotalString);
            this.statisticItem6.setSubtitle(unsuccessfulTotalString);
            // Processing totals run in this order: overall, annulment, creation, modification,
            // then storno.
            this.statisticItem7.setSubtitle(processingInTotalString);
            this.statisticItem8.setSubtitle(totalAnnulString);
            this.statisticItem9.setSubtitle(totalCreateString);
            this.statisticItem10.setSubtitle(totalModifyString);
            this.statisticItem11.setSubtitle(totalStornoString);
            this.statisticItem12.setSubtitle(compressedRequestCountString);
            this.statisticItem13.setSubtitle(requestCompressionRatePercent);
            this.statisticItem14.setSubtitle(submissionInTotalRequestCountString);
            this.statisticItem15.setSubtitle(uncompressedRequestCountString);
            this.statisticItem16.setSubtitle(averageWarningsPerInvoiceString);
            this.statisticItem17.setSubtitle(quantityString);
            this.statisticItem18.setSubtitle(notifiedString);
            // Hidden whenever the item is null, shown otherwise.
            this.scrollView.setVisibility(itemJavaLangObjectNullViewINVISIBLEViewVISIBLE);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing, which drops a pending 0x1 bit. 0x2 alone already makes
        // executeBindings do the full pass.
        synchronized(this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item == null ? View.INVISIBLE : View.VISIBLE, item is not null
        flag 3 (0x8L): item == null ? View.INVISIBLE : View.VISIBLE, item is null
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id and reports false for each. Here the item is set through
        // setItem.
        return false;
    }
}
