package unnamed;

/**
 * Base of the events carried by {@link EventBus}; {@link #post()} sends this event to every
 * registered listener.
 */
public abstract class BusEvent {

    public void post() {
        EventBus.getInstance().post(this);
    }
}
