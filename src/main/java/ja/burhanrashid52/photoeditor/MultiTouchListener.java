/*
 * Turns touches on one placed view and on its scale and rotate handles into changes of that view's
 * scale, rotation and translation. Every finger position goes through toEditor into the editor's
 * coordinates, so movement follows the finger however the view or its parents are scaled or
 * rotated. Each gesture snapshots starting values, on the down, when a second finger lands, or on
 * a handle down, and every move applies the start value plus the change since then through
 * applyTransform. A GestureDetector also sees each event and reports taps, double taps and long
 * presses. setImageTouchListener must run before the first touch, because onTouch reads the
 * graphic it stores.
 */
package ja.burhanrashid52.photoeditor;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Touch handling of one placed view (one listener per view).
 * On the view: drag moves it, two fingers pinch-scale, rotate and move it, a tap selects it
 * (onClick), a double tap asks for an edit (onLongClick), a long press calls onCopyClick, and a
 * drag released with the finger outside the editor deletes it.
 * On the handles: dragging the scale handle scales the view about its centre, dragging the rotate
 * handle turns it about its centre. onMoveFinish follows every move, scale or rotation.
 */
class MultiTouchListener implements View.OnTouchListener {

    interface OnGestureControl {
        void onClick();

        void onLongClick();

        void onCopyClick();

        void onMoveFinish();
    }

    private final PhotoEditorImpl mPhotoEditor;
    private final PhotoEditorView mParentView;
    private final boolean mIsPinchScalable;
    private final GestureDetector mGestureDetector;
    /**
     * Distance in pixels, scaled to the screen density, that a finger must travel before a press
     * counts as a drag rather than a tap.
     */
    private final int mTouchSlop;
    private OnGestureControl mOnGestureControl;
    private Graphic mGraphic;
    private View mScaleTarget;
    private View mRotateTarget;

    // state of the gesture in progress, in the editor's coordinates
    private boolean mIsMoving;
    private boolean mIsPinching;
    /**
     * Set by a long press and cleared on the next down; while set, moves are ignored and the
     * release neither deletes the view nor reports a move.
     */
    private boolean mIsLongPressed;
    private float mDownX, mDownY;
    private float mStartTransX, mStartTransY;
    private float mStartScaleX, mStartScaleY;
    private float mStartRotation;
    /**
     * Snapshot taken when the second finger lands: the distance and angle between the fingers and
     * their midpoint, all in editor coordinates.
     */
    private float mStartSpan, mStartAngle, mStartMidX, mStartMidY;
    private float mLastX, mLastY;

    MultiTouchListener(PhotoEditorImpl photoEditor, PhotoEditorView parentView, boolean isPinchScalable) {
        mPhotoEditor = photoEditor;
        mParentView = parentView;
        mIsPinchScalable = isPinchScalable;
        mTouchSlop = ViewConfiguration.get(parentView.getContext()).getScaledTouchSlop();
        mGestureDetector = new GestureDetector(parentView.getContext(), new GestureListener());
    }

    void setOnGestureControl(OnGestureControl onGestureControl) {
        mOnGestureControl = onGestureControl;
    }

