/*
 * AspectJ around-closure that holds the argument array of an intercepted call and hands execution
 * to subclasses through proceed, which run forwards to. The last argument must be the
 * ProceedingJoinPoint: beforeStep stacks this closure on it, and afterStep sets it.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public abstract class InvocationChain extends AroundClosure {

    /**
     * Set only by the array constructor and null after the no-argument one, so beforeStep,
     * afterStep and invokeNext need the array constructor first.
     */
    protected Object[] arguments;

    public InvocationChain() {}

    public Object[] getArguments() {
        return arguments;
    }

    public abstract Object proceed(Object[] args) throws Throwable;

    @Override
    public Object run(Object[] args) throws Throwable {
        return proceed(args);
    }

    /**
     * Always uses the last element of arguments as the ProceedingJoinPoint handler. An empty array, or a last
     * element of another type, fails here.
     */
    public void invokeNext() {
        ((ProceedingJoinPoint) arguments[arguments.length - 1]).stack$AroundClosure(null);
    }

    public ProceedingJoinPoint beforeStep(int idx) {
        ProceedingJoinPoint handler = (ProceedingJoinPoint)arguments[arguments.length - 1];
        handler.stack$AroundClosure(this);
        return handler;
    }

    public ProceedingJoinPoint afterStep(int idx) {
        ProceedingJoinPoint handler = (ProceedingJoinPoint)arguments[arguments.length - 1];
        handler.set$AroundClosure(this);
        return handler;
    }

    public InvocationChain(Object[] args) {
        super(args);
        arguments = args;
    }
}
