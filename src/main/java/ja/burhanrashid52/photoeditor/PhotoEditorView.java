package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The editor's frame: the background image (source) fills it, and placed texts and stickers are
 * added above it, positioned by their translation from its top-left corner.
 */
public class PhotoEditorView extends RelativeLayout {

    private ImageView mImgSource;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImgSource = new ImageView(getContext());
        mImgSource.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mImgSource, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The background image view.
     */
    public ImageView getSource() {
        return mImgSource;
    }

    /**
     * The bitmap the background image view shows, or null when it shows none.
     */
    public Bitmap getSourceBitmap() {
        Drawable drawable = mImgSource.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }
}