    /**
     * Wires the scale and rotate handles: the scale handle scales scaleTarget and the rotate handle
     * turns rotateTarget. graphic is the placed view these belong to.
     */
    void setImageTouchListener(ImageView scaleView, ImageView rotateView, View scaleTarget, View rotateTarget, Graphic graphic) {
        mScaleTarget = scaleTarget;
        mRotateTarget = rotateTarget;
        mGraphic = graphic;
        if (scaleView != null) {
            scaleView.setOnTouchListener(new HandleTouchListener(true));
        }
        if (rotateView != null) {
            rotateView.setOnTouchListener(new HandleTouchListener(false));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Fed every event before the switch, so taps, double taps and long presses are detected
        // alongside the drag handling.
        mGestureDetector.onTouchEvent(event);
        OnPhotoEditorListener listener = mPhotoEditor.getOnPhotoEditorListener();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mIsMoving = false;
                mIsPinching = false;
                mIsLongPressed = false;
                // On a down, index 0 is the only finger; its point and the view's translation
                // become the base of the drag.
                startDrag(view, event, 0);
                if (listener != null) {
                    listener.onStartViewChangeListener(mGraphic.getViewType());
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                // Only the second finger starts a pinch; a third or later finger leaves the
                // snapshot as it is.
                if (event.getPointerCount() == 2) {
                    startPinch(view, event);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mIsLongPressed) {
                    break;
                }
                if (mIsPinching && event.getPointerCount() >= 2) {
                    float[] p0 = toEditor(view, event.getX(0), event.getY(0));
                    float[] p1 = toEditor(view, event.getX(1), event.getY(1));
                    float span = distance(p0[0], p0[1], p1[0], p1[1]);
                    float angle = angle(p0[0], p0[1], p1[0], p1[1]);
                    float scale = 1f;
                    // Example: fingers 100 px apart at the start and 150 px now give scale 1.5, so
                    // a start scale of 2 becomes 3. A zero start span, or a view that is not
                    // pinch-scalable, keeps scale 1 while rotation and movement still apply.
                    if (mStartSpan > 0 && mIsPinchScalable) {
                        scale = span / mStartSpan;
                    }
                    // Rotation adds the change in the fingers' angle, so going from 0° to 30°
                    // turns a view at 10° to 40°. Translation adds how far the midpoint has moved.
                    applyTransform(view, mStartScaleX * scale, mStartScaleY * scale,
                            mStartRotation + angle - mStartAngle,
                            mStartTransX + (p0[0] + p1[0]) / 2 - mStartMidX,
                            mStartTransY + (p0[1] + p1[1]) / 2 - mStartMidY);
                } else if (event.getPointerCount() == 1) {
                    float[] p = toEditor(view, event.getX(0), event.getY(0));
                    mLastX = p[0];
                    mLastY = p[1];
                    // Until the finger has gone farther than the touch slop from the down point,
                    // the view stays put, so a tap is not turned into a tiny move.
                    if (!mIsMoving && distance(mDownX, mDownY, p[0], p[1]) > mTouchSlop) {
                        mIsMoving = true;
                    }
                    if (mIsMoving) {
                        // Example: with translation 20 at the down, a finger down at x 100 and now
                        // at 130 gives translation 50; scale and rotation are left as they are.
                        applyTransform(view, view.getScaleX(), view.getScaleY(), view.getRotation(),
                                mStartTransX + p[0] - mDownX, mStartTransY + p[1] - mDownY);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // the finger that stays carries on the drag from where the view is now
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // During ACTION_POINTER_UP the lifted finger is still in the event, so the other
                // of the first two indices is taken.
                startDrag(view, event, remaining);
                // Set so the remaining finger moves the view at once, without passing the touch
                // slop again.
                mIsMoving = true;
                mIsPinching = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (listener != null) {
                    listener.onStopViewChangeListener(mGraphic.getViewType());
                }
                if (mIsMoving && !mIsLongPressed) {
                    // mLastX and mLastY are in editor coordinates, so a release left of, above,
                    // right of or below the editor's box counts as dropped outside it.
                    if (mLastX < 0 || mLastY < 0 || mLastX > mParentView.getWidth() || mLastY > mParentView.getHeight()) {
                        // the removed view reports no move, not even from the ACTION_CANCEL its removal sends
                        mIsMoving = false;
                        mPhotoEditor.removeGraphic(mGraphic);
                    } else if (mOnGestureControl != null) {
                        mOnGestureControl.onMoveFinish();
                    }
                }
                mIsMoving = false;
                mIsPinching = false;
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled drag still reports its move, since the view stays where the finger
                // left it.
                if (mIsMoving && mOnGestureControl != null) {
                    mOnGestureControl.onMoveFinish();
                }
                mIsMoving = false;
                mIsPinching = false;
                break;
            }
        }
        return true;
    }

    private void startDrag(View view, MotionEvent event, int pointerIndex) {
        float[] p = toEditor(view, event.getX(pointerIndex), event.getY(pointerIndex));
        mDownX = p[0];
        mDownY = p[1];
        mLastX = p[0];
        mLastY = p[1];
        // The base translation is read again on each call, so a drag restarted after a pinch
        // continues from the view's current place.
        mStartTransX = view.getTranslationX();
        mStartTransY = view.getTranslationY();
    }

    private void startPinch(View view, MotionEvent event) {
        float[] p0 = toEditor(view, event.getX(0), event.getY(0));
        float[] p1 = toEditor(view, event.getX(1), event.getY(1));
        mStartSpan = distance(p0[0], p0[1], p1[0], p1[1]);
        mStartAngle = angle(p0[0], p0[1], p1[0], p1[1]);
        mStartMidX = (p0[0] + p1[0]) / 2;
        mStartMidY = (p0[1] + p1[1]) / 2;
        mStartScaleX = view.getScaleX();
        mStartScaleY = view.getScaleY();
        mStartRotation = view.getRotation();
        mStartTransX = view.getTranslationX();
        mStartTransY = view.getTranslationY();
        mIsPinching = true;
        // Marks the gesture as a move, so the release after a pinch goes through the same bounds
        // check and onMoveFinish as a drag.
        mIsMoving = true;
    }

    /**
     * Sets scale, rotation and translation of the view; a text takes them through its own
     * editData so its saved state follows.
     */
    private void applyTransform(View view, float scaleX, float scaleY, float rotation, float transX, float transY) {
        // Only when view is the text's root view does editData take the values, with the view's
        // centre as pivot; any other view is set directly.
        if (mGraphic instanceof Text && view == mGraphic.getRootView()) {
            ((Text) mGraphic).editData(view, scaleX, scaleY, view.getWidth() / 2f, view.getHeight() / 2f, rotation, transX, transY);
        } else {
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
            view.setRotation(rotation);
            view.setTranslationX(transX);
            view.setTranslationY(transY);
        }
    }

    /**
     * Maps a point of view's own coordinates to the editor's, through the translation, scale and
     * rotation (about the centre) of view and of every view between it and the editor.
     */
    private float[] toEditor(View view, float x, float y) {
        float[] point = {x, y};
        View current = view;
        // Walks up parent by parent to the editor; for a view outside the editor, the walk goes on
        // to the top of the hierarchy.
        while (current != null && current != mParentView) {
            float pivotX = current.getWidth() / 2f;
            float pivotY = current.getHeight() / 2f;
            float dx = (point[0] - pivotX) * current.getScaleX();
            float dy = (point[1] - pivotY) * current.getScaleY();
            double radians = Math.toRadians(current.getRotation());
            float cos = (float) Math.cos(radians);
            float sin = (float) Math.sin(radians);
            // Example: left 10, top 0, size 100 by 100, scale 2, rotation 90° and no translation
            // turn the point (60, 50) into dx 20 and dy 0, so it lands at (60, 70).
            point[0] = current.getLeft() + pivotX + current.getTranslationX() + dx * cos - dy * sin;
            point[1] = current.getTop() + pivotY + current.getTranslationY() + dx * sin + dy * cos;
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return point;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float angle(float x0, float y0, float x1, float y1) {
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mOnGestureControl != null) {
                mOnGestureControl.onClick();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mOnGestureControl != null) {
                mOnGestureControl.onLongClick();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A press held still after a drag or pinch has begun is not treated as a long press.
            if (mIsMoving) {
                return;
            }
            mIsLongPressed = true;
            if (mOnGestureControl != null) {
                mOnGestureControl.onCopyClick();
            }
        }
    }

    /**
     * Drag on a handle: scales (isScale) or rotates the target about its centre, following the
     * finger's distance or angle from that centre.
     */
    private class HandleTouchListener implements View.OnTouchListener {
        private final boolean mIsScale;
        private float mCentreX, mCentreY;
        private float mStartDistance, mStartHandleAngle;
        private float mHandleStartScaleX, mHandleStartScaleY, mHandleStartRotation;
        private boolean mHandleMoved;

        HandleTouchListener(boolean isScale) {
            mIsScale = isScale;
        }

        @Override
        public boolean onTouch(View handle, MotionEvent event) {
            View target = mIsScale ? mScaleTarget : mRotateTarget;
            float[] p = toEditor(handle, event.getX(), event.getY());
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // The target's centre is fixed at the down, so scaling or turning during the
                    // drag does not move the point that distances are measured from.
                    float[] centre = toEditor(target, target.getWidth() / 2f, target.getHeight() / 2f);
                    mCentreX = centre[0];
                    mCentreY = centre[1];
                    mStartDistance = distance(mCentreX, mCentreY, p[0], p[1]);
                    mStartHandleAngle = angle(mCentreX, mCentreY, p[0], p[1]);
                    mHandleStartScaleX = target.getScaleX();
                    mHandleStartScaleY = target.getScaleY();
                    mHandleStartRotation = target.getRotation();
                    mHandleMoved = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    mHandleMoved = true;
                    if (mIsScale) {
                        // A down exactly on the centre gives distance 0, and scaling is then
                        // skipped rather than divided by zero.
                        if (mStartDistance > 0) {
                            // Example: a finger 80 px from the centre at the down and 120 px now
                            // gives scale 1.5 on the starting scale of both axes.
                            float scale = distance(mCentreX, mCentreY, p[0], p[1]) / mStartDistance;
                            applyTransform(target, mHandleStartScaleX * scale, mHandleStartScaleY * scale,
                                    target.getRotation(), target.getTranslationX(), target.getTranslationY());
                        }
                    } else {
                        // Rotation is the starting rotation plus the change in the finger's angle
                        // about the centre; a move from 45° to 90° adds 45°.
                        applyTransform(target, target.getScaleX(), target.getScaleY(),
                                mHandleStartRotation + angle(mCentreX, mCentreY, p[0], p[1]) - mStartHandleAngle,
                                target.getTranslationX(), target.getTranslationY());
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    // Only a handle drag that moved reports onMoveFinish; a plain press on a
                    // handle does not.
                    if (mHandleMoved && mOnGestureControl != null) {
                        mOnGestureControl.onMoveFinish();
                    }
                    mHandleMoved = false;
                    break;
                }
            }
            return true;
        }
    }
}
