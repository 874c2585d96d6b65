// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.location.Location;
import android.os.Bundle;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The values of an ad request as they are collected. */
public class AdRequestBuilder {
    public Date birthday;
    public String contentUrl;
    public int gender = -1;
    public final Set<String> keywords = new HashSet<>();
    public Location location;
    public boolean testing;
    public final Bundle networkExtras = new Bundle();
    public final Map<Class<? extends Object>, Object> networkExtrasMap = new HashMap<>();
    public String requestAgent;
    public String customTargeting;
    public int requestType = -1;
    public final Set<String> testDevices = new HashSet<>();
    public final Bundle publisherExtras = new Bundle();
    public final Set<String> categoryExclusions = new HashSet<>();
    public boolean designedForFamilies;

    public static Date getBirthday(AdRequestBuilder b) {
        return b.birthday;
    }

    public static String getContentUrl(AdRequestBuilder b) {
        return b.contentUrl;
    }

    public static int getGender(AdRequestBuilder b) {
        return b.gender;
    }

    public static Set<String> getKeywords(AdRequestBuilder b) {
        return b.keywords;
    }

    public static Location getLocation(AdRequestBuilder b) {
        return b.location;
    }

    public static boolean isTesting(AdRequestBuilder b) {
        return b.testing;
    }

    public static Bundle getNetworkExtras(AdRequestBuilder b) {
        return b.networkExtras;
    }

    public static Map<Class<? extends Object>, Object> getNetworkExtrasMap(AdRequestBuilder b) {
        return b.networkExtrasMap;
    }

    public static String getRequestAgent(AdRequestBuilder b) {
        return b.requestAgent;
    }

    public static String getCustomTargeting(AdRequestBuilder b) {
        return b.customTargeting;
    }

    public static int getRequestType(AdRequestBuilder b) {
        return b.requestType;
    }

    public static Set<String> getTestDevices(AdRequestBuilder b) {
        return b.testDevices;
    }

    public static Bundle getPublisherExtras(AdRequestBuilder b) {
        return b.publisherExtras;
    }

    public static Set<String> getCategoryExclusions(AdRequestBuilder b) {
        return b.categoryExclusions;
    }

    public static boolean isDesignedForFamilies(AdRequestBuilder b) {
        return b.designedForFamilies;
    }
}
