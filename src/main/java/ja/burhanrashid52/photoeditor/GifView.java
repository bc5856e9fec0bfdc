/*
 * Places an animated GIF from the app's assets as a movable, rotatable sticker on a photo editor
 * canvas. The constructor wires touch handling through setupGesture. buildView then loads the GIF
 * with Glide and applies the translation and rotation stored in a GifData. oldXpos and oldYpos
 * hold the last settled position, written 500 ms after buildView and again each time a move
 * finishes. Taps select the view through BoxHelper and the shared PhotoEditorViewState, and a
 * finished move is reported to the editor listener held by GraphicManager.
 */
package ja.burhanrashid52.photoeditor;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ja.burhanrashid52.photoeditor.Custom.GifData;

class GifView extends Graphic {


    /**
     * Last recorded translation of this view; it is set after loading and after every drag, not
     * while a drag is under way.
     */
    public float oldYpos;
    public float oldXpos;
    private View rootView;
    ImageView imgPhotoEditorRotate;
    ImageView imgPhotoEditorScale;
    private View frmBorder;
    private ImageView imageView;
GifData gifData;
    private final ViewGroup mPhotoEditorView;
    private final PhotoEditorViewState mViewState;
    private final GraphicManager mGraphicManager;
    private final MultiTouchListener mMultiTouchListener;


    public GifView(ViewGroup parentView,
                      MultiTouchListener multiTouchListener,
                      PhotoEditorViewState viewState,
                      GraphicManager graphicManager) {
        super(parentView.getContext(), graphicManager);
        mPhotoEditorView = parentView;
        mViewState = viewState;
        mMultiTouchListener = multiTouchListener;
        mGraphicManager = graphicManager;

        setupGesture();
    }

    void buildView(GifData gifData) {
        String url = "file:///android_asset/"+gifData.getGifName();
        this.gifData = gifData;


                Glide.with(mPhotoEditorView.getContext())
                        .asGif()
                        .load(url)
                        .into(imageView);



        rootView.setTranslationX(gifData.getTransX());
        rootView.setTranslationY(gifData.getTransY());
        rootView.setRotation(gifData.getRotation());
        // Waits 500 ms on the main thread before recording the position. Rotation is zeroed and
        // restored around the reads, so the view keeps the rotation it had.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Posting actions to the UI thread after a delay
            float rotation = rootView.getRotation();
            rootView.setRotation(0);
            float x = rootView.getTranslationX();
            float y = rootView.getTranslationY();
            rootView.setRotation(rotation);
            oldYpos = y;
            oldXpos = x;

        }, 500);
    }

    private void setupGesture() {
        rootView = getRootView();

        // The scale and rotate handles passed below are the ones setupView found; if setupView has
        // not run yet, they are null.
        MultiTouchListener.OnGestureControl gestureControl = buildGestureController(mPhotoEditorView, mViewState);

        mMultiTouchListener.setOnGestureControl(gestureControl);
        mMultiTouchListener.setImageTouchListener(imgPhotoEditorScale,
                imgPhotoEditorRotate,
                rootView,
                rootView,
                this);
        rootView.setOnTouchListener(mMultiTouchListener);
    }

    protected MultiTouchListener.OnGestureControl buildGestureController(final ViewGroup parentView, final PhotoEditorViewState viewState) {
        final BoxHelper boxHelper = new BoxHelper(parentView, viewState);
        return new MultiTouchListener.OnGestureControl() {
            @Override
            public void onClick() {
                // Clears other helper boxes before toggling this view's selection and marking it
                // as current in the shared state.
                boxHelper.clearHelperBox();
                toggleSelection();
                viewState.setCurrentSelectedView(rootView);
            }

            @Override
            public void onLongClick() {
               updateView(rootView);
            }

            @Override
            public void onCopyClick() {
            }

            @Override
            public void onMoveFinish() {
                View view = rootView;
                OnPhotoEditorListener onPhotoEditorListener = mGraphicManager.getOnPhotoEditorListener();
                float rotation = view.getRotation();
                view.setRotation(0);
                float x = view.getTranslationX();
                float y = view.getTranslationY();
                view.setRotation(rotation);
                oldYpos = y;
                oldXpos = x;

                // The listener is optional; without one the position is still recorded, but nobody
                // is notified.
                if (null != onPhotoEditorListener) {
                    Log.e("JHSGDJHASGDHVASH", "ONASNAJN11");
                    onPhotoEditorListener.onMoveComplete(rootView);
                }
            }


        };
    }

    @Override
    ViewType getViewType() {
        return ViewType.GIF;
    }

    @Override
    int getLayoutId() {
        return R.layout.view_photo_editor_image;
    }

    /**
     * Looks up the image view and the handle views in the inflated layout; buildView and
     * setupGesture rely on these references.
     */
    @Override
    void setupView(View rootView) {
        imageView = rootView.findViewById(R.id.imgPhotoEditorImage);
        imgPhotoEditorScale = rootView.findViewById(R.id.imgPhotoEditorScale);
        imgPhotoEditorRotate = rootView.findViewById(R.id.imgPhotoEditorRotate);
        frmBorder = rootView.findViewById(R.id.frmBorder);
    }


}
