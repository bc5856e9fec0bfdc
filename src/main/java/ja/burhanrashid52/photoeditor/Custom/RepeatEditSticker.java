package ja.burhanrashid52.photoeditor.Custom;

import java.io.Serializable;

/**
 * State of one sticker layer as saved with a work: image path, position, box size, scale and
 * rotation in frame pixels. Stored as part of a JSON list by SharedCustomPrefernce.
 */
public class RepeatEditSticker implements Serializable {

    long id;
    String path;
    float s_xpos;
    float s_ypos;
    int s_width;
    int s_height;
    float sX, sY;
    float rotation;
    /**
     * Key of the preferences entry; saveToPackList stores the whole list under the first
     * element's value.
     */
    String whichPost;
    int saveWidthPost, saveHeightPost;

    public RepeatEditSticker() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float getS_xpos() {
        return s_xpos;
    }

    public void setS_xpos(float s_xpos) {
        this.s_xpos = s_xpos;
    }

    public float getS_ypos() {
        return s_ypos;
    }

    public void setS_ypos(float s_ypos) {
        this.s_ypos = s_ypos;
    }

    public int getS_width() {
        return s_width;
    }

    public void setS_width(int s_width) {
        this.s_width = s_width;
    }

    public int getS_height() {
        return s_height;
    }

    public void setS_height(int s_height) {
        this.s_height = s_height;
    }

    public float getsX() {
        return sX;
    }

    public void setsX(float sX) {
        this.sX = sX;
    }

    public float getsY() {
        return sY;
    }

    public void setsY(float sY) {
        this.sY = sY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public String getWhichPost() {
        return whichPost;
    }

    public void setWhichPost(String whichPost) {
        this.whichPost = whichPost;
    }

    public void setSaveWidthPost(int saveWidthPost) {
        this.saveWidthPost = saveWidthPost;
    }

    public void setSaveHeightPost(int saveHeightPost) {
        this.saveHeightPost = saveHeightPost;
    }
}
