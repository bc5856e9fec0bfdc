package com.brivenex.postermaker.cardmaker.art.DataBases;

import java.io.Serializable;
import java.util.List;

import ja.burhanrashid52.photoeditor.Custom.RepeatEditSticker;
import ja.burhanrashid52.photoeditor.Custom.RepeatEditText;

/**
 * The text and sticker layers of one saved work. WorkDetails stores it as one serialized column,
 * so the lists and their items must be Serializable.
 */
public class stickerDetails implements Serializable {
    List<RepeatEditText> textDataList;
    List<RepeatEditSticker> stickerDataList;

    public stickerDetails(List<RepeatEditText> textDataList, List<RepeatEditSticker> stickerDataList) {
        this.textDataList = textDataList;
        this.stickerDataList = stickerDataList;
    }

    public List<RepeatEditText> getTextDataList() {
        return textDataList;
    }

    public List<RepeatEditSticker> getStickerDataList() {
        return stickerDataList;
    }
}
