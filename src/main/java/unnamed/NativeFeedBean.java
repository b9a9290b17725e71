package unnamed;

/** What a native feed ad shows: small or large style, its texts and whether its button shows. */
public class NativeFeedBean {
    private boolean smallStyle;
    private String title;
    private String desc;
    private Boolean showButton;

    public boolean isSmallStyle() { return smallStyle; }
    public void setSmallStyle(boolean smallStyle) { this.smallStyle = smallStyle; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }

    public Boolean getShowButton() { return showButton; }
    public void setShowButton(Boolean showButton) { this.showButton = showButton; }
}
