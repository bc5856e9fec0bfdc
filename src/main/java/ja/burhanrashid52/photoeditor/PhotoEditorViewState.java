package ja.burhanrashid52.photoeditor;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Views placed on the editor, each beside the graphic that owns it (two lists kept the same
 * length), the views taken off by undo or delete, and the selected view.
 */
class PhotoEditorViewState {

    private View currentSelectedView;
    private final List<View> addedViews = new ArrayList<>();
    private final List<Object> addedViewsClass = new ArrayList<>();
    private final Stack<View> redoViews = new Stack<>();
    private final Stack<Object> redoViewsClass = new Stack<>();

    void setCurrentSelectedView(View currentSelectedView) {
        this.currentSelectedView = currentSelectedView;
    }

    View getAddedView(int index) {
        return addedViews.get(index);
    }

    Object getAddedViewClass(int index) {
        return addedViewsClass.get(index);
    }

    int getAddedViewsCount() {
        return addedViews.size();
    }

    int getAddedViewsClassCount() {
        return addedViewsClass.size();
    }

    List<View> getAddedViews() {
        return addedViews;
    }

    void addAddedView(View view, Object graphic) {
        addedViews.add(view);
        addedViewsClass.add(graphic);
    }

    void removeAddedView(View view, Object graphic) {
        addedViews.remove(view);
        addedViewsClass.remove(graphic);
    }

    View removeAddedView(int index) {
        addedViewsClass.remove(index);
        return addedViews.remove(index);
    }

    boolean containsAddedView(View view) {
        return addedViews.contains(view);
    }

    /**
     * Puts the view back in its own slot, for a view whose layout was updated.
     */
    void replaceAddedView(View view) {
        int index = addedViews.indexOf(view);
        if (index > -1) {
            addedViews.set(index, view);
        }
    }

    void pushRedoView(View view, Object graphic) {
        redoViews.push(view);
        redoViewsClass.push(graphic);
    }

    View popRedoView() {
        return redoViews.pop();
    }

    Object popRedoViewClass() {
        return redoViewsClass.pop();
    }

    int getRedoViewsCount() {
        return redoViews.size();
    }

    int getRedoViewsClassCount() {
        return redoViewsClass.size();
    }

    View getRedoView(int index) {
        return redoViews.get(index);
    }

    Object getRedoViewClass(int index) {
        return redoViewsClass.get(index);
    }
}
