/*
 * Carries one template text item: position, size, colour, text, font size and font path,
 * background and texture images, opacity, angle and shadow settings, plus a Typeface attached
 * after construction. The full constructor sets every value but the typeface; the empty one leaves
 * everything at defaults, so strings stay null and numbers 0 until setters fill them. Only some
 * values have accessors: the font name, the images, opacity and the shadow values are stored but
 * have no getter.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass;

import android.graphics.Typeface;

/**
 * One text item of a poster template. The angle is read as whole degrees and handed out as the
 * float rotation the editor takes.
 */
public class textjson {
    int xPos, yPos, width, height;
    String color, text;
    int size;
    String fontName, fontPath, bg_image, texture_image;
    int opacity;
    float angle;
    String shadowColor;
    int shadowRadius, shadowDistance;
    /**
     * Not set by either constructor; stays null until setTypeface is called, and no getter returns
     * it.
     */
    Typeface typeface;

    public textjson() {
    }

    public textjson(int xPos, int yPos, int width, int height, String color, String text, int size, String fontName, String fontPath, String bg_image, String texture_image, int opacity, int angle, String shadowColor, int shadowRadius, int shadowDistance) {
        this.xPos = xPos;
        this.yPos = yPos;
        this.width = width;
        this.height = height;
        this.color = color;
        this.text = text;
        this.size = size;
        this.fontName = fontName;
        this.fontPath = fontPath;
        this.bg_image = bg_image;
        this.texture_image = texture_image;
        this.opacity = opacity;
        // The int angle widens to float here, so 45 is stored as 45.0f and getAngle returns that
        // float.
        this.angle = angle;
        this.shadowColor = shadowColor;
        this.shadowRadius = shadowRadius;
        this.shadowDistance = shadowDistance;
    }

    public int getxPos() {
        return xPos;
    }

    public void setxPos(int xPos) {
        this.xPos = xPos;
    }

    public int getyPos() {
        return yPos;
    }

    public void setyPos(int yPos) {
        this.yPos = yPos;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getFontPath() {
        return fontPath;
    }

    public void setFontPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public float getAngle() {
        return angle;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
