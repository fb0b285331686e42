// Stand-in for the app's backend (the invoice templates of the online-invoicing service).
package stubs.backend;

import static stubs.backend.Json.amount;
import static stubs.backend.Json.text;
import static stubs.backend.Json.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Each taxpayer's invoice templates (InvoiceTemplateType, answered with its pad as
 * TemplateWithPadType): the query by name and category in the asked order, one template, create,
 * modify and delete. A template's totals are summed from its lines.
 */
final class TemplateService {
    private final Map<String, List<JsonObject>> templates = new HashMap<>();
    private final PadService pads;
    private final Clock clock;

    TemplateService(Seed seed, PadService pads, Clock clock) {
        this.pads = pads;
        this.clock = clock;
        seed.templates.forEach((taxpayer, list) -> list.forEach(t -> stored(taxpayer).add(checked(t.deepCopy(), UUID.randomUUID().toString()))));
    }

    private List<JsonObject> stored(String taxpayer) {
        return templates.computeIfAbsent(taxpayer, key -> new ArrayList<>());
    }

    /** GetTemplateListResponse for a GetTemplateListRequest: filterParams and queryParams. */
    synchronized JsonObject query(String taxpayer, JsonObject request) {
        JsonObject filter = request.has("filterParams") && request.get("filterParams").isJsonObject()
                ? request.getAsJsonObject("filterParams") : new JsonObject();
        String name = text(filter, "name");
        String category = text(filter, "category");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject template : stored(taxpayer)) {
            String own = text(template, "templateName");
            if ((name == null || own.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT)))
                    && (category == null || category.equals(text(template, "category")))) {
                found.add(template);
            }
        }
        if (request.has("queryParams") && request.get("queryParams").isJsonArray()) {
            Comparator<JsonObject> order = null;
            for (JsonElement param : request.getAsJsonArray("queryParams")) {
                Comparator<JsonObject> next = comparator(param.getAsJsonObject());
                order = order == null ? next : order.thenComparing(next);
            }
            if (order != null) {
                found.sort(order);
            }
        }
        // The app asks for the first page of up to 100, so the answer is one page of all found.
        JsonArray list = new JsonArray();
        found.forEach(t -> list.add(withPad(taxpayer, t)));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", 1);
        pagination.addProperty("rows", found.size());
        JsonObject out = ok();
        out.add("invoiceTemplates", list);
        out.add("paginationParams", pagination);
        return out;
    }

    /** GetTemplateResponse with the stored template, or 404. */
    synchronized JsonObject get(String taxpayer, String id) {
        JsonObject out = ok();
        out.add("invoiceTemplate", withPad(taxpayer, find(taxpayer, id)));
        return out;
    }

    /** InvoiceTemplateRequest's invoiceTemplate is checked and stored under a new id; answers TemplateWithPadType. */
    synchronized JsonObject create(String taxpayer, JsonObject request) {
        JsonObject template = checked(taxpayer, request, UUID.randomUUID().toString(), null);
        stored(taxpayer).add(template);
        return withPad(taxpayer, template);
    }

    /** InvoiceTemplateRequest's invoiceTemplate replaces the stored template of the path's id. */
    synchronized JsonObject modify(String taxpayer, String id, JsonObject request) {
        JsonObject old = find(taxpayer, id);
        JsonObject template = checked(taxpayer, request, id, id);
        List<JsonObject> list = stored(taxpayer);
        list.set(list.indexOf(old), template);
        return withPad(taxpayer, template);
    }

    synchronized JsonObject delete(String taxpayer, String id) {
        stored(taxpayer).remove(find(taxpayer, id));
        return ok();
    }

    /** A template needs a name used by no other of the taxpayer's templates, its type, and a pad of the taxpayer if it names one. */
    private JsonObject checked(String taxpayer, JsonObject request, String id, String replaced) {
        if (!request.has("invoiceTemplate") || !request.get("invoiceTemplate").isJsonObject()) {
            throw new BackendException(400, null, "The request needs an invoiceTemplate");
        }
        JsonObject template = request.getAsJsonObject("invoiceTemplate").deepCopy();
        String name = text(template, "templateName");
        if (name == null || name.isBlank()) {
            throw new BackendException(400, null, "The template needs a name");
        }
        for (JsonObject other : stored(taxpayer)) {
            if (name.equalsIgnoreCase(text(other, "templateName")) && !text(other, "id").equals(replaced)) {
                throw new BackendException(409, null, "A template is already named " + name);
            }
        }
        if (text(template, "invoicePadId") != null) {
            pads.find(taxpayer, text(template, "invoicePadId"));
        }
        return checked(template, id);
    }

    private JsonObject checked(JsonObject template, String id) {
        if (text(template, "invoiceType") == null) {
            throw new BackendException(400, null, "The template needs an invoiceType");
        }
        BigDecimal net = BigDecimal.ZERO;
        BigDecimal vat = BigDecimal.ZERO;
        if (template.has("items") && template.get("items").isJsonArray()) {
            for (JsonElement item : template.getAsJsonArray("items")) {
                net = net.add(amount(item.getAsJsonObject(), "netPrice"));
                vat = vat.add(amount(item.getAsJsonObject(), "vatAmount"));
            }
        }
        template.addProperty("id", id);
        template.addProperty("netTotal", net);
        template.addProperty("vatTotal", vat);
        template.addProperty("grossTotal", net.add(vat));
        template.addProperty("lastModificationTimestamp", clock.millis());
        return template;
    }

    private JsonObject withPad(String taxpayer, JsonObject template) {
        JsonObject out = new JsonObject();
        String padId = text(template, "invoicePadId");
        out.add("invoicePad", padId == null ? null : pads.find(taxpayer, padId).deepCopy());
        out.add("invoiceTemplate", template.deepCopy());
        return out;
    }

    private JsonObject find(String taxpayer, String id) {
        for (JsonObject template : stored(taxpayer)) {
            if (id.equals(text(template, "id"))) {
                return template;
            }
        }
        throw new BackendException(404, null, "No template with id " + id);
    }

    /** TemplateQueryOrderType: order NAME, CUSTOMER_NAME, CATEGORY or a total, type ASC or DESC. */
    private static Comparator<JsonObject> comparator(JsonObject param) {
        String order = text(param, "order");
        Comparator<JsonObject> by = switch (order == null ? "NAME" : order) {
            case "CUSTOMER_NAME" -> Comparator.comparing(t -> String.valueOf(text(t, "customerName")), String.CASE_INSENSITIVE_ORDER);
            case "CATEGORY" -> Comparator.comparing(t -> String.valueOf(text(t, "category")));
            case "NET_TOTAL" -> Comparator.comparing(t -> amount(t, "netTotal"));
            case "GROSS_TOTAL" -> Comparator.comparing(t -> amount(t, "grossTotal"));
            case "VAT_TOTAL" -> Comparator.comparing(t -> amount(t, "vatTotal"));
            case "LAST_MOD_TIMESTAMP" -> Comparator.comparing(t -> t.get("lastModificationTimestamp").getAsLong());
            case "NAME" -> Comparator.comparing(t -> text(t, "templateName"), String.CASE_INSENSITIVE_ORDER);
            default -> throw new BackendException(400, null, "Unknown order " + order);
        };
        return "DESC".equals(text(param, "type")) ? by.reversed() : by;
    }
}
