package unnamed;

/** The refresh layout's kernel as handed to RefreshComponent.onInitialized; callers use no member of it. */
public interface LayoutKernel {
}
