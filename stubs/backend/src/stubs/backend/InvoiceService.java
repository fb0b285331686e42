// Stand-in for the app's backend (the invoices of the online-invoicing service: create, number check, PDF,
// the issued invoices' list, their sending to the tax authority, paid state and technical annulment).
package stubs.backend;

import static stubs.backend.Json.amount;
import static stubs.backend.Json.text;
import static stubs.backend.Json.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

/**
 * Each taxpayer's issued invoices (the create request's Invoice, with its number, pad, lines and
 * totals). An invoice is numbered from the chosen pad ("PREFIX/n", the pad's n-th invoice), needs a
 * customer name and at least one line; its totals are summed from the lines (per VAT rate too), less
 * the invoice discount, unless the request names the amount due. A modification keeps the number.
 * The PDF is drawn from the invoice's data.
 */
final class InvoiceService {
    private final PadService pads;
    private final DataExchangeService dataExchanges;
    private final OsaService osa;
    /** The stored invoices (by id) and the taxpayer each belongs to. */
    private final Map<String, JsonObject> invoices = new LinkedHashMap<>();
    private final Map<String, String> owners = new LinkedHashMap<>();

    InvoiceService(PadService pads, DataExchangeService dataExchanges, OsaService osa) {
        this.pads = pads;
        this.dataExchanges = dataExchanges;
        this.osa = osa;
    }

    /** CreateInvoiceResponse: {"invoice": {"invoice": the stored invoice}}. */
    JsonObject create(String taxpayer, String padId, JsonObject request) {
        JsonObject invoice = checked(request);
        JsonObject pad = pads.find(taxpayer, padId);
        String number = pads.nextNumber(taxpayer, padId);
        pads.issueInvoice(taxpayer, padId);
        String id = UUID.randomUUID().toString();
        invoice.addProperty("id", id);
        invoice.addProperty("invoiceNumber", number);
        invoice.add("invoicePad", pad.deepCopy());
        invoice.addProperty("category", text(invoice, "category") == null ? "NORMAL" : text(invoice, "category"));
        JsonObject parent = parentOf(taxpayer, invoice);
        invoices.put(id, invoice);
        if (parent != null) {
            extras(parent).addProperty("STORNO".equals(text(invoice, "category")) ? "stornod" : "corrected", true);
        }
        owners.put(id, taxpayer);
        return created(invoice);
    }

    /** InvoiceExistenceResponse: whether one of the taxpayer's invoices has that number. */
    JsonObject existence(String taxpayer, String number) {
        if (number == null || number.isBlank()) {
            throw new BackendException(400, null, "The invoice number is required");
        }
        boolean taken = own(taxpayer).stream().anyMatch(invoice -> number.equalsIgnoreCase(text(invoice, "invoiceNumber")));
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.addProperty("invoiceNumber", number);
        out.addProperty("status", taken ? "EXISTING" : "NOT_EXISTING");
        return out;
    }

