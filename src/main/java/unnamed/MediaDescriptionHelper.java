/*
 * Thin wrappers over MediaDescription and its builder that take untyped arguments, so passing any
 * other type fails with ClassCastException.
 */
package unnamed;

import android.media.MediaDescription;
import android.net.Uri;

public class MediaDescriptionHelper {

	public static Uri getMediaUri2(Object mediaDescription) {
		return ((MediaDescription) mediaDescription).getMediaUri();
	}

	public static class MediaUriBuilder {

		public static void setMediaUri2(Object builder, Uri uri) {
			((MediaDescription.Builder) builder).setMediaUri(uri);
		}
	}
}
