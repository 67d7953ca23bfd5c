/*
 * Requests app-set ID info through a Google API client whose API descriptor is built once, in the
 * static block. getAppSetIdInfo first checks that Google Play services are present at minimum
 * version 212800000. If the check fails, it returns a task already failed with an ApiException
 * carrying status code 17. Otherwise it builds a task call that requires the app-set feature and
 * submits it with doWrite.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import apicall.TaskApiCall;
import apicall.TaskApiCallBuilder;
import apikey.ClientKey;
import app.query.IncludedLayouts;
import appsetinfo.AppSetApi;
import appsetinfo.AppSetFeatures;
import availability.GoogleApiAvailability;
import callbacks.ApiCallback;
import clientbuilder.ClientBuilder;
import app.core.ui.DefaultConfig;
import googleapi.GoogleApi;
import app.core.ui.SharedHolder;
import tasks.ReviewTask;

public final class AppSetApiClient extends GoogleApi implements AppSetApi {

    public final GoogleApiAvailability availability;
    public static final IncludedLayouts API;

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new IncludedLayouts("AppSet.API", clientBuilder, clientKey);
    }

    public AppSetApiClient(Context context, GoogleApiAvailability googleApiAvailability) {
        super(context, API, SharedHolder.INSTANCE, DefaultConfig.DEFAULT);
        this.context = context;
        this.availability = googleApiAvailability;
    }

    @Override
    public final ReviewTask getAppSetIdInfo() {
        // Any result other than 0 (success) short-circuits to the failed task, so no service call
        // is attempted.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) != 0) {
            return com.bumptech.glide.c_2.A(new ApiException(new Status(17, null)));
        } else {
            TaskApiCallBuilder taskApiCallBuilder = new TaskApiCallBuilder();
            taskApiCallBuilder.features = new Feature[]{AppSetFeatures.AVAILABLE_FEATURE};
            // The builder's fields are read into the TaskApiCall constructor, so all of them must
            // be set before it is created.
            taskApiCallBuilder.execute = new ApiCallback(27, this);
            taskApiCallBuilder.autoResolve = false;
            taskApiCallBuilder.methodId = 27601;
            return doWrite(0, new TaskApiCall(taskApiCallBuilder, (Feature[]) taskApiCallBuilder.features, taskApiCallBuilder.autoResolve, taskApiCallBuilder.methodId));
        }
    }

    /**
     * Needed by the availability check, which takes a Context.
     */
    public final Context context;
}