    /**
     * A prepayment line's check against the advance invoice it names (PrepaymentInvoiceCheckRequest):
     * the taxpayer's invoice of that number (any case) of category PREPAYMENT (else 422
     * PREPAYMENT_INVOICE_NOT_FOUND) with advance lines (else PREPAYMENT_INVOICE_MISSING_VERIFIABLE_ITEM);
     * then its currency, its customer (tax number by its first 8 digits, name in any case), an advance
     * line of the VAT rate, and the gross price not above those lines' gross sum. What differs comes
     * back as PREPAYMENT_INVOICE_WARNING with one {"field","error"} an item.
     */
    JsonObject checkPrepayment(String taxpayer, JsonObject request) {
        JsonObject check = request.has("prepaymentInvoiceCheck") && request.get("prepaymentInvoiceCheck").isJsonObject()
                ? request.getAsJsonObject("prepaymentInvoiceCheck") : null;
        if (check == null || text(check, "invoiceNumber") == null || text(check, "invoiceItemVatRate") == null
                || !check.has("invoiceItemGrossPrice") || check.get("invoiceItemGrossPrice").isJsonNull()) {
            throw new BackendException(400, null, "The check needs the invoice number, the VAT rate and the gross price");
        }
        String number = text(check, "invoiceNumber");
        JsonObject advance = own(taxpayer).stream()
                .filter(invoice -> number.equalsIgnoreCase(text(invoice, "invoiceNumber")) && "PREPAYMENT".equals(text(invoice, "category")))
                .findFirst().orElseThrow(() -> new BackendException(422, "PREPAYMENT_INVOICE_NOT_FOUND", "No advance invoice " + number));
        List<JsonObject> advanceLines = new ArrayList<>();
        for (JsonElement element : advance.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (item.has("advanceIndicator") && !item.get("advanceIndicator").isJsonNull() && item.get("advanceIndicator").getAsBoolean()) {
                advanceLines.add(item);
            }
        }
        if (advanceLines.isEmpty()) {
            throw new BackendException(422, "PREPAYMENT_INVOICE_MISSING_VERIFIABLE_ITEM", "The advance invoice " + number + " has no advance line");
        }
        JsonArray errors = new JsonArray();
        if (!String.valueOf(text(check, "currency")).equals(text(advance, "currency"))) {
            errors.add(checkError("DIFFERENT_CURRENCY", "The advance invoice is in " + text(advance, "currency")));
        }
        String taxNumber = digits(text(advance, "customerTaxNumber"));
        if (!digits(text(check, "customerTaxNumber")).equals(taxNumber)
                || !String.valueOf(text(check, "customerName")).equalsIgnoreCase(String.valueOf(text(advance, "customerName")))) {
            errors.add(checkError("DIFFERENT_CUSTOMER_INFO", "The advance invoice's customer is " + text(advance, "customerName")));
        }
        BigDecimal paid = null;
        for (JsonObject line : advanceLines) {
            if (text(check, "invoiceItemVatRate").equals(text(line, "vatRate"))) {
                paid = (paid == null ? BigDecimal.ZERO : paid).add(amount(line, "netPrice").add(amount(line, "vatAmount")));
            }
        }
        if (paid == null) {
            errors.add(checkError("MISSING_VAT_RATE", "The advance invoice has no advance line of " + text(check, "invoiceItemVatRate")));
        } else if (check.get("invoiceItemGrossPrice").getAsBigDecimal().compareTo(paid) > 0) {
            errors.add(checkError("TOO_BIG_SUM", "The advance paid at that rate is " + paid.toPlainString()));
        }
        if (!errors.isEmpty()) {
            throw new BackendException(422, "PREPAYMENT_INVOICE_WARNING", "The line differs from the advance invoice " + number, errors);
        }
        return ok();
    }

    /** The tax number's first 8 digits (the taxpayer's id), or "" without one. */
    private static String digits(String taxNumber) {
        String digits = taxNumber == null ? "" : taxNumber.replaceAll("\\D", "");
        return digits.length() < 8 ? digits : digits.substring(0, 8);
    }

    private static JsonObject checkError(String field, String error) {
        JsonObject out = new JsonObject();
        out.addProperty("field", field);
        out.addProperty("error", error);
        return out;
    }

    /** The PDF of a stored invoice. */
    byte[] pdf(String taxpayer, String id) {
        return render(find(taxpayer, id), null);
    }

    /** The PDF of an invoice not yet created (CreateInvoiceRequest), under the number the pad will give it. */
    byte[] preview(String taxpayer, String padId, JsonObject request) {
        JsonObject invoice = checked(request);
        return render(invoice, pads.nextNumber(taxpayer, padId));
    }

