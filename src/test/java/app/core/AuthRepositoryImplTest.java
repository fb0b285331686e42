/*
 * Checks AuthRepositoryImpl against shared-preference storage on the Robolectric application,
 * which each test gets fresh, so both tests start with no accounts. The first test walks through
 * the match results a new account can get and what adding does for each. The second follows the
 * HOTP display state of a listed account.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import nav.gov.hu.icon2fa.auth.ui.model.totp.AccountType;
import nav.gov.hu.icon2fa.auth.ui.model.totp.ListItem;
import nav.gov.hu.icon2fa.auth.ui.model.totp.NewAccountUIModel;
import nav.gov.hu.icon2fa.auth.ui.model.totp.OTPListItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a new account is matched against the stored ones, and what is stored. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryImplTest {
    private final AuthRepositoryImpl repository = new AuthRepositoryImpl(
            new PrefsLocalStorage(RuntimeEnvironment.getApplication()), null, new UserDataMapper(), new OtpListBuilder());

    private static NewAccountUIModel account(String issuer, String name, String secret) {
        NewAccountUIModel model = new NewAccountUIModel();
        model.setType(AccountType.HOTP);
        model.setIssuer(issuer);
        model.setAccountName(name);
        model.setTotpSecret(secret);
        return model;
    }

    @Test
    public void aNewAccountIsMatchedByIssuerThenNameThenEverything() {
        // With nothing stored the result is NotFound; a stored issuer with another account name
        // gives EmptyValue.
        assertTrue(repository.findAccountMatch(account("A", "A:x", "JBSWY3DPEHPK3PXP")) instanceof NotFound);
        assertTrue(repository.addAccount(account("A", "A:x", "JBSWY3DPEHPK3PXP")));
        assertTrue(repository.findAccountMatch(account("A", "A:y", "JBSWY3DPEHPK3PXP")) instanceof EmptyValue);
        assertTrue(repository.addAccount(account("A", "A:y", "JBSWY3DPEHPK3PXP")));

        BaseHelper sameName = repository.findAccountMatch(account("A", "A:y", "GEZDGNBVGY3TQOJQ"));
        // The same issuer and name with another key matches the stored account at index 1, the
        // second one added.
        assertEquals(1, ((ExistingMatch) sameName).getIndex());
        // Adding it replaces that account's key instead of storing a third account.
        assertTrue(repository.addAccount(account("A", "A:y", "GEZDGNBVGY3TQOJQ")));
        assertTrue(repository.findAccountMatch(account("A", "A:y", "GEZDGNBVGY3TQOJQ")) instanceof DuplicateMatch);
        // An exact duplicate is reported and not stored, so addAccount returns false.
        assertFalse(repository.addAccount(account("A", "A:y", "GEZDGNBVGY3TQOJQ")));
        // One header and the two accounts, the overwritten one with its new key.
        List<ListItem> items = repository.getAccountList();
        assertEquals(3, items.size());
        assertEquals("GEZDGNBVGY3TQOJQ", ((OTPListItem) items.get(2)).getSecret());
    }

    @Test
    public void hotpCodesAreHiddenAgainWhileTheResetFlagIsSet() {
        NewAccountUIModel hotp = account("B", "B:z", "JBSWY3DPEHPK3PXP");
        repository.addAccount(hotp);
        // Index 0 is the header, so index 1 is the one account; a newly added HOTP account starts
        // revealed.
        assertEquals(HotpState.NEW_OR_REVEALED_CODE, ((OTPListItem) repository.getAccountList().get(1)).getHotpState());
        repository.setNeedToChangeToDefaultState(true);
        assertEquals(HotpState.DEFAULT, ((OTPListItem) repository.getAccountList().get(1)).getHotpState());
    }
}
