/*
 * Timed reflective call of a static boolean method that takes the client context, recording the
 * outcome as a result code.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveBooleanTask extends TimedMethodCall {
   public ReflectiveBooleanTask(ServiceClient client, String className, String methodName, ClientConfig config, int index, int ignored) {
      super(client, className, methodName, config, index, 48);
   }

   @Override
   public final void invoke() throws IllegalAccessException, InvocationTargetException {
      // The code 2 marks the call as started. If invoke throws, it stays 2; otherwise it becomes 1
      // for true or 0 for false.
      this.requestInfo.checkResult = 2;
      boolean result = ((Boolean)this.method.invoke(null, this.client.getContext())).booleanValue();
      synchronized (this.requestInfo) {
         this.requestInfo.checkResult = result ? 1 : 0;
      }
   }
}
