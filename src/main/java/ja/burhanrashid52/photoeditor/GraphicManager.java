/*
 * Keeps the views added to a photo editor in step across a parent ViewGroup and a shared
 * view-state record, and runs two layers of undo and redo on top of them. addView, removeView and
 * updateView change the parent and the state together and tell an optional listener what happened,
 * while undoView and redoView move the newest view between the added list and the view state's
 * redo stack. undoEdit and redoEdit work on undoStackList and redoStackList, whose entries carry a
 * view type, an id, a new flag and saved text, sticker or background state. Undoing a new entry
 * removes its view through undoView, undoing an edit restores the previous entry with the same id,
 * and undoing a background change puts an earlier saved bitmap back on impl.imageView.
 */
package ja.burhanrashid52.photoeditor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ja.burhanrashid52.photoeditor.Custom.undoStack;

import java.util.ArrayList;

class GraphicManager {

    /**
     * Shared record of added views with their graphics, plus the view redo stack; each add or
     * remove here updates it together with mViewGroup so the two stay aligned.
     */
    private final PhotoEditorViewState mViewState;
    private final ViewGroup mViewGroup;
    /**
     * May stay null, in which case every listener callback below is skipped.
     */
    private OnPhotoEditorListener mOnPhotoEditorListener;
    /**
     * Supplies imageView, whose bitmap the background undo and redo replace.
     */
    PhotoEditorImpl impl;
    /**
     * Edit history, oldest first, where the last element is the next one undone. Entries for one
     * view share an id, so an earlier entry with that id holds the view's state before a later
     * edit.
     */
    public ArrayList<undoStack> undoStackList = new ArrayList();
    /**
     * Entries taken off undoStackList, newest last; redoEdit reapplies them from the end.
     */
    public ArrayList<undoStack> redoStackList = new ArrayList();
    public GraphicManager(ViewGroup viewGroup, PhotoEditorViewState viewState,PhotoEditorImpl impl) {
        mViewGroup = viewGroup;
        mViewState = viewState;
        this.impl=impl;
    }

    /**
     * The view is appended with the parent's default layout and then recorded, so the count passed
     * to the listener already includes it.
     */
    public void addView(Graphic graphic) {
        final View rootView = graphic.getRootView();

        mViewGroup.addView(rootView);
        mViewState.addAddedView(rootView, graphic);

        if (mOnPhotoEditorListener != null) {
            mOnPhotoEditorListener.onAddViewListener(rootView,
                    graphic.getViewType(),
                    mViewState.getAddedViewsCount());
        }
    }

    /**
     * Same steps as addView above, but the view is laid out with the given params.
     */
    public void addView(Graphic graphic, RelativeLayout.LayoutParams params) {
        final View rootView = graphic.getRootView();
        mViewGroup.addView(rootView, params);
        mViewState.addAddedView(rootView, graphic);
        if (mOnPhotoEditorListener != null) {
            mOnPhotoEditorListener.onAddViewListener(rootView,
                    graphic.getViewType(),
                    mViewState.getAddedViewsCount());
        }
    }

    public void removeView(Graphic graphic) {
        final View rootView = graphic.getRootView();
        // Views not recorded in the state are ignored, with no listener call.
        if (mViewState.containsAddedView(rootView)) {
            // The index is read before removal, while the view is still in the list; the listener
            // receives this former position.
            final int indexOfView = mViewState.getAddedViews().indexOf(rootView);
            mViewGroup.removeView(rootView);
            mViewState.removeAddedView(rootView, graphic);
            // The removed view and its graphic go on the redo stack so redoView can add them back.
            mViewState.pushRedoView(rootView, graphic);

            if (mOnPhotoEditorListener != null) {
                mOnPhotoEditorListener.onRemoveViewListener(graphic.getViewType(),
                        mViewState.getAddedViewsCount(),
                        indexOfView);
            }

        }
    }

    public void updateView(View rootView) {
        // Re-applies the view's own current layout params; unrecorded views are ignored.
        if (mViewState.containsAddedView(rootView)) {
            mViewGroup.updateViewLayout(rootView, rootView.getLayoutParams());
            mViewState.replaceAddedView(rootView);
        }
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener onPhotoEditorListener) {
        this.mOnPhotoEditorListener = onPhotoEditorListener;
    }

    OnPhotoEditorListener getOnPhotoEditorListener() {
        return mOnPhotoEditorListener;
    }

