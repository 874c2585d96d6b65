package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;

import java.io.File;

/** Shows a FilePreference as a path text field and stores the path under its key. */
public final class FilePrefDelegate extends BasePreference {
    public final FilePreference storage;
    public final boolean mustExist;
    public final String extension;

    public FilePrefDelegate(PreferenceHost host, FilePreference storage, PreferenceHost.PreferenceKey key, boolean mustExist, String extension) {
        super(host, key, storage);
        this.storage = storage;
        this.mustExist = mustExist;
        this.extension = extension;
    }

    public static FilePrefDelegate createFilePref(PreferenceHost host, FilePreference storage, PreferenceHost.PreferenceKey key, boolean mustExist, String extension) {
        FilePrefDelegate delegate = new FilePrefDelegate(host, storage, key, mustExist, extension);
        delegate.prepare(storage);
        return delegate;
    }

    @Override
    public void load(SharedPreferences sp) {
        storage.setFile(new File(sp.getString(getKey(), storage.getFile().getPath())));
    }

    @Override
    public void save(SharedPreferences.Editor editor) {
        editor.putString(getKey(), storage.getFile().getPath());
    }

    /** A missing file is rejected when it must exist; a name without the extension gets it. */
    @Override
    public void setValue(String value, boolean apply) throws ValidationException, ConfigKey.PreferenceException {
        File file = new File(value);
        if (mustExist && !file.exists())
            throw ValidationException.Code.CNF_FILE_NEX.create(value);
        if (!CommonUtils.isEmptyString(extension) && !file.getName().endsWith(extension))
            file = CommonUtils.changeExtension(file, extension);
        super.setValue(file.getPath(), apply);
    }

    @Override
    public Preference createPreference(Activity context) {
        return createTextPreference(context, storage.getFile().getPath());
    }
}
