/*
 * Pairs a frame image string with a frame color string, set together by the constructor and
 * changeable one at a time; neither is checked for null.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass;

public class frame_json {
    String frame_image, frame_color;

    public frame_json(String frame_image, String frame_color) {
        this.frame_image = frame_image;
        this.frame_color = frame_color;
    }

    public String getFrame_image() {
        return frame_image;
    }

    public void setFrame_image(String frame_image) {
        this.frame_image = frame_image;
    }

    public String getFrame_color() {
        return frame_color;
    }

    public void setFrame_color(String frame_color) {
        this.frame_color = frame_color;
    }
}
