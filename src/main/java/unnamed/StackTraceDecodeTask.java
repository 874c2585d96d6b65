/*
 * A timed call that passes a stack trace to a reflected static method and stores the decoded
 * result on the shared request info.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class StackTraceDecodeTask extends TimedMethodCall {
    public final StackTraceElement[] stackTrace;

    public StackTraceDecodeTask(ServiceClient client, String id, String method, ClientConfig info, int type, int events, StackTraceElement[] stackTrace) {
        super(client, id, method, info, type, 45);
        this.stackTrace = stackTrace;
    }

    @Override
    public final void invoke() throws IllegalAccessException, InvocationTargetException {
        if (this.stackTrace != null) {
            // The method is called with no receiver and the array as its only argument, and must
            // return a String.
            ParsedStackInfo decodedStack = new ParsedStackInfo((String) this.method.invoke(null, new Object[]{this.stackTrace}));
            synchronized (this.requestInfo) {
                this.requestInfo.stackTraceInfo = decodedStack.value;
                if (decodedStack.hasFlag) {
                    // A true flag is stored as 0, false as 1; stackFlag is left untouched when no
                    // flag is present.
                    this.requestInfo.stackFlag = decodedStack.flag.booleanValue() ? 0 : 1;
                }
            }
        }
    }
}
