/*
 * Finds a method on a ServiceClient by name and signature, has a subclass invoke it, and reports
 * the elapsed time in microseconds to the client's StartupTracker. call delegates to execute, so
 * the object can be submitted as a Callable. execute stores the found Method in the method field
 * before calling invoke.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class TimedMethodCall implements Callable {
  public final ServiceClient client;
  public final ClientConfig requestInfo;
  public final String methodName;
  public final String signature;
  /**
   * Set by execute just before invoke runs, so subclasses read it inside invoke; null before the
   * first execute.
   */
  public Method method;
  public final int eventId;
  public final int eventType;

  public TimedMethodCall(ServiceClient serviceClient, String methodName, String signature, ClientConfig clientConfig, int eventId, int eventType) {
    this.getClass().getSimpleName();
    this.client = serviceClient;
    this.methodName = methodName;
    this.signature = signature;
    this.requestInfo = clientConfig;
    this.eventId = eventId;
    this.eventType = eventType;
  }

  public abstract void invoke() throws IllegalAccessException, InvocationTargetException;

  /**
   * Always returns null; if the method is not found, or invoke throws IllegalAccessException or
   * InvocationTargetException, no event is sent.
   */
  public Void execute() {
    try {
      long start = System.nanoTime();
      method = client.findMethod(methodName, signature);
      if (method == null) {
        return null;
      } else {
        invoke();
        StartupTracker startupTracker = client.getStartupTracker();
        // An eventId of Integer.MIN_VALUE turns reporting off; the measured time includes the
        // method lookup, and 2,500,000 ns elapsed is sent as 2500.
        if (startupTracker != null && eventId != Integer.MIN_VALUE) {
          long nanoTime = System.nanoTime() - start;
          startupTracker.sendEvent(eventType, eventId, nanoTime / 1000);
        }
      }
    } catch (IllegalAccessException e) {
    } catch (InvocationTargetException e) {
    }
    return null;
  }

  @Override
  public Object call() {
    return execute();
  }
}