    /** InvoicesResponse: the taxpayer's invoices passing the request's filters, in its order, that page. */
    JsonObject query(String taxpayer, JsonObject request) {
        JsonObject filter = object(request, "filterParams");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invoice : own(taxpayer)) {
            if (passes(invoice, filter)) {
                found.add(invoice);
            }
        }
        JsonArray order = request.has("queryParams") && request.get("queryParams").isJsonArray() ? request.getAsJsonArray("queryParams") : new JsonArray();
        if (!order.isEmpty()) {
            JsonObject by = order.get(0).getAsJsonObject();
            String field = ORDER_FIELDS.get(text(by, "order"));
            if (field != null) {
                Comparator<JsonObject> comparator = Comparator.comparing(invoice -> sortKey(invoice, field), Comparator.nullsFirst(Comparator.naturalOrder()));
                found.sort("DESC".equals(text(by, "type")) ? comparator.reversed() : comparator);
            }
        }
        JsonObject paging = object(request, "paginationParams");
        int page = paging.has("page") ? paging.get("page").getAsInt() : 1;
        int rows = paging.has("rows") ? paging.get("rows").getAsInt() : 100;
        if (page < 1 || rows < 1) {
            throw new BackendException(400, null, "Bad page");
        }
        JsonArray items = new JsonArray();
        found.stream().skip((long) (page - 1) * rows).limit(rows).forEach(invoice -> items.add(item(taxpayer, invoice, false)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("rows", rows);
        pagination.addProperty("totalRows", found.size());
        pagination.addProperty("maxPage", Math.max(1, (found.size() + rows - 1) / rows));
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.add("invoices", items);
        out.add("paginationParams", pagination);
        return out;
    }

    /** InvoiceAggregatedResponse: the invoice with its pad, the actions its state allows and its related invoices. */
    JsonObject aggregated(String taxpayer, String id) {
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.add("invoice", item(taxpayer, find(taxpayer, id), true));
        return out;
    }

    /** Marks the invoice paid or unpaid; answers the stored state. */
    JsonElement settle(String taxpayer, String id, String settled) {
        if (settled == null) {
            throw new BackendException(400, null, "settled is required");
        }
        extras(find(taxpayer, id)).addProperty("settled", Boolean.parseBoolean(settled));
        return extras(find(taxpayer, id)).get("settled");
    }

    /**
     * Sends the invoice to the tax authority: its sending is recorded among the data exchanges and,
     * unless the sending was aborted, the invoice joins the tax authority's outbound invoices. An
     * invoice is sent once (422 INVOICE_ALREADY_SENT); a storno or correction only after its parent.
     */
    JsonObject send(String taxpayer, String id, String login) {
        JsonObject invoice = find(taxpayer, id);
        if (sent(invoice)) {
            throw new BackendException(422, "INVOICE_ALREADY_SENT", "The invoice has already been sent");
        }
        JsonObject parent = parentOf(taxpayer, invoice);
        if (parent != null && !sent(parent)) {
            throw new BackendException(422, "PARENT_NOT_SENT", "The modified invoice has not been sent yet");
        }
        JsonObject row = dataExchanges.recordSentInvoice(taxpayer, invoice, login);
        boolean aborted = row.get("abortedInvoiceCount").getAsInt() > 0;
        JsonObject extras = extras(invoice);
        extras.addProperty("navTransactionId", text(row, "transactionId"));
        extras.addProperty("navLastSent", Instant.now().toEpochMilli());
        String status = aborted ? "ABORTED" : row.get("sumWarnCount").getAsInt() > 0 ? "WARNING" : "DONE";
        extras.addProperty("navStatus", status);
        extras.addProperty("aggregatedNavStatus", status);
        if (!aborted) {
            extras.addProperty("invoiceMasterId", osa.addSentInvoice(taxpayer, taxAuthorityRecord(taxpayer, invoice, row)));
        }
        return ok();
    }

    /** Asks for a sent invoice's technical annulment; it then waits for approval. */
    JsonObject annul(String taxpayer, String id) {
        JsonObject invoice = find(taxpayer, id);
        if (!sent(invoice) || text(extras(invoice), "techAnnulmentTransactionId") != null) {
            throw new BackendException(422, "TECH_ANNULMENT_NOT_ALLOWED", "Only a sent invoice without a technical annulment can be annulled");
        }
        extras(invoice).addProperty("techAnnulmentTransactionId", "TA-" + id);
        extras(invoice).addProperty("techAnnulmentNavStatus", "TECH_ANNULMENT_SENT");
        extras(invoice).addProperty("techAnnulmentVerificationStatus", "VERIFICATION_PENDING");
        return ok();
    }

    /** PutFailedDataServiceRequest: the invoice's "modify without master" flag for its next sending. */
    JsonObject modifyWithoutMaster(String taxpayer, JsonObject request) {
        JsonObject modify = object(request, "failedDataServiceInvoiceModify");
        JsonObject invoice = find(taxpayer, text(modify, "invoiceId"));
        if (sent(invoice)) {
            throw new BackendException(422, "INVOICE_ALREADY_SENT", "The invoice has already been sent");
        }
        invoice.add("modifyWithoutMaster", modify.get("modifyWithoutMaster"));
        return ok();
    }

    private static final Map<String, String> ORDER_FIELDS = Map.of("INVOICE_NUMBER", "invoiceNumber", "CUSTOMER_NAME", "customerName",
            "ISSUE_DATE", "issueDate", "FULFILLMENT_DATE", "fulfillmentDate", "DUE_DATE", "dueDate", "NET_TOTAL", "netTotal",
            "VAT_TOTAL", "vatTotal", "GROSS_TOTAL", "grossTotal");

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparable sortKey(JsonObject invoice, String field) {
        JsonElement value = invoice.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.getAsJsonPrimitive().isNumber() ? value.getAsBigDecimal() : value.getAsString().toLowerCase();
    }

    /** Whether the invoice passes every filter the request sets (texts as a part, any case; dates as days). */
    private static boolean passes(JsonObject invoice, JsonObject filter) {
        String pad = text(object(invoice, "invoicePad"), "prefix");
        JsonObject extras = object(invoice, "extras");
        return part(pad, text(filter, "prefix")) && part(text(invoice, "invoiceNumber"), text(filter, "invoiceNumber"))
                && part(text(invoice, "customerName"), text(filter, "customerName"))
                && part(text(invoice, "customerShortname"), text(filter, "customerShortname"))
                && part(text(invoice, "customerBankAccountNumber"), text(filter, "customerBankAccountNumber"))
                && (text(filter, "customerHunTaxNumber") == null || String.valueOf(text(invoice, "customerTaxNumber")).startsWith(text(filter, "customerHunTaxNumber")))
                && same(text(invoice, "currency"), text(filter, "currency")) && same(text(invoice, "paymentMethod"), text(filter, "paymentMethod"))
                && same(text(invoice, "customerCategory"), text(filter, "customerCategory"))
                && same(text(extras, "navStatus") == null ? "SAVED" : text(extras, "navStatus"), text(filter, "navStatus"))
                && (!filter.has("settled") || filter.get("settled").getAsBoolean() == (extras.has("settled") && extras.get("settled").getAsBoolean()))
                && within(invoice, "issueDate", filter, "issueDate") && within(invoice, "fulfillmentDate", filter, "fulfillmentDate")
                && within(invoice, "dueDate", filter, "dueDate")
                && between(invoice, "netTotal", filter, "netTotal") && between(invoice, "vatTotal", filter, "vatTotal")
                && between(invoice, "grossTotal", filter, "grossTotal");
    }

    private static boolean part(String value, String wanted) {
        return wanted == null || (value != null && value.toLowerCase().contains(wanted.toLowerCase()));
    }

    private static boolean same(String value, String wanted) {
        return wanted == null || wanted.equals(value);
    }

    private static boolean within(JsonObject invoice, String field, JsonObject filter, String bound) {
        LocalDate from = day(text(filter, bound + "Greater"));
        LocalDate to = day(text(filter, bound + "Lesser"));
        if (from == null && to == null) {
            return true;
        }
        JsonElement value = invoice.get(field);
        if (value == null || value.isJsonNull()) {
            return false;
        }
        LocalDate date = Instant.ofEpochMilli(value.getAsLong()).atZone(ZoneOffset.UTC).toLocalDate();
        return (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to));
    }

