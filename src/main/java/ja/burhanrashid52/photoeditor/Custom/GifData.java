package ja.burhanrashid52.photoeditor.Custom;

/**
 * Placement of one image sticker: the file it shows, its box size in pixels and the translation,
 * scale and rotation of its view. Gson copies it for the undo and redo stacks.
 */
public class GifData {
    String gifName;
    float transX, transY;
    int width, height;
    // A sticker that was never scaled shows at its own size.
    float scalX = 1f, scalY = 1f;
    float rotation;

    public GifData() {
    }

    public String getGifName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    public float getTransX() {
        return transX;
    }

    public void setTransX(float transX) {
        this.transX = transX;
    }

    public void setTransX(int transX) {
        this.transX = transX;
    }

    public float getTransY() {
        return transY;
    }

    public void setTransY(float transY) {
        this.transY = transY;
    }

    public void setTransY(int transY) {
        this.transY = transY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getScalX() {
        return scalX;
    }

    public void setScalX(float scalX) {
        this.scalX = scalX;
    }

    public float getScalY() {
        return scalY;
    }

    public void setScalY(float scalY) {
        this.scalY = scalY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
