package unnamed;

/** How SignatureImpl writes a signature out; key is the style's slot in its string cache (0 to 2). */
class PrintStyle {
    static final PrintStyle defaultStyle = new PrintStyle(1);

    final int key;

    PrintStyle(int key) {
        this.key = key;
    }
}
