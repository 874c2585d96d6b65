package unnamed;

public interface IdConfig {
    /**
     * Shared empty reader, used to build default record instances.
     */
    EmptyDataReader defaultInstance = new EmptyDataReader();

    interface IntKeyed {
        int getKey();
    }

    enum ParentIdMode {
        USE_ID,
        USE_PARENT,
        NONE
    }
}
