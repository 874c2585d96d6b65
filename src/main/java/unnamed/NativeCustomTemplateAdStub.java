/*
 * Receiving-side binder stub for the native custom template ad interface. Each incoming
 * transaction is matched by code, routed to the abstract interface method a subclass implements,
 * and its result is written to the reply parcel. asInterface goes the other way: it gives callers
 * an interface for a binder, returning the local implementation when the object lives in this
 * process and otherwise wrapping the binder in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class NativeCustomTemplateAdStub extends BinderStub implements CustomTemplateAdInterface {
	public static CustomTemplateAdInterface asInterface(IBinder iBinder) {
		// A null binder gives null rather than a proxy.
		if (iBinder == null) {
			return null;
		}
		final IInterface queryLocalInterface = iBinder
				.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
		if (queryLocalInterface instanceof CustomTemplateAdInterface) {
			return (CustomTemplateAdInterface) queryLocalInterface;
		}
		// Not in this process: talk to the remote object through a proxy.
		return new NativeCustomTemplateAdProxy(iBinder);
	}
	public NativeCustomTemplateAdStub() {super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");}
	@Override public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply,
			final int n1) {
		// Unknown codes return false, reporting the transaction as not handled.
		switch (code) {
			default: {
				return false;
			}
			case 11:
				final IInterface owner = this.getOwner();
				// The no-exception header goes before any result, because the calling side reads
				// that header before the payload.
				reply.writeNoException();
				ParcelUtil.writeStrongInterface(reply, owner);
				return true;
			case 10:
				// Code 10 reads a strong binder from the request, wraps it as an object wrapper,
				// and replies with whether tryAttach accepted it.
				final boolean attached = this.tryAttach(ObjectWrapper.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				ParcelUtil.writeBoolean(reply, attached);
				return true;
			case 9:
				final IInterface wrapper = this.getWrapper();
				reply.writeNoException();
				ParcelUtil.writeStrongInterface(reply, wrapper);
				return true;
			case 8:
				// Void calls (codes 8, 6 and 5) reply with the header only.
				this.destroy();
				reply.writeNoException();
				return true;
			case 7:
				final IInterface videoController = this.getVideoController();
				reply.writeNoException();
				ParcelUtil.writeStrongInterface(reply, videoController);
				return true;
			case 6:
				this.trigger();
				reply.writeNoException();
				return true;
			case 5:
				this.performAction(data.readString());
				reply.writeNoException();
				return true;
			case 4:
				final String identifier = this.getIdentifier();
				reply.writeNoException();
				reply.writeString(identifier);
				return true;
			case 3:
				final List<String> names = this.getNames();
				reply.writeNoException();
				reply.writeStringList(names);
				return true;
			case 2:
				// Codes 2 and 1, like code 5, read a single string argument from the request
				// before making the call.
				final IInterface object = this.lookupObject(data.readString());
				reply.writeNoException();
				ParcelUtil.writeStrongInterface(reply, object);
				return true;
			case 1:
				final String text = this.lookupText(data.readString());
				reply.writeNoException();
				reply.writeString(text);
				return true;
		}
	}
}