    /** A filter's date: a day (2026-01-31) or a time stamp with its offset; anything else is refused. */
    private static LocalDate day(String text) {
        if (text == null) {
            return null;
        }
        try {
            return text.length() == 10 ? LocalDate.parse(text) : OffsetDateTime.parse(text).toLocalDate();
        } catch (DateTimeParseException e) {
            throw new BackendException(400, null, "Bad date: '" + text + "'");
        }
    }

    private static boolean between(JsonObject invoice, String field, JsonObject filter, String bound) {
        BigDecimal value = amount(invoice, field);
        return (!filter.has(bound + "Greater") || value.compareTo(filter.get(bound + "Greater").getAsBigDecimal()) >= 0)
                && (!filter.has(bound + "Lesser") || value.compareTo(filter.get(bound + "Lesser").getAsBigDecimal()) <= 0);
    }

    /** InvoicesItem: the pad, the invoice and the actions its state allows, with its related invoices when asked. */
    private JsonObject item(String taxpayer, JsonObject invoice, boolean related) {
        JsonObject data = invoice.deepCopy();
        data.remove("invoicePad");
        JsonObject extras = object(invoice, "extras");
        JsonArray actions = new JsonArray();
        boolean sent = sent(invoice);
        boolean base = !"STORNO".equals(text(invoice, "category")) && !extras.has("stornod");
        if (!sent) {
            actions.add("SEND");
        } else if (base && !"ABORTED".equals(text(extras, "navStatus"))) {
            actions.add("CORRECT");
            actions.add("STORNO");
            if (!extras.has("techAnnulmentTransactionId")) {
                actions.add("TECH_ANNULMENT");
            }
        }
        actions.add("SETTLE");
        JsonObject item = new JsonObject();
        item.add("invoicePad", invoice.get("invoicePad"));
        item.add("invoice", data);
        item.add("actions", actions);
        if (related) {
            JsonArray relatives = new JsonArray();
            String family = text(invoice, "parentId") != null ? text(invoice, "parentId") : text(invoice, "id");
            for (JsonObject other : own(taxpayer)) {
                if (family.equals(text(other, "id")) || family.equals(text(other, "parentId"))) {
                    relatives.add(item(taxpayer, other, false));
                }
            }
            item.add("relatedInvoices", relatives);
        }
        return item;
    }

