// Stand-in for the app's backend (user service); used by tests and the start command.
package stubs.backend;

import static stubs.backend.Json.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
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

    /** A seeded taxpayer's user and the state of its pairing code. */
    private static final class Account {
        final Seed.Account seed;
        final String passwordHash;
        final Instant pairingExpiresAt;
        boolean pairingUsed;

        Account(Seed.Account seed, Instant now) {
            this.seed = seed;
            this.passwordHash = sha512Hex(seed.user.password);
            this.pairingExpiresAt = now.plusSeconds(seed.pairing.validitySeconds);
        }
    }

    private static final class Device {
        final Account account;
        String deviceId;
        String firebaseToken;

        Device(Account account) {
            this.account = account;
        }
    }

    private static final class Session {
        final Account account;
        final Instant expiresAt;
        boolean loggedIn;

        Session(Account account, Instant expiresAt, boolean loggedIn) {
            this.account = account;
            this.expiresAt = expiresAt;
            this.loggedIn = loggedIn;
        }
    }

    private final Seed seed;
    private final List<Account> accounts = new ArrayList<>();
    private Clock clock;
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();

    UserService(Seed seed, Clock clock) {
        this.seed = seed;
        this.clock = clock;
        for (Seed.Account account : seed.allAccounts()) {
            accounts.add(new Account(account, clock.instant()));
        }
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

    /** What the app scans for the n-th seeded account: Base64 of a DevicePairingStartResponse JSON. */
    String pairingQrCode(int index) {
        Seed.Account account = accounts.get(index).seed;
        JsonObject start = new JsonObject();
        start.addProperty("environment", seed.environment);
        // The app keeps only one of login / taxIdentificationNumber (the later one wins), so send
        // just the one that identifies this user type.
        if (NORMAL.equals(account.user.userType)) {
            start.addProperty("login", account.user.login);
        } else {
            start.addProperty("taxIdentificationNumber", account.taxpayer.taxIdentificationNumber);
        }
        start.addProperty("pairingToken", account.pairing.pairingToken);
        start.addProperty("relationId", account.user.relationId);
        return Base64.getEncoder().encodeToString(start.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- endpoints ---------------------------------------------------------------------------

    synchronized JsonObject finishDevicePairing(String userType, JsonObject body, String headerVersion) {
        checkUserType(userType);
        checkVersion(headerVersion);
        String token = str(body, "pairingToken");
        Account account = accounts.stream().filter(a -> a.seed.pairing.pairingToken.equals(token)).findFirst().orElse(null);
        if (account == null || account.pairingUsed) {
            throw new BackendException(401, "PAIRING_TOKEN_INVALID", "Pairing token is invalid or already used");
        }
        if (!clock.instant().isBefore(account.pairingExpiresAt)) {
            throw new BackendException(401, "PAIRING_TOKEN_EXPIRED", "Pairing token has expired");
        }
        String environment = str(body, "environment");
        if (environment != null && !environment.equalsIgnoreCase(seed.environment)) {
            throw new BackendException(401, "PAIRING_TOKEN_INVALID", "Pairing token belongs to another environment");
        }
        if (!identifies(account, userType, str(body, "login"), str(body, "taxIdentificationNumber"))) {
            throw new BackendException(401, "PAIRING_TOKEN_INVALID", "Pairing token was not issued for this user");
        }
        checkPassword(account, body);
        account.pairingUsed = true;
        Device device = new Device(account);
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
        Account account = requirePairedDevice(str(body, "deviceToken")).account;
        if (!identifies(account, userType, str(body, "login"), str(body, "taxIdentificationNumber"))) {
            throw invalidCredentials();
        }
        checkPassword(account, body);
        return sessionCreated(account);
    }

    synchronized JsonObject loginMobile(String userType, JsonObject body, String headerVersion) {
        checkUserType(userType);
        checkVersion(headerVersion);
        JsonObject login = obj(body, "login");
        Session session = liveSession(str(login, "sessionToken"));
        if (requirePairedDevice(str(login, "deviceToken")).account != session.account
                || !identifies(session.account, userType, str(login, "login"), str(login, "taxIdentificationNumber"))) {
            throw new BackendException(403, "ACCESS_DENIED", "Login does not match the session's user");
        }
        checkRelation(session.account, str(login, "relationId"));
        session.loggedIn = true;
        return loginResponse(session, str(login, "sessionToken"));
    }

    synchronized JsonObject createSession(JsonObject body, String headerVersion) {
        checkVersion(headerVersion);
        JsonObject credential = obj(body, "credential");
        for (Account account : accounts) {
            if (identifies(account, account.seed.user.userType, str(credential, "login"), str(credential, "taxIdentificationNumber"))
                    && account.passwordHash.equalsIgnoreCase(String.valueOf(str(credential, "password")))) {
                return sessionCreated(account);
            }
        }
        throw invalidCredentials();
    }

    synchronized JsonObject login(JsonObject body, String headerVersion) {
        checkVersion(headerVersion);
        JsonObject login = obj(body, "login");
        Session session = liveSession(str(login, "sessionToken"));
        if (!session.account.seed.user.login.equals(str(login, "login"))) {
            throw new BackendException(403, "ACCESS_DENIED", "Login does not match the session's user");
        }
        checkRelation(session.account, str(login, "relationId"));
        session.loggedIn = true;
        return loginResponse(session, str(login, "sessionToken"));
    }

    /** Not refused for the app's version: the answer's versions tell the app to update. */
    synchronized JsonObject refreshToken(String refreshToken) {
        Session refresh = refreshToken == null ? null : refreshTokens.get(refreshToken);
        if (refresh == null || !clock.instant().isBefore(refresh.expiresAt)) {
            throw new BackendException(401, "NOT_AUTHORIZED", "Refresh token is missing, invalid or expired");
        }
        // The old refresh token stays valid until its own expiry: the app keeps sending it.
        String sessionToken = newToken();
        Session session = new Session(refresh.account, clock.instant().plusSeconds(seed.sessionTokenValiditySeconds), true);
        sessions.put(sessionToken, session);
        return loginResponse(session, sessionToken);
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
    private static boolean identifies(Account account, String userType, String login, String taxIdentificationNumber) {
        if (!userType.equals(account.seed.user.userType)) {
            return false;
        }
        return NORMAL.equals(userType)
                ? account.seed.user.login.equals(login)
                : account.seed.taxpayer.taxIdentificationNumber.equals(taxIdentificationNumber);
    }

    /** The hash travels in passwordHash, or in mobilePasswordHash when passwordHash is absent. */
    private static void checkPassword(Account account, JsonObject body) {
        String hash = str(body, "passwordHash");
        if (hash == null) {
            hash = str(body, "mobilePasswordHash");
        }
        if (hash == null || !account.passwordHash.equalsIgnoreCase(hash)) {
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

    private static void checkRelation(Account account, String relationId) {
        if (relationId != null && !relationId.equals(account.seed.user.relationId)) {
            throw new BackendException(403, "ACCESS_DENIED", "Unknown relation");
        }
    }

    /** The taxIdentificationNumber of a live session's taxpayer. */
    synchronized String taxpayerOf(String sessionToken) {
        return liveSession(sessionToken).account.seed.taxpayer.taxIdentificationNumber;
    }

    synchronized String loginOf(String sessionToken) {
        return liveSession(sessionToken).account.seed.user.login;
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

    private JsonObject sessionCreated(Account account) {
        String sessionToken = newToken();
        sessions.put(sessionToken, new Session(account, clock.instant().plusSeconds(seed.sessionTokenValiditySeconds), false));
        JsonObject out = ok();
        out.addProperty("passwordChangeRequired", false);
        out.addProperty("sessionToken", sessionToken);
        return out;
    }

    /** A login's answer for the session's account, with a new refresh token. */
    private JsonObject loginResponse(Session session, String sessionToken) {
        String refreshToken = newToken();
        refreshTokens.put(refreshToken, new Session(session.account, clock.instant().plusSeconds(seed.refreshTokenValiditySeconds), true));
        Seed.Taxpayer taxpayer = session.account.seed.taxpayer;
        Seed.User user = session.account.seed.user;
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", taxpayer.customerId);
        customer.addProperty("customerName", taxpayer.customerName);
        customer.addProperty("customerShortName", taxpayer.customerShortName);
        customer.addProperty("taxIdentificationNumber", taxpayer.taxIdentificationNumber);
        customer.addProperty("taxNumber", taxpayer.taxNumber);
        JsonObject customerUser = new JsonObject();
        customerUser.addProperty("customerUserId", user.customerUserId);
        customerUser.addProperty("login", user.login);
        customerUser.addProperty("ownName", user.ownName);
        customerUser.addProperty("email", user.email);
        customerUser.addProperty("language", user.language);
        JsonObject relation = new JsonObject();
        relation.addProperty("customerUserRelationId", user.relationId);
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
