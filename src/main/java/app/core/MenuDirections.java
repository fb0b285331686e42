/*
 * Builds NavDirections for each navigation action that leaves the menu screen. Plain destinations
 * get a NavAction built from an action id alone, while the statistics and auth actions are value
 * classes that put their fields into a Bundle. Optional arguments use a bit mask: a companion
 * method or constructor receives the values plus a mask, and each set bit swaps its argument for
 * the default before the real constructor runs.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

import hu.gov.nav.szamlazo.R;

public final class MenuDirections {
    /**
     * Shared factory instance. The marker constructor only selects a distinct signature and
     * delegates to the no-argument one.
     */
    public static final MenuDirections.MenuDirectionsFactory FACTORY = new MenuDirections.MenuDirectionsFactory((DefaultConstructorMarker)null);

    public static final class MenuDirectionsFactory {
        /**
         * These plain actions pass only the action id and supply no arguments.
         */
        public final NavDirections toInvoiceDataExchange() {
            return new NavAction(R.id.action_menuFragment_to_invoiceDataExchangeFragment);
        }

        public final NavDirections toNews() {
            return new NavAction(R.id.action_menuFragment_to_newsFragment);
        }

        // Applies the default (null) value to every argument whose bit is set in the mask.
        public static NavDirections toAuthGraph$default(MenuDirections.MenuDirectionsFactory factory, String sessionToken, String login, String sessionTokenValidTo, String requestId, String authCode, int mask, Object unused) {
            // Bits follow parameter order: 1 sessionToken, 2 login, 4 sessionTokenValidTo, 8
            // requestId, 16 authCode. A mask of 5 (1 | 4) nulls sessionToken and
            // sessionTokenValidTo and keeps the other three.
            if ((mask & 1) != 0) {
                sessionToken = null;
            }

            if ((mask & 2) != 0) {
                login = null;
            }

            if ((mask & 4) != 0) {
                sessionTokenValidTo = null;
            }

            if ((mask & 8) != 0) {
                requestId = null;
            }

            if ((mask & 16) != 0) {
                authCode = null;
            }

            return factory.toAuthGraph(sessionToken, login, sessionTokenValidTo, requestId, authCode);
        }

        /**
         * No defaults are applied here, so null values go straight into the action.
         */
        public final NavDirections toAuthGraph(String sessionToken, String login, String sessionTokenValidTo, String requestId, String authCode) {
            return new MenuDirections.MenuToAuthAction(sessionToken, login, sessionTokenValidTo, requestId, authCode);
        }

        public final NavDirections toInvoicePad() {
            return new NavAction(R.id.action_menuFragment_to_invoicePadFragment);
        }

        public final NavDirections toOsaAnnulmentApproval() {
            return new NavAction(R.id.action_menuFragment_to_osaAnnulmentApprovalFragment);
        }

        public final NavDirections toNewAccountGraph() {
            return new NavAction(R.id.action_menuFragment_to_newAccountGraph);
        }

        public final NavDirections toInvoices() {
            return new NavAction(R.id.action_menuFragment_to_invoicesFragment);
        }

        public final NavDirections toAccountManager() {
            return new NavAction(R.id.action_menuFragment_to_accountManagerFragment);
        }

        public final NavDirections toTaxpayer() {
            return new NavAction(R.id.action_menuFragment_to_taxpayerFragment);
        }

        public final NavDirections toSettings() {
            return new NavAction(R.id.action_menuFragment_to_settingsFragment);
        }

        /**
         * clearSets is not defaulted here, so the caller must choose it.
         */
        public final NavDirections toStatistics(boolean clearSets) {
            return new MenuDirections.MenuToStatisticsAction(clearSets);
        }

        public final NavDirections toProfile() {
            return new NavAction(R.id.action_menuFragment_to_profileFragment);
        }

        public MenuDirectionsFactory() {
        }

        public MenuDirectionsFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Action to the statistics screen with one boolean argument, compared and hashed by value so
     * that equal actions match.
     */
    public static final class MenuToStatisticsAction implements NavDirections {
        public final boolean clearSets;

        public MenuToStatisticsAction(boolean clearSets) {
            this.clearSets = clearSets;
        }

        public MenuToStatisticsAction(boolean clearSets, int mask, DefaultConstructorMarker marker) {
            // Bit 1 of the mask replaces clearSets with its default, false.
            this((mask & 1) != 0 ? false : clearSets);
        }

        public MenuToStatisticsAction() {
            // Mask 1 is passed, so the no-argument form always yields clearSets false.
            this(false, 1, (DefaultConstructorMarker)null);
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise only another statistics action with
            // the same clearSets value is equal.
            if (this != other) {
                if (other instanceof MenuDirections.MenuToStatisticsAction) {
                    MenuDirections.MenuToStatisticsAction action = (MenuDirections.MenuToStatisticsAction)other;
                    if (this.clearSets == action.clearSets) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_menuFragment_to_statisticsFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The receiver must read the key "clearSets"; reading any other key returns the Bundle
            // default instead.
            bundle.putBoolean("clearSets", this.clearSets);
            return bundle;
        }

        @Override
        public int hashCode() {
            // Yields 1 for true and 0 for false, so equal actions always hash alike.
            int flag = this.clearSets ? 1 : 0;
            int result = flag;
            if (flag != 0) {
                result = 1;
            }

            return result;
        }

        @Override
        public String toString() {
            return "ActionMenuFragmentToStatisticsFragment(clearSets=" + this.clearSets + ')';
        }
    }

    /**
     * Action to the auth graph carrying five string arguments, any of which may be null.
     */
    public static final class MenuToAuthAction implements NavDirections {
        public final String sessionToken;
        public final String login;
        public final String sessionTokenValidTo;
        public final String requestId;
        public final String authCode;

        public MenuToAuthAction(String sessionToken, String login, String sessionTokenValidTo, String requestId, String authCode) {
            this.sessionToken = sessionToken;
            this.login = login;
            this.sessionTokenValidTo = sessionTokenValidTo;
            this.requestId = requestId;
            this.authCode = authCode;
        }

        public MenuToAuthAction(String sessionToken, String login, String sessionTokenValidTo, String requestId, String authCode, int mask, DefaultConstructorMarker marker) {
            // Uses the same mask bits as toAuthGraph$default; each set bit passes null instead of
            // the given value.
            this((mask & 1) != 0 ? null : sessionToken,
                    (mask & 2) != 0 ? null : login,
                    (mask & 4) != 0 ? null : sessionTokenValidTo,
                    (mask & 8) != 0 ? null : requestId,
                    (mask & 16) != 0 ? null : authCode);
        }

        public MenuToAuthAction() {
            // 31 is binary 11111, which sets all five bits, so every argument becomes null.
            this((String)null, (String)null, (String)null, (String)null, (String)null, 31, (DefaultConstructorMarker)null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof MenuDirections.MenuToAuthAction)) {
                return false;
            } else {
                MenuDirections.MenuToAuthAction action = (MenuDirections.MenuToAuthAction)other;
                // Fields are compared null-safely in declaration order, and the first mismatch
                // returns false.
                if (!Intrinsics.areEqual(this.sessionToken, action.sessionToken)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.login, action.login)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.sessionTokenValidTo, action.sessionTokenValidTo)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.requestId, action.requestId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.authCode, action.authCode);
                }
            }
        }

        @Override
        public int getActionId() {
            return R.id.action_menuFragment_to_authGraph;
        }

        @Override
        public Bundle getArguments() {
            // All five keys are written even when their value is null, so each key is always
            // present for the receiver.
            Bundle bundle = new Bundle();
            bundle.putString("sessionToken", this.sessionToken);
            bundle.putString("login", this.login);
            bundle.putString("sessionTokenValidTo", this.sessionTokenValidTo);
            bundle.putString("requestId", this.requestId);
            bundle.putString("authCode", this.authCode);
            return bundle;
        }

        @Override
        public int hashCode() {
            // Uses the usual 31-multiplier scheme with 0 for null fields. With only login set to
            // "a" (hash 97), the result is 97 * 31 * 31 * 31 = 2889727; larger values overflow and
            // wrap.
            String token = this.sessionToken;
            int authCodeHash = 0;
            int result;
            if (token == null) {
                result = 0;
            } else {
                result = token.hashCode();
            }

            result *= 31;
            String value = this.login;
            int loginHash;
            if (value == null) {
                loginHash = 0;
            } else {
                loginHash = value.hashCode();
            }

            value = this.sessionTokenValidTo;
            int validToHash;
            if (value == null) {
                validToHash = 0;
            } else {
                validToHash = value.hashCode();
            }

            value = this.requestId;
            int requestIdHash;
            if (value == null) {
                requestIdHash = 0;
            } else {
                requestIdHash = value.hashCode();
            }

            value = this.authCode;
            if (value != null) {
                authCodeHash = value.hashCode();
            }

            return ((((result + loginHash) * 31 + validToHash) * 31 + requestIdHash) * 31) + authCodeHash;
        }

        @Override
        public String toString() {
            // Prints all five fields, showing null ones as "null".
            return "ActionMenuFragmentToAuthGraph(sessionToken=" + this.sessionToken + ", login=" + this.login + ", sessionTokenValidTo=" + this.sessionTokenValidTo + ", requestId=" + this.requestId + ", authCode=" + this.authCode + ')';
        }
    }
}
