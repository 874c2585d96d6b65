/*
 * Immutable snapshot of an ad request's targeting and configuration, filled once from an
 * AdRequestBuilder through its static accessors and then read through getters. Set and map fields
 * are wrapped in read-only views at construction, while the two Bundles are stored as the builder
 * returns them. Mediation parameters come from the second constructor; the one-argument form
 * leaves them null.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

@ClassTag
public final class AdRequestParams {

    public final Date birthday;

    public final String contentUrl;

    public final int gender;

    public final Set<String> keywords;

    public final Location location;

    public final boolean testing;

    public final Bundle networkExtras;

    public final Map<Class<? extends Object>, Object> networkExtrasMap;

    public final String requestAgent;

    public final String customTargeting;

    public final MediationParams mediationParams;

    public final int requestType;

    public final Set<String> testDevices;

    public final Bundle publisherExtras;

    public final Set<String> categoryExclusions;

    public final boolean designedForFamilies;

    /**
     * Delegates with null mediation parameters, so getMediationParams returns null for requests
     * built this way.
     */
    public AdRequestParams(AdRequestBuilder builder) {
        this(builder, null);
    }

    /**
     * Collections.unmodifiableSet and unmodifiableMap return views, not copies, so callers cannot
     * add to the keywords, test devices, category exclusions or extras map through this object,
     * while the collection each builder accessor returned still backs that view.
     */
    public AdRequestParams(AdRequestBuilder builder, MediationParams mediationParams) {
        this.birthday = AdRequestBuilder.getBirthday(builder);
        this.contentUrl = AdRequestBuilder.getContentUrl(builder);
        this.gender = AdRequestBuilder.getGender(builder);
        this.keywords = Collections.unmodifiableSet(AdRequestBuilder.getKeywords(builder));
        this.location = AdRequestBuilder.getLocation(builder);
        this.testing = AdRequestBuilder.isTesting(builder);
        this.networkExtras = AdRequestBuilder.getNetworkExtras(builder);
        this.networkExtrasMap = Collections.unmodifiableMap(AdRequestBuilder.getNetworkExtrasMap(builder));
        this.requestAgent = AdRequestBuilder.getRequestAgent(builder);
        this.customTargeting = AdRequestBuilder.getCustomTargeting(builder);
        this.mediationParams = mediationParams;
        this.requestType = AdRequestBuilder.getRequestType(builder);
        this.testDevices = Collections.unmodifiableSet(AdRequestBuilder.getTestDevices(builder));
        this.publisherExtras = AdRequestBuilder.getPublisherExtras(builder);
        this.categoryExclusions = Collections.unmodifiableSet(AdRequestBuilder.getCategoryExclusions(builder));
        this.designedForFamilies = AdRequestBuilder.isDesignedForFamilies(builder);
    }

    public final Date getBirthday() {
        return this.birthday;
    }

    public final String getContentUrl() {
        return this.contentUrl;
    }

    public final Bundle getPublisherExtras() {
        return this.publisherExtras;
    }

    public final int getGender() {
        return this.gender;
    }

    public final Set<String> getKeywords() {
        return this.keywords;
    }

    public final Location getLocation() {
        return this.location;
    }

    public final boolean isTesting() {
        return this.testing;
    }

    /**
     * Returns the nested Bundle stored under the class's fully qualified name, for example a class
     * some.pkg.Adapter is looked up under the key "some.pkg.Adapter"; Bundle.getBundle yields null
     * when no such entry exists.
     */
    public final Bundle getNetworkExtras(Class<? extends lo> networkExtrasClass) {
        return this.networkExtras.getBundle(networkExtrasClass.getName());
    }

    public final String getRequestAgent() {
        return this.requestAgent;
    }

    public final boolean isDesignedForFamilies() {
        return this.designedForFamilies;
    }

    /**
     * True only when the test device set contains the id that DeviceIdHelper derives from the
     * given context.
     */
    public final boolean isTestDevice(Context context) {
        Set<String> set = this.testDevices;
        PermissionHelper.getInstance();
        return set.contains(DeviceIdHelper.getDeviceId(context));
    }

    public final String getCustomTargeting() {
        return this.customTargeting;
    }

    public final MediationParams getMediationParams() {
        return this.mediationParams;
    }

    public final Map<Class<? extends Object>, Object> getNetworkExtrasMap() {
        return this.networkExtrasMap;
    }

    /**
     * Returns the whole network extras Bundle, whereas getNetworkExtras(Class) returns one nested
     * entry keyed by class name.
     */
    public final Bundle getExtras() {
        return this.networkExtras;
    }

    public final int getRequestType() {
        return this.requestType;
    }

    public final Set<String> getCategoryExclusions() {
        return this.categoryExclusions;
    }
}
