// Stand-in for the app's backend (user service); used by tests and the start command.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;

/**
 * In-memory state and checks of /mobile/userService. Request bodies arrive as parsed JSON; answers
 * use the field names of the app's models (DevicePairingFinishResponse, CreateSessionResponse,
 * LoginResponse/SessionData, SendFirebaseTokenResponse). Refusals are thrown as BackendException.
 */
final class UserService {
    static final String NORMAL = "normal";
    static final String MASTER = "master";

    private static final class Device {
        String deviceId;
        String firebaseToken;
    }

    private static final class Session {
        final Instant expiresAt;
        boolean loggedIn;

        Session(Instant expiresAt, boolean loggedIn) {
            this.expiresAt = expiresAt;
            this.loggedIn = loggedIn;
        }
    }

    private final Seed seed;
    private final String passwordHash;
    private final Instant pairingExpiresAt;
    private boolean pairingUsed;
    private Clock clock;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Instant> refreshTokens = new HashMap<>();

    UserService(Seed seed, Clock clock) {
        this.seed = seed;
        this.clock = clock;
        this.passwordHash = sha512Hex(seed.user.password);
        this.pairingExpiresAt = clock.instant().plusSeconds(seed.pairing.validitySeconds);
    }

    synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    /** The app hashes passwords as lowercase hex SHA-512 of the UTF-8 text, unsalted. */
    static String sha512Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app scans: Base64 of a DevicePairingStartResponse JSON. */
    String pairingQrCode() {
        JsonObject start = new JsonObject();
        start.addProperty("environment", seed.environment);
        // The app keeps only one of login / taxIdentificationNumber (the later one wins), so send
        // just the one that identifies this user type.
        if (NORMAL.equals(seed.user.userType)) {
            start.addProperty("login", seed.user.login);
        } else {
            start.addProperty("taxIdentificationNumber", seed.taxpayer.taxIdentificationNumber);
        }
        start.addProperty("pairingToken", seed.pairing.pairingToken);
        start.addProperty("relationId", seed.user.relationId);
        return Base64.getEncoder().encodeToString(start.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- endpoints ---------------------------------------------------------------------------

    synchronized JsonObject finishDevicePairing(String userType, JsonObject body, String headerVersion) {
        checkUserType(userType);
        checkVersion(headerVersion);
        String token = str(body, "pairingToken");
        if (token == null || !token.equals(seed.pairing.pairingToken) || pairingUsed) {
            throw new BackendException(401, "PAIRING_TOKEN_INVALID", "Pairing token is invalid or already used");
        }
        if (!clock.instant().isBefore(pairingExpiresAt)) {
            throw new BackendException(401, "PAIRING_TOKEN_EXPIRED", "Pairing token has expired");
        }
        String environment = str(body, "environment");
        if (environment != null && !environment.equalsIgnoreCase(seed.environment)) {
            throw new BackendException(401, "PAIRING_TOKEN_INVALID", "Pairing token belongs to another environment");
        }
        if (!identifies(userType, str(body, "login"), str(body, "taxIdentificationNumber"))) {
            throw new BackendException(401, "PAIRING_TOKEN_INVALID", "Pairing token was not issued for this user");
        }
        checkPassword(body);
        pairingUsed = true;
        Device device = new Device();
        device.deviceId = str(body, "deviceId");
        String deviceToken = newToken();
        devices.put(deviceToken, device);
        JsonObject out = ok();
        out.addProperty("deviceToken", deviceToken);
        return out;
    }

    synchronized JsonObject createMobileSession(String userType, JsonObject body, String headerVersion) {
        checkUserType(userType);
        String appVersion = str(body, "appVersion");
        checkVersion(appVersion != null ? appVersion : headerVersion);
        requirePairedDevice(str(body, "deviceToken"));
        if (!identifies(userType, str(body, "login"), str(body, "taxIdentificationNumber"))) {
            throw invalidCredentials();
        }
        checkPassword(body);
        return sessionCreated();
    }

    synchronized JsonObject loginMobile(String userType, JsonObject body, String headerVersion) {
        checkUserType(userType);
        checkVersion(headerVersion);
        JsonObject login = obj(body, "login");
        Session session = liveSession(str(login, "sessionToken"));
        requirePairedDevice(str(login, "deviceToken"));
        if (!identifies(userType, str(login, "login"), str(login, "taxIdentificationNumber"))) {
            throw new BackendException(403, "ACCESS_DENIED", "Login does not match the session's user");
        }
        checkRelation(str(login, "relationId"));
        session.loggedIn = true;
        return loginResponse(str(login, "sessionToken"), newRefreshToken());
    }

    synchronized JsonObject createSession(JsonObject body, String headerVersion) {
        checkVersion(headerVersion);
        JsonObject credential = obj(body, "credential");
        if (!identifies(seed.user.userType, str(credential, "login"), str(credential, "taxIdentificationNumber"))
                || !passwordHash.equalsIgnoreCase(String.valueOf(str(credential, "password")))) {
            throw invalidCredentials();
        }
        return sessionCreated();
    }

    synchronized JsonObject login(JsonObject body, String headerVersion) {
        checkVersion(headerVersion);
        JsonObject login = obj(body, "login");
        Session session = liveSession(str(login, "sessionToken"));
        if (!seed.user.login.equals(str(login, "login"))) {
            throw new BackendException(403, "ACCESS_DENIED", "Login does not match the session's user");
        }
        checkRelation(str(login, "relationId"));
        session.loggedIn = true;
        return loginResponse(str(login, "sessionToken"), newRefreshToken());
    }

    synchronized JsonObject refreshToken(String refreshToken, String headerVersion) {
        checkVersion(headerVersion);
        Instant expiresAt = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (expiresAt == null || !clock.instant().isBefore(expiresAt)) {
            throw new BackendException(401, "NOT_AUTHORIZED", "Refresh token is missing, invalid or expired");
        }
        // The old refresh token stays valid until its own expiry: the app keeps sending it.
        String sessionToken = newToken();
        sessions.put(sessionToken, new Session(clock.instant().plusSeconds(seed.sessionTokenValiditySeconds), true));
        return loginResponse(sessionToken, newRefreshToken());
    }

    synchronized JsonObject registerFirebaseToken(String sessionToken, JsonObject body, String headerVersion) {
        checkVersion(headerVersion);
        Session session = sessionToken == null ? null : sessions.get(sessionToken);
        if (session == null || !session.loggedIn || !clock.instant().isBefore(session.expiresAt)) {
            throw new BackendException(401, "NOT_AUTHORIZED", "Missing, invalid or expired sessionToken header");
        }
        Device device = requirePairedDevice(str(body, "deviceToken"));
        String firebaseToken = str(body, "deviceId");
        if (firebaseToken == null || firebaseToken.isBlank()) {
            throw new BackendException(400, null, "deviceId is missing");
        }
        device.firebaseToken = firebaseToken;
        JsonObject out = ok();
        if (body.get("context") instanceof JsonObject context) {
            out.add("context", context);
        }
        return out;
    }

    // ---- checks --------------------------------------------------------------------------------

    private static void checkUserType(String userType) {
        if (!NORMAL.equals(userType) && !MASTER.equals(userType)) {
            throw new BackendException(404, null, "Unknown user type: " + userType);
        }
    }

    private void checkVersion(String version) {
        if (version != null && compareVersions(version, seed.minAppVersionAndroid) < 0) {
            throw new BackendException(426, "APP_VERSION_IS_OUTDATED",
                    "App version " + version + " is older than the minimum " + seed.minAppVersionAndroid);
        }
    }

    /** normal users are identified by login, master users by the taxpayer's taxIdentificationNumber. */
    private boolean identifies(String userType, String login, String taxIdentificationNumber) {
        if (!userType.equals(seed.user.userType)) {
            return false;
        }
        return NORMAL.equals(userType)
                ? seed.user.login.equals(login)
                : seed.taxpayer.taxIdentificationNumber.equals(taxIdentificationNumber);
    }

    /** The hash travels in passwordHash, or in mobilePasswordHash when passwordHash is absent. */
    private void checkPassword(JsonObject body) {
        String hash = str(body, "passwordHash");
        if (hash == null) {
            hash = str(body, "mobilePasswordHash");
        }
        if (hash == null || !passwordHash.equalsIgnoreCase(hash)) {
            throw invalidCredentials();
        }
    }

    private Device requirePairedDevice(String deviceToken) {
        Device device = deviceToken == null ? null : devices.get(deviceToken);
        if (device == null) {
            throw new BackendException(403, "ACCESS_DENIED", "Device is not paired");
        }
        return device;
    }

    private void checkRelation(String relationId) {
        if (relationId != null && !relationId.equals(seed.user.relationId)) {
            throw new BackendException(403, "ACCESS_DENIED", "Unknown relation");
        }
    }

    Session liveSession(String sessionToken) {
        Session session = sessionToken == null ? null : sessions.get(sessionToken);
        if (session == null || !clock.instant().isBefore(session.expiresAt)) {
            throw new BackendException(401, "NOT_AUTHORIZED", "Session token is invalid or expired");
        }
        return session;
    }

    private static BackendException invalidCredentials() {
        return new BackendException(401, "INVALID_LOGIN_CREDENTIALS", "Invalid login name or password");
    }

    // ---- answers -------------------------------------------------------------------------------

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("funcCode", "OK");
        return out;
    }

    private JsonObject sessionCreated() {
        String sessionToken = newToken();
        sessions.put(sessionToken, new Session(clock.instant().plusSeconds(seed.sessionTokenValiditySeconds), false));
        JsonObject out = ok();
        out.addProperty("passwordChangeRequired", false);
        out.addProperty("sessionToken", sessionToken);
        return out;
    }

    private String newRefreshToken() {
        String token = newToken();
        refreshTokens.put(token, clock.instant().plusSeconds(seed.refreshTokenValiditySeconds));
        return token;
    }

    private JsonObject loginResponse(String sessionToken, String refreshToken) {
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", seed.taxpayer.customerId);
        customer.addProperty("customerName", seed.taxpayer.customerName);
        customer.addProperty("customerShortName", seed.taxpayer.customerShortName);
        customer.addProperty("taxIdentificationNumber", seed.taxpayer.taxIdentificationNumber);
        customer.addProperty("taxNumber", seed.taxpayer.taxNumber);
        JsonObject customerUser = new JsonObject();
        customerUser.addProperty("customerUserId", seed.user.customerUserId);
        customerUser.addProperty("login", seed.user.login);
        customerUser.addProperty("ownName", seed.user.ownName);
        customerUser.addProperty("email", seed.user.email);
        customerUser.addProperty("language", seed.user.language);
        JsonObject relation = new JsonObject();
        relation.addProperty("customerUserRelationId", seed.user.relationId);
        JsonObject versions = new JsonObject();
        versions.addProperty("minAppVersionAndroid", seed.minAppVersionAndroid);
        versions.addProperty("minAppVersionIOS", seed.minAppVersionIOS);

        JsonObject sessionData = new JsonObject();
        sessionData.addProperty("sessionToken", sessionToken);
        sessionData.addProperty("refreshToken", refreshToken);
        sessionData.add("customer", customer);
        sessionData.add("customerUser", customerUser);
        sessionData.add("customerUserRelation", relation);
        sessionData.add("versions", versions);
        JsonObject out = ok();
        out.add("sessionData", sessionData);
        return out;
    }

    // ---- helpers -------------------------------------------------------------------------------

    private static String newToken() {
        return UUID.randomUUID().toString();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (!e.isJsonPrimitive()) {
            throw new BackendException(400, null, name + " must be a string");
        }
        return e.getAsString();
    }

    private static JsonObject obj(JsonObject o, String name) {
        if (o.get(name) instanceof JsonObject inner) {
            return inner;
        }
        throw new BackendException(400, null, name + " is missing");
    }

    /** Dot-separated numeric comparison ("1.9.3" < "1.10.1"); non-digits after a number are ignored. */
    static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(leadingNumber(x, i), leadingNumber(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static long leadingNumber(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        String digits = parts[i].replaceFirst("^(\\d*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
