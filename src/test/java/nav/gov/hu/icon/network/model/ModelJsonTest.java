/*
 * Checks the JSON that a plain Gson, with no custom adapters, writes and reads for a request, a
 * response and an enum.
 */
package nav.gov.hu.icon.network.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import nav.gov.hu.icon.network.model.common.Context;
import nav.gov.hu.icon.network.model.devicepairing.DevicePairingStartResponse;
import nav.gov.hu.icon.network.model.login.Right;
import nav.gov.hu.icon.network.model.login.SendFirebaseTokenRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The JSON form the backend calls send and read: field names come from the models' annotations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModelJsonTest {
    private final Gson gson = new Gson();

    @Test
    public void requestUsesAnnotatedNamesAndFreshContext() {
        JsonObject json = gson.toJsonTree(new SendFirebaseTokenRequest("device-1", "fcm-token", new Context())).getAsJsonObject();
        assertEquals("device-1", json.get("deviceToken").getAsString());
        // The first constructor value lands under deviceToken and the second under deviceId.
        assertEquals("fcm-token", json.get("deviceId").getAsString());
        // No firebaseToken key is written.
        assertFalse(json.has("firebaseToken"));
        JsonObject context = json.getAsJsonObject("context");
        assertTrue(context.get("timestamp").getAsLong() > 0);
        // A new Context gets a positive timestamp and its own requestId, so two instances differ.
        assertNotEquals(context.get("requestId").getAsString(), new Context().getRequestId());
    }

    @Test
    public void responsesParseFromBackendJson() {
        DevicePairingStartResponse pairing = gson.fromJson(
                "{\"environment\":\"prod\",\"login\":\"user1\",\"taxIdentificationNumber\":\"12345678\",\"pairingToken\":\"abc\"}",
                DevicePairingStartResponse.class);
        assertEquals("user1", pairing.getLogin());
        assertEquals("abc", pairing.getPairingToken());
        // READ-ONLY cannot be a Java constant name, so READ_ONLY is reached through its serialized
        // name, while LOGIN matches as it stands.
        assertEquals(Right.READ_ONLY, gson.fromJson("\"READ-ONLY\"", Right.class));
        assertEquals(Right.LOGIN, gson.fromJson("\"LOGIN\"", Right.class));
    }
}
