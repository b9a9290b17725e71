package unnamed;

import org.aspectj.lang.u20b0;

public abstract class InvocationChain {

    protected Object[] arguments;

    public InvocationChain() {}

    public Object[] getArguments() {
        return arguments;
    }

    public abstract Object proceed(Object[] args) throws Throwable;

    /**
     * Always uses the last element of arguments as the u20b0 handler. An empty array, or a last
     * element of another type, fails here.
     */
    public void invokeNext() {
        ((u20b0) arguments[arguments.length - 1]).ᴟ(null);
    }

    public u20b0 beforeStep(int idx) {
        u20b0 handler = (u20b0)arguments[arguments.length - 1];
        handler.ᴟ(this);
        return handler;
    }

    public u20b0 afterStep(int idx) {
        u20b0 handler = (u20b0)arguments[arguments.length - 1];
        handler.₰(this);
        return handler;
    }

    /**
     * Keeps the given array itself. Later changes to it are seen through getArguments().
     */
    public InvocationChain(Object[] args) {
        arguments = args;
    }
}
