/*
 * Holds the description of one poster layout: a zip code string, a sample image string, a width
 * and height, two int flags, lists of text and sticker entries, and one frame and one background
 * object. Values come in through the constructor and are read or replaced through plain getters
 * and setters. Nothing is validated, copied or derived along the way.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass;

import java.util.ArrayList;

public class PosterDetails {
    String zipCode;
    String sample_image;
    int width;
    int height;
    /**
     * The flags are stored as int, not boolean, and the shown code gives no meaning to any
     * particular value.
     */
    int is_portrait;
    int is_featured;
    /**
     * These inline empty lists are replaced by the constructor, so passing null for a list leaves
     * the field null, not empty.
     */
    ArrayList<textjson> textList = new ArrayList<>();
    ArrayList<sticker_json> stickersList = new ArrayList<>();
    frame_json frameData;
    background_json backgrounData;

    /**
     * Each argument is stored exactly as given. The lists are kept by reference, so later changes
     * the caller makes to them show through getTextList and getStickersList.
     */
    public PosterDetails(String zipCode, String sample_image, int width, int height, int is_portrait, int is_featured, ArrayList<textjson> textList, ArrayList<sticker_json> stickersList, frame_json frameData, background_json backgrounData) {
        this.zipCode = zipCode;
        this.sample_image = sample_image;
        this.width = width;
        this.height = height;
        this.is_portrait = is_portrait;
        this.is_featured = is_featured;
        this.textList = textList;
        this.stickersList = stickersList;
        this.frameData = frameData;
        this.backgrounData = backgrounData;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getSample_image() {
        return sample_image;
    }

    public void setSample_image(String sample_image) {
        this.sample_image = sample_image;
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

    public int getIs_portrait() {
        return is_portrait;
    }

    public void setIs_portrait(int is_portrait) {
        this.is_portrait = is_portrait;
    }

    public int getIs_featured() {
        return is_featured;
    }

    public void setIs_featured(int is_featured) {
        this.is_featured = is_featured;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object's contents.
     */
    public ArrayList<textjson> getTextList() {
        return textList;
    }

    /**
     * Replaces the whole list reference rather than merging entries. A null argument is accepted
     * and returned later as null.
     */
    public void setTextList(ArrayList<textjson> textList) {
        this.textList = textList;
    }

    public ArrayList<sticker_json> getStickersList() {
        return stickersList;
    }

    public void setStickersList(ArrayList<sticker_json> stickersList) {
        this.stickersList = stickersList;
    }

    public frame_json getFrameData() {
        return frameData;
    }

    public void setFrameData(frame_json frameData) {
        this.frameData = frameData;
    }

    public background_json getBackgrounData() {
        return backgrounData;
    }

    public void setBackgrounData(background_json backgrounData) {
        this.backgrounData = backgrounData;
    }
}
