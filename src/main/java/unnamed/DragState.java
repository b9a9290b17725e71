package unnamed;

/** State of a drag, handed to DragController.swapViews. */
public class DragState {
}
