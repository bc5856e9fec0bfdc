/*
 * Manages one text graphic on the photo editor: a FontFitTextView inside this graphic's root view,
 * moved, scaled and rotated through a MultiTouchListener. setData, the style-changing editData,
 * the move-finish gesture and addToredoView each write the graphic's current look and transform
 * into the shared textData record. They then push a JSON deep copy of it, tagged with graphicId,
 * onto the GraphicManager's undo or redo list, and restoreState applies such an entry back onto
 * the views. setData must run before the other state-saving methods, because it is the only place
 * textData is created; until then the field is null.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;

import ja.burhanrashid52.photoeditor.Custom.FontFitTextView;
import ja.burhanrashid52.photoeditor.Custom.RepeatEditText;
import ja.burhanrashid52.photoeditor.Custom.undoStack;

import java.util.Objects;

/**
 * This Class is to create the textview on the photo editor
 */
class Text extends Graphic {
    /**
     * Font name last given to setData; onLongClick and onMoveFinish pass it to the listener, while
     * the style-changing editData records its font name only in textData.
     */
    String typeFaceString = "";
    public FontFitTextView mTextView;
    private final ViewGroup mPhotoEditorView;
    private final PhotoEditorViewState mViewState;
    private final MultiTouchListener mMultiTouchListener;
    private Typeface mDefaultTextTypeface;

    private final GraphicManager mGraphicManager;
    private View rootView;
    /**
     * Generated once per Text in setupGesture and carried on every undo and redo entry this object
     * pushes.
     */
    int graphicId;
    /**
     * Mutable snapshot of the text's current state; later edits keep overwriting it, so only JSON
     * copies of it go onto the stacks.
     */
    RepeatEditText textData;
    /**
     * Handles looked up in setupView and handed to the multi-touch listener in setupGesture.
     */
    ImageView imgPhotoEditorRotate;
    ImageView imgPhotoEditorScale;


    /**
     * @param photoEditorView       reference of {@link PhotoEditorView}
     * @param multiTouchListener    multi-touch listener for zoom,move,scale etc
     * @param viewState             current state of {@link PhotoEditorView}
     * @param defaultTextTypeface   Default Text Font type
     * @param graphicManager        the manager class which holds the undo-redo stack
     * @see PhotoEditorView
     */
    public Text(ViewGroup photoEditorView, MultiTouchListener multiTouchListener, PhotoEditorViewState viewState, Typeface defaultTextTypeface, GraphicManager graphicManager) {
        super(photoEditorView.getContext(), graphicManager);
        this.mPhotoEditorView = photoEditorView;
        this.mViewState = viewState;
        this.mMultiTouchListener = multiTouchListener;
        this.mDefaultTextTypeface = defaultTextTypeface;
        this.mGraphicManager = graphicManager;
        // Runs last because it uses the parent view, view state and listener assigned just above.
        setupGesture();
    }

    /**
     * Sets the text, then applies the builder's style; a null builder leaves the current styling
     * as it is.
     */
    void buildView(final String text, TextStyleBuilder textStyleBuilder) {
        mTextView.setText(text);
        if (textStyleBuilder != null) textStyleBuilder.applyStyle(mTextView);
    }

    /**
     * This is to setup gestuers
     */
    private void setupGesture() {
        final MultiTouchListener.OnGestureControl multiTouchListenerGestureControl = buildGestureController(mPhotoEditorView, mViewState);
        mMultiTouchListener.setOnGestureControl(multiTouchListenerGestureControl);
        rootView = getRootView();
        FrameLayout frmPhotoEditorBorder = rootView.findViewById(R.id.frmBorder);
        // The id is generated here and stored only in graphicId, which later tags this graphic's
        // stack entries.
        graphicId = View.generateViewId();

        // Touches anywhere on the root view go to the multi-touch listener, so the whole graphic
        // can be dragged.
        rootView.setOnTouchListener(mMultiTouchListener);

        mMultiTouchListener.setImageTouchListener(imgPhotoEditorScale, imgPhotoEditorRotate, rootView, rootView, Text.this);

    }

