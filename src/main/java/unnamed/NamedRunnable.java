/*
 * Runnable base that carries a name; the no-arg constructor leaves getName returning null.
 */
package unnamed;

/**
 * 可以给予名字的任务
 */
public abstract class NamedRunnable implements Runnable {

    private String mName;

    public NamedRunnable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public NamedRunnable() {
    }
}
