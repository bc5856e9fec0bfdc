package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import ja.burhanrashid52.photoeditor.Custom.GifData;
import ja.burhanrashid52.photoeditor.Custom.RepeatEditSticker;
import ja.burhanrashid52.photoeditor.Custom.RepeatEditText;
import ja.burhanrashid52.photoeditor.Custom.SharedCustomPrefernce;
import ja.burhanrashid52.photoeditor.Custom.undoStack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Places texts and image stickers on a PhotoEditorView, sets its background, and undoes and redoes
 * through the GraphicManager's edit history.
 */
public class PhotoEditorImpl implements PhotoEditor {

    private final Context context;
    private final PhotoEditorView parentView;
    /**
     * The background image view; GraphicManager puts earlier backgrounds back into it.
     */
    final ImageView imageView;
    private final PhotoEditorViewState mViewState;
    private final GraphicManager mGraphicManager;
    private final BoxHelper mBoxHelper;
    private final boolean isTextPinchScalable;

    PhotoEditorImpl(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        imageView = builder.imageView;
        isTextPinchScalable = builder.isTextPinchScalable;
        mViewState = new PhotoEditorViewState();
        mGraphicManager = new GraphicManager(parentView, mViewState, this);
        mBoxHelper = new BoxHelper(parentView, mViewState);

        // A touch on the background clears the selection.
        imageView.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mBoxHelper.clearHelperBox();
            }
            OnPhotoEditorListener listener = mGraphicManager.getOnPhotoEditorListener();
            if (listener != null) {
                listener.onTouchSourceImage(event);
            }
            return true;
        });
    }

    /**
     * Adds a text at translation (transX, transY) with the given size in pixels, colour, font and
     * rotation; width and height are handed on to Text.setData as they are.
     */
    public void addText(Typeface textTypeface, String text, int colorCodeTextView, float transX, float transY, float fontSize, int width, int height, Typeface newTypeface, String strColor, String fontName, float rotation, boolean isNewTextAdded) {
        Text textGraphic = new Text(parentView, getMultiTouchListener(isTextPinchScalable), mViewState, textTypeface, mGraphicManager);
        textGraphic.setData(textTypeface, text, colorCodeTextView, transX, transY, fontSize, width, height, newTypeface, strColor, fontName, rotation, isNewTextAdded);
        addToEditor(textGraphic);
    }

    /**
     * Adds a saved text with its scale; positions are whole pixels as saved.
     */
    public void addText(Typeface textTypeface, String text, int colorCodeTextView, int xPos, int yPos, float fontSize, String strColor, String fontName, float rotation, boolean isNewTextAdded, float scaleX, float scaleY) {
        Text textGraphic = new Text(parentView, getMultiTouchListener(isTextPinchScalable), mViewState, textTypeface, mGraphicManager);
        // Scale first, so the first history entry that setData pushes records it.
        textGraphic.getRootView().setScaleX(scaleX);
        textGraphic.getRootView().setScaleY(scaleY);
        textGraphic.setData(textTypeface, text, colorCodeTextView, xPos, yPos, fontSize, 0, 0, null, strColor, fontName, rotation, isNewTextAdded);
        addToEditor(textGraphic);
    }

    /**
     * Changes the text shown by view; the font is found from fontName (a file path or an asset
     * name) by Text.editData.
     */
    public void editText(View view, Typeface typeface, String text, int colorCode, String fontName, boolean isUnderLine, boolean isBold, boolean isItalic) {
        Graphic graphic = getGraphic(view);
        if (graphic instanceof Text) {
            Text textGraphic = (Text) graphic;
            textGraphic.textData.setBold(isBold);
            textGraphic.textData.setItalic(isItalic);
            textGraphic.editData(text, colorCode, fontName, isUnderLine, isBold, isItalic);
        }
    }

    /**
     * Adds an image sticker from gifData: file path, box size, translation, scale and rotation.
     */
    public void addImage(GifData gifData) {
        Sticker sticker = new Sticker(parentView, getMultiTouchListener(true), mViewState, mGraphicManager);
        sticker.buildView(gifData);
        addToEditor(sticker);
    }

    /**
     * Shows bitmap as the background and records it in the edit history.
     */
    public void setBackground(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        undoStack background = new undoStack();
        background.setViewType(ViewType.BACKGROUND);
        background.setBackBitmap(bitmap);
        mGraphicManager.undoStackList.add(background);
    }

    public void undo() {
        mGraphicManager.undoEdit();
    }

    public void redo() {
        mGraphicManager.redoEdit();
    }

    public void deSelectAllView() {
        mBoxHelper.clearHelperBox();
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener) {
        mGraphicManager.setOnPhotoEditorListener(onPhotoEditorListener);
    }

    /**
     * The stickers on the frame, bottom first, as saved for page post: positions and sizes in frame
     * pixels, the frame being width x height. The list is also kept in the preferences under post.
     */
    public ArrayList<RepeatEditSticker> getStickersList(String post, int width, int height, Context context) {
        ArrayList<RepeatEditSticker> stickers = getAllStickersView();
        for (RepeatEditSticker sticker : stickers) {
            sticker.setWhichPost(post);
            sticker.setSaveWidthPost(width);
            sticker.setSaveHeightPost(height);
        }
        if (stickers.size() > 0) {
            SharedCustomPrefernce.saveToPackList(context, stickers);
        }
        return stickers;
    }

    /**
     * The texts on the frame, bottom first, as saved for page post: text, colour, font, size in
     * pixels, style, translation, scale and rotation. The list is also kept in the preferences
     * under post.
     */
    public ArrayList<RepeatEditText> getTextDataList(String post, int width, int height, Context context) {
        ArrayList<RepeatEditText> texts = new ArrayList<>();
        Gson gson = new Gson();
        for (Graphic graphic : getGraphicsOnFrame()) {
            if (graphic instanceof Text) {
                Text textGraphic = (Text) graphic;
                View rootView = textGraphic.getRootView();
                RepeatEditText text = gson.fromJson(gson.toJson(textGraphic.textData), RepeatEditText.class);
                text.setT_text_main(textGraphic.mTextView.getText().toString());
                text.setT_text_Size(textGraphic.mTextView.getTextSize());
                text.setT_xpos((int) rootView.getTranslationX());
                text.setT_ypos((int) rootView.getTranslationY());
                text.setScalX(rootView.getScaleX());
                text.setScalY(rootView.getScaleY());
                text.setRotation(rootView.getRotation());
                text.setWhichPost(post);
                text.setSaveWidthPost(width);
                text.setSaveHeightPost(height);
                texts.add(text);
            }
        }
        if (texts.size() > 0) {
            SharedCustomPrefernce.saveToPackText(context, texts);
        }
        return texts;
    }

    /**
     * The stickers on the frame, bottom first (the layer order).
     */
    public ArrayList<RepeatEditSticker> getAllStickersView() {
        ArrayList<RepeatEditSticker> stickers = new ArrayList<>();
        for (Graphic graphic : getGraphicsOnFrame()) {
            if (graphic instanceof Sticker) {
                Sticker sticker = (Sticker) graphic;
                View rootView = sticker.getRootView();
                RepeatEditSticker item = new RepeatEditSticker();
                item.setId(sticker.graphicId);
                item.setPath(sticker.gifData.getGifName());
                item.setS_xpos(rootView.getTranslationX());
                item.setS_ypos(rootView.getTranslationY());
                item.setS_width(sticker.gifData.getWidth());
                item.setS_height(sticker.gifData.getHeight());
                item.setsX(rootView.getScaleX());
                item.setsY(rootView.getScaleY());
                item.setRotation(rootView.getRotation());
                stickers.add(item);
            }
        }
        return stickers;
    }

    /**
     * Moves the sticker at layer fromPosition to layer toPosition (layers as in getAllStickersView),
     * shifting the ones between by one.
     */
    public void changeStickerPos(int toPosition, int fromPosition) {
        List<View> stickerViews = new ArrayList<>();
        for (Graphic graphic : getGraphicsOnFrame()) {
            if (graphic instanceof Sticker) {
                stickerViews.add(graphic.getRootView());
            }
        }
        View moving = stickerViews.get(fromPosition);
        int index = parentView.indexOfChild(stickerViews.get(toPosition));
        parentView.removeView(moving);
        parentView.addView(moving, index);
    }

    OnPhotoEditorListener getOnPhotoEditorListener() {
        return mGraphicManager.getOnPhotoEditorListener();
    }

    /**
     * Deletes graphic from the frame, and its entries from the edit history, so undo and redo
     * leave it out.
     */
    void removeGraphic(Graphic graphic) {
        mGraphicManager.removeView(graphic);
        // removeView keeps the view for GraphicManager.redoView, which redoes the newest added
        // view; a deleted view must not come back that way.
        int redoCount = mViewState.getRedoViewsCount();
        if (redoCount > 0 && mViewState.getRedoView(redoCount - 1) == graphic.getRootView()) {
            mViewState.popRedoView();
            mViewState.popRedoViewClass();
        }
        removeHistory(mGraphicManager.undoStackList, graphic);
        removeHistory(mGraphicManager.redoStackList, graphic);
    }

    private static void removeHistory(List<undoStack> history, Graphic graphic) {
        Iterator<undoStack> iterator = history.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getClassview() == graphic) {
                iterator.remove();
            }
        }
    }

    private void addToEditor(Graphic graphic) {
        mBoxHelper.clearHelperBox();
        mGraphicManager.addView(graphic, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        graphic.toggleSelection();
        mViewState.setCurrentSelectedView(graphic.getRootView());
    }

    private MultiTouchListener getMultiTouchListener(boolean isPinchScalable) {
        return new MultiTouchListener(this, parentView, isPinchScalable);
    }

    /**
     * The graphic whose root view is view, if it is on the frame.
     */
    private Graphic getGraphic(View view) {
        int index = mViewState.getAddedViews().indexOf(view);
        if (index < 0) {
            return null;
        }
        return (Graphic) mViewState.getAddedViewClass(index);
    }

    /**
     * The graphics on the frame in drawing order, bottom first.
     */
    private List<Graphic> getGraphicsOnFrame() {
        List<Graphic> graphics = new ArrayList<>();
        for (int i = 0; i < parentView.getChildCount(); i++) {
            Graphic graphic = getGraphic(parentView.getChildAt(i));
            if (graphic != null) {
                graphics.add(graphic);
            }
        }
        return graphics;
    }
}
