// Stand-in for the ads SDK's request error (Volley's error type), which can't be had here: play-services-ads is not served.
package unnamed;

public class BaseTask extends Exception {
    public BaseTask() {
    }

    public BaseTask(Throwable cause) {
        super(cause);
    }

    public TaskContext context;

    public BaseTask(TaskContext context) {
        this.context = context;
    }
}
