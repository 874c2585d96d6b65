/*
 * The server side of a binder interface for a native app-install ad. dispatchTransaction maps each
 * incoming transaction code to one abstract getter or action, then writes the reply. Subclasses
 * supply the ad data and actions, and the descriptor string passed to BinderStub names the
 * interface. Every handled code writes the no-exception marker first, followed by a result in a
 * code-specific form.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class NativeAppInstallAdStub extends BinderStub implements NativeAppInstallAd {

    public NativeAppInstallAdStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 2: {
                IInterface mediaView = getMediaView();
                reply.writeNoException();
                // Interface results are written through ParcelUtil.writeBinder.
                ParcelUtil.writeBinder(reply, mediaView);
                return true;
            }
            case 3: {
                String headline = getHeadline();
                reply.writeNoException();
                reply.writeString(headline);
                return true;
            }
            case 4: {
                List images = getImages();
                reply.writeNoException();
                // Images go through Parcel.writeList, so each element must be a type that Parcel
                // can write.
                reply.writeList(images);
                return true;
            }
            case 5: {
                String body = getBody();
                reply.writeNoException();
                reply.writeString(body);
                return true;
            }
            case 6: {
                IInterface icon = getIcon();
                reply.writeNoException();
                ParcelUtil.writeBinder(reply, icon);
                return true;
            }
            case 7: {
                String callToAction = getCallToAction();
                reply.writeNoException();
                reply.writeString(callToAction);
                return true;
            }
            case 8: {
                double starRating = getStarRating();
                reply.writeNoException();
                reply.writeDouble(starRating);
                return true;
            }
            case 9: {
                String store = getStore();
                reply.writeNoException();
                reply.writeString(store);
                return true;
            }
            case 10: {
                String price = getPrice();
                reply.writeNoException();
                reply.writeString(price);
                return true;
            }
            case 11: {
                Bundle extras = getExtras();
                reply.writeNoException();
                ParcelUtil.writeBundle(reply, extras);
                return true;
            }
            case 12: {
                // Code 12 replies with the status marker only.
                destroy();
                reply.writeNoException();
                return true;
            }
            case 13: {
                IInterface videoController = getVideoController();
                reply.writeNoException();
                ParcelUtil.writeBinder(reply, videoController);
                return true;
            }
            case 14: {
                // Codes 14 to 16 read a Bundle argument from data through
                // ParcelUtil.readParcelable before calling the action.
                Bundle extras = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                recordImpression(extras);
                reply.writeNoException();
                return true;
            }
            case 15: {
                Bundle extras = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                boolean res = performClick(extras);
                reply.writeNoException();
                // The click result is sent back as a boolean through ParcelUtil.
                ParcelUtil.writeBoolean(reply, res);
                return true;
            }
            case 16: {
                Bundle extras = ParcelUtil.readParcelable(data, Bundle.CREATOR);
                reportTouchEvent(extras);
                reply.writeNoException();
                return true;
            }
            case 17: {
                IInterface mediaContent = getMediaContent();
                reply.writeNoException();
                ParcelUtil.writeBinder(reply, mediaContent);
                return true;
            }
            case 18: {
                IInterface adChoicesInfo = getAdChoicesInfo();
                reply.writeNoException();
                ParcelUtil.writeBinder(reply, adChoicesInfo);
                return true;
            }
            case 19: {
                String advertiser = getAdvertiser();
                reply.writeNoException();
                reply.writeString(advertiser);
                return true;
            }
        }
        // An unrecognised code leaves reply untouched.
        return false;
    }
}
