/*
 * Places an image sticker on the editor canvas, can rebuild it from saved GifData, and records its
 * position, rotation and scale as snapshots for undo and redo. The constructor runs setupGesture,
 * which attaches the multi-touch listener and gesture callbacks to the root view. A buildView
 * overload then fills the image, either from a bitmap or from saved data. At the end of a data
 * load, after each finished move, and when asked for redo, the current transform is copied into
 * gifData. That copy is cloned through a Gson round-trip and pushed onto the graphic manager's
 * undo or redo list with this sticker and its graphicId. restoreState applies a stored entry back
 * to the view.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;

import ja.burhanrashid52.photoeditor.Custom.GifData;
import ja.burhanrashid52.photoeditor.Custom.RepeatEditSticker;
import ja.burhanrashid52.photoeditor.Custom.undoStack;

class Sticker extends Graphic {

    private final ViewGroup mPhotoEditorView;
    private final PhotoEditorViewState mViewState;
    private final MultiTouchListener mMultiTouchListener;
    private final GraphicManager mGraphicManager;
    private ImageView imageView;
    ImageView imgPhotoEditorScale;
    ImageView imgPhotoEditorRotate;
    private View frmBorder, rootView;
    GifData gifData;
    public int graphicId;
    RepeatEditSticker stickers=new RepeatEditSticker();

    /**
     * Translation last read from the root view when a snapshot was taken; it is updated after a
     * data load, after each move and before a redo push.
     */
    public float oldXpos;
    public float oldYpos;

    public Sticker(final ViewGroup parentView, final MultiTouchListener touchListener, PhotoEditorViewState viewState, GraphicManager graphicManager) {
        super(parentView.getContext(), graphicManager);
        this.mPhotoEditorView = parentView;
        this.mViewState = viewState;
        this.mMultiTouchListener = touchListener;
        this.mGraphicManager = graphicManager;
        setupGesture();
    }

    /**
     * Shows a bitmap directly with a fresh, empty GifData; graphicId is not generated here and no
     * initial undo entry is recorded.
     */
    void buildView(Bitmap desiredImage) {
        gifData = new GifData();
        imageView.setImageBitmap(desiredImage);
    }
    /**
     * Restores a sticker from saved data: the file named by getGifName is decoded, the image view
     * is sized to the stored width and height, then scale, translation and rotation are reapplied.
     */
    void buildView(GifData data) {
        gifData=data;
        getRootView();
        graphicId = View.generateViewId();
        // decodeFile returns null when the file can't be decoded, which leaves the image view
        // empty.
        Bitmap bitmap=BitmapFactory.decodeFile(data.getGifName());
        imageView.getLayoutParams().width=data.getWidth();
        imageView.getLayoutParams().height=data.getHeight();
        imageView.requestLayout();
        imageView.setImageBitmap(bitmap);
        getRootView().setScaleX(data.getScalX());
        getRootView().setScaleY(data.getScalY());
        getRootView().setTranslationX(data.getTransX());
        getRootView().setTranslationY(data.getTransY());
        getRootView().setRotation(data.getRotation());
       // After 500 ms the applied transform is read back and the first snapshot is recorded; it is
       // flagged true, as the redo entry is, while move entries are flagged false.
       new Handler(Looper.getMainLooper()).postDelayed(() -> {
           float rotation = getRootView().getRotation();
           getRootView().setRotation(0);
           float x = getRootView().getTranslationX();
           float y = getRootView().getTranslationY();
           getRootView().setRotation(rotation);
           oldYpos=y;
           oldXpos=x;
           data.setRotation(rotation);
                data.setScalX(getRootView().getScaleX());
            data.setScalY(getRootView().getScaleY());
            data.setTransX(oldXpos);
            data.setTransY(oldYpos);
            // Round-tripping through JSON yields a separate GifData, so later changes to data or
            // gifData do not alter the stored entry.
            String json = new Gson().toJson(data);
            GifData gif= new Gson().fromJson(json, GifData.class);
                   mGraphicManager.undoStackList.add(new undoStack(true, ViewType.IMAGE, rootView, null, gif,this, graphicId));
        }, 500);
    }


    /**
     * The same root view is passed to the listener twice, along with the scale and rotate handles,
     * and then receives the listener's touch events.
     */
    private void setupGesture() {
        rootView = getRootView();
        final MultiTouchListener.OnGestureControl onGestureControl = buildGestureController(mPhotoEditorView, mViewState);
        mMultiTouchListener.setOnGestureControl(onGestureControl);
        mMultiTouchListener.setImageTouchListener(imgPhotoEditorScale,imgPhotoEditorRotate,rootView,rootView,this);
        rootView.setOnTouchListener(mMultiTouchListener);
    }

    @Override
    ViewType getViewType() {
        return ViewType.IMAGE;
    }

    @Override
    int getLayoutId() {
        return R.layout.view_photo_editor_image;
    }

    @Override
    void setupView(View rootView) {
        imageView = rootView.findViewById(R.id.imgPhotoEditorImage);
        imgPhotoEditorScale=rootView.findViewById(R.id.imgPhotoEditorScale);
        imgPhotoEditorRotate=rootView.findViewById(R.id.imgPhotoEditorRotate);
        frmBorder = rootView.findViewById(R.id.frmBorder);
    }

    protected MultiTouchListener.OnGestureControl buildGestureController(final ViewGroup parentView, final PhotoEditorViewState viewState) {
        final BoxHelper helper = new BoxHelper(parentView, viewState);
        return new MultiTouchListener.OnGestureControl() {
            @Override
            public void onClick() {
                // A tap clears any helper box, flips this sticker's selection and marks its root
                // view as the current selection.
                helper.clearHelperBox();
                toggleSelection();
                viewState.setCurrentSelectedView(rootView);
            }
            @Override
            public void onCopyClick() {

            }


            @Override
            public void onMoveFinish() {
                OnPhotoEditorListener onPhotoEditorListener = mGraphicManager.getOnPhotoEditorListener();
                  // Waits 200 ms after the gesture ends before reading the view, then stores
                  // translation, rotation and scale in gifData and pushes a copied snapshot.
                  new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                      @Override
                      public void run() {

                          // Rotation is set to zero while the translation is read, then put back
                          // before the values are stored.
                          float rotation = rootView.getRotation();
                          rootView.setRotation(0);
                          float x = rootView.getTranslationX();
                          float y = rootView.getTranslationY();
                          // gifData is set by either buildView.
                          gifData.setTransX(x);
                          gifData.setTransY(y);

                          rootView.setRotation(rotation);
                          oldYpos=y;
                          oldXpos=x;
                          // The undo entry is pushed on every move, with or without a listener.
                          if (onPhotoEditorListener != null) {
                              Log.e("JHSGDJHASGDHVASH","ONASNAJN11");

                              onPhotoEditorListener.onMoveComplete(rootView);
                          }
                          gifData.setRotation(rotation);
                          gifData.setScalX(getRootView().getScaleX());
                          gifData.setScalY(getRootView().getScaleY());
                          String json = new Gson().toJson(gifData);
                          GifData gif = new Gson().fromJson(json, GifData.class);
                          mGraphicManager.undoStackList.add(new undoStack(false, ViewType.IMAGE, rootView, null, gif,Sticker.this, graphicId));

                      }
                  }, 200);

            }


            @Override
            public void onLongClick() {
                updateView(rootView);
            }
        };
    }

    /**
     * Applies a stored snapshot to the view; gifData and oldXpos/oldYpos are left unchanged, so
     * the next snapshot reads them back from the view.
     */
    public void restoreState(undoStack entry) {
        getRootView().setRotation(entry.getStickerData().getRotation());
        getRootView().setTranslationX(entry.getStickerData().getTransX());
        getRootView().setTranslationY(entry.getStickerData().getTransY());
        getRootView().setScaleX(entry.getStickerData().getScalX());
        getRootView().setScaleY(entry.getStickerData().getScalY());
        getRootView().requestLayout();
    }

    /**
     * Captures the current transform the same way as buildView's delayed step, but pushes the copy
     * onto the redo list instead of the undo list.
     */
    public void addToredoView() {
        float rotation = rootView.getRotation();
        rootView.setRotation(0);
        float x = rootView.getTranslationX();
        float y = rootView.getTranslationY();

        rootView.setRotation(rotation);
        oldYpos=y;
        oldXpos=x;

        gifData.setRotation(rotation);
        gifData.setScalX(getRootView().getScaleX());
        gifData.setScalY(getRootView().getScaleY());
        gifData.setTransX(oldXpos);
        gifData.setTransY(oldYpos);
        String json = new Gson().toJson(gifData);
        GifData gif = new Gson().fromJson(json, GifData.class);
        mGraphicManager.redoStackList.add(new undoStack(true, ViewType.IMAGE, rootView, null, gif,this, graphicId));

    }
}
