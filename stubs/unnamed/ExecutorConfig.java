// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served (ScionThreadFactory only takes it as a constructor argument).
package unnamed;

public final class ExecutorConfig {
}
