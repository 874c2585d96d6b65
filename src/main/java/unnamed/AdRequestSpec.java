/*
 * Builds an ad request description. AdRequestBuilder collects settings into one
 * AdRequestParamsBuilder through chained setters. build() passes the builder to the AdRequestSpec
 * constructor, which reads the accumulated params through the static getParams accessor and wraps
 * them in an AdRequestParams. Every builder starts with one fixed test device registered. Adding
 * AdMobAdapter extras with the _emulatorLiveAds flag set also registers that id as an emulator
 * test device.
 */
package unnamed;

import android.location.Location;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;

import java.util.Date;

public final class AdRequestSpec
{
    public final AdRequestParams request;


    public AdRequestSpec(AdRequestBuilder builder)
    {
        // Only the params builder is taken from the builder; the AdRequestBuilder itself is not
        // kept by the spec.
        this.request = new AdRequestParams(AdRequestBuilder.getParams(builder));
    }


    public final AdRequestParams getRequest()
    {
        return this.request;
    }


    public static final class AdRequestBuilder
    {
        public final AdRequestParamsBuilder builderParams = new AdRequestParamsBuilder();


        public AdRequestBuilder()
        {
            // Registered in the constructor, so every request from this builder carries this test
            // device even when addTestDevice is never called.
            builderParams.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        }


        public static AdRequestParamsBuilder getParams(AdRequestBuilder builder)
        {
            return builder.builderParams;
        }


        public final AdRequestBuilder setContentUrl(String contentUrl)
        {
            builderParams.setContentUrl(contentUrl);
            return this;
        }


        public final AdRequestBuilder addNetworkExtras(Class<? extends ExtrasReceiver> networkExtrasTest, Bundle networkExtras)
        {
            builderParams.addNetworkExtras(networkExtrasTest, networkExtras);

            // The emulator test device is added only for AdMob extras whose bundle holds
            // _emulatorLiveAds as true; Bundle.getBoolean yields false when the key is absent.
            if (networkExtrasTest.equals(AdMobAdapter.class))
            {
                if(networkExtras.getBoolean("_emulatorLiveAds"))
                {
                    builderParams.addEmulatorTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                }
            }

            return this;
        }


        public final AdRequestBuilder addTestDevice(String deviceId)
        {
            builderParams.addTestDevice(deviceId);
            return this;
        }


        /**
         * Can be called more than once; each call wraps the current state of the same params
         * builder held by this AdRequestBuilder.
         */
        public final AdRequestSpec build()
        {
            return new AdRequestSpec(this);
        }


        public final AdRequestBuilder setBirthday(Date date)
        {
            builderParams.setBirthday(date);
            return this;
        }


        public final AdRequestBuilder setGender(int gender)
        {
            builderParams.setGender(gender);
            return this;
        }


        public final AdRequestBuilder setIsDesignedForFamilies(boolean value)
        {
            builderParams.setIsDesignedForFamilies(value);
            return this;
        }


        public final AdRequestBuilder setLocation(Location location)
        {
            builderParams.setLocation(location);
            return this;
        }


        public final AdRequestBuilder setTagForChildDirectedTreatment(boolean value)
        {
            builderParams.setTagForChildDirectedTreatment(value);
            return this;
        }
    }
}
