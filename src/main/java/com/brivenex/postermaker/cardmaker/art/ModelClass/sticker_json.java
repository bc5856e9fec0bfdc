/*
 * Keeps the position, size, rotation and round flag of one template sticker plus its image string,
 * all set by the constructor. Position and size can be changed later through setters; angle and
 * is_round have no accessor.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass;

/**
 * One sticker of a poster template. The constructor takes height before width, in the order
 * EditViewModel.readJson passes them.
 */
public class sticker_json {
    int xPos, yPos, height, width, angle, is_round;
    String sticker_image;

    /**
     * A call that passes width before height gets the two swapped, turning for example a sticker
     * 200 wide and 100 high into one 100 wide and 200 high.
     */
    public sticker_json(int xPos, int yPos, int height, int width, int angle, int is_round, String sticker_image) {
        this.xPos = xPos;
        this.yPos = yPos;
        this.height = height;
        this.width = width;
        this.angle = angle;
        this.is_round = is_round;
        this.sticker_image = sticker_image;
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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getStickerImage() {
        return sticker_image;
    }
}
