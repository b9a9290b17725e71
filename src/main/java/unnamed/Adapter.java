package unnamed;

/** Items of a picker by position. */
public interface Adapter {
    Object getItem(int index);

    int getCount();
}