    public boolean undoView() {
        if (mViewState.getAddedViewsCount() > 0) {
            final View removeView = mViewState.getAddedView(mViewState.getAddedViewsCount() - 1);

            // The class is read from a separate list by its own count, so the last entries of the
            // two lists are taken as belonging together.
            final Object removeViewClass = mViewState.getAddedViewClass(mViewState.getAddedViewsClassCount() - 1);

            // A drawing view keeps its own history: the call undoes inside it and returns that
            // result, leaving the view in place and nothing pushed to redo.
            if (removeView instanceof DrawingView)
                return ((DrawingView) removeView).undo();

            mViewState.removeAddedView(mViewState.getAddedViewsCount() - 1);
            mViewGroup.removeView(removeView);
            mViewState.pushRedoView(removeView, removeViewClass);


            if (mOnPhotoEditorListener != null) {
                final Object tag = removeView.getTag();
                // The view was the last added, so its former index is the count now left.
                final int indexOfView = mViewState.getAddedViewsCount();
                if (tag instanceof ViewType) {
                    mOnPhotoEditorListener.onRemoveViewListener((ViewType) tag,
                            mViewState.getAddedViewsCount(),
                            indexOfView);
                }
            }
        }
        // With three added views, one call leaves two and returns true; undoing the last one
        // returns false.
        return mViewState.getAddedViewsCount() != 0;
    }

    /**
     * Redo the last removed view.
     *
     * @return true if views remain to be redone, else false.
     */
    public boolean redoView() {
        if (mViewState.getRedoViewsCount() > 0) {
            final View redoView = mViewState.getRedoView(mViewState.getRedoViewsCount() - 1);
            final Object redoViewClass = mViewState.getRedoViewClass(mViewState.getRedoViewsClassCount() - 1);
            // Drawing views handle redo themselves, as in undoView, and nothing is popped.
            if (redoView instanceof DrawingView)
                return ((DrawingView) redoView).redo();
            // The view and its class are popped together so the two redo lists stay paired.
            mViewState.popRedoView();
            mViewState.popRedoViewClass();
            // The view is appended at the end with default layout, whatever position it had before
            // removal.
            mViewGroup.addView(redoView);
            mViewState.addAddedView(redoView, redoViewClass);
            final Object tag = redoView.getTag();

            if (mOnPhotoEditorListener != null && tag instanceof ViewType) {
                mOnPhotoEditorListener.onAddViewListener(redoView,
                        (ViewType) tag,
                        mViewState.getAddedViewsCount());
            }
        }
        return mViewState.getRedoViewsCount() != 0;
    }



