package unnamed;

import android.media.session.MediaSession;

public class SessionTokenCompat
{
	/**
	 * Returns the token unchanged if it is a MediaSession.Token. Any other value, including null,
	 * throws IllegalArgumentException.
	 */
	public static Object requireToken(Object token)
	{
		if (token instanceof MediaSession.Token)
		{
			return token;
		}

		throw new IllegalArgumentException("token is not a valid MediaSession.Token object");
	}

	public static class QueueItemHelper
	{
		/**
		 * The item must be a MediaSession.QueueItem, or the cast throws.
		 */
		public static Object getDescription(Object item)
		{
			return ((MediaSession.QueueItem) item).getDescription();
		}

		public static long getQueueId(Object item)
		{
			return ((MediaSession.QueueItem) item).getQueueId();
		}
	}
}
