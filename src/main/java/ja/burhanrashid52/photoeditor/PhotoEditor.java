package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.widget.ImageView;

/**
 * Photo editor over a PhotoEditorView; made with {@link Builder}.
 */
public interface PhotoEditor {

    class Builder {
        Context context;
        PhotoEditorView parentView;
        ImageView imageView;
        boolean isTextPinchScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            parentView = photoEditorView;
            imageView = photoEditorView.getSource();
        }

        /**
         * Whether a two-finger pinch scales texts (stickers always scale).
         */
        public Builder setPinchTextScalable(boolean isTextPinchScalable) {
            this.isTextPinchScalable = isTextPinchScalable;
            return this;
        }

        public PhotoEditorImpl build() {
            return new PhotoEditorImpl(this);
        }
    }
}
