package unnamed;

/**
 * A component with a start call and a matching stop call.
 */
public interface Lifecycle
{
	void start();

	void stop();
}
