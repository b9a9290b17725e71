package unnamed;

/** Told when a home picture tile of the guide kind ("aqjc") is tapped. */
public interface ImageClickListener {
    void onGuideClick();
}
