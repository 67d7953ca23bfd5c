/*
 * Receives the app-set ID result over Binder and completes the owning task. onTransact delegates
 * to handleTransaction. For codes above 16777215, that method first tries the base Binder
 * handling; otherwise it checks the interface token. For code 1 it reads an optional Status and an
 * optional info parcel, each preceded by a presence int. A status value y of 0 or below sets the
 * result; anything else fails the task with an ApiException.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import appsetinfo.AppSetIdInfo;

public abstract class AppSetCallbackStub extends Binder implements IInterface {
    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        zzc appSetInfo;
        boolean handled = true;
        // 16777215 is the last user transaction code in Binder; higher codes are system
        // transactions offered to the base class first.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        if (code == 1) {
            Parcelable.Creator<Status> creator = Status.CREATOR;
            int defaultCode = DuplicatedAdapter.DEFAULT_CODE;
            // A leading 0 marks an absent value; any other int means a Status follows in the
            // parcel.
            Status status = data.readInt() == 0 ? null : (Status) creator.createFromParcel(data);
            Parcelable.Creator<zzc> infoCreator = zzc.CREATOR;
            if (data.readInt() == 0) {
                appSetInfo = null;
            } else {
                appSetInfo = infoCreator.createFromParcel(data);
            }
            // Only the two fields x and y are copied into the returned AppSetIdInfo; an absent
            // parcel yields a null result.
            AppSetIdInfo idInfo = appSetInfo != null ? new AppSetIdInfo(appSetInfo.x, appSetInfo.y) : null;
            // The downcast reaches the task source held by the implementation subclass.
            AppSetCallbackImpl appSetCallbackImpl = (AppSetCallbackImpl) this;
            if (status.y <= 0) {
                appSetCallbackImpl.taskSource.setResult(idInfo);
            } else {
                ApiException apiException = new ApiException(status);
                appSetCallbackImpl.taskSource.source.setException(apiException);
            }
        } else {
            // Any other code returns false, so the transaction counts as not handled.
            handled = false;
        }
        return handled;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return handleTransaction(code, data, reply, flags);
    }
}
