/*
 * Describes a subscriber class, its EventBus subscriber methods and a parent record.
 */
package unnamed;

public interface SubscriberInfo {

	Class<?> getSubscriberClass();

	org.greenrobot.eventbus.SubscriberMethod[] getMethodInfos();

	SubscriberInfo getParent();
}
