package unnamed;

/** What PeriodicRefresher refreshes on each tick. */
public interface RefreshTarget {
    void refresh();
}
