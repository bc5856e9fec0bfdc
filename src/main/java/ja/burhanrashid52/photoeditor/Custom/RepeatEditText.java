/*
 * Serializable record of one text item's saved state: content, font type, color, size, width and
 * height as strings, position, bold, italic and underline flags, scale, gravity, rotation and a
 * post key. SharedCustomPrefernce writes lists of these to preferences as Gson JSON under the
 * whichPost value of the first item and reads them back. Field names therefore double as JSON
 * keys, and renaming a field makes previously stored values load as defaults.
 */
package ja.burhanrashid52.photoeditor.Custom;

import java.io.Serializable;

public class RepeatEditText implements Serializable {

    boolean bold = false;
    boolean underLine = false;
    boolean italic = false;
    int t_xpos;
    int t_ypos;
    String Which_val, BackBitmap;
    /**
     * Width and height are kept as strings, so callers must convert them before doing any
     * arithmetic.
     */
    String t_height;
    String t_width;
    String t_text_type;
    String t_text_color;
    float t_text_Size;
    String t_text_main;
    String whichPost;
    /**
     * Both stay 0 unless set, including for objects built by either constructor, so a reader that
     * multiplies by them gets 0.
     */
    float scalX, scalY;
    int gravity;
    float rotation;

    /**
     * Plain ints that stay 0 until their setters are called.
     */
    int saveWidthPost, saveHeightPost;

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderLine() {
        return underLine;
    }

    public void setUnderLine(boolean underLine) {
        this.underLine = underLine;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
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

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public int getSaveWidthPost() {
        return saveWidthPost;
    }

    public void setSaveWidthPost(int saveWidthPost) {
        this.saveWidthPost = saveWidthPost;
    }

    public int getSaveHeightPost() {
        return saveHeightPost;
    }

    public void setSaveHeightPost(int saveHeightPost) {
        this.saveHeightPost = saveHeightPost;
    }

    public String getBackBitmap() {
        return BackBitmap;
    }

    public void setBackBitmap(String backBitmap) {
        BackBitmap = backBitmap;
    }

    public String getWhichPost() {
        return whichPost;
    }

    /**
     * When a list headed by this item is saved, this value becomes the SharedPreferences key, and
     * later items in the list are stored under it whatever their own value.
     */
    public void setWhichPost(String whichPost) {
        this.whichPost = whichPost;
    }

    public int getT_xpos() {
        return t_xpos;
    }

    public void setT_xpos(int t_xpos) {
        this.t_xpos = t_xpos;
    }

    public int getT_ypos() {
        return t_ypos;
    }

    public void setT_ypos(int t_ypos) {
        this.t_ypos = t_ypos;
    }

    public String getWhich_val() {
        return Which_val;
    }

    public void setWhich_val(String which_val) {
        Which_val = which_val;
    }


    /**
     * Fields keep their declared defaults: the three style flags are false, numbers are 0 and
     * strings are null.
     */
    public RepeatEditText() {
    }


    /**
     * Sets only the size, type, color and content fields; position, style flags, scale, gravity,
     * rotation and the post key stay at their defaults.
     */
    public RepeatEditText(String t_height, String t_width, String t_text_type, String t_text_color, float t_text_Size, String t_text_main) {
        this.t_height = t_height;
        this.t_width = t_width;
        this.t_text_type = t_text_type;
        this.t_text_color = t_text_color;
        this.t_text_Size = t_text_Size;
        this.t_text_main = t_text_main;
    }

    public String getT_height() {
        return t_height;
    }

    public void setT_height(String t_height) {
        this.t_height = t_height;
    }

    public String getT_width() {
        return t_width;
    }

    public void setT_width(String t_width) {
        this.t_width = t_width;
    }

    public String getT_text_type() {
        return t_text_type;
    }

    public void setT_text_type(String t_text_type) {
        this.t_text_type = t_text_type;
    }

    public String getT_text_color() {
        return t_text_color;
    }

    public void setT_text_color(String t_text_color) {
        this.t_text_color = t_text_color;
    }

    public float getT_text_Size() {
        return t_text_Size;
    }

    public void setT_text_Size(float t_text_Size) {
        this.t_text_Size = t_text_Size;
    }

    public String getT_text_main() {
        return t_text_main;
    }

    public void setT_text_main(String t_text_main) {
        this.t_text_main = t_text_main;
    }
}
