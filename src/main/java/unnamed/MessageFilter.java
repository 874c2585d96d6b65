package unnamed;

/**
 * Decides whether a given ConnectionConfig is accepted by this filter.
 */
public interface MessageFilter {
  boolean matches(ConnectionConfig config);
}
