/*
 * Holds the text, colour, font and style flags of one text item while it is edited, with a getter
 * and setter for each value. A new object starts with black as its colour, a null text and font,
 * and every flag false.
 */
package com.brivenex.postermaker.cardmaker.art.ModelClass;

/**
 * The text being added or edited in AddTextDailog. The dialog copies it through Gson, so every
 * value it edits is a plain field.
 */
public class TextInfo {
    private String text;
    /**
     * Black in hex, kept until setColor replaces it.
     */
    private String color = "#000000";
    private String fontStyle;
    private boolean isNew;
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderLine;

    /**
     * Gson can build instances through this no-argument constructor.
     */
    public TextInfo() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFontStyle() {
        return fontStyle;
    }

    public void setFontStyle(String fontStyle) {
        this.fontStyle = fontStyle;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public void setItalic(boolean italic) {
        isItalic = italic;
    }

    public boolean isUnderLine() {
        return isUnderLine;
    }

    public void setUnderLine(boolean underLine) {
        isUnderLine = underLine;
    }
}