    /**
     * Builds the Multi Touch Gesture Controller along with it actions
     *
     * @param parent View where the gestures will perform
     * @param viewState Current state of {@link PhotoEditorView}
     *
     * @return gesture control for the MultiTouchListener
     */
    protected MultiTouchListener.OnGestureControl buildGestureController(final ViewGroup parent, final PhotoEditorViewState viewState) {
        // One BoxHelper is created per controller and shared by its callbacks.
        BoxHelper boxHelper = new BoxHelper(parent, viewState);
        return new MultiTouchListener.OnGestureControl() {
            @Override
            public void onClick() {
                // Helper boxes are cleared before toggling selection, and the root view is then
                // recorded as the selected view in the shared view state.
                boxHelper.clearHelperBox();
                toggleSelection();
                viewState.setCurrentSelectedView(rootView);
            }

            @Override
            public void onLongClick() {
                // A long press sends the current text, colour, pixel size, typeface, font name and
                // textData to the listener, then reports the text and colour again through
                // updateView.
                String currentText = mTextView.getText().toString();
                int currentColor = mTextView.getCurrentTextColor();
                float textFontSize = mTextView.getTextSize();
                Typeface typeface = mTextView.getTypeface();
                String typeface_Name = typeFaceString;


                OnPhotoEditorListener listener = mGraphicManager.getOnPhotoEditorListener();
                if (listener != null) {
                    listener.onADDChangeListener(rootView, currentText, currentColor, typeface, typeface_Name, textFontSize, textData);
                }
                updateView(rootView);
            }

            @Override
            public void onCopyClick() {

            }

            @Override
            public void onMoveFinish() {
                String currentText = mTextView.getText().toString();
                int currentColor = mTextView.getCurrentTextColor();
                // Both casts truncate: a size of 48.7 px gives 48, and an alpha of 0.5 gives (int)
                // 127.5 = 127.
                int fontSize = (int) mTextView.getTextSize();
                // 0..255, like the alpha byte of a colour.
                int alpha = (int) (mTextView.getAlpha() * 255);
                int gravity = mTextView.getGravity();

                OnPhotoEditorListener viewListener = mGraphicManager.getOnPhotoEditorListener();


                // read the translation without rotation, then restore the rotation
                float tempRotate = rootView.getRotation();
                rootView.setRotation(0);
                float x = rootView.getTranslationX();
                float y = rootView.getTranslationY();
                rootView.setRotation(tempRotate);


                // Inherited position fields are updated to the post-move translation before it
                // goes into textData.
                oldYpos = y;
                oldXpos = x;
                textData.setRotation(tempRotate);
                textData.setScalX(getRootView().getScaleX());
                textData.setScalY(getRootView().getScaleY());
                // The stored positions are ints, so a translation of 12.9 is saved as 12.
                textData.setT_xpos((int) oldXpos);
                textData.setT_ypos((int) oldYpos);

                // deep copy of the text state through JSON
                Gson gson = new Gson();
                // Without the copy, every stack entry would share the one textData object and
                // change whenever it is edited.
                String stringValue = gson.toJson(textData);
                RepeatEditText new_text_Data = new Gson().fromJson(stringValue, RepeatEditText.class);


                mGraphicManager.undoStackList.add(new undoStack(false, ViewType.TEXT, rootView, new_text_Data, null, Text.this, graphicId));

                // The listener gets the untruncated float x and y, unlike the int values stored in
                // textData.
                if (viewListener != null) viewListener.onMoveComplete(rootView, typeFaceString, currentText, fontSize, alpha, currentColor, gravity, x, y);


            }

        };
    }


    @Override
    ViewType getViewType() {
        return ViewType.TEXT;
    }

    @Override
    int getLayoutId() {
        // Layout whose views setupView looks up by id.
        return R.layout.view_photo_editor_text;
    }

    @Override
    void setupView(View rootView) {
        mTextView = rootView.findViewById(R.id.tvPhotoEditorText);
        imgPhotoEditorScale = rootView.findViewById(R.id.imgPhotoEditorScale);
        imgPhotoEditorRotate = rootView.findViewById(R.id.imgPhotoEditorRotate);

        // Gravity and the default typeface are applied only when both the text view and a default
        // typeface exist.
        if (mTextView != null && mDefaultTextTypeface != null) {
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTypeface(mDefaultTextTypeface);
        }

    }

    /**
     * This is used to update the text
     *
     * @param rootView rootView from outermost layout
     */
    @Override
    void updateView(View rootView) {
        // Reports the text and colour against the rootView argument rather than the field.
        String currentText = mTextView.getText().toString();
        int currentColor = mTextView.getCurrentTextColor();

        OnPhotoEditorListener listener = mGraphicManager.getOnPhotoEditorListener();
        if (listener != null)
            listener.onEditTextChangeListener(rootView, currentText, currentColor);
    }

