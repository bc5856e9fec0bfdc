/*
 * Pairs a template background's image and colour strings; only the image is exposed through a
 * getter.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass;

public class background_json {
    String background_image, background_color;

    public background_json(String background_image, String background_color) {
        this.background_image = background_image;
        this.background_color = background_color;
    }

    public String getBackground_image() {
        return background_image;
    }
}
