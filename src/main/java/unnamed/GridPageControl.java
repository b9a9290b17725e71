package unnamed;

import java.util.List;

/** The grid page as its presenter drives it. */
public interface GridPageControl {
    /** A page's result: the code (0: success), whether it refreshed, whether it was a load-more, its items with ad places. */
    void showItems(int code, boolean isRefresh, boolean isPreload, List data);

    /** Reloads from the top after coming back to the page. */
    void backRefresh();
}
