/*
 * Declares the calls of a remote service exposed as an Android binder interface. It registers and
 * removes callbacks, attaches listener or parcel objects through setters, sends a string request
 * together with a listener and a response handler, updates an entry with size information, and
 * returns an AdLoader as state.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteService2 extends IInterface
{
    void  registerCallback(AdListenerProxy paramAdListenerProxy);

    void setSessionConfig(ResultCallback3 paramResultCallback3);

    void setDeviceListener(DeviceListener paramDeviceListener);

    void  removeCallback(AppInstallAdListener paramAppInstallAdListenerProxy);

    void sendRequest(String paramString, RemoteListener paramRemoteListener, ResponseHandler paramResponseHandler);

    void setStatusListener(ParcelData paramParcelData);

    void setEventListener(EventListener paramEventListener);

    AdLoader getState();

    void updateEntry(EntryData paramEntryParcel, AdSizeInfo paramAdSizeInfo);

    void setErrorListener(AppEventListener paramAppEventListener);
}
