// Stand-in for the app's backend (the authenticator's push service); used by tests and the start command.
package stubs.backend;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The push account of seed.json: connecting a device to it with the account's password (the
 * device's push token is recorded), login requests made for it on demand, and the device's one
 * answer to each request.
 */
final class AuthService {
    private final Seed.PushAccount account;
    private final String environment;
    private final String passwordHash;
    private Clock clock;
    private String deviceToken;
    private final Map<String, LoginRequest> requests = new HashMap<>();

    private static final class LoginRequest {
        final String sessionToken = UUID.randomUUID().toString();
        long validTo;
        String decision;
    }

    AuthService(Seed seed, Clock clock) {
        this.account = seed.pushAccount;
        this.environment = seed.environment;
        this.passwordHash = UserService.sha512Hex(account.password);
        this.clock = clock;
    }

    synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The account's code as the app scans it: Base64 of a PushQrContent JSON. */
    String qrCode(String baseUrl) {
        JsonObject content = new JsonObject();
        content.addProperty("baseUrl", baseUrl);
        content.addProperty("environment", environment);
        content.addProperty("login", account.login);
        content.addProperty("sessionToken", account.connectionToken);
        return Base64.getEncoder().encodeToString(content.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** POST login: LoginRequest -> LoginResponse. */
    synchronized JsonObject login(JsonObject body) {
        JsonObject credential = body.has("credential") && body.get("credential").isJsonObject() ? body.getAsJsonObject("credential") : new JsonObject();
        if (!account.connectionToken.equals(string(body, "sessionToken")) || !account.login.equals(string(credential, "login"))) {
            throw new BackendException(401, "INVALID_SESSION", "Unknown connection code");
        }
        if (!passwordHash.equalsIgnoreCase(String.valueOf(string(credential, "password")))) {
            throw new BackendException(401, "INVALID_LOGIN_CREDENTIALS", "Wrong password");
        }
        String device = string(body, "deviceId");
        if (device == null || device.isEmpty()) {
            throw new BackendException(400, null, "deviceId is required");
        }
        deviceToken = device;
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        return out;
    }

    /**
     * Makes a login request for the account, as a login on another device would: what the push
     * that delivers it carries (sessionToken, login, sessionTokenValidTo in epoch seconds,
     * requestId). Sending the push itself is the host's part.
     */
    synchronized Map<String, String> createLoginRequest(long validitySeconds) {
        if (deviceToken == null) {
            throw new IllegalStateException("no device is connected to " + account.login);
        }
        LoginRequest request = new LoginRequest();
        request.validTo = clock.instant().getEpochSecond() + validitySeconds;
        String requestId = UUID.randomUUID().toString();
        requests.put(requestId, request);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("sessionToken", request.sessionToken);
        data.put("login", account.login);
        data.put("sessionTokenValidTo", String.valueOf(request.validTo));
        data.put("requestId", requestId);
        return data;
    }

    /** The answer given to a login request: ACTION_APPROVE, ACTION_DECLINE, or null while none. */
    synchronized String decision(String requestId) {
        LoginRequest request = requests.get(requestId);
        return request == null ? null : request.decision;
    }

    /** POST push/verify: PushVerificationRequest (context.requestId names the request) -> PushVerificationResponse. */
    synchronized JsonObject verifyPush(JsonObject body) {
        JsonObject context = body.has("context") && body.get("context").isJsonObject() ? body.getAsJsonObject("context") : new JsonObject();
        LoginRequest request = requests.get(string(context, "requestId"));
        if (request == null || !request.sessionToken.equals(string(body, "sessionToken")) || !account.login.equals(string(body, "login"))) {
            throw new BackendException(404, null, "No such login request");
        }
        if (deviceToken == null || !deviceToken.equals(string(body, "deviceId"))) {
            throw new BackendException(403, null, "This device is not connected to the account");
        }
        if (request.decision != null) {
            throw new BackendException(409, null, "The login request was already answered");
        }
        if (clock.instant().getEpochSecond() > request.validTo) {
            throw new BackendException(410, null, "The login request has expired");
        }
        String decision = string(body, "decision");
        if (!"ACTION_APPROVE".equals(decision) && !"ACTION_DECLINE".equals(decision)) {
            throw new BackendException(400, null, "decision must be ACTION_APPROVE or ACTION_DECLINE");
        }
        request.decision = decision;
        JsonObject out = new JsonObject();
        out.addProperty("status", decision.equals("ACTION_APPROVE") ? "APPROVED" : "DECLINED");
        return out;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && object.get(name).isJsonPrimitive() ? object.get(name).getAsString() : null;
    }
}
