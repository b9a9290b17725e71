package unnamed;

/** Hears the delete-comment dialog: the comment to delete, or that the user backed out. */
public interface DeleteListener {
    void onDelete(String commentId);

    void onCancel();
}
