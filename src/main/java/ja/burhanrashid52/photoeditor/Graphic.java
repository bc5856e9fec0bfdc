package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of every view placed on the editor. The constructor inflates the subclass's layout and
 * calls setupView before the subclass constructor body runs, and tags the root view with the
 * view type.
 */
abstract class Graphic {

    private final View mRootView;
    private final GraphicManager mGraphicManager;
    /**
     * Translation of the root view as last saved by saveOldXYpos.
     */
    float oldXpos;
    float oldYpos;

    Graphic(Context context, GraphicManager graphicManager) {
        mGraphicManager = graphicManager;
        mRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setupView(mRootView);
        mRootView.setTag(getViewType());
    }

    abstract ViewType getViewType();

    abstract int getLayoutId();

    abstract void setupView(View rootView);

    View getRootView() {
        return mRootView;
    }

    /**
     * Lays the view out again in the editor.
     */
    void updateView(View view) {
        mGraphicManager.updateView(view);
    }

    /**
     * Shows this view as selected: a border round its content and the scale and rotate handles.
     */
    protected void toggleSelection() {
        View frmBorder = mRootView.findViewById(R.id.frmBorder);
        View imgScale = mRootView.findViewById(R.id.imgPhotoEditorScale);
        View imgRotate = mRootView.findViewById(R.id.imgPhotoEditorRotate);
        if (frmBorder != null) {
            GradientDrawable border = new GradientDrawable();
            float density = mRootView.getResources().getDisplayMetrics().density;
            border.setStroke(Math.max(1, (int) density), Color.GRAY, 4 * density, 2 * density);
            frmBorder.setBackground(border);
        }
        if (imgScale != null) {
            imgScale.setVisibility(View.VISIBLE);
        }
        if (imgRotate != null) {
            imgRotate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the root view's translation, read with the rotation set to zero and then restored.
     */
    void saveOldXYpos() {
        float rotation = mRootView.getRotation();
        mRootView.setRotation(0);
        oldXpos = mRootView.getTranslationX();
        oldYpos = mRootView.getTranslationY();
        mRootView.setRotation(rotation);
    }
}