    private JsonObject parentOf(String taxpayer, JsonObject invoice) {
        return text(invoice, "parentId") == null ? null : find(taxpayer, text(invoice, "parentId"));
    }

    private static boolean sent(JsonObject invoice) {
        return text(object(invoice, "extras"), "navStatus") != null;
    }

    private static JsonObject extras(JsonObject invoice) {
        if (!invoice.has("extras") || !invoice.get("extras").isJsonObject()) {
            invoice.add("extras", new JsonObject());
        }
        return invoice.getAsJsonObject("extras");
    }

    private static JsonObject object(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    /** The sent invoice as the tax authority keeps it (OsaService's shape): its digest row, its data and its lines. */
    private static JsonObject taxAuthorityRecord(String taxpayer, JsonObject invoice, JsonObject row) {
        String operation = "STORNO".equals(text(invoice, "category")) ? "STORNO" : text(invoice, "parentId") != null ? "MODIFY" : "CREATE";
        String issueDate = Instant.ofEpochMilli(invoice.get("issueDate").getAsLong()).atZone(ZoneOffset.UTC).toLocalDate().toString();
        JsonObject digest = new JsonObject();
        digest.addProperty("invoiceNumber", text(invoice, "invoiceNumber"));
        digest.addProperty("invoiceOperation", operation);
        digest.addProperty("invoiceCategory", "NORMAL");
        digest.addProperty("invoiceIssueDate", issueDate);
        digest.addProperty("invoiceAppearance", "ELECTRONIC");
        digest.addProperty("source", "OSZ");
        digest.addProperty("originalRequestVersion", "3.0");
        digest.addProperty("transactionId", text(row, "transactionId"));
        digest.addProperty("supplierTaxNumber", taxpayer);
        String customerTaxNumber = digits(text(invoice, "customerTaxNumber"));
        digest.addProperty("customerTaxNumber", customerTaxNumber.length() < 8 ? null : customerTaxNumber);
        digest.addProperty("customerName", text(invoice, "customerName"));
        digest.addProperty("currency", text(invoice, "currency"));
        digest.addProperty("paymentMethod", text(invoice, "paymentMethod"));
        digest.addProperty("invoiceNetAmount", amount(invoice, "netTotal"));
        digest.addProperty("invoiceVatAmount", amount(invoice, "vatTotal"));
        // In this stub the HUF VAT amount is the invoice's vatTotal, whatever its currency. The
        // tax authority's digest gives this field in forints, so for an invoice in another
        // currency the real figure is the VAT converted at the invoice's exchange rate, not the
        // same number as invoiceVatAmount.
        digest.addProperty("invoiceVatAmountHUF", amount(invoice, "vatTotal"));
        JsonObject detail = new JsonObject();
        detail.addProperty("currencyCode", text(invoice, "currency"));
        detail.addProperty("invoiceCategory", "NORMAL");
        detail.addProperty("invoiceAppearance", "ELECTRONIC");
        detail.addProperty("paymentMethod", text(invoice, "paymentMethod"));
        JsonObject head = new JsonObject();
        head.add("invoiceDetail", detail);
        JsonObject main = new JsonObject();
        main.add("invoiceHead", head);
        JsonObject data = new JsonObject();
        data.addProperty("invoiceNumber", text(invoice, "invoiceNumber"));
        data.addProperty("invoiceIssueDate", issueDate);
        data.add("invoiceMain", new JsonObject());
        data.getAsJsonObject("invoiceMain").add("invoice", main);
        JsonObject audit = new JsonObject();
        audit.addProperty("originalRequestVersion", "3.0");
        audit.addProperty("source", "OSZ");
        audit.addProperty("transactionId", text(row, "transactionId"));
        JsonObject result = new JsonObject();
        result.add("invoice", data);
        result.add("auditData", audit);
        JsonArray lines = new JsonArray();
        JsonArray items = invoice.getAsJsonArray("items");
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            JsonObject line = new JsonObject();
            line.addProperty("lineNumber", i + 1);
            line.addProperty("lineDescription", text(item, "name"));
            line.add("quantity", item.get("quantity"));
            line.add("unitPrice", item.get("netUnitPrice"));
            lines.add(line);
        }
        JsonObject record = new JsonObject();
        record.add("digest", digest);
        record.add("invoiceResult", result);
        record.add("lines", lines);
        return record;
    }

