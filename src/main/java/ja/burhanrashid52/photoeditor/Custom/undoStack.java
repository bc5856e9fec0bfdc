/*
 * Bundles the state of one recorded edit: a boolean flag, a ViewType, the affected View,
 * RepeatEditText and GifData snapshots, an untyped object, an int id and a background Bitmap. It
 * holds no logic, so the code that creates entries decides which fields are filled and which stay
 * null.
 */
package ja.burhanrashid52.photoeditor.Custom;

import android.graphics.Bitmap;
import android.view.View;

import ja.burhanrashid52.photoeditor.ViewType;

public class undoStack {
    /**
     * Not set by the seven-argument constructor; it stays null unless setBackBitmap is called.
     */
    Bitmap backBitmap;
    RepeatEditText textData;
    GifData stickerData;
    boolean isNew;
    ViewType viewType;
    View view;
    /**
     * Typed as Object, so readers must cast it back to whatever type was stored.
     */
    Object classview;

    public Bitmap getBackBitmap() {
        return backBitmap;
    }

    public void setBackBitmap(Bitmap backBitmap) {
        this.backBitmap = backBitmap;
    }

    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getClassview() {
        return classview;
    }

    public void setClassview(Object classview) {
        this.classview = classview;
    }


    public undoStack(boolean isNew, ViewType viewType, View view, RepeatEditText textData, GifData stickerData, Object classview, int id) {
        this.isNew = isNew;
        this.viewType = viewType;
        this.view = view;
        this.textData = textData;
        this.stickerData = stickerData;
        this.classview = classview;
        this.id = id;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Leaves every reference null, the flag false and id 0.
     */
    public undoStack() {
    }

    public GifData getStickerData() {
        return stickerData;
    }

    public void setStickerData(GifData stickerData) {
        this.stickerData = stickerData;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public RepeatEditText getTextData() {
        return textData;
    }

    public void setTextData(RepeatEditText textData) {
        this.textData = textData;
    }
}
