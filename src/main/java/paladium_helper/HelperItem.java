package paladium_helper;

/**
 * One entry of the start screen's helper-app row: a title, an icon URL and the link it opens.
 */
public class HelperItem {
    private final String title;
    private final String icon;
    private final String link;

    public HelperItem(String title, String icon, String link) {
        this.title = title;
        this.icon = icon;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