    /** The taxpayer's stored invoices, oldest first. */
    List<JsonObject> own(String taxpayer) {
        List<JsonObject> list = new ArrayList<>();
        owners.forEach((id, owner) -> {
            if (owner.equals(taxpayer)) {
                list.add(invoices.get(id));
            }
        });
        return list;
    }

    private JsonObject find(String taxpayer, String id) {
        JsonObject invoice = id == null ? null : invoices.get(id);
        if (invoice == null || !taxpayer.equals(owners.get(id))) {
            throw new BackendException(404, "NOT_FOUND", "No invoice with id " + id);
        }
        return invoice;
    }

    /** The request's invoice with its totals, once it has a customer and lines. */
    private static JsonObject checked(JsonObject request) {
        if (!request.has("invoice") || !request.get("invoice").isJsonObject()) {
            throw new BackendException(400, null, "The request needs an invoice");
        }
        JsonObject invoice = request.getAsJsonObject("invoice").deepCopy();
        if (text(invoice, "customerName") == null || text(invoice, "customerName").isBlank()) {
            throw new BackendException(400, null, "The invoice needs a customer");
        }
        if (!invoice.has("items") || !invoice.get("items").isJsonArray() || invoice.getAsJsonArray("items").isEmpty()) {
            throw new BackendException(400, null, "The invoice needs at least one line");
        }
        BigDecimal net = BigDecimal.ZERO;
        BigDecimal vat = BigDecimal.ZERO;
        Map<String, BigDecimal[]> byRate = new LinkedHashMap<>();
        for (JsonElement element : invoice.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            BigDecimal lineNet = amount(item, "netPrice");
            BigDecimal lineVat = amount(item, "vatAmount");
            net = net.add(lineNet);
            vat = vat.add(lineVat);
            String rate = text(item, "vatRate") == null ? "NONE" : text(item, "vatRate");
            BigDecimal[] sums = byRate.computeIfAbsent(rate, r -> new BigDecimal[] {BigDecimal.ZERO, BigDecimal.ZERO});
            sums[0] = sums[0].add(lineNet);
            sums[1] = sums[1].add(lineVat);
        }
        JsonArray subTotals = new JsonArray();
        byRate.forEach((rate, sums) -> {
            JsonObject line = new JsonObject();
            line.addProperty("vatRate", rate);
            line.addProperty("netAmount", sums[0]);
            line.addProperty("vatAmount", sums[1]);
            line.addProperty("grossAmount", sums[0].add(sums[1]));
            subTotals.add(line);
        });
        BigDecimal gross = net.add(vat);
        invoice.addProperty("netTotal", net);
        invoice.addProperty("vatTotal", vat);
        invoice.addProperty("grossTotal", gross);
        invoice.add("vatSubTotals", subTotals);
        if (!invoice.has("totalDue") || invoice.get("totalDue").isJsonNull()) {
            invoice.addProperty("totalDue", gross.subtract(discount(invoice, net, gross)));
        }
        return invoice;
    }

