/*
 * Handles any Retrofit error by clearing the stored custom endpoint and rebuilding the
 * application's client. Later requests therefore use the default endpoint.
 */
package unnamed;

import com.cyrozo.vpnproxy.freevpn.SecureVPNApplication;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class RetrofitErrorHandler implements ErrorHandler {

    final SecureVPNApplication application;

    public RetrofitErrorHandler(SecureVPNApplication application) {
        this.application = application;
    }

    @Override
    public Throwable handleError(RetrofitError cause) {
        // remove custom endpoint to use default
        EndpointPreferences.create(application).setCustomEndpoint(null);
        application.initAfClient();
        // The original error is returned unchanged, so the caller still sees the failure.
        return cause;
    }
}
