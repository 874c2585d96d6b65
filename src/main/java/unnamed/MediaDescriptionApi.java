/*
 * Gives static access to the platform MediaDescription and its Builder, with callers holding both
 * as plain Objects. Each method casts its argument to MediaDescription or MediaDescription.Builder
 * and calls the matching platform method, so an argument of the wrong type throws
 * ClassCastException. A description is made by calling create, then the setters on that same
 * builder object, then build2. fromParcel and writeToParcel2 move descriptions into and out of a
 * Parcel.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionApi {
    public static class BuilderApi {
        /**
         * Returns a new MediaDescription holding whatever the setters have put on this builder so
         * far.
         */
        public static Object build2(Object builderObj) {
            return ((MediaDescription.Builder) builderObj).build();
        }

        public static Object create() {
            return new MediaDescription.Builder();
        }

        public static void setDescription2(Object builderObj, CharSequence description) {
            ((MediaDescription.Builder) builderObj).setDescription(description);
        }

        public static void setExtras2(Object builderObj, Bundle extras) {
            ((MediaDescription.Builder) builderObj).setExtras(extras);
        }

        public static void setIconBitmap2(Object builderObj, Bitmap icon) {
            ((MediaDescription.Builder) builderObj).setIconBitmap(icon);
        }

        public static void setIconUri2(Object builderObj, Uri iconUri) {
            ((MediaDescription.Builder) builderObj).setIconUri(iconUri);
        }

        public static void setMediaId2(Object builderObj, String mediaId) {
            ((MediaDescription.Builder) builderObj).setMediaId(mediaId);
        }

        public static void setSubtitle2(Object builderObj, CharSequence subtitle) {
            ((MediaDescription.Builder) builderObj).setSubtitle(subtitle);
        }

        public static void setTitle2(Object builderObj, CharSequence title) {
            ((MediaDescription.Builder) builderObj).setTitle(title);
        }
    }

    /**
     * Reads through the platform CREATOR, starting at the parcel's current position.
     */
    public static Object fromParcel(Parcel in) {
        return MediaDescription.CREATOR.createFromParcel(in);
    }

    public static CharSequence getDescription2(Object descriptionObj) {
        return ((MediaDescription) descriptionObj).getDescription();
    }

    public static Bundle getExtras2(Object descriptionObj) {
        return ((MediaDescription) descriptionObj).getExtras();
    }

    public static Bitmap getIconBitmap2(Object descriptionObj) {
        return ((MediaDescription) descriptionObj).getIconBitmap();
    }

    public static Uri getIconUri2(Object descriptionObj) {
        return ((MediaDescription) descriptionObj).getIconUri();
    }

    public static String getMediaId2(Object descriptionObj) {
        return ((MediaDescription) descriptionObj).getMediaId();
    }

    public static CharSequence getSubtitle2(Object descriptionObj) {
        return ((MediaDescription) descriptionObj).getSubtitle();
    }

    public static CharSequence getTitle2(Object descriptionObj) {
        return ((MediaDescription) descriptionObj).getTitle();
    }

    /**
     * flags go unchanged to the platform writeToParcel.
     */
    public static void writeToParcel2(Object descriptionObj, Parcel dest, int flags) {
        ((MediaDescription) descriptionObj).writeToParcel(dest, flags);
    }
}