    /** The invoice discount: a percent of the gross total, or a sum. */
    private static BigDecimal discount(JsonObject invoice, BigDecimal net, BigDecimal gross) {
        JsonElement element = invoice.get("invoiceDiscount");
        if (element == null || !element.isJsonObject()) {
            return BigDecimal.ZERO;
        }
        JsonObject discount = element.getAsJsonObject();
        if ("PERCENT".equals(text(discount, "discountType"))) {
            return gross.multiply(amount(discount, "discountPercent")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
        }
        return amount(discount, "discountSum");
    }

    private static JsonObject created(JsonObject invoice) {
        JsonObject outer = new JsonObject();
        outer.add("invoice", invoice.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.add("invoice", outer);
        return out;
    }

    // ---- the PDF -------------------------------------------------------------------------------

    private static byte[] render(JsonObject invoice, String number) {
        List<String> lines = new ArrayList<>();
        lines.add("Szamla " + (number != null ? number : text(invoice, "invoiceNumber")));
        lines.add("");
        lines.add("Elado: " + orEmpty(text(invoice, "issuerName")) + "  Adoszam: " + orEmpty(text(invoice, "issuerTaxNumber")));
        lines.add("Vevo: " + orEmpty(text(invoice, "customerName")) + "  Adoszam: " + orEmpty(text(invoice, "customerTaxNumber")));
        JsonElement address = invoice.get("customerAddress");
        if (address != null && address.isJsonObject()) {
            JsonObject a = address.getAsJsonObject();
            lines.add("      " + orEmpty(text(a, "zipCode")) + " " + orEmpty(text(a, "city")) + ", " + orEmpty(text(a, "street"))
                    + " " + orEmpty(text(a, "publicPlaceType")) + " " + orEmpty(text(a, "streetNumber")));
        }
        lines.add("Kelt: " + date(invoice, "issueDate") + "  Teljesites: " + date(invoice, "fulfillmentDate")
                + "  Fizetesi hatarido: " + date(invoice, "dueDate"));
        lines.add("Fizetesi mod: " + orEmpty(text(invoice, "paymentMethod")) + "  Penznem: " + orEmpty(text(invoice, "currency")));
        lines.add("");
        lines.add("Tetel | Mennyiseg | Egysegar | Netto | AFA | AFA osszeg | Brutto");
        for (JsonElement element : invoice.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            lines.add(orEmpty(text(item, "name")) + " | " + amount(item, "quantity").stripTrailingZeros().toPlainString() + " "
                    + orEmpty(text(item, "unitOfMeasure")) + " | " + amount(item, "netUnitPrice").toPlainString() + " | "
                    + amount(item, "netPrice").toPlainString() + " | " + orEmpty(text(item, "vatRate")) + " | "
                    + amount(item, "vatAmount").toPlainString() + " | " + amount(item, "grossPrice").toPlainString());
        }
        lines.add("");
        lines.add("Netto osszesen: " + amount(invoice, "netTotal").toPlainString());
        lines.add("AFA osszesen: " + amount(invoice, "vatTotal").toPlainString());
        lines.add("Brutto osszesen: " + amount(invoice, "grossTotal").toPlainString());
        JsonElement discount = invoice.get("invoiceDiscount");
        if (discount != null && discount.isJsonObject()) {
            JsonObject d = discount.getAsJsonObject();
            lines.add("Kedvezmeny: " + ("PERCENT".equals(text(d, "discountType"))
                    ? amount(d, "discountPercent").toPlainString() + "%" : amount(d, "discountSum").toPlainString()));
        }
        lines.add("Fizetendo: " + amount(invoice, "totalDue").toPlainString() + " " + orEmpty(text(invoice, "currency")));
        for (String note : new String[] {"note1", "note2", "note3"}) {
            if (text(invoice, note) != null) {
                lines.add("Megjegyzes: " + text(invoice, note));
            }
        }
        try (PDDocument document = new PDDocument()) {
            PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            int perPage = 50;
            for (int start = 0; start < lines.size(); start += perPage) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(font, 10);
                    content.setLeading(14);
                    content.newLineAtOffset(40, 800);
                    for (String line : lines.subList(start, Math.min(lines.size(), start + perPage))) {
                        content.showText(latin(line, font));
                        content.newLine();
                    }
                    content.endText();
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The standard font encodes no ő or ű: they print as ö and ü, other such characters as '?'. */
    private static String latin(String text, PDType1Font font) {
        StringBuilder out = new StringBuilder();
        for (char c : text.replace('ő', 'ö').replace('ű', 'ü').replace('Ő', 'Ö').replace('Ű', 'Ü').toCharArray()) {
            try {
                font.encode(String.valueOf(c));
                out.append(c);
            } catch (IOException | IllegalArgumentException e) {
                out.append('?');
            }
        }
        return out.toString();
    }

    private static String date(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : Instant.ofEpochMilli(value.getAsLong()).atZone(ZoneOffset.UTC).toLocalDate().toString();
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
