package unnamed;

/** A view pinned at the top of the news list. */
public class StickViewData {
    public android.view.View view;

    public StickViewData(android.view.View view) {
        this.view = view;
    }
}
