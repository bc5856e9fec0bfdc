package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import java.util.Stack;

/**
 * Brush layer. It keeps its strokes itself, so undo and redo step through its strokes while the
 * view stays on the editor.
 */
class DrawingView extends View {

    private final Stack<Path> mDrawnPaths = new Stack<>();
    private final Stack<Path> mRedoPaths = new Stack<>();
    private final Paint mDrawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DrawingView(Context context) {
        super(context);
        mDrawPaint.setStyle(Paint.Style.STROKE);
        mDrawPaint.setStrokeJoin(Paint.Join.ROUND);
        mDrawPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Path path : mDrawnPaths) {
            canvas.drawPath(path, mDrawPaint);
        }
    }

    /**
     * Takes off the last stroke; true while strokes remain.
     */
    boolean undo() {
        if (!mDrawnPaths.empty()) {
            mRedoPaths.push(mDrawnPaths.pop());
            invalidate();
        }
        return !mDrawnPaths.empty();
    }

    /**
     * Puts back the last stroke taken off; true while more can be put back.
     */
    boolean redo() {
        if (!mRedoPaths.empty()) {
            mDrawnPaths.push(mRedoPaths.pop());
            invalidate();
        }
        return !mRedoPaths.empty();
    }
}
