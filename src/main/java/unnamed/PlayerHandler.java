package unnamed;

/** Holds the task posted while the player has no surface, and runs it on resume. */
class PlayerHandler {
    private Runnable pending;

    void post(Runnable task) {
        pending = task;
    }

    void reset() {
        pending = null;
    }

    void resume() {
        Runnable task = pending;
        pending = null;
        if (task != null) {
            task.run();
        }
    }
}
