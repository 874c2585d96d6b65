// Stand-in for the ads SDK's removable task, which can't be had here: play-services-ads is not served.
package unnamed;

public interface RemovableTask {
}
