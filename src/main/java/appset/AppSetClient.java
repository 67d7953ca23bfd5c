/*
 * Describes how the GMS client framework binds to the app-set service: the service descriptor, the
 * start action, the required features and the minimum Play services version 212800000.
 * createServiceInterface turns the bound IBinder into an AppSetServiceProxy, reusing the local
 * interface when the binder has one of that type.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import apicall.ConnectionCallbacks;
import apicall.OnConnectionFailedListener;
import appsetinfo.AppSetFeatures;
import gmsclient.GmsClient;
import gmsclient.TransportRequest;

public final class AppSetClient extends GmsClient {
    @Override
    public final int getMinApkVersion() {
        // Same minimum version that AppSetApiClient checks before it makes a call.
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        AppSetServiceProxy proxy;
        if (binder == null) {
            proxy = null;
        } else {
            // queryLocalInterface gives an object only for a same-process binder with this
            // descriptor; any other result, including null, leads to a new proxy around the
            // binder.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
            proxy = localInterface instanceof AppSetServiceProxy ? (AppSetServiceProxy) localInterface : new AppSetServiceProxy(binder);
        }
        return proxy;
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return AppSetFeatures.REQUIRED_FEATURES;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    public AppSetClient(Context context, Looper looper, int i, TransportRequest clientSettings, OnConnectionFailedListener onConnectionFailedListener, ConnectionCallbacks connectionCallbacks) {
        super(context, looper, i, clientSettings, onConnectionFailedListener, connectionCallbacks);
    }
}
