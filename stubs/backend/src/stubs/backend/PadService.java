// Stand-in for the app's backend (the invoice pads of the online-invoicing service).
package stubs.backend;

import static stubs.backend.Json.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each taxpayer's invoice pads (InvoicePadType's shape; the seed's are the first taxpayer's). A prefix is used once; a pad's status is
 * EMPTY until it has invoices, then OPEN, and CLOSED once locked; a pad with invoices can't be
 * deleted, and a locked pad issues no invoice.
 */
final class PadService {
    /** The customerId of each taxpayer (by taxIdentificationNumber). */
    private final Map<String, String> customerIds = new LinkedHashMap<>();
    private final Map<String, JsonObject> pads = new LinkedHashMap<>();
    /** The taxpayer each pad (by id) belongs to. */
    private final Map<String, String> owners = new LinkedHashMap<>();
    /** How many invoices each pad (by id) has issued. */
    private final Map<String, Integer> invoices = new LinkedHashMap<>();

    PadService(Seed seed) {
        seed.allAccounts().forEach(account -> customerIds.put(account.taxpayer.taxIdentificationNumber, account.taxpayer.customerId));
        String taxpayer = seed.taxpayer.taxIdentificationNumber;
        for (Seed.Pad seeded : seed.invoicePads) {
            JsonObject pad = newPad(taxpayer, seeded.prefix, seeded.note, seeded.type);
            if (seeded.locked) {
                pad.addProperty("status", "CLOSED");
            }
            invoices.put(pad.get("id").getAsString(), 0);
            for (int i = 0; i < seeded.invoices; i++) {
                issueInvoice(taxpayer, pad.get("id").getAsString());
            }
        }
    }

    /** InvoicePadQueryResponse: filterParams (prefix contains, type), then queryParams' orders in turn. */
    JsonObject query(String taxpayer, JsonObject request) {
        JsonObject filter = request.has("filterParams") && request.get("filterParams").isJsonObject()
                ? request.getAsJsonObject("filterParams") : new JsonObject();
        String prefix = text(filter, "prefix");
        String type = text(filter, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pad : pads(taxpayer)) {
            if ((prefix == null || pad.get("prefix").getAsString().toLowerCase().contains(prefix.toLowerCase()))
                    && (type == null || type.equals(pad.get("type").getAsString()))) {
                found.add(pad);
            }
        }
        Comparator<JsonObject> order = null;
        if (request.has("queryParams") && request.get("queryParams").isJsonArray()) {
            for (JsonElement param : request.getAsJsonArray("queryParams")) {
                String field = text(param.getAsJsonObject(), "order");
                if (field == null) {
                    continue;
                }
                String key = field.toLowerCase();
                Comparator<JsonObject> next = Comparator.comparing(pad -> pad.get(key).getAsString());
                if ("DESC".equals(text(param.getAsJsonObject(), "type"))) {
                    next = next.reversed();
                }
                order = order == null ? next : order.thenComparing(next);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        JsonArray list = new JsonArray();
        found.forEach(pad -> list.add(pad.deepCopy()));
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.add("invoicePads", list);
        return out;
    }

    /** InvoicePadRequest's invoicePad: its prefix (used once) and note; the new pad is EMPTY. */
    JsonObject create(String taxpayer, JsonObject request) {
        JsonObject given = pad(request);
        String prefix = text(given, "prefix");
        if (prefix == null || prefix.isBlank()) {
            throw new BackendException(400, "INVALID_REQUEST", "The pad needs a prefix");
        }
        for (JsonObject pad : pads(taxpayer)) {
            if (pad.get("prefix").getAsString().equalsIgnoreCase(prefix)) {
                throw new BackendException(422, "PREFIX_ALREADY_EXISTS", "The prefix " + prefix + " is already used");
            }
        }
        JsonObject pad = newPad(taxpayer, prefix, text(given, "note"), text(given, "type"));
        invoices.put(pad.get("id").getAsString(), 0);
        return response(pad);
    }

    /** The pad's note changes; a CLOSED status locks it (for good). The prefix stays. */
    JsonObject modify(String taxpayer, String id, JsonObject request) {
        JsonObject pad = find(taxpayer, id);
        JsonObject given = pad(request);
        if (given.has("note")) {
            pad.add("note", given.get("note"));
        }
        if ("CLOSED".equals(text(given, "status"))) {
            pad.addProperty("status", "CLOSED");
        }
        return response(pad);
    }

    /** Only a pad with no invoices can be deleted. */
    JsonObject delete(String taxpayer, String id) {
        JsonObject pad = find(taxpayer, id);
        if (invoices.get(id) > 0) {
            throw new BackendException(422, "INVOICE_PAD_NOT_EMPTY", "A pad with invoices can't be deleted");
        }
        pads.remove(id);
        invoices.remove(id);
        owners.remove(id);
        return response(pad);
    }

    /** Counts an invoice issued from the pad and answers how many it has issued; a locked pad issues none. */
    int issueInvoice(String taxpayer, String id) {
        JsonObject pad = find(taxpayer, id);
        if ("CLOSED".equals(text(pad, "status"))) {
            throw new BackendException(422, "INVOICE_PAD_CLOSED", "A locked pad issues no invoice");
        }
        pad.addProperty("status", "OPEN");
        return invoices.merge(id, 1, Integer::sum);
    }

    /** The number the pad's next invoice gets ("PREFIX/n"). */
    String nextNumber(String taxpayer, String id) {
        return find(taxpayer, id).get("prefix").getAsString() + "/" + (invoices.get(id) + 1);
    }

    private List<JsonObject> pads(String taxpayer) {
        List<JsonObject> own = new ArrayList<>();
        owners.forEach((id, owner) -> {
            if (owner.equals(taxpayer)) {
                own.add(pads.get(id));
            }
        });
        return own;
    }

    private JsonObject newPad(String taxpayer, String prefix, String note, String type) {
        JsonObject pad = new JsonObject();
        String id = UUID.randomUUID().toString();
        pad.addProperty("id", id);
        pad.addProperty("prefix", prefix);
        pad.addProperty("note", note);
        pad.addProperty("customerId", customerIds.get(taxpayer));
        pad.addProperty("type", type == null ? "INVOICE" : type);
        pad.addProperty("status", "EMPTY");
        pads.put(id, pad);
        owners.put(id, taxpayer);
        return pad;
    }

    JsonObject find(String taxpayer, String id) {
        JsonObject pad = pads.get(id);
        if (pad == null || !taxpayer.equals(owners.get(id))) {
            throw new BackendException(404, "NOT_FOUND", "No invoice pad with id " + id);
        }
        return pad;
    }

    private static JsonObject pad(JsonObject request) {
        if (!request.has("invoicePad") || !request.get("invoicePad").isJsonObject()) {
            throw new BackendException(400, "INVALID_REQUEST", "The request needs an invoicePad");
        }
        return request.getAsJsonObject("invoicePad");
    }

    /** InvoicePadResponse: the pad concerned. */
    private static JsonObject response(JsonObject pad) {
        JsonArray list = new JsonArray();
        list.add(pad.deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.add("invoicePads", list);
        return out;
    }
}
