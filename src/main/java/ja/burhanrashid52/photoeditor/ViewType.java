package ja.burhanrashid52.photoeditor;

import java.io.Serializable;

/**
 * Kinds of views placed on the photo editor.
 */
public enum ViewType implements Serializable {
    BRUSH_DRAWING,
    /**
     * Every undo and redo entry pushed by Text is tagged TEXT.
     */
    TEXT,
    IMAGE,
    EMOJI,
    GIF,
    BACKGROUND
}
