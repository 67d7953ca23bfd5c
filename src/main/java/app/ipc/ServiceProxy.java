/*
 * Binder client proxy that forwards parcels to a remote IBinder.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteService, IInterface {
   public final IBinder remote;

   public ServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   /**
    * The request parcel is recycled on every exit path; the reply is recycled only when a
    * RuntimeException escapes, otherwise the caller owns it and must recycle it.
    */
   public final Parcel transact(Parcel data, int code) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
