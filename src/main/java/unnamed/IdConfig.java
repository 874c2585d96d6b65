/*
 * Shares one empty reader under three names and declares the int-key contract used for field keys.
 */
package unnamed;

public interface IdConfig {
    EmptyDataReader defaultInstance = new EmptyDataReader();
    DataReader DEFAULT = defaultInstance;
    DataReader DEFAULT_READER = defaultInstance;

    interface IntKeyed {
        int getKey();
    }

    enum ParentIdMode {
        USE_ID,
        USE_PARENT,
        NONE
    }
}
