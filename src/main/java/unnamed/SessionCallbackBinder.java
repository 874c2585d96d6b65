/*
 * Binder-capable session callback for connect, disconnect and commands, which also exposes a
 * session id and a token.
 */
package unnamed;

import android.os.IInterface;

public interface SessionCallbackBinder extends IInterface {
    void onConnect();

    void onDisconnect();

    void onCommand(ObjectWrapper wrapper);

    String getSessionId();

    String getToken();
}
