// Stand-in for the app's backend (the issuer profile and the taxpayer registry).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Each taxpayer's issuer profile (found by the taxpayer's taxIdentificationNumber), the tax authority's taxpayer records (TaxpayerData's
 * shape) and the profile's sync with its record.
 */
final class IssuerService {
    private final Seed seed;
    private final Map<String, JsonObject> issuers = new HashMap<>();

    IssuerService(Seed seed) {
        this.seed = seed;
        for (Seed.Account account : seed.allAccounts()) {
            issuers.put(account.taxpayer.taxIdentificationNumber, account.issuer == null ? new JsonObject() : account.issuer.deepCopy());
        }
    }

    /** IssuerResponse: the profile, the authority's record and whether their name or address differ. */
    synchronized JsonObject getIssuer(String taxpayer) {
        JsonObject issuer = issuers.get(taxpayer);
        JsonObject record = asCustomer(registryRecord(taxpayerId(issuer)));
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        out.add("issuer", issuer.deepCopy());
        if (record != null) {
            out.add("iconCustomer", record);
        }
        out.addProperty("isIconDifferent", record != null
                && !(same(record, issuer, "name") && same(record, issuer, "address")));
        return out;
    }

    /**
     * Stores an IssuerRequest's issuer in place of the taxpayer's profile (its id stays) once it
     * passes the checks: the same taxpayer id, a VAT code 1-5 and a county code 02-20, 22-44 or 51,
     * the address's required parts, an EU VAT number of HU and the taxpayer id, a bank account
     * number of two or three blocks of 8 digits.
     */
    synchronized JsonObject modify(String taxpayer, JsonObject request) {
        JsonObject stored = issuers.get(taxpayer);
        JsonElement element = request.get("issuer");
        if (element == null || !element.isJsonObject()) {
            throw new BackendException(400, null, "issuer is required");
        }
        JsonObject changed = element.getAsJsonObject().deepCopy();
        if (text(changed, "name").isBlank()) {
            throw new BackendException(400, null, "The issuer's name is required");
        }
        JsonObject number = changed.has("detailedTaxNumber") ? changed.getAsJsonObject("detailedTaxNumber") : new JsonObject();
        if (!text(number, "taxpayerId").equals(taxpayerId(stored))) {
            throw new BackendException(400, null, "The taxpayer id can't change");
        }
        if (!text(number, "taxNumberVatCode").matches("[1-5]")
                || !text(number, "taxNumberCountyCode").matches("0[2-9]|1\\d|20|2[2-9]|3\\d|4[0-4]|51")) {
            throw new BackendException(400, null, "The tax number must have the form 12345678-1-12");
        }
        JsonObject address = changed.has("address") ? changed.getAsJsonObject("address") : new JsonObject();
        for (String field : new String[] {"country", "zipCode", "city", "street", "publicPlaceType"}) {
            if (text(address, field).isBlank()) {
                throw new BackendException(400, null, "The address's " + field + " is required");
            }
        }
        String euVatNumber = text(changed, "euVatNumber");
        if (!euVatNumber.isEmpty() && !euVatNumber.equals("HU" + taxpayerId(stored))) {
            throw new BackendException(400, null, "The EU VAT number must be HU and the taxpayer id");
        }
        if (!text(changed, "bankAccountNumber").matches("(\\d{8}-\\d{8}(-\\d{8})?)?")) {
            throw new BackendException(400, null, "The bank account number must have the form 12345678-12345678(-12345678)");
        }
        changed.add("id", stored.get("id"));
        changed.add("customerId", stored.get("customerId"));
        issuers.put(taxpayer, changed);
        return getIssuer(taxpayer);
    }

    /** Takes the name, short name and address over from the authority's record. */
    synchronized JsonObject sync(String taxpayer) {
        JsonObject issuer = issuers.get(taxpayer);
        JsonObject record = asCustomer(registryRecord(taxpayerId(issuer)));
        if (record == null) {
            throw new BackendException(404, "TAXPAYER_NOT_FOUND", "The taxpayer is not in the registry");
        }
        for (String field : new String[] {"name", "shortname", "address"}) {
            if (record.has(field)) {
                issuer.add(field, record.get(field));
            }
        }
        return getIssuer(taxpayer);
    }

    /**
     * TaxpayerResponse for the request's taxNumber (its first 8 digits name the taxpayer): the
     * record with taxpayerValidity true, or no data and taxpayerValidity false.
     */
    JsonObject queryTaxpayer(JsonObject request) {
        JsonElement taxNumber = request.get("taxNumber");
        if (taxNumber == null || taxNumber.isJsonNull() || taxNumber.getAsString().length() < 8) {
            throw new BackendException(400, null, "taxNumber must have at least 8 digits");
        }
        JsonObject record = registryRecord(taxNumber.getAsString().substring(0, 8));
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        if (record != null) {
            out.add("taxpayerData", record.deepCopy());
        }
        out.addProperty("taxpayerValidity", record != null);
        out.addProperty("infoDate", System.currentTimeMillis());
        return out;
    }

    /** The registry's record of a taxpayer id (the first 8 digits of a tax number), or null. */
    JsonObject registryRecord(String taxpayerId) {
        for (JsonObject record : seed.registry) {
            JsonElement id = record.getAsJsonObject("taxNumberDetail").get("taxpayerId");
            if (taxpayerId != null && taxpayerId.equals(id.getAsString())) {
                return record;
            }
        }
        return null;
    }

    /** A registry record in IconCustomer's shape, its address from the seat ("SZ") address. */
    private static JsonObject asCustomer(JsonObject record) {
        if (record == null) {
            return null;
        }
        JsonObject customer = new JsonObject();
        customer.add("name", record.get("taxpayerName"));
        customer.add("shortname", record.get("taxpayerShortName"));
        JsonObject number = record.getAsJsonObject("taxNumberDetail");
        JsonObject detailed = new JsonObject();
        detailed.add("taxpayerId", number.get("taxpayerId"));
        detailed.add("taxNumberVatCode", number.get("vatCode"));
        detailed.add("taxNumberCountyCode", number.get("countyCode"));
        customer.add("detailedTaxNumber", detailed);
        JsonArray items = record.getAsJsonObject("taxpayerAddressList").getAsJsonArray("taxpayerAddressItem");
        for (JsonElement item : items) {
            if ("SZ".equals(item.getAsJsonObject().get("taxpayerAddressType").getAsString())) {
                JsonObject from = item.getAsJsonObject().getAsJsonObject("taxpayerAddress");
                JsonObject address = new JsonObject();
                String[][] names = {{"country", "countryCode"}, {"zipCode", "postalCode"}, {"city", "city"},
                        {"street", "streetName"}, {"publicPlaceType", "publicPlaceCategory"}, {"streetNumber", "number"},
                        {"stairCase", "staircase"}, {"building", "building"}, {"floor", "floor"}, {"door", "door"}};
                for (String[] name : names) {
                    if (from.has(name[1])) {
                        address.add(name[0], from.get(name[1]));
                    }
                }
                customer.add("address", address);
            }
        }
        return customer;
    }

    private static String taxpayerId(JsonObject customer) {
        JsonElement number = customer.get("detailedTaxNumber");
        if (number == null || !number.isJsonObject()) {
            return null;
        }
        JsonElement id = number.getAsJsonObject().get("taxpayerId");
        return id == null || id.isJsonNull() ? null : id.getAsString();
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return String.valueOf(a.get(field)).equals(String.valueOf(b.get(field)));
    }
}
