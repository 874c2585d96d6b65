package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface with the descriptor com.google.android.gms.dynamic.IObjectWrapper.
 */
public interface ObjectWrapper extends IInterface {

    public static class Stub extends BaseStub implements ObjectWrapper {
        /**
         * Constructs the stub for the interface descriptor.
         */
        public Stub() {
            // This descriptor must match the one used in asInterface and Proxy, or local lookups
            // and remote calls will not line up.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Cast an IBinder object into an ObjectWrapper interface, generating a proxy if needed.
         */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            // A null binder yields null, not a proxy.
            if (iBinder == null) {
                return null;
            }
            // In-process binders registered for this descriptor return the local object, so calls
            // skip marshalling.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            // Any other binder is wrapped so calls go through the same descriptor.
            return new Proxy(iBinder);
        }

        public static class Proxy extends BaseProxy implements ObjectWrapper {
            public Proxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
