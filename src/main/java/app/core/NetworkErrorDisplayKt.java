/*
 * Turns a Resource's state into UI on an AppCompatActivity: a progress dialog while loading, the
 * success callback with the data, and snackbar text for network and backend failures. handleResult
 * is the entry point and routes to showProgress, hideProgress, showNetworkError or
 * showErrorMessage. Every snackbar path ends in showSnackbar, which anchors the message on the
 * activity's mainActivityConstraintLayout view. Each failure path closes the progress dialog
 * through ProgressDialogHelper before reporting. The loading flag is static state touched here
 * only by its own getter and setter.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import hu.gov.nav.szamlazo.R;

import nav.gov.hu.icon.network.model.common.BackendError;
import nav.gov.hu.icon.network.model.common.FaultType;
import nav.gov.hu.icon.ui.utils.ProgressDialogHelper;

public final class NetworkErrorDisplayKt {
    /**
     * Process-wide flag, read and written here only through isLoading and setLoading; handleResult
     * does not change it.
     */
    public static boolean loading;

    public static final boolean isLoading() {
        return loading;
    }

    /**
     * Dispatches on getState(). NETWORK and LOADING only change the UI, SUCCESS hides progress and
     * then passes getData() to onSuccess, and ERROR goes to onError if one was given. A state
     * matching none of the four cases does nothing. onError may be null; the other parameters may
     * not.
     */
    public static final <ResponseType> void handleResult(AppCompatActivity receiver, Resource<ResponseType> networkResource, Function1<? super BackendError, Unit> onError, Function1<? super ResponseType, Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(networkResource, "networkResource");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        switch (networkResource.getState()) {
            case NETWORK:
                showNetworkError(receiver);
                return;
            case LOADING:
                showProgress(receiver);
                return;
            case SUCCESS:
                hideProgress(receiver);
                onSuccess.invoke(networkResource.getData());
                return;
            case ERROR:
                // result$iv stays null only when no onError was supplied, which sends the error to
                // the generic showErrorMessage. A supplied onError replaces that message entirely,
                // so no snackbar is shown for it. Progress is hidden on both routes.
                Object result$iv = null;
                if (onError != null) {
                    hideProgress(receiver);
                    onError.invoke(networkResource.getError());
                    result$iv = Unit.INSTANCE;
                }

                if (result$iv == null) {
                    showErrorMessage(receiver, networkResource);
                    return;
                }
                return;
        }
    }

    public static void handleResult$default(AppCompatActivity $receiver, Resource networkResource, Function1 onError, Function1 onSuccess, int mask, Object marker) {
        final Function1 finalOnError;
        // When bit 2 of mask is set, the passed onError is ignored and null is used, so errors
        // fall back to showErrorMessage.
        if ((mask & 2) != 0) {
            finalOnError = null;
        } else {
            finalOnError = onError;
        }
        handleResult($receiver, networkResource, finalOnError, onSuccess);
    }

    public static final void hideProgress(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Dismisses the shared ProgressDialogHelper dialog; the activity is only null-checked, not
        // otherwise used.
        ProgressDialogHelper.INSTANCE.dismiss();
    }

    public static final void setLoading(boolean z) {
        loading = z;
    }

    public static void showSnackbar$default(AppCompatActivity $receiver, String message, int duration, int mask, Object marker) {
        final int finalDuration;
        // Bit 2 of mask replaces the passed duration with 0; every caller in this document passes
        // mask 2, so their snackbars always use duration 0.
        if ((mask & 2) != 0) {
            finalDuration = 0;
        } else {
            finalDuration = duration;
        }
        showSnackbar($receiver, message, finalDuration);
    }

    public static final void showProgress(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The helper's own default message.
        ProgressDialogHelper.INSTANCE.show(activity, R.string.loading);
    }

    public static final void showNetworkError(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // The dialog is closed first, then the fixed network-error string is shown, whatever the
        // resource held.
        hideProgress(activity);
        String string = activity.getString(R.string.lbl_network_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_network_error)");
        showSnackbar$default(activity, string, 0, 2, null);
    }

    public static final void showErrorMessage(AppCompatActivity activity, Resource<?> networkResource) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(networkResource, "networkResource");
        hideProgress(activity);
        BackendError backendError = networkResource.getError();
        // The NO_VERIFIED_RELATION fault wins over any HTTP code, so a 404 carrying that fault
        // still shows the verified-relation message; a null error skips straight to the code
        // check.
        if (backendError != null && backendError.getFaultType() == FaultType.NO_VERIFIED_RELATION) {
            String string = activity.getString(R.string.no_verified_relation_error_message);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_verified_relation_error_message)");
            showSnackbar$default(activity, string, 0, 2, null);
        } else {
            Integer num = networkResource.getCode();
            String error_text;
            // The codes 400, 403 to 410, 422, 500 to 504 and 511 each map to their own string. Any
            // other code, or a null code, falls to the final branch; for example, 401 with no
            // error object ends at lbl_unsuccessful_operation.
            if (num != null && num == 400) {
                error_text = activity.getString(R.string.http_error_400);
            } else if (num != null && num == 403) {
                error_text = activity.getString(R.string.http_error_403);
            } else if (num != null && num == 404) {
                error_text = activity.getString(R.string.http_error_404);
            } else if (num != null && num == 405) {
                error_text = activity.getString(R.string.http_error_405);
            } else if (num != null && num == 406) {
                error_text = activity.getString(R.string.http_error_406);
            } else if (num != null && num == 407) {
                error_text = activity.getString(R.string.http_error_407);
            } else if (num != null && num == 408) {
                error_text = activity.getString(R.string.http_error_408);
            } else if (num != null && num == 409) {
                error_text = activity.getString(R.string.http_error_409);
            } else if (num != null && num == 410) {
                error_text = activity.getString(R.string.http_error_410);
            } else if (num != null && num == 422) {
                error_text = activity.getString(R.string.http_error_422);
            } else if (num != null && num == 500) {
                error_text = activity.getString(R.string.http_error_500);
            } else if (num != null && num == 501) {
                error_text = activity.getString(R.string.http_error_501);
            } else if (num != null && num == 502) {
                error_text = activity.getString(R.string.http_error_502);
            } else if (num != null && num == 503) {
                error_text = activity.getString(R.string.http_error_503);
            } else if (num != null && num == 504) {
                error_text = activity.getString(R.string.http_error_504);
            } else if (num != null && num == 511) {
                error_text = activity.getString(R.string.http_error_511);
            } else {
                // Fallback order: an invalid-login-credentials fault shows the password message;
                // otherwise the backend's own message text is used; and if the error or its
                // message is null, the generic unsuccessful-operation string is shown.
                BackendError loginError = networkResource.getError();
                if ((loginError == null ? null : loginError.getFaultType()) == FaultType.INVALID_LOGIN_CREDENTIALS) {
                    error_text = activity.getString(R.string.lbl_invalid_password);
                } else {
                    BackendError messageError = networkResource.getError();
                    error_text = messageError == null ? null : messageError.getMessage();
                    if (error_text == null) {
                        error_text = activity.getString(R.string.lbl_unsuccessful_operation);
                        Intrinsics.checkNotNullExpressionValue(error_text, "getString(R.string.lbl_unsuccessful_operation)");
                    }
                }
            }
            // Guards the chosen text against null before it reaches showSnackbar, which also
            // rejects a null message.
            Intrinsics.checkNotNullExpressionValue(error_text, "when (networkResource.code) {\n            400 -> getString(R.string.http_error_400)\n            403 -> getString(R.string.http_error_403)\n            404 -> getString(R.string.http_error_404)\n            405 -> getString(R.string.http_error_405)\n            406 -> getString(R.string.http_error_406)\n            407 -> getString(R.string.http_error_407)\n            408 -> getString(R.string.http_error_408)\n            409 -> getString(R.string.http_error_409)\n            410 -> getString(R.string.http_error_410)\n            422 -> getString(R.string.http_error_422)\n            500 -> getString(R.string.http_error_500)\n            501 -> getString(R.string.http_error_501)\n            502 -> getString(R.string.http_error_502)\n            503 -> getString(R.string.http_error_503)\n            504 -> getString(R.string.http_error_504)\n            511 -> getString(R.string.http_error_511)\n            else -> {\n                if (networkResource.backendError?.faultType == FaultType.INVALID_LOGIN_CREDENTIALS) {\n                    getString(R.string.lbl_invalid_password)\n                } else {\n                    networkResource.backendError?.message\n                        ?: getString(R.string.lbl_unsuccessful_operation)\n                }\n            }\n        }");
            showSnackbar$default(activity, error_text, 0, 2, null);
        }
    }

    public static final void showSnackbar(AppCompatActivity $this$showSnackbar, String message, int duration) {
        Intrinsics.checkNotNullParameter($this$showSnackbar, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        // The snackbar is attached to the view with id mainActivityConstraintLayout, so any
        // activity passed here must have that ConstraintLayout in its layout; without it the
        // following null check throws, and a view of another type fails the cast.
        ConstraintLayout findViewById1 = (ConstraintLayout) $this$showSnackbar.findViewById(ViewIds.mainActivityConstraintLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "mainActivityConstraintLayout");
        ViewExtensionsKt.showSnackBar(findViewById1, message, duration);
    }
}
