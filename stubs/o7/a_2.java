// Stand-in for the image-slider library's slide model (obfuscated o7.a_2): an image and a title.
package o7;

public class a_2 {
    public final int imageResource;
    public final String title;

    public a_2(int imageResource, String title) {
        this.imageResource = imageResource;
        this.title = title;
    }
}
