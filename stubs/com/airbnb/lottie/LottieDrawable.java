/*
 * Stand-in for the obfuscated Lottie build's drawable (the renderer isn't rebuilt), under the
 * method names this app calls: o00OO00O (merge paths), oO0O000 (scale), o0OOoo0o (composition),
 * oo0OOOoo (repeat count), oooo00o (add an update listener), oOooo000 (cancel), o0OoooOO (clear).
 * Its frames run on a ValueAnimator that calls the update listeners; it draws only a plain
 * rectangle the composition's scaled size, the point the animation has reached shown by its alpha.
 */
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import unnamed.ze;

public class LottieDrawable extends Drawable implements Animatable {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ze composition;
    private float scale = 1f;

    public LottieDrawable() {
        paint.setColor(Color.argb(160, 255, 90, 45));
        animator.addUpdateListener(animation -> invalidateSelf());
    }

    public void o00OO00O(boolean enableMergePaths) {
    }

    public void oO0O000(float scale) {
        this.scale = scale;
    }

    public boolean o0OOoo0o(ze composition) {
        this.composition = composition;
        animator.setDuration(composition == null ? 0 : composition.durationMillis);
        return composition != null;
    }

    public void oo0OOOoo(int count) {
        animator.setRepeatCount(count);
    }

    public void oooo00o(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void oOooo000() {
        animator.cancel();
    }

    public void o0OoooOO() {
        composition = null;
    }

    @Override
    public int getIntrinsicWidth() {
        return composition == null ? -1 : (int) (composition.width * scale);
    }

    @Override
    public int getIntrinsicHeight() {
        return composition == null ? -1 : (int) (composition.height * scale);
    }

    @Override
    public void draw(Canvas canvas) {
        if (composition == null) return;
        paint.setAlpha(96 + (int) (159 * (Float) animator.getAnimatedValue()));
        canvas.drawRect(0, 0, getIntrinsicWidth(), getIntrinsicHeight(), paint);
    }

    @Override
    public void start() {
        if (composition != null) animator.start();
    }

    @Override
    public void stop() {
        animator.end();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
