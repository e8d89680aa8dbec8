package app.magazine;

/**
 * A book row on Home: its title, the number shown under it and its cover. A row that opens a
 * document directly also carries type, pdfName, subTitle and showFab for the viewer.
 */
public final class DataItem {
    public final String title;
    public final String subtitle;
    public final String listPosition;
    public final int iconRes;
    public String type;
    public String pdfName;
    public String subTitle;
    public boolean showFab;

    public DataItem(String title, String subtitle, String listPosition, int iconRes) {
        this.title = title;
        this.subtitle = subtitle;
        this.listPosition = listPosition;
        this.iconRes = iconRes;
    }
}
