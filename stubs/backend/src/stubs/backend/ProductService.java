// Stand-in for the app's backend (the products of the online-invoicing service).
package stubs.backend;

import static stubs.backend.Json.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each taxpayer's stored products (the list row's shape, products.response.Product, with its
 * priceType and lineNatureIndicator): the filtered, sorted and paged query, one product, create,
 * modify and delete. The side of the price the app does not send is worked out from the VAT rate.
 */
final class ProductService {
    private static final Pattern RATE = Pattern.compile("(?:^|_)VAT_(\\d+)$");
    private static final String[] PRICES = {"netUnitPrice", "grossUnitPrice", "netPrice", "grossPrice"};

    private final Map<String, List<JsonObject>> products = new HashMap<>();

    ProductService(Seed seed) {
        seed.products.forEach((taxpayer, list) -> list.forEach(p -> stored(taxpayer).add(p.deepCopy())));
    }

    private List<JsonObject> stored(String taxpayer) {
        return products.computeIfAbsent(taxpayer, key -> new ArrayList<>());
    }

    /** ProductsResponse for a ProductsRequest: productQueryFilters, queryParams and paginationParams. */
    synchronized JsonObject query(String taxpayer, JsonObject request) {
        JsonObject filters = obj(request, "productQueryFilters");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : stored(taxpayer)) {
            if (matches(product, filters)) {
                found.add(product);
            }
        }
        JsonElement params = request.get("queryParams");
        if (params != null && params.isJsonArray()) {
            Comparator<JsonObject> order = null;
            for (JsonElement param : params.getAsJsonArray()) {
                Comparator<JsonObject> next = comparator(param.getAsJsonObject());
                order = order == null ? next : order.thenComparing(next);
            }
            if (order != null) {
                found.sort(order);
            }
        }
        JsonObject paging = obj(request, "paginationParams");
        int page = paging.has("page") ? paging.get("page").getAsInt() : 1;
        int rows = paging.has("rows") ? paging.get("rows").getAsInt() : 100;
        if (page < 1 || rows < 1) {
            throw new BackendException(400, null, "page and rows must be positive");
        }
        int from = Math.min((page - 1) * rows, found.size());
        JsonArray list = new JsonArray();
        found.subList(from, Math.min(from + rows, found.size())).forEach(p -> list.add(p.deepCopy()));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("totalRows", found.size());
        pagination.addProperty("page", page);
        pagination.addProperty("rows", rows);
        pagination.addProperty("maxPage", Math.max(1, (found.size() + rows - 1) / rows));
        JsonObject wrapped = new JsonObject();
        wrapped.add("rows", list);
        JsonObject out = ok();
        out.add("paginationParams", pagination);
        out.add("products", wrapped);
        return out;
    }

    /** ProductResponse with the stored product, or 404. */
    synchronized JsonObject get(String taxpayer, String id) {
        return answer(find(taxpayer, id));
    }

    /** CreateProductRequest's product is checked, priced and stored under a new id. */
    synchronized JsonObject create(String taxpayer, JsonObject request) {
        JsonObject product = checked(taxpayer, obj(request, "product"), null);
        product.addProperty("id", UUID.randomUUID().toString());
        stored(taxpayer).add(product);
        return answer(product);
    }

    /** ModifyProductRequest's productModify replaces the stored product of the path's id. */
    synchronized JsonObject modify(String taxpayer, String id, JsonObject request) {
        JsonObject old = find(taxpayer, id);
        JsonObject product = checked(taxpayer, obj(request, "productModify"), id);
        product.addProperty("id", id);
        List<JsonObject> list = stored(taxpayer);
        list.set(list.indexOf(old), product);
        return answer(product);
    }

    /** ProductDeleteRequest: every id of productIdList must name a stored product. */
    synchronized JsonObject delete(String taxpayer, JsonObject request) {
        JsonElement ids = request.get("productIdList");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            throw new BackendException(400, null, "productIdList must name at least one product");
        }
        List<JsonObject> gone = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            gone.add(find(taxpayer, id.getAsString()));
        }
        stored(taxpayer).removeAll(gone);
        return ok();
    }

    /** The checks of the product form, and the missing price side from the VAT rate. */
    private JsonObject checked(String taxpayer, JsonObject in, String id) {
        JsonObject product = in.deepCopy();
        String name = str(product, "name");
        if (name == null || name.trim().length() < 2) {
            throw invalid("The product's name must have at least 2 characters");
        }
        String vatRate = str(product, "vatRate");
        if (vatRate == null) {
            throw invalid("The product's VAT rate is required");
        }
        if ("OWN".equals(str(product, "unitOfMeasure")) && str(product, "unitOfMeasureOwn") == null) {
            throw invalid("An own unit of measure needs its name");
        }
        String code = str(product, "customIdentifier");
        for (JsonObject other : stored(taxpayer)) {
            if (code != null && code.equals(str(other, "customIdentifier")) && !other.get("id").getAsString().equals(id)) {
                throw new BackendException(409, null, "The product code " + code + " is already used");
            }
        }
        boolean priced = false;
        for (String field : PRICES) {
            BigDecimal value = amount(product, field);
            product.remove(field);
            if (value != null) {
                product.addProperty(field, value);
                priced = true;
            }
        }
        if (!priced) {
            throw invalid("The product's price is required");
        }
        BigDecimal rate = rate(vatRate);
        fill(product, "netUnitPrice", "grossUnitPrice", rate);
        fill(product, "netPrice", "grossPrice", rate);
        product.remove("priceType");
        if (in.has("priceType")) {
            product.add("priceType", in.get("priceType"));
        }
        if (!product.has("currency")) {
            product.addProperty("currency", "HUF");
        }
        if (!product.has("lineExpressionIndicator")) {
            product.addProperty("lineExpressionIndicator", true);
        }
        return product;
    }

    private static void fill(JsonObject product, String net, String gross, BigDecimal rate) {
        BigDecimal n = amount(product, net);
        BigDecimal g = amount(product, gross);
        if (n != null && g == null) {
            product.addProperty(gross, n.multiply(BigDecimal.ONE.add(rate)).setScale(2, RoundingMode.HALF_UP));
        } else if (g != null && n == null) {
            product.addProperty(net, g.divide(BigDecimal.ONE.add(rate), 2, RoundingMode.HALF_UP));
        }
    }

    /** The percentage a rate's name carries (VAT_27, REFUNDABLE_VAT_18...); the exempt ones are 0. */
    static BigDecimal rate(String vatRate) {
        Matcher m = RATE.matcher(vatRate);
        return m.find() ? new BigDecimal(m.group(1)).movePointLeft(2) : BigDecimal.ZERO;
    }

    /** An amount as the app sends it: a number, or formatted text ("1 234.50", "1 234,50"). */
    private static BigDecimal amount(JsonObject product, String field) {
        JsonElement value = product.get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        String text = value.getAsString().replaceAll("[\\s\\u00a0\\u202f]", "").replace(',', '.');
        if (text.isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw invalid(field + " is not a number: " + value.getAsString());
        }
    }

    private static boolean matches(JsonObject product, JsonObject filters) {
        String search = str(filters, "searchText");
        if (search != null && !contains(str(product, "name"), search) && !contains(str(product, "customIdentifier"), search)) {
            return false;
        }
        return contains(str(product, "name"), str(filters, "name"))
                && contains(str(product, "customIdentifier"), str(filters, "customIdentifier"))
                && contains(str(product, "unitOfMeasureOwn"), str(filters, "unitOfMeasureOwn"))
                && contains(str(product, "registryNumber"), str(filters, "registryNumber"))
                && same(product, "unitOfMeasure", filters, "unitOfMeasure")
                && same(product, "vatRate", filters, "vatRate")
                && same(product, "registryType", filters, "registryType")
                && same(product, "currency", filters, "currency")
                && same(product, "customIdentifier", filters, "customIdentifierStrict")
                && same(product, "lineNatureIndicator", filters, "natureIndicator")
                && within(amount(product, "netUnitPrice"), amount(filters, "netUnitPriceGreater"), amount(filters, "netUnitPriceLesser"))
                && within(amount(product, "grossUnitPrice"), amount(filters, "grossUnitPriceGreater"), amount(filters, "grossUnitPriceLesser"));
    }

    private static boolean contains(String value, String part) {
        return part == null || part.isBlank() || value != null
                && value.toLowerCase(Locale.ROOT).contains(part.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean same(JsonObject product, String field, JsonObject filters, String filter) {
        String wanted = str(filters, filter);
        return wanted == null || wanted.isBlank() || wanted.equals(str(product, field));
    }

    private static boolean within(BigDecimal value, BigDecimal min, BigDecimal max) {
        if (min == null && max == null) {
            return true;
        }
        return value != null && (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
    }

    /** A QueryParamsItem's order (ProductQueryParamsOrder's names) and direction; missing values last. */
    private static Comparator<JsonObject> comparator(JsonObject param) {
        String order = str(param, "order");
        String field = switch (order == null ? "" : order) {
            case "NAME" -> "name";
            case "NET_PRICE" -> "netUnitPrice";
            case "GROSS_PRICE" -> "grossUnitPrice";
            case "UNIT_OF_MEASURE" -> "unitOfMeasure";
            case "UNIT_OF_MEASURE_OWN" -> "unitOfMeasureOwn";
            case "VAT_RATE" -> "vatRate";
            case "REGISTRY_TYPE" -> "registryType";
            case "REGISTRY_NUMBER" -> "registryNumber";
            case "CURRENCY" -> "currency";
            case "CUSTOM_IDENTIFIER" -> "customIdentifier";
            default -> throw new BackendException(400, null, "Products can't be sorted by " + order);
        };
        boolean price = field.endsWith("Price");
        boolean descending = "DESC".equals(str(param, "type"));
        return (a, b) -> {
            String x = str(a, field);
            String y = str(b, field);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : 1) : -1;
            }
            int c = price ? amount(a, field).compareTo(amount(b, field)) : x.compareToIgnoreCase(y);
            return descending ? -c : c;
        };
    }

    private JsonObject find(String taxpayer, String id) {
        for (JsonObject product : stored(taxpayer)) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        throw new BackendException(404, null, "No product with id " + id);
    }

    private static JsonObject answer(JsonObject product) {
        JsonObject out = ok();
        out.add("product", product.deepCopy());
        return out;
    }

    private static BackendException invalid(String message) {
        return new BackendException(400, null, message);
    }

    private static JsonObject obj(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        if (value == null || value.isJsonNull()) {
            return new JsonObject();
        }
        if (!value.isJsonObject()) {
            throw invalid(name + " must be an object");
        }
        return value.getAsJsonObject();
    }

    private static String str(JsonObject parent, String name) {
        JsonElement value = parent.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
