package unnamed;

/** A view pinned at the top of the news list. */
public class StickViewData {
    public android.view.View view;
}
