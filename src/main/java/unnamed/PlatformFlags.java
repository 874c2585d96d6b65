package unnamed;

import android.os.Build;

/** What the running platform offers for cell sampling. */
public interface PlatformFlags {
    /** getAllCellInfo is the only cell source from API 29 on (getCellLocation is gone there). */
    boolean cellInfoRequired = Build.VERSION.SDK_INT >= 29;

    /** CellIdentityNr with getMccString/getMncString, API 29 on. */
    boolean nrPlmnApisAvailable = Build.VERSION.SDK_INT >= 29;
}
