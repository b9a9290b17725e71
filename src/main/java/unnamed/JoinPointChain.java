/*
 * Implements ProceedingJoinPoint over a stored static part, target, this object and argument
 * array, and proceed delegates to an InvocationChain. Closures arrive either singly through
 * set$AroundClosure or as a stack through stack$AroundClosure. Once the stack exists, it takes
 * precedence over the single closure. toString shows the static part, which SignatureImpl renders
 * as its name followed by the formatted signature in parentheses.
 */
package unnamed;

import java.util.Stack;

class JoinPointChain implements org.aspectj.lang.ProceedingJoinPoint {

	org.aspectj.lang.JoinPoint.StaticPart staticPart;
	Object target;
	Object thisObj;
	Object[] args;
	
	private InvocationChain next = null;
	private Stack<InvocationChain> stack = null;	

	public JoinPointChain(org.aspectj.lang.JoinPoint.StaticPart sjp, Object target, Object thisObj, Object[] args) {		
		this.staticPart = sjp;
		this.target = target;
		this.thisObj = thisObj;
		this.args = args;
	}
	
	@Override
	public final String toString() {
		return staticPart.toString();
	}
	
	@Override
	public Object proceed() throws Throwable {	
		
		// If neither method has set a closure, proceed runs nothing and returns null.
		if(stack == null && next == null) {
			return null;
		}
		
		if(stack!=null) {
			// The top closure runs with its own arguments, not with this join point's args field.
			return stack.peek().proceed(stack.peek().getArguments());
		}
		
		return next.proceed(next.getArguments());
	}
	
	// push the closure, or pop the top one when null
	@Override
	public void stack$AroundClosure(InvocationChain closure) {
		if(stack == null) {
			stack = new Stack<InvocationChain>();
		}
		
		if(closure == null) {
			// A null argument pops the top closure; popping an empty java.util.Stack throws
			// EmptyStackException.
			stack.pop();
		}else {
			stack.push(closure);
		}
	}
	
	@Override
	public void set$AroundClosure(InvocationChain closure) {
		// closure used when no stack is set
		next = closure;
	}

	static class SignatureImpl implements org.aspectj.lang.JoinPoint.StaticPart {
		String name;
		org.aspectj.lang.Signature signature;

		public SignatureImpl(int declaringType, String name, org.aspectj.lang.Signature signature, NamedValue location) {
			this.name = name;
			this.signature = signature;
		}

		@Override
		public final String toString() {
			return format(PrintStyle.DEFAULT);
		}

		public String getName() {
			return name;
		}

		String format(PrintStyle style) {
			StringBuffer sb = new StringBuffer();
			sb.append(style.formatName(getName()));
			sb.append("(");
			// The cast requires the stored signature to be an AbstractSignature, formatted with
			// the same style as the name.
			sb.append(((AbstractSignature) getSignature()).format(style));
			sb.append(")");
			return sb.toString();
		}

		public org.aspectj.lang.Signature getSignature() {
			return signature;
		}
	}
}
