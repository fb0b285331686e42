/*
 * Contract of the authenticator's data, bound to AuthRepositoryImpl in AppModule. The two push
 * calls return LiveData that callers observe for the result; every other method returns its value
 * directly, reading or writing local state such as accounts, flags, the token and the language.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import nav.gov.hu.icon2fa.auth.data.network.model.LoginRequest;
import nav.gov.hu.icon2fa.auth.data.network.model.LoginResponse;
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationRequest;
import nav.gov.hu.icon2fa.auth.data.network.model.PushVerificationResponse;
import nav.gov.hu.icon2fa.auth.data.network.utils.NetworkResource;
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListItem;
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel;

/** The authenticator's accounts, flags and push calls (AuthRepositoryImpl). */
public interface AuthRepository {
    LiveData<NetworkResource<PushVerificationResponse>> verifyPush(PushVerificationRequest request);

    LiveData<NetworkResource<LoginResponse>> login(LoginRequest request);

    boolean addAccount(NewAccountUIModel user);

    boolean isOnboarded();

    List<ListItem> getAccountList();

    List<String> getAccountNames();

    String getFirebaseToken();

    String getSelectedLanguageCode();

    void setFirebaseToken(String newToken);

    void setNeedToChangeToDefaultState(boolean needToChange);

    /**
     * The connection state is set as a ConnectionState2 but read back through
     * getPushConnectionState as a String.
     */
    void setPushConnectionState(ConnectionState2 connectionState);

    void setOnboardingStatus(boolean onboarded);

    void setNeedToCheckNotifications(boolean needToCheck);

    void updateLanguage(Context context);

    boolean hasAccounts();

    /**
     * The wildcard lets callers pass a list of any ListItem subtype; the result is typed as plain
     * ListItem.
     */
    List<ListItem> reorderAccounts(List<? extends ListItem> listItems);

    BaseHelper findAccountMatch(NewAccountUIModel userData);

    String getPushConnectionState();

    boolean isNeedToCheckNotifications();
}
