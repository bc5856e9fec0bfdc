/*
 * Undoes the selection look that Graphic.toggleSelection gives a placed view, for every child of
 * the editor at once, and then records that no view is selected.
 */
package ja.burhanrashid52.photoeditor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Clears the selection marks (border and handles) of every view on the editor.
 */
class BoxHelper {

    private final ViewGroup mPhotoEditorView;
    private final PhotoEditorViewState mViewState;

    BoxHelper(ViewGroup photoEditorView, PhotoEditorViewState viewState) {
        mPhotoEditorView = photoEditorView;
        mViewState = viewState;
    }

    void clearHelperBox() {
        for (int i = 0; i < mPhotoEditorView.getChildCount(); i++) {
            View childAt = mPhotoEditorView.getChildAt(i);
            // findViewById also checks the child itself; a child lacking a border or a handle is
            // passed over by the null checks.
            View frmBorder = childAt.findViewById(R.id.frmBorder);
            if (frmBorder != null) {
                frmBorder.setBackground(null);
            }
            View imgScale = childAt.findViewById(R.id.imgPhotoEditorScale);
            if (imgScale != null) {
                imgScale.setVisibility(View.INVISIBLE);
            }
            View imgRotate = childAt.findViewById(R.id.imgPhotoEditorRotate);
            if (imgRotate != null) {
                imgRotate.setVisibility(View.INVISIBLE);
            }
        }
        // Cleared last, so the editor state no longer points at a view whose marks are gone.
        mViewState.setCurrentSelectedView(null);
    }
}
