package unnamed;

/**
 * The blank spacer at the end of the video card's list; the header's delegate draws it.
 */
public class FooterItem extends EmptyMarker {
}