    // Undoes the latest history entry, restoring an earlier state of the same view or background.
    public void undoEdit() {
        if (undoStackList.size()>0) {
            int positionMax = undoStackList.size() - 1;
            // previousPosition is -1 when only one entry exists, which selects the single-entry
            // branch at the end.
            int previousPosition = undoStackList.size() - 2;
            if (positionMax >= 0  ) {
            if (previousPosition >= 0 ) {
                    if (undoStackList.get(positionMax).getViewType() != ViewType.BACKGROUND) {
                        // A new entry stands for an added view, so undoing it removes the newest
                        // added view instead of restoring state.
                        if (undoStackList.get(positionMax).isNew()) {
                            undoView();
                            redoStackList.add(undoStackList.get(positionMax));
                            undoStackList.remove(positionMax);



                        } else  {

                            // When the entry just below is for the same view, it holds that view's
                            // state before this edit, and restoring it reverts the edit.
                            if (undoStackList.get(previousPosition).getId() == undoStackList.get(positionMax).getId()) {
                                undoStack entry = undoStackList.get(previousPosition);

                                if (entry.getViewType() == ViewType.TEXT) {
                                    // The classview is cast by the entry's view type; other types
                                    // restore nothing, but the top entry still moves to redo.
                                    Text text = ((Text) entry.getClassview());
                                    text.restoreState(entry);

                                } else if (entry.getViewType() == ViewType.IMAGE) {
                                    Sticker sticker = ((Sticker) entry.getClassview());
                                    sticker.restoreState(entry);

                                }
                                redoStackList.add(undoStackList.get(positionMax));
                                undoStackList.remove(positionMax);

                            } else {
                                // Searches down for the newest earlier entry with the same id.
                                // Trace with ids [5,3,5,8,3]: top id 3, i=3 and i=2 miss, i=1
                                // matches and 0<=1 sets position 1, and i=0 cannot lower it. If
                                // nothing matches, position stays 0 and entry 0 is restored.
                                int position = 0;
                                for (int i = undoStackList.size() - 2; i >= 0; i--) {
                                    if (undoStackList.get(i).getId() == undoStackList.get(positionMax).getId()) {
                                        if (position <= i) {
                                            if (position != positionMax)
                                                position = i;

                                        }
                                    }
                                }
                                undoStack entry = undoStackList.get(position);
                                if (entry.getViewType() == ViewType.TEXT) {
                                    Text text = ((Text) entry.getClassview());
                                    text.restoreState(entry);

                                } else if (entry.getViewType() == ViewType.IMAGE) {
                                    Sticker sticker = ((Sticker) entry.getClassview());
                                    sticker.restoreState(entry);

                                }
                                redoStackList.add(undoStackList.get(positionMax));
                                undoStackList.remove(positionMax);

                            }
                        }
                    }else {
                        // Finds the newest earlier BACKGROUND entry, whose bitmap was shown before
                        // the top change. Trace with types [BACKGROUND, TEXT, BACKGROUND]: i=1
                        // misses, i=0 matches, position 0.
                        int position=-1;
                        for(int i=undoStackList.size()-2;i>=0;i--){
                            if(undoStackList.get(i).getViewType()==ViewType.BACKGROUND){
                                if(position<=i){
                                    if (position != positionMax)
                                        position = i;

                                }
                            }
                        }
                        // With no earlier background entry nothing changes and the top entry stays
                        // on the undo list.
                        if(position!=-1) {
                            undoStack entry = undoStackList.get( position);
                            // Only the image view's bitmap changes; added views are untouched.
                            impl.imageView.setImageBitmap(entry.getBackBitmap());
                            redoStackList.add(undoStackList.get(positionMax));
                            undoStackList.remove(positionMax);
                        }

                    }
            }else if (undoStackList.get(positionMax).getViewType() != ViewType.BACKGROUND) {
                    // Only one entry exists, so it is undone as an added view; a lone background
                    // entry has no earlier bitmap to restore and stays, as above.
                    undoView();
                    redoStackList.add(undoStackList.get(positionMax));
                    undoStackList.remove(positionMax);
                }
            }
        }
    }
    // Reapplies the latest undone history entry and moves it back to the undo list.
    public void redoEdit() {
        // Mirror of undoEdit: the newest redo entry is reapplied and then moved back onto the
        // undo list.
        if (redoStackList.size()>0) {
            int positionMax = redoStackList.size() - 1;
            int lastUndoPosition = undoStackList.size() - 1;
            if (positionMax >= 0 ) {
                if (redoStackList.get(positionMax).getViewType() != ViewType.BACKGROUND) {
                    // A new entry is redone by adding its view back through redoView.
                    if (redoStackList.get(positionMax).isNew()) {
                        redoView();
                        undoStackList.add(redoStackList.get(positionMax));
                        // Removal here is by element rather than by index.
                        redoStackList.remove(redoStackList.get(positionMax));

                    } else {
                        // When the newest undo entry is for the same view, the redo entry's own
                        // saved state is the one to reapply.
                        if (redoStackList.get(positionMax).getId() == undoStackList.get(lastUndoPosition).getId()) {
                            undoStack entry = redoStackList.get(positionMax);
                            if (entry.getViewType() == ViewType.TEXT) {
                                Text text = ((Text) entry.getClassview());
                                text.restoreState(entry);
                            } else if (entry.getViewType() == ViewType.IMAGE) {
                                Sticker sticker = ((Sticker) entry.getClassview());
                                sticker.restoreState(entry);
                            }
                        } else {
                            // Trace with three redo entries: i=2 matches itself, and since 0<2 and
                            // 0 differs from positionMax, position becomes 2; later passes cannot
                            // lower it, so the top entry is the one restored.
                            int position = 0;
                            for (int i = redoStackList.size() - 1; i >= 0; i--) {
                                if (redoStackList.get(i).getId() == redoStackList.get(positionMax).getId()) {
                                    if (position < i) {
                                        if (position != positionMax)
                                            position = i;

                                    }
                                }
                                // Runs on every pass of the loop, each time with the current
                                // position.
                                undoStack entry = redoStackList.get(position);
                                if (entry.getViewType() == ViewType.TEXT) {
                                    Text text = ((Text) entry.getClassview());
                                    text.restoreState(entry);
                                } else if (entry.getViewType() == ViewType.IMAGE) {
                                    Sticker sticker = ((Sticker) entry.getClassview());
                                    sticker.restoreState(entry);
                                }

                            }

                        }
                        // After either branch the entry goes back onto the undo list.
                        undoStackList.add(redoStackList.get(positionMax));
                        redoStackList.remove(redoStackList.get(positionMax));
                    }
                } else {
                    // The scan starts at the top entry, itself BACKGROUND, so the first pass sets
                    // position to positionMax and that entry's bitmap is shown.
                    int position = -1;
                    for (int i = redoStackList.size() - 1; i >= 0; i--) {
                        if (redoStackList.get(i).getViewType() == ViewType.BACKGROUND) {
                            if (position <= i) {
                                if (position != positionMax)
                                    position = i;
                            }
                        }
                    }
                    if (position != -1) {
                        undoStack entry = redoStackList.get(position);
                        impl.imageView.setImageBitmap(entry.getBackBitmap());
                        undoStackList.add(redoStackList.get(positionMax));
                        redoStackList.remove(redoStackList.get(positionMax));
                    }

                }



            }
        }
    }
}
