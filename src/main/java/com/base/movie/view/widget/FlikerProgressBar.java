/*
 * Draws a rounded progress bar whose filled part is painted into an offscreen bitmap, overlaid
 * with a moving stripe image while loading, with a centred label that turns white where the fill
 * covers it. The first measure with a usable size creates the paints, the bitmap buffer and a
 * background thread. The thread moves the stripe every 20 ms and calls postInvalidate, and onDraw
 * draws the border, fill, label and clipped label in that order. setProgress, setStop and finish
 * change the state: reaching maxProgress calls finish, which stops the bar and switches the label.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.base.movie.R;
import com.base.movie.view.activity.ErrorReporter;

/**
 * 带有斑马线进度显示效果
 */
public class FlikerProgressBar extends View implements Runnable {

    private Paint borderPaint;
    private Paint fillPaint;
    private Paint textPaint;
    private int textSize;
    private int loadingColor;
    private int currentColor;
    private int stopColor;
    private Bitmap progressBitmap;
    private Canvas progressCanvas;
    /**
     * SRC_ATOP keeps the stripe only where the buffer is already opaque, so it shows only over the
     * filled part.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
    private Bitmap flickerBitmap;
    private Rect textBounds;
    private String progressString;
    private boolean finished;
    private boolean stopped;
    /**
     * In dp; 36 dp is 72 px at density 2.
     */
    private int defaultHeight = 36;
    private int radius;
    private RectF borderRect;
    private Thread thread;
    private float flickerOffset;
    private int borderWidth;
    private float progress;
    private float maxProgress = 100; //default 100

    /**
     * Replaced on every drawFill call with a shader over the current buffer.
     */
    BitmapShader shader;

