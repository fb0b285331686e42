package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import nav.gov.hu.icon.network.model.osa.invoices.response.InvoiceDigestRequestRowItem;

/**
 * What one row of the invoice digest list shows (the inbound_invoice_list_item_view layout's
 * model): the invoice number, the issue date and the labels of the row's appearance, payment
 * method and currency.
 */
public final class InvoiceDigestRowModel {
    public static final Factory FACTORY = new Factory();

    private final String title;
    private final String subtitle;
    private final List<String> tags;

    public InvoiceDigestRowModel(String title, String subtitle, List<String> tags) {
        this.title = title;
        this.subtitle = subtitle;
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getTags() {
        return tags;
    }

    public static final class Factory {
        /** Labels are resolved here, in the context's locale; a missing one is left out. */
        public InvoiceDigestRowModel create(Context context, InvoiceDigestRequestRowItem item) {
            List<String> tags = new ArrayList<>();
            for (ItemKind kind : new ItemKind[]{item.getInvoiceAppearance(), item.getPaymentMethod(), item.getCurrency()}) {
                if (kind != null) {
                    tags.add(context.getString(kind.getStringRes()));
                }
            }
            return new InvoiceDigestRowModel(item.getInvoiceNumber(), DateUtils2.formatDefaultDate(item.getInvoiceIssueDate()), tags);
        }
    }
}
