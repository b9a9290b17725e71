package unnamed;

/** The two buttons of the app-update dialog. */
public interface UpdateDialogListener {
    void onConfirm();

    void onCancel();
}