    public void setData(Typeface typeface, String text, int colorCodeTextView, float transX, float transY, float font_size, int width, int height, Typeface newTypeface, String finalStrColor, String fontName, float rotation, boolean isNewTextAdded) {

        TextStyleBuilder styleBuilder = new TextStyleBuilder();
        styleBuilder.withTextColor(colorCodeTextView);
        if (typeface != null) {
            styleBuilder.withTextFont(typeface);
        }

        // A fresh record replaces any earlier textData; everything after this point reads it.
        textData = new RepeatEditText();
        // Truncated to int, as in every other position written to textData.
        textData.setT_xpos((int) transX);
        textData.setT_ypos((int) transY);
        textData.setT_text_Size(font_size);
        textData.setT_text_color(finalStrColor);
        textData.setT_text_type(fontName);
        textData.setRotation(rotation);


        mTextView.setText(text);
        if (isNewTextAdded) {
            // Using COMPLEX_UNIT_PX makes font_size a pixel value, the same unit getTextSize
            // returns, so sizes read back from the view match what was stored.
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);
        } else {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_size);

        }
        mTextView.setTypeface(typeface);
        mDefaultTextTypeface = typeface;
        typeFaceString = fontName;
        mTextView.setTextColor(colorCodeTextView);

        rootView.setTranslationX(transX);
        rootView.setTranslationY(transY);
        rootView.setRotation(rotation);

        saveOldXYpos();


        textData.setT_text_main(text);
        // setData takes no scale, so the root view's current scale is recorded.
        textData.setScalX(rootView.getScaleX());
        textData.setScalY(rootView.getScaleY());

        Gson gson = new Gson();
        String stringValue = gson.toJson(textData);
        RepeatEditText new_text_Data = new Gson().fromJson(stringValue, RepeatEditText.class);

        // This entry is the graphic's first saved state, pushed after the view has its text, style
        // and transform.
        mGraphicManager.undoStackList.add(new undoStack(true, ViewType.TEXT, rootView, new_text_Data, null, Text.this, graphicId));


    }

    public void editData(String text, int editColorCode, String editTypeface_Name, boolean isTextUnderLine_New, boolean isBold, boolean isItalic) {


        if (isTextUnderLine_New) {
            // Only the underline bit changes; anti-aliasing and the other flags stay.
            mTextView.setPaintFlags(mTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // ANDing with the complement clears only the underline bit and keeps the other paint
            // flags.
            mTextView.setPaintFlags(mTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        String fontName = editTypeface_Name;
        Typeface typeface;

        // a path with "/" is a font file, otherwise an asset name
        if (fontName == null) {
            // Without a font name the view's current typeface is reused, so only bold and italic
            // are applied again.
            typeface = mTextView.getTypeface();
        } else if (fontName.contains("/")) {
            typeface = Typeface.createFromFile(fontName);
        } else {
            Context ctx = mPhotoEditorView.getContext();
            // requireNonNull throws a NullPointerException if the view has no context.
            typeface = Typeface.createFromAsset(Objects.requireNonNull(ctx).getAssets(), fontName);
        }

        // The two flags pick one of four styles: both give BOLD_ITALIC, one gives BOLD or ITALIC,
        // and neither uses the one-argument setTypeface with the typeface as loaded.
        if (isBold) {
            if (isItalic) {
                mTextView.setTypeface(typeface, Typeface.BOLD_ITALIC);
            } else {
                mTextView.setTypeface(typeface, Typeface.BOLD);
            }
        } else {
            if (isItalic) {
                mTextView.setTypeface(typeface, Typeface.ITALIC);
            } else {
                mTextView.setTypeface(typeface);
            }
        }
        mTextView.setText(text);

        mTextView.setTextColor(editColorCode);
        // New text or a new typeface can change the view's size, so layout is requested again.
        rootView.requestLayout();

        // The mask drops the alpha byte and %06X pads to six hex digits: 0xFF00FF00 becomes
        // "#00FF00", and 0x80123456 becomes "#123456", so transparency is not saved.
        String finalStrColor = String.format("#%06X", 0xFFFFFF & editColorCode);

        textData.setUnderLine(isTextUnderLine_New);
        textData.setT_text_main(text);
        textData.setT_text_color(finalStrColor);
        textData.setT_text_type(editTypeface_Name);


        saveOldXYpos();

        // Rotation and scale come from the live root view, and position from the inherited oldXpos
        // and oldYpos.
        textData.setRotation(getRootView().getRotation());
        textData.setScalX(getRootView().getScaleX());
        textData.setScalY(getRootView().getScaleY());
        textData.setT_xpos((int) oldXpos);
        textData.setT_ypos((int) oldYpos);

        Gson gson = new Gson();
        String stringValue = gson.toJson(textData);
        RepeatEditText new_text_Data_updated = new Gson().fromJson(stringValue, RepeatEditText.class);

        mGraphicManager.undoStackList.add(new undoStack(false, ViewType.TEXT, rootView, new_text_Data_updated, null, Text.this, graphicId));


    }

    public void editData(String text, int editColorCode, String editTypeface_Name, boolean isTextUnderLine_New, boolean isBold, boolean isItalic, int width, int height, float rotateX, float rotateY, float opacity, int gravity, String strColor, float font_size, float rotation) {


    }

    /**
     * Applies an entry's snapshot to the views; the local textData hides the field, so restoring
     * leaves the field as it was.
     */
    public void restoreState(undoStack entry) {

        RepeatEditText textData = entry.getTextData();

        // The stored size is read as pixels, matching how setData sets it.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, entry.getTextData().getT_text_Size());
        if (textData.isUnderLine()) {
            mTextView.setPaintFlags(mTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            mTextView.setPaintFlags(mTextView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }

        String fontName = textData.getT_text_type();
        Typeface typeface;

        // Fonts resolve as in editData: null keeps the current typeface, a name containing "/"
        // loads a file, and any other name loads an asset.
        if (fontName == null) {
            typeface = mTextView.getTypeface();
        } else if (fontName.contains("/")) {
            typeface = Typeface.createFromFile(fontName);
        } else {
            Context ctx = mPhotoEditorView.getContext();
            typeface = Typeface.createFromAsset(Objects.requireNonNull(ctx).getAssets(), fontName);
        }

        if (textData.isBold()) {
            if (textData.isItalic()) {
                mTextView.setTypeface(typeface, Typeface.BOLD_ITALIC);
            } else {
                mTextView.setTypeface(typeface, Typeface.BOLD);
            }
        } else {
            if (textData.isItalic()) {
                mTextView.setTypeface(typeface, Typeface.ITALIC);
            } else {
                mTextView.setTypeface(typeface);
            }
        }
        mTextView.setText(textData.getT_text_main());

        // Color.parseColor throws IllegalArgumentException on an unparseable string; a six-digit
        // value such as "#00FF00" comes back fully opaque.
        mTextView.setTextColor(Color.parseColor(textData.getT_text_color()));
        rootView.requestLayout();


        // Rotation, int translation and scale are restored from the entry, and layout is then
        // requested again.
        getRootView().setRotation(entry.getTextData().getRotation());
        getRootView().setTranslationX(entry.getTextData().getT_xpos());
        getRootView().setTranslationY(entry.getTextData().getT_ypos());
        getRootView().setScaleX(entry.getTextData().getScalX());
        getRootView().setScaleY(entry.getTextData().getScalY());
        getRootView().requestLayout();

    }

    /**
     * Takes the same snapshot as onMoveFinish but pushes it onto the redo list and does not notify
     * the listener.
     */
    public void addToredoView() {

        // The rotation is set to 0 while the translation is read and is then put back, so the view
        // keeps its orientation.
        float tempRotate = rootView.getRotation();
        rootView.setRotation(0);
        float x = rootView.getTranslationX();
        float y = rootView.getTranslationY();
        rootView.setRotation(tempRotate);

        oldYpos = y;
        oldXpos = x;

        textData.setRotation(tempRotate);
        textData.setScalX(getRootView().getScaleX());
        textData.setScalY(getRootView().getScaleY());
        textData.setT_xpos((int) oldXpos);
        textData.setT_ypos((int) oldYpos);

        Gson gson = new Gson();
        String stringValue = gson.toJson(textData);
        RepeatEditText new_text_Data = new Gson().fromJson(stringValue, RepeatEditText.class);

        mGraphicManager.redoStackList.add(new undoStack(true, ViewType.TEXT, rootView, new_text_Data, null, Text.this, graphicId));

    }

    /**
     * Applies a gesture transform: translation, scale and rotation are set on the root view, and
     * scale and truncated translation are copied into textData.
     */
    public void editData(View rootView, float sX, float sY, float pX, float pY, float angle, float tX, float tY) {

        getRootView().setTranslationX(tX);
        getRootView().setTranslationY(tY);

        getRootView().setScaleX(sX);
        getRootView().setScaleY(sY);
        getRootView().setRotation(angle);
        // The new transform is applied to the root view before textData is updated.
        getRootView().requestLayout();


        textData.setScalX(sX);
        textData.setScalY(sY);
        textData.setT_xpos((int) tX);
        textData.setT_ypos((int) tY);


        saveOldXYpos();
    }


}
