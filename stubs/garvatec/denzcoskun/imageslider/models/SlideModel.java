// Stand-in for the image-slider library's slide model: an image and a title.
package garvatec.denzcoskun.imageslider.models;

public class SlideModel {
    public final int imageResource;
    public final String title;

    public SlideModel(int imageResource, String title) {
        this.imageResource = imageResource;
        this.title = title;
    }
}
