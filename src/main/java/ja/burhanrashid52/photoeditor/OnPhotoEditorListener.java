package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import ja.burhanrashid52.photoeditor.Custom.RepeatEditText;

/**
 * Callbacks from the photo editor to the screen that hosts it.
 */
public interface OnPhotoEditorListener {

    /**
     * A text asks to be edited; carries its current text, colour, typeface, font name, size in
     * pixels and its saved state.
     */
    void onADDChangeListener(View rootView, String text, int colorCode, Typeface typeface, String fontStyle, float textSize, RepeatEditText textData);

    void onEditTextChangeListener(View rootView, String text, int colorCode);

    void onAddViewListener(View view, ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews, int pos);

    /**
     * A finger went down on a placed view.
     */
    void onStartViewChangeListener(ViewType viewType);

    /**
     * The last finger left a placed view.
     */
    void onStopViewChangeListener(ViewType viewType);

    /**
     * A touch on the background image.
     */
    void onTouchSourceImage(MotionEvent event);

    /**
     * A text was moved, scaled or rotated; tX and tY are its translation.
     */
    void onMoveComplete(View rootView, String fontName, String text, int size, int opacity, int colorCode, int gravity, float tX, float tY);

    /**
     * A sticker was moved, scaled or rotated.
     */
    void onMoveComplete(View rootView);
}
