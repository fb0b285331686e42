/*
 * Builds the date section of the invoice UI model, either from a fetched invoice or from an
 * invoice template.
 */
package app.core;

import nav.gov.hu.icon.network.model.osz.invoices.response.Invoice;
import nav.gov.hu.icon.network.model.osz.invoices.response.InvoicesItem;
import nav.gov.hu.icon.network.model.templates.list.TemplateWithPadType;
import nav.gov.hu.icon.ui.main.refact.createinvoice.uimodels.DatesUIModel;

public final class DatesUiMapper {
   public static final DatesUiMapper instance = new DatesUiMapper();

   public final DatesUIModel fromInvoicesItem(InvoicesItem invoicesItem) {
      Invoice invoice = invoicesItem.getInvoice();
      // The delivery period start and end are packed into one DateInterval. The other dates pass
      // through as read, so nulls from the invoice stay null.
      return new DatesUIModel(invoice.getIssueDate(), invoice.getFulfillmentDate(), invoice.getDueDate(), new DateInterval(invoice.getDeliveryPeriodStart(), invoice.getDeliveryPeriodEnd()), invoice.getAccountingDeliveryDate());
   }

   public final DatesUIModel fromTemplate(TemplateWithPadType template) {
      // A template gives only its fulfillment and due dates, and the issue, delivery and
      // accounting dates are not taken from it.
      Long fulfillmentDate = template.getInvoiceTemplate().getFulfillmentDate();
      Long dueDate = template.getInvoiceTemplate().getDueDate();
      // The first, fourth and fifth arguments stay null, their defaults.
      return new DatesUIModel(null, fulfillmentDate, dueDate, null, null);
   }
}
