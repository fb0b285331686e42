/*
 * Stores authenticator accounts grouped by issuer in LocalStorage, together with onboarding,
 * notification, push connection and language settings, and passes login and push verification
 * straight to AuthApi. Every account read goes through getAccounts. While the stored
 * NEED_TO_CHANGE_TO_DEFAULT_STATE flag is true, getAccounts rebuilds each account with
 * HotpState.DEFAULT and saves the map before returning it; the flag is not cleared there, so every
 * such read repeats the reset. addAccount asks findAccountMatch how the new account relates to the
 * stored ones, then adds an issuer, appends, replaces or rejects, and saves the whole map.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import nav.gov.hu.icon2fa.auth.data.locale.model.AccountKt;
import nav.gov.hu.icon2fa.auth.data.locale.model.UserData;
import nav.gov.hu.icon2fa.auth.data.network.model.LoginRequest;
import nav.gov.hu.icon2fa.auth.data.network.model.LoginResponse;
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationRequest;
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationResponse;
import nav.gov.hu.icon2fa.auth.data.network.utils.NetworkResource;
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType;
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListItem;
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel;
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPConfig;

public final class AuthRepositoryImpl implements AuthRepository {
    /**
     * Keys under which the settings are kept in LocalStorage; renaming one leaves values saved
     * under the old key unread.
     */
    public static final String ONBOARDING_STATUS_KEY = "onboarding_status";
    public static final String NEED_TO_CHECK_NOTIFICATIONS_KEY = "need_to_check_notifications";
    public static final String NEED_TO_CHANGE_TO_DEFAULT_STATE = "need_to_change_to_default_state";
    public static final String FIREBASE_TOKEN_KEY = "firebase_token";
    public static final String PUSH_CONNECTION_STATE_KEY = "push_connection_state";
    public static final String SELECTED_LANGUAGE_CODE = "selected_language_code";

    public final LocalStorage localeStorage;
    public final AuthApi service;
    public final UserDataMapper mapper;
    public final OtpListBuilder accountMapper;

    static {
        new Companion(null);
    }

    public AuthRepositoryImpl(LocalStorage localeStorage, AuthApi service, UserDataMapper mapper,
            OtpListBuilder accountMapper) {
        this.localeStorage = localeStorage;
        this.service = service;
        this.mapper = mapper;
        this.accountMapper = accountMapper;
    }

    @Override
    public LiveData<NetworkResource<PushVerificationResponse>> verifyPush(PushVerificationRequest request) {
        return service.verifyPush(request);
    }

    @Override
    public LiveData<NetworkResource<LoginResponse>> login(LoginRequest request) {
        return service.login(request);
    }

    @Override
    public boolean addAccount(NewAccountUIModel user) {
        // findAccountMatch loads the map again on its own, and the index it returns is applied to
        // this copy.
        LinkedHashMap<String, ArrayList<UserData>> accounts = getAccounts(isHOTPStateChangeNeeded());
        BaseHelper match = findAccountMatch(user);
        // Issuer absent: a new issuer entry holding only this account; put appends a new key, so
        // the issuer goes last in the LinkedHashMap.
        if (match instanceof NotFound) {
            accounts.put(user.getIssuer(), CollectionsKt.arrayListOf(new UserData[]{mapper.map(user)}));
        } else if (match instanceof EmptyValue) {
            ArrayList<UserData> list = accounts.get(user.getIssuer());
            if (list != null) {
                list.add(mapper.map(user));
            }
        } else if (match instanceof ExistingMatch) {
            ArrayList<UserData> list = accounts.get(user.getIssuer());
            if (list != null) {
                list.set(((ExistingMatch) match).getIndex(), mapper.map(user));
            }
        } else if (match instanceof DuplicateMatch) {
            return false;
        }
        // The whole issuer map is written back, not just the list that changed.
        localeStorage.saveAccount(accounts);
        return true;
    }

    @Override
    public boolean isOnboarded() {
        return localeStorage.getBoolean(ONBOARDING_STATUS_KEY);
    }

    @Override
    public List<ListItem> getAccountList() {
        return accountMapper.toListItems(
                getAccounts(isHOTPStateChangeNeeded())
        );
    }

    @Override
    public List<String> getAccountNames() {
        // Copied into a list in the map's key order.
        Set<String> names = getAccounts(isHOTPStateChangeNeeded()).keySet();
        return new ArrayList<>(names);
    }

    @Override
    public String getFirebaseToken() {
        // An unset token reads as empty.
        return localeStorage.getString(FIREBASE_TOKEN_KEY, "");
    }

    @Override
    public String getSelectedLanguageCode() {
        return localeStorage.getString(SELECTED_LANGUAGE_CODE, "");
    }

    @Override
    public void setFirebaseToken(String newToken) {
        localeStorage.putString(FIREBASE_TOKEN_KEY, newToken);
    }

    @Override
    public void setNeedToChangeToDefaultState(boolean needToChange) {
        localeStorage.putBoolean(NEED_TO_CHANGE_TO_DEFAULT_STATE, needToChange);
    }

    @Override
    public void setPushConnectionState(ConnectionState2 connectionState) {
        // Stored as the enum constant's name; getPushConnectionState returns that string, or
        // DISCONNECTED's name when nothing is set.
        localeStorage.putString(PUSH_CONNECTION_STATE_KEY, connectionState.name());
    }

    @Override
    public void setOnboardingStatus(boolean onboarded) {
        localeStorage.putBoolean(ONBOARDING_STATUS_KEY, onboarded);
    }

    @Override
    public void setNeedToCheckNotifications(boolean needToCheck) {
        localeStorage.putBoolean(NEED_TO_CHECK_NOTIFICATIONS_KEY, needToCheck);
    }

    @Override
    public void updateLanguage(Context context) {
        String deviceLanguageCode = Locale.getDefault().getLanguage();
        // A supported stored code is kept; any other value, including the unset default, is
        // replaced with the device language. For example, a stored empty code on a device set to
        // fr stores fr, and since fr is not listed, every later call overwrites it again with the
        // device language.
        switch (getSelectedLanguageCode()) {
            case "en":
            case "hu":
            case "de":
                break;
            default:
                setSelectedLanguageCode(deviceLanguageCode);
                break;
        }
    }

    @Override
    public boolean hasAccounts() {
        return !getAccounts(isHOTPStateChangeNeeded()).isEmpty();
    }

    @Override
    public List<ListItem> reorderAccounts(List<? extends ListItem> listItems) {
        // groupByHeader rebuilds the issuer map from the reordered items; rereading through
        // getAccountList returns what was saved.
        localeStorage.saveAccount(
                accountMapper.groupByHeader(new ArrayList<>(listItems))
        );
        return getAccountList();
    }

    @Override
    public BaseHelper findAccountMatch(NewAccountUIModel userData) {
        LinkedHashMap<String, ArrayList<UserData>> accounts = getAccounts(isHOTPStateChangeNeeded());
        // An absent issuer gives NotFound; otherwise the scan below chooses between EmptyValue,
        // DuplicateMatch and ExistingMatch.
        if (accounts.containsKey(userData.getIssuer())) {
            // Index of the last stored account with the same account name.
            int index = -1;
            ArrayList<UserData> issuerAccounts = accounts.get(userData.getIssuer());
            ArrayList<UserData> sameName;
            if (issuerAccounts == null) {
                sameName = null;
            } else {
                sameName = new ArrayList<>();
                int i = 0;
                // Collects every account with the same name and leaves index at the last one: for
                // stored names alice, bob, alice and a new alice, index is 2 and two entries are
                // collected.
                for (UserData user : issuerAccounts) {
                    // Null-safe comparison, so two null account names count as equal.
                    boolean equals = Intrinsics.areEqual(user.getAccountName(), userData.getAccountName());
                    if (equals) {
                        index = i;
                        sameName.add(user);
                    }
                    i++;
                }
            }
            if (sameName == null) {
                return EmptyValue.EMPTY;
            }
            if (sameName.isEmpty()) {
                return EmptyValue.EMPTY;
            }
            // Any same-name entry that isEqualTo the new data makes it a duplicate; only when none
            // does is the last same-name index returned.
            for (UserData user : sameName) {
                if (AccountKt.isEqualTo(user, userData)) {
                    return DuplicateMatch.INSTANCE;
                }
            }
            return new ExistingMatch(index);
        }
        return NotFound.INSTANCE;
    }

    @Override
    public String getPushConnectionState() {
        return localeStorage.getString(PUSH_CONNECTION_STATE_KEY, ConnectionState2.DISCONNECTED.name());
    }

    @Override
    public boolean isNeedToCheckNotifications() {
        return localeStorage.getBoolean(NEED_TO_CHECK_NOTIFICATIONS_KEY);
    }

    /**
     * With needChangeState false, the stored map is returned as read; with true, every account is
     * rebuilt and the result is saved before it is returned.
     */
    public LinkedHashMap<String, ArrayList<UserData>> getAccounts(boolean needChangeState) {
        LinkedHashMap<String, ArrayList<UserData>> accounts;
        if (needChangeState) {
            // Resets the HOTP state of every stored account and saves the result.
            Map<String, ArrayList<UserData>> storedAccounts = localeStorage.getAccounts();
            accounts = new LinkedHashMap<>();
            for (Map.Entry<String, ArrayList<UserData>> entry : storedAccounts.entrySet()) {
                String issuer = entry.getKey();
                ArrayList<UserData> list = new ArrayList<>();
                Iterable<UserData> users = entry.getValue();
                Collection<UserData> resetUsers = new ArrayList<>();
                for (UserData user : users) {
                    String accountName = user.getAccountName();
                    String secret = user.getSecret();
                    AccountType type = user.getType();
                    OTPConfig otpConfig = user.getOtpConfig();
                    // Keeps the name, secret, type and OTP config, with the HOTP state forced to
                    // DEFAULT.
                    resetUsers.add(new UserData(accountName, secret, type, HotpState.DEFAULT, otpConfig));
                }
                list.addAll(resetUsers);
                // Issuer order from the stored map is kept, because entries are put into a new
                // LinkedHashMap in iteration order.
                accounts.put(issuer, list);
            }
            localeStorage.saveAccount(accounts);
        } else {
            accounts = localeStorage.getAccounts();
        }
        return accounts;
    }

    public boolean isHOTPStateChangeNeeded() {
        return localeStorage.getBoolean(NEED_TO_CHANGE_TO_DEFAULT_STATE);
    }

    public void setSelectedLanguageCode(String langCode) {
        localeStorage.putString(SELECTED_LANGUAGE_CODE, langCode);
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
