package unnamed;

/** Posted when a home tab is selected, with its position. */
public class HomeTabSelectEvent {
    public int position;

    public HomeTabSelectEvent(int position) {
        this.position = position;
    }

    public int getPosition() { return position; }
}
