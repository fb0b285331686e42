// Stand-in for the app's backend (the tax authority's records of invoices and their technical annulments).
package stubs.backend;

import static stubs.backend.Json.ok;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The tax authority's view of each taxpayer's invoices. An invoice (the shape of an entry of
 * osa-invoices.json) is its digest row (InvoiceDigestRequestRowItem), its invoiceResult and its
 * lines in the model of its originalRequestVersion. Inbound ones come from the data file (invoices
 * other taxpayers issued to the taxpayer); outbound ones are those the app sent, handed over through
 * {@link #addSentInvoice}. A technical annulment request (manageAnnulment) waits for approval
 * (VERIFICATION_PENDING) and is decided once: approved, the invoice is annulled.
 */
final class OsaService {
    static final Path DEFAULT_DATA = Path.of("stubs/backend/osa-invoices.json");
    private static final Gson GSON = new Gson();

    /** The invoices of each taxpayer, by direction (INBOUND, OUTBOUND) and master id. */
    private final Map<String, Map<String, Map<String, JsonObject>>> invoices = new LinkedHashMap<>();
    /** The annulment requests (InvoiceRequestRowItem, with the invoice's master id) by request id. */
    private final Map<String, JsonObject> annulments = new LinkedHashMap<>();
    /** The taxpayer each annulment request belongs to. */
    private final Map<String, String> annulmentOwners = new LinkedHashMap<>();
    private final Clock clock;
    private int sequence;

    OsaService(Path data, Clock clock) throws IOException {
        this.clock = clock;
        JsonObject inbound = GSON.fromJson(Files.readString(data, StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("inbound");
        for (String taxpayer : inbound.keySet()) {
            for (JsonElement invoice : inbound.getAsJsonArray(taxpayer)) {
                store(taxpayer, "INBOUND", invoice.getAsJsonObject());
            }
        }
    }

    /**
     * An invoice the app sent: it becomes one of the taxpayer's outbound invoices. The invoice has
     * the data file's shape (digest, invoiceResult, lines); answers its master id.
     */
    synchronized String addSentInvoice(String taxpayer, JsonObject invoice) {
        JsonObject digest = invoice.getAsJsonObject("digest");
        if (!digest.has("invoiceMasterId")) {
            digest.addProperty("invoiceMasterId", "OUT-" + taxpayer + "-" + (++sequence));
        }
        store(taxpayer, "OUTBOUND", invoice);
        return digest.get("invoiceMasterId").getAsString();
    }

    private void store(String taxpayer, String direction, JsonObject invoice) {
        if (invoice.has("daysAgo")) {
            // The data file dates its invoices back from today, so they stay in the app's default period.
            String date = LocalDate.now(clock.withZone(ZoneId.systemDefault())).minusDays(invoice.get("daysAgo").getAsInt()).toString();
            JsonObject data = object(invoice.getAsJsonObject("invoiceResult"), "invoice");
            digest(invoice).addProperty("invoiceIssueDate", date);
            digest(invoice).addProperty("invoiceDelivery", date);
            data.addProperty("invoiceIssueDate", date);
            object(object(object(object(data, "invoiceMain"), "invoice"), "invoiceHead"), "invoiceDetail").addProperty("invoiceDeliveryDate", date);
        }
        invoices.computeIfAbsent(taxpayer, t -> new LinkedHashMap<>()).computeIfAbsent(direction, d -> new LinkedHashMap<>())
                .put(invoice.getAsJsonObject("digest").get("invoiceMasterId").getAsString(), invoice);
    }

    /** InvoiceDigestQueryResponse: the direction's invoices passing every filter of the query, in its order, that page. */
    synchronized JsonObject queryDigest(String taxpayer, JsonObject request) {
        JsonObject params = object(request, "queryParams");
        String direction = text(params, "invoiceDirection");
        JsonObject invoiceParams = object(params, "invoiceQueryParams");
        JsonObject issueDate = object(object(invoiceParams, "mandatoryQueryParams"), "invoiceIssueDate");
        if (direction == null || text(issueDate, "dateFrom") == null || text(issueDate, "dateTo") == null) {
            throw new BackendException(400, null, "invoiceDirection and the issue date interval are required");
        }
        JsonObject additional = object(invoiceParams, "additionalQueryParams");
        JsonObject relational = object(invoiceParams, "relationalQueryParams");
        String number = text(object(params, "userInputParams"), "invoiceNumber");
        String partnerField = direction.equals("INBOUND") ? "supplierTaxNumber" : "customerTaxNumber";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject invoice : invoices(taxpayer, direction).values()) {
            JsonObject row = digest(invoice);
            String issued = text(row, "invoiceIssueDate");
            if (issued.compareTo(text(issueDate, "dateFrom")) < 0 || issued.compareTo(text(issueDate, "dateTo")) > 0
                    || (number != null && !text(row, "invoiceNumber").toLowerCase().contains(number.toLowerCase()))
                    || !taxpayerMatches(text(additional, "taxNumber"), text(row, partnerField))
                    || !same(additional, row, "currency") || !same(additional, row, "invoiceAppearance")
                    || !same(additional, row, "invoiceCategory") || !same(additional, row, "paymentMethod")
                    || !same(additional, row, "source")
                    || !inRange(relational, "invoiceDelivery", row)
                    || !inRange(relational, "invoiceNetAmount", row) || !inRange(relational, "invoiceVatAmountHUF", row)) {
                continue;
            }
            found.add(row);
        }
        if (request.has("queryOrders") && request.get("queryOrders").isJsonArray()) {
            Comparator<JsonObject> order = null;
            for (JsonElement item : request.getAsJsonArray("queryOrders")) {
                Comparator<JsonObject> next = orderBy(text(item.getAsJsonObject(), "order"));
                if (next == null) continue;
                if ("DESC".equals(text(item.getAsJsonObject(), "type"))) next = next.reversed();
                order = order == null ? next : order.thenComparing(next);
            }
            if (order != null) found.sort(order);
        }
        JsonObject pagination = object(request, "paginationParams");
        int page = pagination.has("page") ? pagination.get("page").getAsInt() : 1;
        int rows = pagination.has("rows") ? pagination.get("rows").getAsInt() : Math.max(1, found.size());
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * rows; i >= 0 && i < Math.min(found.size(), page * rows); i++) {
            pageRows.add(found.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("InvoiceDigestRequestRow", pageRows);
        JsonObject out = ok();
        out.add("paginationParams", pagination(page, found.size(), rows));
        out.add("invoiceDigestRequestRowList", list);
        return out;
    }

    /** InvoiceResultResponseV1/V2/V3: the invoice's result, when its version is the one the path asks for. */
    synchronized JsonObject invoiceResult(String taxpayer, String version, String id, String direction) {
        JsonObject invoice = invoice(taxpayer, version, id, direction);
        JsonObject result = invoice.getAsJsonObject("invoiceResult").deepCopy();
        result.addProperty("annulmentConfirmationInProgress", digest(invoice).get("annulmentConfirmationInProgress").getAsBoolean());
        JsonObject out = ok();
        out.add("invoiceResult", result);
        return out;
    }

    /** InvoiceLineResponseV1/V2/V3: the lines of the invoice that InvoiceLineRequest's queryParams name. */
    synchronized JsonObject invoiceLines(String taxpayer, String version, JsonObject request) {
        JsonObject params = object(request, "queryParams");
        JsonObject invoice = invoice(taxpayer, version, text(params, "invoiceMasterId"), text(params, "invoiceDirection"));
        JsonArray rows = new JsonArray();
        for (JsonElement line : invoice.getAsJsonArray("lines")) {
            JsonObject row = new JsonObject();
            row.addProperty("invoiceLineId", text(digest(invoice), "invoiceMasterId") + "-" + line.getAsJsonObject().get("lineNumber").getAsInt());
            row.add("invoiceLine", line);
            rows.add(row);
        }
        JsonObject list = new JsonObject();
        list.add("invoiceLineRow", rows);
        JsonObject out = ok();
        out.add("paginationParams", pagination(1, rows.size(), Math.max(1, rows.size())));
        out.add("invoiceLineRowList", list);
        return out;
    }

    /**
     * ManageAnnulmentRequest: a technical annulment of the taxpayer's outbound invoice numbered
     * annulmentReference, with a code and a reason; it waits for approval. An invoice has one
     * annulment at a time and is annulled once.
     */
    synchronized JsonObject manageAnnulment(String taxpayer, String login, JsonObject request) {
        JsonObject annulment = object(request, "invoiceAnnulment");
        String reference = text(annulment, "annulmentReference");
        if (text(annulment, "annulmentCode") == null) {
            throw new BackendException(400, null, "The annulment code is required");
        }
        String reason = text(annulment, "annulmentReason");
        if (reason == null || reason.isBlank()) {
            throw new BackendException(400, null, "The annulment reason is required");
        }
        JsonObject row = null;
        for (JsonObject invoice : invoices(taxpayer, "OUTBOUND").values()) {
            if (digest(invoice).get("invoiceNumber").getAsString().equals(reference)) row = digest(invoice);
        }
        if (row == null) {
            throw new BackendException(404, null, "No outbound invoice numbered " + reference);
        }
        if (row.get("annulmentConfirmationInProgress").getAsBoolean() || "ANNUL".equals(text(row, "invoiceOperation"))) {
            throw new BackendException(409, null, "The invoice already has a technical annulment");
        }
        row.addProperty("annulmentConfirmationInProgress", true);
        String id = "ANN-" + (++sequence);
        String transactionId = "TR-" + id;
        JsonObject item = new JsonObject();
        item.addProperty("invoiceRequestId", id);
        item.addProperty("transactionId", transactionId);
        item.addProperty("creatorUser", login);
        item.addProperty("creationDate", ZonedDateTime.now(clock).toString());
        item.addProperty("invoiceCount", 1);
        item.addProperty("abortedInvoiceCount", 0);
        item.addProperty("sumWarnCount", 0);
        item.addProperty("originalRequestVersion", text(row, "originalRequestVersion"));
        item.addProperty("requestStatus", "FINISHED");
        item.addProperty("source", text(request, "source"));
        item.addProperty("technicalAnnulment", true);
        item.addProperty("annulmentConfirmationStatus", "VERIFICATION_PENDING");
        item.addProperty("invoiceMasterId", text(row, "invoiceMasterId"));
        annulments.put(id, item);
        annulmentOwners.put(id, taxpayer);
        JsonObject out = ok();
        out.addProperty("transactionId", transactionId);
        return out;
    }

    /** AnnulmentsResponse: the taxpayer's annulment requests passing the request's filters (dates as yyyy-MM-dd, or a time stamp from it; else 400), newest first unless ordered ASC. */
    synchronized JsonObject queryAnnulments(String taxpayer, JsonObject request) {
        for (String field : new String[] {"creationDateFrom", "creationDateTo", "annulmentDecisionDate"}) {
            if (text(request, field) != null && !text(request, field).matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                throw new BackendException(400, null, field + " must be a date");
            }
        }
        String decided = text(request, "annulmentDecisionDate");
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : annulments.entrySet()) {
            JsonObject row = entry.getValue();
            String created = text(row, "creationDate").substring(0, 10);
            if (decided != null && (text(row, "annulmentDecisionDate") == null
                    || !text(row, "annulmentDecisionDate").startsWith(decided.substring(0, 10)))) {
                continue;
            }
            if (!annulmentOwners.get(entry.getKey()).equals(taxpayer)
                    || (text(request, "creationDateFrom") != null && created.compareTo(text(request, "creationDateFrom").substring(0, 10)) < 0)
                    || (text(request, "creationDateTo") != null && created.compareTo(text(request, "creationDateTo").substring(0, 10)) > 0)
                    || !same(request, row, "annulmentConfirmationStatus") || !same(request, row, "source")
                    || !same(request, row, "transactionId") || !same(request, row, "annulmentDecisionUser")
                    || (text(request, "creatorUserLogin") != null && !text(request, "creatorUserLogin").equals(text(row, "creatorUser")))) {
                continue;
            }
            JsonObject copy = row.deepCopy();
            copy.remove("invoiceMasterId");
            found.add(copy);
        }
        Comparator<JsonObject> byCreation = Comparator.comparing(row -> ZonedDateTime.parse(text(row, "creationDate")));
        boolean ascending = request.has("queryOrders") && request.get("queryOrders").isJsonArray()
                && request.getAsJsonArray("queryOrders").size() > 0
                && "ASC".equals(text(request.getAsJsonArray("queryOrders").get(0).getAsJsonObject(), "type"));
        found.sort(ascending ? byCreation : byCreation.reversed());
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        JsonObject list = new JsonObject();
        list.add("invoiceRequestRow", rows);
        JsonObject out = ok();
        out.add("paginationParams", pagination(1, rows.size(), Math.max(1, rows.size())));
        out.add("invoiceRequestRowList", list);
        return out;
    }

    /** AnnulmentDetailsResponse: the request's decision and its invoice. */
    synchronized JsonObject annulmentDetails(String taxpayer, String id) {
        JsonObject request = annulment(taxpayer, id);
        JsonObject row = digest(invoices(taxpayer, "OUTBOUND").get(text(request, "invoiceMasterId")));
        JsonObject item = new JsonObject();
        item.addProperty("invoiceIndex", 1);
        item.addProperty("invoiceStatus", "DONE");
        item.addProperty("invoiceOperation", "ANNUL");
        item.addProperty("warnCount", 0);
        item.addProperty("invoiceDirection", "OUTBOUND");
        item.addProperty("invoiceNumber", text(row, "invoiceNumber"));
        item.addProperty("invoiceMasterId", text(row, "invoiceMasterId"));
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject list = new JsonObject();
        list.add("invoiceRequestItem", items);
        JsonObject out = ok();
        out.add("invoiceRequestItemList", list);
        for (String field : new String[] {"annulmentConfirmationStatus", "annulmentDecisionUser", "annulmentDecisionDate"}) {
            if (request.has(field)) out.add(field, request.get(field));
        }
        return out;
    }

    /**
     * InvoiceAnnulmentModifyRequest: VERIFY approves the pending request (the invoice is annulled),
     * REJECT declines it (the invoice can be annulled again). A request is decided once.
     */
    synchronized JsonObject modifyAnnulment(String taxpayer, String login, String id, JsonObject body) {
        JsonObject request = annulment(taxpayer, id);
        String operation = text(body, "annulmentOperation");
        if (!"VERIFY".equals(operation) && !"REJECT".equals(operation)) {
            throw new BackendException(400, null, "annulmentOperation must be VERIFY or REJECT");
        }
        if (!"VERIFICATION_PENDING".equals(text(request, "annulmentConfirmationStatus"))) {
            throw new BackendException(409, null, "The annulment request is already decided");
        }
        JsonObject row = digest(invoices(taxpayer, "OUTBOUND").get(text(request, "invoiceMasterId")));
        row.addProperty("annulmentConfirmationInProgress", false);
        if (operation.equals("VERIFY")) {
            row.addProperty("invoiceOperation", "ANNUL");
        }
        request.addProperty("annulmentConfirmationStatus", operation.equals("VERIFY") ? "VERIFICATION_DONE" : "VERIFICATION_REJECTED");
        request.addProperty("annulmentDecisionUser", login);
        request.addProperty("annulmentDecisionDate", ZonedDateTime.now(clock).toString());
        return ok();
    }

    private JsonObject annulment(String taxpayer, String id) {
        JsonObject request = annulments.get(id);
        if (request == null || !annulmentOwners.get(id).equals(taxpayer)) {
            throw new BackendException(404, null, "No annulment request " + id);
        }
        return request;
    }

    private JsonObject invoice(String taxpayer, String version, String id, String direction) {
        JsonObject invoice = direction == null ? null : invoices(taxpayer, direction).get(id);
        if (invoice == null || !text(digest(invoice), "originalRequestVersion").startsWith(version + ".")) {
            throw new BackendException(404, null, "No " + direction + " invoice " + id + " of version " + version);
        }
        return invoice;
    }

    private Map<String, JsonObject> invoices(String taxpayer, String direction) {
        return invoices.getOrDefault(taxpayer, Map.of()).getOrDefault(direction, Map.of());
    }

    private static JsonObject digest(JsonObject invoice) {
        JsonObject row = invoice.getAsJsonObject("digest");
        if (!row.has("annulmentConfirmationInProgress")) row.addProperty("annulmentConfirmationInProgress", false);
        return row;
    }

    /** A tax number filter matches a tax number with the same taxpayer id (its first 8 digits). */
    private static boolean taxpayerMatches(String filter, String taxNumber) {
        return filter == null || filter.isBlank() || (taxNumber != null && taxNumber.length() >= 8 && filter.length() >= 8
                && taxNumber.substring(0, 8).equals(filter.substring(0, 8)));
    }

    private static boolean same(JsonObject filter, JsonObject row, String field) {
        String wanted = text(filter, field);
        return wanted == null || wanted.equals(text(row, field));
    }

    /** Every bound of the relational parameter holds for the row's value (a date as text, an amount as a number). */
    private static boolean inRange(JsonObject relational, String field, JsonObject row) {
        if (!relational.has(field) || !relational.get(field).isJsonArray()) return true;
        for (JsonElement bound : relational.getAsJsonArray(field)) {
            String value = text(row, field);
            if (value == null) return false;
            String limit = text(bound.getAsJsonObject(), "queryValue");
            int cmp = field.equals("invoiceDelivery") ? value.compareTo(limit) : Double.compare(Double.parseDouble(value), Double.parseDouble(limit));
            String operator = text(bound.getAsJsonObject(), "queryOperator");
            boolean holds = switch (operator) {
                case "EQ" -> cmp == 0;
                case "GT" -> cmp > 0;
                case "GTE" -> cmp >= 0;
                case "LT" -> cmp < 0;
                case "LTE" -> cmp <= 0;
                default -> throw new BackendException(400, null, "Unknown queryOperator " + operator);
            };
            if (!holds) return false;
        }
        return true;
    }

    private static Comparator<JsonObject> orderBy(String order) {
        String field = order == null ? null : switch (order) {
            case "INVOICE_NUMBER" -> "invoiceNumber";
            case "INVOICE_ISSUE_DATE" -> "invoiceIssueDate";
            case "INVOICE_DELIVERY_DATE" -> "invoiceDelivery";
            case "INVOICE_NET_AMOUNT" -> "invoiceNetAmount";
            case "INVOICE_VAT_AMOUNT_HUF" -> "invoiceVatAmountHUF";
            default -> null;
        };
        if (field == null) return null;
        if (field.startsWith("invoiceNet") || field.startsWith("invoiceVat")) {
            return Comparator.comparingDouble(row -> text(row, field) == null ? 0 : Double.parseDouble(text(row, field)));
        }
        return Comparator.comparing(row -> String.valueOf(text(row, field)));
    }

    private static JsonObject pagination(int page, int total, int rows) {
        JsonObject out = new JsonObject();
        out.addProperty("page", page);
        out.addProperty("totalRows", total);
        out.addProperty("rows", rows);
        out.addProperty("maxPage", Math.max(1, (total + rows - 1) / rows));
        return out;
    }

    private static JsonObject object(JsonObject parent, String field) {
        return parent != null && parent.has(field) && parent.get(field).isJsonObject() ? parent.getAsJsonObject(field) : new JsonObject();
    }

    private static String text(JsonObject parent, String field) {
        return parent != null && parent.has(field) && !parent.get(field).isJsonNull() ? parent.get(field).getAsString() : null;
    }
}
