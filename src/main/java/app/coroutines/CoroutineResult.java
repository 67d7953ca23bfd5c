/*
 * Gives DuplicatedAdapter's behaviour the CompletableResult type. Since the class is concrete,
 * getResult comes from its superclass chain, and the constructor only forwards its arguments.
 */
package app.coroutines;

import coroutinecontext.ExecutionContext;

public class CoroutineResult extends DuplicatedAdapter implements CompletableResult {
    public CoroutineResult(ExecutionContext context, boolean isActive) {
        super(context, isActive);
    }
}
