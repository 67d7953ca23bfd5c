/*
 * Base for the Binder-side implementation of the remote service interface.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements RemoteService, IInterface {
   public static final int DEFAULT_CODE = 0;
}