    public FlikerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(attrs);
    }

    public FlikerProgressBar(Context context) {
        this(context, null ,0);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    private void parseAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FlikerProgressBar);
        try {
            // The defaults are raw pixels, not dp: 12 px text, a 1 px border and no corner radius.
            textSize = (int) a.getDimension(R.styleable.FlikerProgressBar_textSize, 12);
            loadingColor = a.getColor(R.styleable.FlikerProgressBar_loadingColor, Color.parseColor("#40c4ff"));
            stopColor = a.getColor(R.styleable.FlikerProgressBar_stopColor, Color.parseColor("#ff9800"));
            radius = (int) a.getDimension(R.styleable.FlikerProgressBar_radius, 0);
            borderWidth = (int) a.getDimension(R.styleable.FlikerProgressBar_borderWidth, 1);

        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    private void initPaints() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textBounds = new Rect();

        // Insets the border by borderWidth on every side of the measured size, so this must run
        // after setMeasuredDimension.
        borderRect = new RectF(borderWidth, borderWidth, getMeasuredWidth() - borderWidth,
                getMeasuredHeight() - borderWidth);

        // Picks the colour for whatever stop state was set before the first measure.
        if (stopped) {
            currentColor = stopColor;
        } else {
            currentColor = loadingColor;
        }

        flickerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flicker);
        // Starts the stripe fully to the left of the bar so it slides in from the left edge.
        flickerOffset = -flickerBitmap.getWidth();
        initBuffer();

    }

    private void initBuffer() {
        // The buffer is one borderWidth smaller in each direction, e.g. 300x72 with a 1 px border
        // gives 299x71.
        progressBitmap = Bitmap.createBitmap(getMeasuredWidth() - borderWidth,
                getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        progressCanvas = new Canvas(progressBitmap);
        // The animation thread starts as soon as the buffer exists, before the first draw.
        thread = new Thread(this);
        thread.start();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width always takes the spec size, whatever its mode.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST replaces the offered height with defaultHeight; EXACTLY and UNSPECIFIED keep the
        // spec size.
        switch (heightSpec) {
            case MeasureSpec.AT_MOST:
                measuredHeight = dpToPx(defaultHeight);
                break;
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                measuredHeight = 0;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
        // Paints, buffer and thread are created only on the first measure with a usable size;
        // later size changes keep the first buffer size.
        if (progressBitmap == null && measuredWidth > borderWidth && measuredHeight > borderWidth) {
            initPaints();
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a measure has created the buffer and paints.
        if (progressBitmap == null) {
            return;
        }
        drawBorder(canvas);
        drawFill(canvas);
        drawText(canvas);
        drawClippedText(canvas);
    }

    private void drawBorder(Canvas canvas) {
        borderPaint.setColor(currentColor);
        canvas.drawRoundRect(borderRect, radius, radius, borderPaint);
    }

    private void drawFill(Canvas canvas) {
        fillPaint.setColor(currentColor);
        // The fill width is the progress fraction times the view width, e.g. 40 of 100 on a 300 px
        // view is 120 px.
        float progressWidth = progress / maxProgress * getMeasuredWidth();

        // The clip is restored so that it does not confine the stripe drawn below; SRC_ATOP limits
        // the stripe instead.
        progressCanvas.save();
        progressCanvas.clipRect(0, 0, progressWidth, getMeasuredHeight());
        progressCanvas.drawColor(currentColor);
        progressCanvas.restore();

        // While stopped the stripe is skipped, so the fill shows as a solid stopColor.
        if (!stopped) {
            fillPaint.setXfermode(xfermode);
            progressCanvas.drawBitmap(flickerBitmap, flickerOffset, 0, fillPaint);
            fillPaint.setXfermode(null);
        }


        // The CLAMP shader maps the buffer into the rounded rect, so the fill takes the border's
        // rounded corners.
        shader = new BitmapShader(progressBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);

        canvas.drawRoundRect(borderRect, radius, radius, fillPaint);

    }

    private void drawText(Canvas canvas) {
        textPaint.setColor(currentColor);
        progressString = getProgressText();
        // drawClippedText reuses these bounds and progressString, so it must run after this
        // method.
        textPaint.getTextBounds(progressString, 0, progressString.length(), textBounds);
        int tWidth = textBounds.width();
        int tHeight = textBounds.height();

        // The integer division happens before the conversion to float, so an odd difference rounds
        // down.
        float x = (getMeasuredWidth() - tWidth) / 2;
        float y = (getMeasuredHeight() + tHeight) / 2;

        canvas.drawText(progressString, x, y, textPaint);
    }

    private void drawClippedText(Canvas canvas) {
        textPaint.setColor(Color.WHITE);
        int tWidth = textBounds.width();
        int tHeight = textBounds.height();

        float x = (getMeasuredWidth() - tWidth) / 2;
        float y = (getMeasuredHeight() + tHeight) / 2;

        float progressWidth = progress / maxProgress * getMeasuredWidth();
        // White text is drawn only over the part of the label the fill has reached, capped at 1.1
        // label widths past x; e.g. a label at 100..160 with the fill at 130 turns 100..130 white.
        if (progressWidth > x) {

            canvas.save();
            canvas.clipRect(x, 0, Math.min(progressWidth, x+tWidth * 1.1f), getMeasuredHeight());
            canvas.drawText(progressString, x, y, textPaint);
            canvas.restore();

        }
    }


    public void setProgress(float progress) {
        if (!stopped) {
            // Values at or above maxProgress are clamped and finish the bar; there is no lower
            // bound, and calls made while stopped are ignored.
            if (progress < maxProgress){
                this.progress = progress;
            } else {
                this.progress = maxProgress;
                finish();
            }

            invalidate();
        }

    }

    /**
     * Stopping interrupts the animation thread. Resuming interrupts any old thread and starts a
     * new one, because a Thread cannot be started twice.
     */
    public void setStop(boolean stopped) {

        this.stopped = stopped;
        if (this.stopped) {
            this.currentColor = this.stopColor;
            thread.interrupt();
        } else {
            this.currentColor = this.loadingColor;
            if (thread != null) {
                thread.interrupt();
            }
            thread = new Thread(this);
            thread.start();
        }

        invalidate();

    }

    public void finish() {
        // finished is only ever set to true, so the finished label stays even if setStop(false)
        // later restarts the animation.
        this.finished = true;
        setStop(true);
    }

    @Override
    public void run() {
        // Each tick moves the stripe 5 dp and wraps it back to minus its width once its left edge
        // passes the fill edge; at density 2 that is 10 px every 20 ms.
        int width = flickerBitmap.getWidth();
        try {
            while (!stopped && !Thread.currentThread().isInterrupted()) {

                flickerOffset += dpToPx(5);
                float progressWidth = progress / maxProgress * getMeasuredWidth();
                if (flickerOffset >= progressWidth) {
                    flickerOffset = -width;
                }

                postInvalidate();

                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On reattach, the animation restarts only if a thread was created before and the bar is
        // not stopped.
        if (thread != null && !stopped) {
            setStop(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // On detach the thread is interrupted so it stops ticking while off screen.
        if (thread != null) {
            thread.interrupt();
        }
    }

    public float getProgress() {
        return progress;
    }

    private String getProgressText() {

        String text;

        // finished is checked first, so a finished bar shows its label whether stopped or not. The
        // loading label prints the float as Java formats it, e.g. 42.0, followed by a percent
        // sign.
        if (finished) {
            text = "点击安装";
        } else if (!stopped) {
            text = "下载中"+progress+"%";
        } else {
            text = "继续";
        }

        return text;
    }

    private int dpToPx(int dp) {
        // The cast truncates toward zero, e.g. 5 dp at density 1.5 gives 7 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }



}
