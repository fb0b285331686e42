// Stand-in for the app's backend (the online-invoicing service's partners and its city lookup).
package stubs.backend;

import static stubs.backend.Json.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Each taxpayer's partners (Partner's shape, with the id and full address the service gives them):
 * queried with PartnersRequest's filter, order and page, read, created, modified and deleted; and
 * the cities of a zip code from the seed's table. The seed's partners are the first taxpayer's.
 */
final class PartnerService {
    private static final Pattern TAX_NUMBER = Pattern.compile("\\d{8}-\\d-\\d{2}");
    /** PartnerFilterParams fields matched as a part of the same field, ignoring case. */
    private static final String[] CONTAINS = {"name", "shortname", "fullAddress", "taxNumber", "bankAccountNumber",
            "iban", "swift", "euVatNumber", "foreignVatNumber", "customIdentifier"};

    /** The partners of each taxpayer (by taxIdentificationNumber), by id. */
    private final Map<String, Map<String, JsonObject>> stores = new HashMap<>();
    private final Map<String, Map<String, List<String>>> cities;
    private int nextId = 1;

    PartnerService(Seed seed) {
        cities = seed.cities;
        for (JsonObject partner : seed.partners) {
            store(seed.taxpayer.taxIdentificationNumber, null, partner.deepCopy());
        }
    }

