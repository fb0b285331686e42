// Stand-in for the app's backend (the news of the online-invoicing service).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The seeded news, newest first, a page at a time or one by id. */
final class NewsService {
    private final List<JsonObject> news = new ArrayList<>();

    NewsService(Seed seed) {
        news.addAll(seed.news);
        // ISO-8601 instants in one zone order as text.
        news.sort(Comparator.comparing((JsonObject item) -> item.get("visibleFrom").getAsString()).reversed());
    }

    /** NewsResponse: page (from 1) of the given size, and the counters. */
    JsonObject page(int page, int size) {
        if (page < 1 || size < 1) {
            throw new BackendException(400, null, "page and size must be positive");
        }
        int from = Math.min((page - 1) * size, news.size());
        int to = Math.min(from + size, news.size());
        JsonArray items = new JsonArray();
        news.subList(from, to).forEach(item -> items.add(item.deepCopy()));
        JsonObject counters = new JsonObject();
        counters.addProperty("itemsTotal", news.size());
        counters.addProperty("pageTotal", (news.size() + size - 1) / size);
        counters.addProperty("itemsPerPage", size);
        counters.addProperty("itemsFrom", from + 1);
        counters.addProperty("itemsTo", to);
        JsonObject out = new JsonObject();
        out.add("counters", counters);
        out.add("items", items);
        return out;
    }

    /** NewsByIdResponse, or 404 for an unknown id. */
    JsonObject byId(String id) {
        for (JsonObject item : news) {
            if (item.get("id").getAsString().equals(id)) {
                JsonObject out = new JsonObject();
                out.add("result", item.deepCopy());
                return out;
            }
        }
        throw new BackendException(404, "NOT_FOUND", "No news with id " + id);
    }
}
