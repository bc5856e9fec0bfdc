/*
 * Text view that can paint a red rectangle behind its text and outline its glyphs in a second
 * color. onDraw draws the optional rectangle, then the normal text. If a stroke color is set, it
 * then makes a second pass with the shared TextPaint switched to stroke style and the text color
 * swapped, and restores fill style and the original color afterwards.
 */
package ja.burhanrashid52.photoeditor.Custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FontFitTextView extends AppCompatTextView {
    private String strokeColor = "";
    /**
     * Opacity applied to the outline pass; 255 means fully opaque, and nothing here changes it.
     */
    private int alphaStroke = 255;
    boolean isDrawLine = false;
    Rect rect = new Rect();

    public FontFitTextView(Context context) {
        super(context);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The string goes to Color.parseColor at draw time, so it must be a form that method accepts,
     * such as "#FF0000"; null or "" turns the outline off.
     */
    public void setStroke(String strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    public String getStroke() {
        return this.strokeColor;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The rectangle is drawn before super.onDraw, so the text is painted over it.
        if (isDrawLine) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(2);

            canvas.drawRect(rect, paint);
        }
        super.onDraw(canvas);

        // Captured before the outline pass swaps the color so the original can be put back
        // afterwards.
        int textColor = getCurrentTextColor();
        if (strokeColor != null && !strokeColor.equalsIgnoreCase("")) {
            // Second pass draws the outline in the stroke color over the filled text
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.MITER);
            paint.setAlpha(alphaStroke);
            paint.setStrokeMiter(0.5f);

            setTextColor(Color.parseColor(strokeColor));
            paint.setStrokeWidth(2);

            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
        } else {
            setTextColor(textColor);
        }


    }

    public void drawLine(boolean isDraw, Rect r) {
        isDrawLine = isDraw;
        rect = r;
        invalidate();
    }

}