    /** PartnersResponse: the page of the partners that pass every filter, in the asked order. */
    synchronized JsonObject query(String taxpayer, JsonObject request) {
        JsonObject filter = obj(request, "partnerQueryFilter");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject partner : partners(taxpayer).values()) {
            if (matches(partner, filter)) {
                rows.add(partner);
            }
        }
        JsonElement params = request.get("queryParams");
        if (params != null && params.isJsonArray()) {
            Comparator<JsonObject> order = null;
            for (JsonElement item : params.getAsJsonArray()) {
                Comparator<JsonObject> next = Comparator.comparing(p -> text(p, orderField(str(item.getAsJsonObject(), "order"))),
                        String.CASE_INSENSITIVE_ORDER);
                if ("DESC".equals(str(item.getAsJsonObject(), "type"))) {
                    next = next.reversed();
                }
                order = order == null ? next : order.thenComparing(next);
            }
            if (order != null) {
                rows.sort(order);
            }
        }
        JsonObject pagination = obj(request, "paginationParams");
        int page = pagination.has("page") ? pagination.get("page").getAsInt() : 1;
        int size = pagination.has("rows") ? pagination.get("rows").getAsInt() : rows.size();
        if (page < 1 || size < 1) {
            throw new BackendException(400, null, "page and rows must be positive");
        }
        int from = Math.min((page - 1) * size, rows.size());
        int to = Math.min(from + size, rows.size());
        JsonArray items = new JsonArray();
        for (JsonObject partner : rows.subList(from, to)) {
            JsonObject item = new JsonObject();
            for (String field : new String[] {"name", "customIdentifier", "fullAddress", "taxNumber", "customerCategory"}) {
                if (partner.has(field)) {
                    item.add(field, partner.get(field));
                }
            }
            item.addProperty("partnerId", str(partner, "id"));
            items.add(item);
        }
        JsonObject counters = new JsonObject();
        counters.addProperty("page", page);
        counters.addProperty("rows", to - from);
        counters.addProperty("totalRows", rows.size());
        counters.addProperty("maxPage", Math.max(1, (rows.size() + size - 1) / size));
        JsonObject list = new JsonObject();
        list.add("rows", items);
        JsonObject out = ok();
        out.add("paginationParams", counters);
        out.add("partners", list);
        return out;
    }

    /** PartnerResponse of a stored partner, or 404. */
    synchronized JsonObject get(String taxpayer, String id) {
        return answer(find(taxpayer, id));
    }

    /** Stores a new partner from a PartnerRequest and answers it with its id. */
    synchronized JsonObject create(String taxpayer, JsonObject request) {
        return answer(store(taxpayer, null, checked(taxpayer, null, request)));
    }

    /** Replaces a stored partner's data from a PartnerRequest; its id stays. */
    synchronized JsonObject update(String taxpayer, String id, JsonObject request) {
        find(taxpayer, id);
        return answer(store(taxpayer, id, checked(taxpayer, id, request)));
    }

    /** Deletes every partner of a PartnerDeleteRequest's list, or none when one is unknown. */
    synchronized JsonObject delete(String taxpayer, JsonObject request) {
        JsonElement ids = request.get("partnerIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            throw new BackendException(400, null, "partnerIdList must name at least one partner");
        }
        ids.getAsJsonArray().forEach(id -> find(taxpayer, id.getAsString()));
        ids.getAsJsonArray().forEach(id -> partners(taxpayer).remove(id.getAsString()));
        return ok();
    }

    /** CityQueryResponse: the cities of a country's zip code; none for an unknown one. */
    JsonObject cities(JsonObject request) {
        String country = str(request, "countryCode");
        String zip = str(request, "zipCode");
        if (country == null || zip == null || zip.isBlank()) {
            throw new BackendException(400, null, "countryCode and zipCode are required");
        }
        JsonArray names = new JsonArray();
        cities.getOrDefault(country, Map.of()).getOrDefault(zip.trim(), List.of()).forEach(names::add);
        JsonObject out = ok();
        out.add("cities", names);
        return out;
    }

    /** The partner of a request once it passes the service's checks. */
    private JsonObject checked(String taxpayer, String id, JsonObject request) {
        JsonObject partner = obj(request, "partner").deepCopy();
        if (text(partner, "name").isBlank()) {
            throw new BackendException(400, null, "The partner's name is required");
        }
        String taxNumber = text(partner, "taxNumber");
        if (!taxNumber.isEmpty() && !TAX_NUMBER.matcher(taxNumber).matches()) {
            throw new BackendException(400, null, "The tax number must have the form 12345678-1-12");
        }
        if ("DOMESTIC_REGISTERED_TAXPAYER".equals(str(partner, "customerCategory")) && taxNumber.isEmpty()) {
            throw new BackendException(400, null, "A domestic taxpayer partner needs a tax number");
        }
        String code = text(partner, "customIdentifier");
        for (JsonObject other : partners(taxpayer).values()) {
            if (!code.isEmpty() && !str(other, "id").equals(id) && code.equalsIgnoreCase(text(other, "customIdentifier"))) {
                throw new BackendException(409, null, "Another partner has the code " + code);
            }
        }
        return partner;
    }

    private Map<String, JsonObject> partners(String taxpayer) {
        return stores.computeIfAbsent(taxpayer, key -> new LinkedHashMap<>());
    }

    private JsonObject store(String taxpayer, String id, JsonObject partner) {
        String key = id != null ? id : "P" + nextId++;
        partner.addProperty("id", key);
        partner.addProperty("fullAddress", fullAddress(obj(partner, "address")));
        partners(taxpayer).put(key, partner);
        return partner;
    }

    /** A partner of the taxpayer; another taxpayer's id is unknown to it. */
    private JsonObject find(String taxpayer, String id) {
        JsonObject partner = partners(taxpayer).get(id);
        if (partner == null) {
            throw new BackendException(404, null, "No partner with id " + id);
        }
        return partner;
    }

    private static boolean matches(JsonObject partner, JsonObject filter) {
        for (String field : CONTAINS) {
            String wanted = str(filter, field);
            if (wanted != null && !wanted.isBlank() && !contains(text(partner, field), wanted)) {
                return false;
            }
        }
        String either = str(filter, "nameOrIdentifier");
        if (either != null && !either.isBlank()
                && !contains(text(partner, "name"), either) && !contains(text(partner, "customIdentifier"), either)) {
            return false;
        }
        String strict = str(filter, "customIdentifierStrict");
        if (strict != null && !strict.isBlank() && !strict.equals(text(partner, "customIdentifier"))) {
            return false;
        }
        String category = str(filter, "customerCategory");
        return category == null || category.equals(str(partner, "customerCategory"));
    }

    private static boolean contains(String value, String part) {
        return value.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static String orderField(String order) {
        return switch (String.valueOf(order)) {
            case "SHORTNAME" -> "shortname";
            case "CUSTOM_IDENTIFIER" -> "customIdentifier";
            case "NAME" -> "name";
            default -> throw new BackendException(400, null, "Unknown order " + order);
        };
    }

    /** "zip city, street type number" and the rest that is given, as the list shows it. */
    private static String fullAddress(JsonObject address) {
        StringBuilder line = new StringBuilder();
        for (String field : new String[] {"zipCode", "city", "street", "publicPlaceType", "streetNumber", "building",
                "stairCase", "floor", "door"}) {
            String value = text(address, field);
            if (!value.isBlank()) {
                line.append(line.length() == 0 ? "" : field.equals("street") ? ", " : " ").append(value.trim());
            }
        }
        return line.toString();
    }

    private static JsonObject answer(JsonObject partner) {
        JsonObject out = ok();
        out.add("partner", partner.deepCopy());
        return out;
    }

    private static JsonObject obj(JsonObject parent, String name) {
        JsonElement value = parent == null ? null : parent.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String text(JsonObject parent, String name) {
        String value = str(parent, name);
        return value == null ? "" : value;
    }
}
