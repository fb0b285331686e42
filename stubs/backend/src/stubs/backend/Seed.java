// Stand-in for the app's backend (user service); used by tests and the start command.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Start state read from seed.json: the taxpayers, each with its user (plain password), pairing code and issuer profile. */
public final class Seed {
    public String environment = "sandbox";
    public String minAppVersionAndroid = "1.10.1";
    public String minAppVersionIOS = "1.10.1";
    public long sessionTokenValiditySeconds = 1800;
    public long refreshTokenValiditySeconds = 7200;
    public Taxpayer taxpayer;
    public User user;
    public PairingCode pairing;
    /** The issuer's own profile (IconCustomer's shape). */
    public JsonObject issuer;
    /** The tax authority's taxpayer records (TaxpayerData's shape), found by taxNumberDetail.taxpayerId. */
    public List<JsonObject> registry = new ArrayList<>();
    /** The news (News's shape; visibleFrom as an ISO-8601 instant). */
    public List<JsonObject> news = new ArrayList<>();
    /** Each taxpayer's products, under its taxIdentificationNumber (the list row's shape, with an id). */
    public Map<String, List<JsonObject>> products = new HashMap<>();
    /** Each taxpayer's invoice templates, under its taxIdentificationNumber (InvoiceTemplateType's shape, without ids). */
    public Map<String, List<JsonObject>> templates = new HashMap<>();
    public PushAccount pushAccount;
    /** The taxpayer's stored partners at start (Partner's shape, without ids). */
    public List<JsonObject> partners = new ArrayList<>();
    /** The cities of each zip code, by country code. */
    public Map<String, Map<String, List<String>>> cities = new HashMap<>();
    /** Further taxpayers, each with its own user, pairing code and issuer profile. */
    public List<Account> accounts = new ArrayList<>();

    public static final class Account {
        public Taxpayer taxpayer;
        public User user;
        public PairingCode pairing;
        public JsonObject issuer;
    }

    /** The top-level taxpayer first, then the further ones. */
    public List<Account> allAccounts() {
        Account first = new Account();
        first.taxpayer = taxpayer;
        first.user = user;
        first.pairing = pairing;
        first.issuer = issuer;
        List<Account> all = new ArrayList<>();
        all.add(first);
        all.addAll(accounts);
        return all;
    }
    /** The taxpayer's invoice pads, with the invoices each has issued. */
    public List<Pad> invoicePads = new ArrayList<>();
    /** The first taxpayer's earlier sendings of invoices: hoursAgo, the request status, the invoice (CreateInvoiceRequest's invoice shape). */
    public List<JsonObject> dataExchanges = new ArrayList<>();

    public static final class Taxpayer {
        public String taxIdentificationNumber;
        public String taxNumber;
        public String customerId;
        public String customerName;
        public String customerShortName;
    }

    public static final class User {
        /** "normal" (identified by login) or "master" (identified by the taxpayer's taxIdentificationNumber). */
        public String userType = "normal";
        public String login;
        public String password;
        public String ownName;
        public String email;
        public String customerUserId;
        public String relationId;
        public String language;
    }

    public static final class PairingCode {
        public String pairingToken;
        /** Counted from server start. */
        public long validitySeconds = 86400;
    }

    /** The authenticator's push account: its login, plain password and the connection code it gives. */
    public static final class PushAccount {
        public String login;
        public String password;
        public String connectionToken;
    }

    public static final class Pad {
        public String prefix;
        public String note;
        public String type;
        public int invoices;
        public boolean locked;
    }

    public static Seed load(Path file) throws IOException {
        Seed seed = new Gson().fromJson(Files.readString(file, StandardCharsets.UTF_8), Seed.class);
        if (seed == null || seed.pushAccount == null || seed.pushAccount.login == null || seed.pushAccount.password == null
                || seed.pushAccount.connectionToken == null) {
            throw new IllegalArgumentException(file + ": needs pushAccount's login, password and connectionToken");
        }
        for (Account account : seed.allAccounts()) {
            if (account.taxpayer == null || account.taxpayer.taxIdentificationNumber == null
                    || account.user == null || account.user.login == null || account.user.password == null
                    || account.pairing == null || account.pairing.pairingToken == null) {
                throw new IllegalArgumentException(file + ": each account needs taxpayer.taxIdentificationNumber,"
                        + " user.login, user.password and pairing.pairingToken");
            }
            if (!"normal".equals(account.user.userType) && !"master".equals(account.user.userType)) {
                throw new IllegalArgumentException(file + ": user.userType must be normal or master");
            }
        }
        return seed;
    }
}
