// Stand-in for the Play services client base (obfuscated ads SDK name), which can't be had here: internal to play-services-basement.
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public abstract class ev {
    public interface b {
        void S(ConnectionResult result);
    }
}
