/*
 * Turns a failed Retrofit response into a BackendError, and passes the response's Date header on
 * to UserDataManager for the server time.
 */
package app.core;

import com.google.gson.Gson;
import okhttp3.ResponseBody;
import retrofit2.Response;

import nav.gov.hu.icon.network.model.common.BackendError;
import nav.gov.hu.icon.network.model.common.BackendErrorWrapper;
import nav.gov.hu.icon.network.model.common.FaultType;

public final class ErrorParser {
    public static final ErrorParser INSTANCE = new ErrorParser();

    public final BackendError parseError(Response<?> apiResponse) {
        BackendError backendError;

        try {
            ResponseBody errorBody = apiResponse.errorBody();
            String body;
            if (errorBody == null) {
                body = null;
            } else {
                // string() consumes the body, so it is read once and the text is reused for both
                // parse attempts.
                body = errorBody.string();
            }
            BackendError backendError2 = (BackendError) new Gson().fromJson(body, BackendError.class);
            // If the flat BackendError reports empty, the same text is parsed again as a wrapper
            // and its result is used.
            backendError = backendError2.getEmpty() ? null : backendError2;
            if (backendError == null) {
                Gson gson = new Gson();
                backendError = ((BackendErrorWrapper) gson.fromJson(body, BackendErrorWrapper.class)).getResult();
            }
        } catch (Exception unused) {
            backendError = new BackendError(null, null, FaultType.INTERNAL_SERVER_ERROR, null);
        }
        return backendError;
    }

    public final void updateServerDate(Response<?> apiResponse) {
        String serverDate = apiResponse.headers().get("date");
        UserDataManager userDataManager = UserDataManager.INSTANCE;
        userDataManager.parseServerTime(serverDate);
    }
}
