// Stand-in for the ads SDK's IAdOverlay binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;

public interface AdOverlay extends IInterface {
    void onCreate(Bundle state);

    void onRestart();

    void onStart();

    void onResume();

    void onPause();

    void onSaveInstanceState(Bundle state);

    void onStop();

    void onDestroy();

    void onBackPressed();

    void onUserLeaveHint();

    boolean isBackAllowed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void attachView(ObjectWrapper view);
}
