package unnamed;

/** One item of a ContentGroup; the group holds it and its callers use no member. */
public class Layer {
}
