package app.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-method interface, so a lambda can implement it. Malformed JSON reaches the caller as
 * JSONException.
 */
public interface JsonParser2 {
    /**
     * Parse a JSON object
     * @param topic Topic of the message
     * @param json JSON object to parse
     * @return the parse result
     * @throws JSONException exception thrown if there's an error parsing the JSON object
     */
    ParseResult parse(Topic topic, JSONObject json) throws JSONException;
}
