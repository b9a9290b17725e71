package unnamed;

/** Told when a reward task's progress is complete. */
public interface TaskDoneListener {
    void onTaskDone();
}
