package ja.burhanrashid52.photoeditor;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Collects a text colour and font and applies the ones that were set to a TextView.
 */
public class TextStyleBuilder {

    private Integer mTextColor;
    private Typeface mTextFont;

    public void withTextColor(int color) {
        mTextColor = color;
    }

    public void withTextFont(Typeface textTypeface) {
        mTextFont = textTypeface;
    }

    void applyStyle(TextView textView) {
        if (mTextColor != null) {
            textView.setTextColor(mTextColor);
        }
        if (mTextFont != null) {
            textView.setTypeface(mTextFont);
        }
    }
}
