// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.location.Location;
import android.os.Bundle;
import java.util.Date;

public class AdRequestParamsBuilder extends AdRequestBuilder {
    public static final String EMULATOR = "emulator";

    public void addTestDevice(String id) {
        testDevices.add(id);
    }

    public void addEmulatorTestDevice(String id) {
        testDevices.add(EMULATOR);
    }

    public void setContentUrl(String url) {
        contentUrl = url;
    }

    public void addNetworkExtras(Class<? extends ExtrasReceiver> adapter, Bundle extras) {
        networkExtras.putBundle(adapter.getName(), extras);
    }

    public void setBirthday(Date date) {
        birthday = date;
    }

    public void setGender(int g) {
        gender = g;
    }

    public void setIsDesignedForFamilies(boolean value) {
        designedForFamilies = value;
    }

    public void setLocation(Location l) {
        location = l;
    }

    public void setTagForChildDirectedTreatment(boolean value) {
        publisherExtras.putInt("tag_for_child_directed_treatment", value ? 1 : 0);
    }
}
