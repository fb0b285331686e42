// Stand-in for the app's backend (the data exchanges of the tax authority's invoice service and their statistics).
package stubs.backend;

import static stubs.backend.Json.text;
import static stubs.backend.Json.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Each taxpayer's data exchanges: every sending of an invoice (InvoiceRequestRowItem's shape) with
 * its one item (InvoiceRequestItem's shape), whose results are computed from the invoice's data
 * when it is recorded:
 * <ul>
 * <li>construction (ERROR, the invoice is aborted): no invoice number, no lines;</li>
 * <li>validation (WARN): a line whose net amount is not its quantity times its net unit price, or
 * whose VAT amount is not its net amount times its VAT rate; invoice totals that are not the sum of
 * the lines;</li>
 * <li>evaluation: a domestic customer without a tax number (WARN), a fulfillment date after the
 * issue date (INFO).</li>
 * </ul>
 * The statistics of a period are counted from the sendings created in it.
 */
final class DataExchangeService {
    private static final ZoneId ZONE = ZoneId.of("Europe/Budapest");
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    /** The sendings (row, item) by invoiceRequestId, in the order they were made. */
    private final Map<String, JsonObject> rows = new LinkedHashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** The taxpayer each sending (by invoiceRequestId) belongs to. */
    private final Map<String, String> owners = new LinkedHashMap<>();
    private Clock clock = Clock.systemUTC();

    DataExchangeService(Seed seed) {
        String taxpayer = seed.taxpayer.taxIdentificationNumber;
        Instant now = clock.instant();
        for (JsonObject sent : seed.dataExchanges) {
            Instant at = now.minus(Duration.ofHours(sent.get("hoursAgo").getAsLong()));
            JsonObject row = record(taxpayer, sent.getAsJsonObject("invoice"), seed.user.login, at);
            row.addProperty("requestStatus", sent.get("status").getAsString());
        }
    }

    void setClock(Clock clock) {
        this.clock = clock;
    }

    /**
     * Records the sending of an invoice (in CreateInvoiceRequest's invoice shape, with its
     * invoiceNumber and issueDate) by the user with this login, now; returns its row.
     */
    synchronized JsonObject recordSentInvoice(String taxpayer, JsonObject invoice, String login) {
        return record(taxpayer, invoice, login, clock.instant());
    }

    private JsonObject record(String taxpayer, JsonObject invoice, String login, Instant at) {
        String id = "IR" + (rows.size() + 1);
        JsonArray construction = new JsonArray();
        JsonArray validation = new JsonArray();
        JsonArray evaluation = new JsonArray();
        String number = text(invoice, "invoiceNumber");
        JsonArray lines = invoice.has("items") && invoice.get("items").isJsonArray() ? invoice.getAsJsonArray("items") : new JsonArray();
        if (number == null || number.isBlank()) {
            construction.add(result("ERROR", "MISSING_INVOICE_NUMBER", "The invoice has no number", "invoiceNumber", null, null));
        }
        if (lines.isEmpty()) {
            construction.add(result("ERROR", "MISSING_INVOICE_LINES", "The invoice has no lines", "line", null, null));
        }
        BigDecimal netSum = BigDecimal.ZERO;
        BigDecimal vatSum = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            BigDecimal net = amount(line, "netPrice");
            BigDecimal vat = amount(line, "vatAmount");
            BigDecimal quantity = amount(line, "quantity");
            BigDecimal unitPrice = amount(line, "netUnitPrice");
            if (net != null && quantity != null && unitPrice != null && differ(net, quantity.multiply(unitPrice))) {
                validation.add(result("WARN", "INCORRECT_LINE_NET_AMOUNT", "The line's net amount is not its quantity times its net unit price",
                        "lineNetAmount", net.toPlainString(), i + 1));
            }
            BigDecimal rate = amount(line, "vatRatePercentage");
            if (vat != null && net != null && rate != null && differ(vat, net.multiply(rate.compareTo(BigDecimal.ONE) > 0 ? rate.divide(HUNDRED) : rate))) {
                validation.add(result("WARN", "INCORRECT_LINE_VAT_AMOUNT", "The line's VAT amount is not its net amount times its VAT rate",
                        "lineVatAmount", vat.toPlainString(), i + 1));
            }
            netSum = netSum.add(net == null ? BigDecimal.ZERO : net);
            vatSum = vatSum.add(vat == null ? BigDecimal.ZERO : vat);
        }
        BigDecimal netTotal = amount(invoice, "hufNetTotal");
        if (netTotal != null && differ(netTotal, netSum)) {
            validation.add(result("WARN", "INCORRECT_INVOICE_NET_AMOUNT", "The invoice's net total is not the sum of its lines",
                    "invoiceNetAmountHUF", netTotal.toPlainString(), null));
        }
        BigDecimal grossTotal = amount(invoice, "hufGrossTotal");
        if (grossTotal != null && differ(grossTotal, netSum.add(vatSum))) {
            validation.add(result("WARN", "INCORRECT_INVOICE_GROSS_AMOUNT", "The invoice's gross total is not the sum of its lines",
                    "invoiceGrossAmountHUF", grossTotal.toPlainString(), null));
        }
        String taxNumber = text(invoice, "customerTaxNumber");
        if ("DOMESTIC".equals(text(invoice, "customerCategory")) && (taxNumber == null || taxNumber.isBlank())) {
            evaluation.add(result("WARN", "MISSING_CUSTOMER_TAX_NUMBER", "A domestic customer's tax number is missing", "customerTaxNumber", null, null));
        }
        Long issued = invoice.has("issueDate") ? invoice.get("issueDate").getAsLong() : null;
        Long fulfilled = invoice.has("fulfillmentDate") ? invoice.get("fulfillmentDate").getAsLong() : null;
        if (issued != null && fulfilled != null && fulfilled > issued) {
            evaluation.add(result("INFO", "DELIVERY_DATE_AFTER_ISSUE_DATE", "The fulfillment date is after the issue date", "invoiceDeliveryDate", null, null));
        }
        boolean aborted = !construction.isEmpty();
        int warnings = count(validation, "WARN") + count(evaluation, "WARN");

        JsonObject item = new JsonObject();
        item.addProperty("invoiceOperation", invoice.has("operation") ? text(invoice, "operation") : "CREATE");
        item.addProperty("warnCount", warnings);
        item.add("evaluationResult", evaluation);
        item.add("validationResult", validation);
        item.add("constructionResult", construction);
        item.addProperty("invoiceIndex", 1);
        item.addProperty("invoiceNumber", number);
        item.addProperty("invoiceType", invoice.has("invoiceType") ? text(invoice, "invoiceType") : "NORMAL");
        item.addProperty("invoiceStatus", aborted ? "ABORTED" : "DONE");

        JsonObject row = new JsonObject();
        row.addProperty("invoiceRequestId", id);
        row.addProperty("abortedInvoiceCount", aborted ? 1 : 0);
        row.addProperty("invoiceCount", 1);
        row.addProperty("source", "OSZ");
        row.addProperty("creationDate", OffsetDateTime.ofInstant(at.truncatedTo(ChronoUnit.SECONDS), ZONE).toString());
        row.addProperty("transactionId", "T" + at.toEpochMilli() + id);
        row.addProperty("originalRequestVersion", "3.0");
        row.addProperty("creatorUser", login);
        row.addProperty("sumWarnCount", warnings);
        row.addProperty("requestStatus", "FINISHED");
        row.addProperty("technicalAnnulment", false);
        rows.put(id, row);
        items.put(id, item);
        owners.put(id, taxpayer);
        return row;
    }

    /** InvoiceRequestQueryResponse: the sendings created in the period that pass every filter, in queryOrders' order, that page. */
    synchronized JsonObject query(String taxpayer, JsonObject request) {
        Instant from = instant(request, "creationDateFrom");
        Instant to = instant(request, "creationDateTo");
        List<Predicate<JsonObject>> filters = new ArrayList<>();
        filters.add(row -> !created(row).isBefore(from) && !created(row).isAfter(to));
        for (String field : new String[] {"requestStatus", "source", "transactionId", "creatorUserLogin"}) {
            String wanted = text(request, field);
            String key = field.equals("creatorUserLogin") ? "creatorUser" : field;
            if (wanted != null) {
                filters.add(row -> wanted.equalsIgnoreCase(text(row, key)));
            }
        }
        if (Boolean.TRUE.equals(flag(request, "technicalAnnulment"))) {
            filters.add(row -> row.get("technicalAnnulment").getAsBoolean());
        }
        if (Boolean.TRUE.equals(flag(request, "abortedInvoice"))) {
            filters.add(row -> row.get("abortedInvoiceCount").getAsInt() > 0);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : own(taxpayer)) {
            if (filters.stream().allMatch(filter -> filter.test(row))) {
                found.add(row);
            }
        }
        JsonArray orders = request.has("queryOrders") && request.get("queryOrders").isJsonArray() ? request.getAsJsonArray("queryOrders") : new JsonArray();
        for (JsonElement order : orders) {
            Comparator<JsonObject> byDate = Comparator.comparing(DataExchangeService::created);
            found.sort("DESC".equals(text(order.getAsJsonObject(), "type")) ? byDate.reversed() : byDate);
        }
        JsonObject paging = request.has("paginationParams") && request.get("paginationParams").isJsonObject()
                ? request.getAsJsonObject("paginationParams") : new JsonObject();
        int page = paging.has("page") ? paging.get("page").getAsInt() : 1;
        int size = paging.has("rows") ? paging.get("rows").getAsInt() : Math.max(1, found.size());
        if (page < 1 || size < 1) {
            throw new BackendException(400, null, "page and rows must be positive");
        }
        JsonArray list = new JsonArray();
        found.stream().skip((long) (page - 1) * size).limit(size).forEach(row -> list.add(row.deepCopy()));
        JsonObject rowList = new JsonObject();
        rowList.add("invoiceRequestRow", list);
        JsonObject out = ok();
        out.add("paginationParams", paging);
        out.add("invoiceRequestRowList", rowList);
        return out;
    }

    /** InvoiceRequestItemsResponse: the sending's invoices with their results (404 for another taxpayer's or an unknown id). */
    synchronized JsonObject items(String taxpayer, String id) {
        if (!taxpayer.equals(owners.get(id))) {
            throw new BackendException(404, "NOT_FOUND", "No data exchange with id " + id);
        }
        JsonArray list = new JsonArray();
        list.add(items.get(id).deepCopy());
        JsonObject itemList = new JsonObject();
        itemList.add("invoiceRequestItem", list);
        JsonObject out = ok();
        out.add("invoiceRequestItemList", itemList);
        return out;
    }

    /** StatisticsResponse: one PeriodInvoiceMainStatisticsItem counted from the sendings created from statFrom to statTo. */
    synchronized JsonObject statistics(String taxpayer, JsonObject request) {
        Instant from = instant(request, "statFrom");
        Instant to = instant(request, "statTo");
        if (from == null || to == null || to.isBefore(from)) {
            throw new BackendException(400, null, "statFrom and statTo must be a period");
        }
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, JsonObject> entry : rows.entrySet()) {
            Instant created = created(entry.getValue());
            if (taxpayer.equals(owners.get(entry.getKey())) && !created.isBefore(from) && !created.isAfter(to)) {
                ids.add(entry.getKey());
            }
        }
        int total = ids.size();
        int aborted = (int) ids.stream().filter(id -> rows.get(id).get("abortedInvoiceCount").getAsInt() > 0).count();
        int warnings = ids.stream().mapToInt(id -> rows.get(id).get("sumWarnCount").getAsInt()).sum();
        int accepted = total - aborted;

        // Interface traffic and errors: each sending is one manageInvoice call; an aborted one failed on the client's side.
        Map<String, Integer> faults = new LinkedHashMap<>();
        for (String id : ids) {
            for (JsonElement result : items.get(id).getAsJsonArray("constructionResult")) {
                faults.merge(text(result.getAsJsonObject(), "validationErrorCode"), 1, Integer::sum);
            }
        }
        JsonArray clientFaults = new JsonArray();
        faults.forEach((type, count) -> {
            JsonObject fault = new JsonObject();
            fault.addProperty("faultType", type);
            fault.addProperty("faultCount", count);
            clientFaults.add(fault);
        });
        JsonArray trafficRows = new JsonArray();
        JsonArray errorRows = new JsonArray();
        if (total > 0) {
            JsonObject fault = new JsonObject();
            fault.add("clientSideFault", clientFaults);
            fault.add("serverSideFault", new JsonArray());
            JsonObject traffic = counts("total", total, "serverSideFaultTotal", 0, "clientSideFaultTotal", aborted, "unsuccessful", aborted, "successful", accepted);
            traffic.add("fault", fault);
            traffic.addProperty("operation", "manageInvoice");
            trafficRows.add(traffic);
            JsonObject errorRow = new JsonObject();
            errorRow.add("fault", counts("clientSideFault", rate(aborted, total), "serverSideFault", 0));
            errorRow.addProperty("operation", "manageInvoice");
            errorRows.add(errorRow);
        }
        JsonObject trafficStatistic = counts("unsuccessfulTotal", aborted, "successfulTotal", accepted, "inTotal", total);
        trafficStatistic.add("interfaceTrafficRow", trafficRows);
        JsonObject errorStatistic = counts("serverSideFaultRate", 0, "cumulatedFaultRate", rate(aborted, total), "clientSideFaultRate", rate(aborted, total));
        errorStatistic.add("interfaceErrorRow", errorRows);

        // Submissions: every sending is one uncompressed request of one invoice, by its source.
        JsonArray submissionRows = new JsonArray();
        for (String source : sources(ids)) {
            int requests = (int) ids.stream().filter(id -> source.equals(text(rows.get(id), "source"))).count();
            int invoices = ids.stream().filter(id -> source.equals(text(rows.get(id), "source"))).mapToInt(id -> rows.get(id).get("invoiceCount").getAsInt()).sum();
            JsonObject row = counts("itemTotal", invoices, "requestTotal", requests);
            row.add("uncompressed", counts("requestCount", requests, "itemsWithinRequest", invoices));
            row.addProperty("source", source);
            row.add("compressed", counts("requestCount", 0, "itemsWithinRequest", 0));
            submissionRows.add(row);
        }
        int invoiceTotal = ids.stream().mapToInt(id -> rows.get(id).get("invoiceCount").getAsInt()).sum();
        JsonObject submissionStatistic = new JsonObject();
        submissionStatistic.addProperty("requestCompressionRate", 0.0);
        submissionStatistic.add("invoiceSubmissionRow", submissionRows);
        submissionStatistic.add("inTotal", counts("requestCount", total, "itemsWithinRequest", invoiceTotal));
        submissionStatistic.add("totalUncompressedRequests", counts("requestCount", total, "itemsWithinRequest", invoiceTotal));
        submissionStatistic.add("totalCompressedRequests", counts("requestCount", 0, "itemsWithinRequest", 0));

        // Invoice types and processing: the accepted invoices and their warnings, by type and operation.
        JsonArray typeRows = new JsonArray();
        JsonArray processingRows = new JsonArray();
        for (String type : new String[] {"NORMAL", "SIMPLIFIED", "AGGREGATE"}) {
            List<String> ofType = ids.stream().filter(id -> type.equals(text(items.get(id), "invoiceType"))).toList();
            if (ofType.isEmpty()) {
                continue;
            }
            JsonArray typeOperations = new JsonArray();
            JsonArray processingOperations = new JsonArray();
            for (String operation : new String[] {"CREATE", "MODIFY", "STORNO", "ANNUL"}) {
                List<String> ofOperation = ofType.stream().filter(id -> operation.equals(text(items.get(id), "invoiceOperation"))).toList();
                if (ofOperation.isEmpty()) {
                    continue;
                }
                JsonObject typeOperation = new JsonObject();
                typeOperation.add("quantityWarn", counts("quantity", accepted(ofOperation), "warnCount", warnings(ofOperation)));
                typeOperation.addProperty("operation", operation);
                typeOperations.add(typeOperation);
                JsonObject processingOperation = new JsonObject();
                processingOperation.add("submission", submission(ofOperation));
                processingOperation.addProperty("operation", operation);
                processingOperations.add(processingOperation);
            }
            JsonObject typeRow = counts("quantityTotal", accepted(ofType), "warnTotal", warnings(ofType));
            typeRow.addProperty("invoiceType", type);
            typeRow.add("operationType", typeOperations);
            typeRows.add(typeRow);
            JsonObject processingRow = new JsonObject();
            processingRow.addProperty("faultRate", (double) rate(ofType.size() - accepted(ofType), ofType.size()));
            processingRow.addProperty("invoiceType", type);
            processingRow.add("operationType", processingOperations);
            processingRows.add(processingRow);
        }
        JsonObject typeStatistic = new JsonObject();
        typeStatistic.add("inTotal", counts("quantity", accepted, "warnCount", warnings));
        typeStatistic.addProperty("averageWarningsPerInvoice", accepted == 0 ? 0.0 : BigDecimal.valueOf(warnings)
                .divide(BigDecimal.valueOf(accepted), 2, RoundingMode.HALF_UP).doubleValue());
        typeStatistic.add("invoiceTypeRow", typeRows);
        JsonObject processingStatistic = new JsonObject();
        processingStatistic.add("totalModify", submission(ofOperation(ids, "MODIFY")));
        processingStatistic.add("totalCreate", submission(ofOperation(ids, "CREATE")));
        processingStatistic.add("inTotal", submission(ids));
        processingStatistic.add("invoiceProcessingRow", processingRows);
        processingStatistic.add("totalStorno", submission(ofOperation(ids, "STORNO")));
        processingStatistic.add("totalAnnul", submission(ofOperation(ids, "ANNUL")));

        // Request processing: the sendings' states, by source, apart from the technical annulments.
        List<String> annulments = ids.stream().filter(id -> rows.get(id).get("technicalAnnulment").getAsBoolean()).toList();
        List<String> submissions = ids.stream().filter(id -> !annulments.contains(id)).toList();
        JsonObject requestStatistic = new JsonObject();
        requestStatistic.add("technicalAnnulments", processing(annulments));
        requestStatistic.add("submissions", processing(submissions));
        requestStatistic.add("inTotal", progress(ids, true));

        JsonObject period = new JsonObject();
        period.add("interfaceTrafficStatistic", trafficStatistic);
        period.add("invoiceTypeStatistic", typeStatistic);
        period.add("interfaceErrorStatistic", errorStatistic);
        period.add("requestProcessingStatistic", requestStatistic);
        period.add("invoiceSubmissionStatistic", submissionStatistic);
        period.add("invoiceProcessingStatistic", processingStatistic);
        JsonArray periods = new JsonArray();
        periods.add(period);
        JsonObject out = ok();
        out.add("periodInvoiceMainStatistics", periods);
        return out;
    }

    private List<String> ofOperation(List<String> ids, String operation) {
        return ids.stream().filter(id -> operation.equals(text(items.get(id), "invoiceOperation"))).toList();
    }

    private int accepted(List<String> ids) {
        return (int) ids.stream().filter(id -> "DONE".equals(text(items.get(id), "invoiceStatus"))).count();
    }

    private int warnings(List<String> ids) {
        return ids.stream().filter(id -> "DONE".equals(text(items.get(id), "invoiceStatus"))).mapToInt(id -> items.get(id).get("warnCount").getAsInt()).sum();
    }

    /** Accepted and rejected invoices, and the rejected ones' share in percent. */
    private JsonObject submission(List<String> ids) {
        int accepted = accepted(ids);
        return counts("rejected", ids.size() - accepted, "faultRate", rate(ids.size() - accepted, ids.size()), "accepted", accepted);
    }

    /** The sendings received, processed (FINISHED or NOTIFIED), notified, and the processed ones' share in percent as processing. */
    private JsonObject progress(List<String> ids, boolean share) {
        int processed = (int) ids.stream().filter(id -> List.of("FINISHED", "NOTIFIED").contains(text(rows.get(id), "requestStatus"))).count();
        int notified = (int) ids.stream().filter(id -> "NOTIFIED".equals(text(rows.get(id), "requestStatus"))).count();
        return counts("processed", processed, "notified", notified, "processing", share ? rate(processed, ids.size()) : ids.size() - processed, "received", ids.size());
    }

    private JsonObject processing(List<String> ids) {
        JsonArray bySource = new JsonArray();
        for (String source : sources(ids)) {
            JsonObject item = new JsonObject();
            item.add("progress", progress(ids.stream().filter(id -> source.equals(text(rows.get(id), "source"))).toList(), false));
            item.addProperty("source", source);
            bySource.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("requestProcessing", bySource);
        out.addProperty("processing", progress(ids, true).get("processing").getAsInt());
        return out;
    }

    private List<String> sources(List<String> ids) {
        return ids.stream().map(id -> text(rows.get(id), "source")).distinct().toList();
    }

    private List<JsonObject> own(String taxpayer) {
        List<JsonObject> own = new ArrayList<>();
        rows.forEach((id, row) -> {
            if (taxpayer.equals(owners.get(id))) {
                own.add(row);
            }
        });
        return own;
    }

    private static int rate(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 100f / whole);
    }

    private static int count(JsonArray results, String code) {
        int n = 0;
        for (JsonElement result : results) {
            n += code.equals(text(result.getAsJsonObject(), "validationResultCode")) ? 1 : 0;
        }
        return n;
    }

    private static boolean differ(BigDecimal given, BigDecimal computed) {
        return given.subtract(computed).abs().compareTo(BigDecimal.ONE) >= 0;
    }

    private static JsonObject result(String code, String errorCode, String message, String tag, String value, Integer line) {
        JsonObject pointer = new JsonObject();
        pointer.addProperty("tag", tag);
        pointer.addProperty("value", value);
        pointer.addProperty("line", line);
        JsonObject result = new JsonObject();
        result.addProperty("validationResultCode", code);
        result.add("pointer", pointer);
        result.addProperty("validationErrorCode", errorCode);
        result.addProperty("message", message);
        return result;
    }

    private static JsonObject counts(Object... namesAndValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            out.addProperty((String) namesAndValues[i], (Number) namesAndValues[i + 1]);
        }
        return out;
    }

    private static Instant created(JsonObject row) {
        return OffsetDateTime.parse(row.get("creationDate").getAsString()).toInstant();
    }

    /** A request's time stamp (ISO-8601 with its offset); a missing one is open. */
    private static Instant instant(JsonObject request, String name) {
        String value = text(request, name);
        if (value == null) {
            return name.endsWith("From") ? Instant.MIN : Instant.MAX;
        }
        try {
            return OffsetDateTime.parse(value).toInstant();
        } catch (DateTimeParseException e) {
            throw new BackendException(400, null, name + " must be an ISO-8601 time stamp with its offset");
        }
    }

    private static BigDecimal amount(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsBigDecimal();
    }

    private static Boolean flag(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsBoolean();
    }
}
