// Stand-in for the lemniscate library's BernoullisProgressView (not served here). The presenter is
// the project's own app.ui.curve.CurvePresenter; this view maps Bernoulli's lemniscate for it
// (x = a cos t / (1 + sin^2 t), y = a sin t cos t / (1 + sin^2 t)) and redraws as it sweeps.
package com.vlad1m1r.lemniscate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.curve.CurveContract;
import app.ui.curve.CurveMapper;
import app.ui.curve.CurvePresenter;
import app.ui.curve.model.CurvePointList;
import app.ui.curve.model.PathState;
import app.ui.curve.model.ViewSize;
import app.ui.curve.range.CurveConfig;
import app.ui.curve.range.CurveRange;

public class BernoullisProgressView extends View implements CurveMapper {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CurveContract presenter;
    private ValueAnimator animator;

    public BernoullisProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke, the colour and the 1000 ms sweep are fixed here. The library view reads such
        // styling from layout attributes.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.WHITE);
        CurveConfig config = new CurveConfig();
        config.strokeWidth = strokeWidth;
        presenter = new CurvePresenter(this, config, new ViewSize(), new CurveRange(),
                new PathState(new Path()), new CurvePointList());
    }

    @Override
    public float normalizedPosition(int position, int count) {
        return (float) (2 * Math.PI * position / count);
    }

    @Override
    public float toX(float t) {
        double sin = Math.sin(t);
        return (float) (presenter.getViewSize().width / 2 * Math.cos(t) / (1 + sin * sin));
    }

    @Override
    public float toY(float t) {
        double sin = Math.sin(t);
        return (float) (presenter.getViewSize().width / 2 * sin * Math.cos(t) / (1 + sin * sin));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The curve is about a third as tall as wide: it spans the width unless the height is short.
        presenter.getViewSize().width = Math.min(w - getPaddingLeft() - getPaddingRight(),
                2 * (h - getPaddingTop() - getPaddingBottom()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = presenter.getViewSize().width;
        presenter.rebuildPath();
        canvas.save();
        // The presenter centres the curve at (size / 2, size / 2); move that to the view's centre.
        canvas.translate((getWidth() - size) / 2, (getHeight() - size) / 2);
        canvas.drawPath(presenter.getPathState().path, paint);
        canvas.restore();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        animator = ValueAnimator.ofInt(presenter.getSettings().resolution - 1, 0);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> presenter.setProgress((Integer) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
