/*
 * Creates non-daemon threads with numbered names for an executor. A process-wide counter numbers
 * each factory, and a per-factory counter numbers its threads. For example, if the second factory
 * created is named "io", it produces "io2-thread-1", then "io2-thread-2".
 */
package unnamed;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
	private static final AtomicInteger poolNumber = new AtomicInteger(1);
	private final ThreadGroup group;
	private final AtomicInteger threadNumber = new AtomicInteger(1);
	private final String namePrefix;
	private final int priority;

	NamedThreadFactory(int priority, String name) {
		this.priority = priority;
		SecurityManager s = System.getSecurityManager();
		group = (s != null)? s.getThreadGroup() : Thread.currentThread().getThreadGroup();

		// An empty or null name falls back to a "dpsdk-factory-N-thread-" prefix.
		if (TextUtils.isEmpty(name)) {
			namePrefix = "dpsdk" + "-factory-" + poolNumber.getAndIncrement() + "-thread-";
		} else {
			namePrefix = name + poolNumber.getAndIncrement() + "-thread-";
		}
	}

	@Override
	public Thread newThread(Runnable r) {
		// A stack size of 0 requests the platform default.
		Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
		if (t.isDaemon()) {
			t.setDaemon(false);
		}
		// Only a priority of 1 changes the outcome, giving the lowest priority. Otherwise a thread
		// that inherited a non-normal priority gets NORM_PRIORITY - 2, which is 3, and all other
		// threads get normal priority.
		if (priority == 1) {
			t.setPriority(Thread.MIN_PRIORITY);
		} else if (t.getPriority() != Thread.NORM_PRIORITY) {
			t.setPriority(Thread.NORM_PRIORITY - 2);
		} else {
			t.setPriority(Thread.NORM_PRIORITY);
		}
		return t;
	}
}
