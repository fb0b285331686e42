/*
 * Builds SummaryUIModel objects from an invoice or from an invoice template, sharing mapDiscount
 * to turn the discount's type and sum-basis names into enum values. Both paths fill only notes and
 * discount through the constructor. The template path also sets a normal total due when the
 * template has a total due.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoiceDiscount;
import nav.gov.hu.icon.network.model.templates.list.InvoiceTemplateType;
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType;
import nav.gov.hu.icon.ui.main.createInvoice.summary.discount.DiscountCalculator;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.SummaryUIModel;

public final class SummaryUiModelMapper {

    /**
     * Single shared instance; the mapper holds no other state.
     */
    public final static SummaryUiModelMapper INSTANCE = new SummaryUiModelMapper();

    /**
     * Only the notes and the discount come from the invoice. The other arguments stay null, as in
     * fromTemplate.
     */
    public final SummaryUIModel fromInvoice(Invoice invoice) {
        Intrinsics.checkNotNullParameter(invoice, "invoice");

        return new SummaryUIModel(
                new InvoiceNotes(invoice.getNote1(), invoice.getNote2(), invoice.getNote3()),
                mapDiscount(invoice.getInvoiceDiscount()),
                null,
                null,
                null,
                null,
                null
        );
    }

    public final SummaryUIModel fromTemplate(TemplateWithPadType template) {
        Intrinsics.checkNotNullParameter(template, "template");

        InvoiceTemplateType invoiceTemplate = template.getInvoiceTemplate();
        InvoiceNotes invoiceNotes = new InvoiceNotes(invoiceTemplate.getNote1(), invoiceTemplate.getNote2(), invoiceTemplate.getNote3());
        TemplateSettings tem = mapDiscount(invoiceTemplate.getInvoiceDiscount());


        SummaryUIModel model = new SummaryUIModel(
                invoiceNotes,
                tem,
                null,
                null,
                null,
                null,
                null
        );

        BigDecimal totalDue = invoiceTemplate.getTotalDue();
        if (totalDue != null) {
            BigDecimal grossTotal = invoiceTemplate.getGrossTotal();
            // Gross total falls back to zero when null. The due amount becomes null when it equals
            // the gross total by equals, which for BigDecimal also compares scale. For example,
            // gross 1000 and due 1000 give (1000, null), due 800 gives (1000, 800), and due
            // 1000.00 against 1000 is kept.
            DueAmount dueAmount = new DueAmount(grossTotal == null ? BigDecimalUtils.getZero() : grossTotal, Intrinsics.areEqual(totalDue, invoiceTemplate.getGrossTotal()) ? null : totalDue);
            model.setNormalTotalDue(dueAmount);
        }

        return model;
    }

    /**
     * Returns null for a null discount, a null type, or a type other than SUM or PERCENT. valueOf
     * throws IllegalArgumentException when a stored name matches no constant. SUM keeps the sum
     * basis, while PERCENT passes null for it.
     */
    public final TemplateSettings mapDiscount(InvoiceDiscount discount) {
        TemplateSettings t = null;

        if(discount != null) {
            DiscountCalculator.DiscountType dicountType =  discount.getDiscountType() != null ? DiscountCalculator.DiscountType.valueOf(discount.getDiscountType()) : null;
            DiscountCalculator.SumBasis discountSumType =  discount.getDiscountSumType() != null ? DiscountCalculator.SumBasis.valueOf(discount.getDiscountSumType()) : null;

            if(dicountType != null) {
                switch (dicountType) {
                    case SUM:
                        return  new TemplateSettings(discount.getDiscountSum(), dicountType, discountSumType);
                    case PERCENT:
                        return  new TemplateSettings(discount.getDiscountPercent(), dicountType, null);

                    default:
                }

            }
        }

        return t;
    }
}
