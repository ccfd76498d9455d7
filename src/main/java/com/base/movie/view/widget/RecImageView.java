/*
 * Draws an image with up to three overlays on top: a scaled shade bitmap stretched across the
 * bottom 76 pixels, a white caption placed by an orientation code, and a white discount text
 * anchored at the bottom-right. The constructor reads every option from XML attributes, builds the
 * shade bitmap and creates paints only for the enabled overlays. onSizeChanged caches the view
 * size that every drawing position depends on. onDraw paints shade, caption, then discount, so
 * later layers sit over earlier ones. setReadText swaps both texts but does not invalidate, so the
 * new texts appear at the next draw.
 */
package com.base.movie.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.base.movie.R;

public class RecImageView extends AppCompatImageView {
    //标记在顶部
    private final int ORIENT_TOP = 0;
    /**
     * Values 0 to 3 match the rec_read_orientation attribute read in the constructor; any other
     * value matches no case in drawReadText.
     */
    private final int ORIENT_LEFT = 1;
    //标记在底部
    private final int ORIENT_BOTTOM = 2;
    //标记在右侧
    private final int ORIENT_RIGHT = 3;
    //默认缩放比例
    private final float DEFAULT_SCALE = 0.6f;

    //标记位置(默认在底部)
    private int readOrientation = 2;
    //图标缩放比例
    private float scale = 1.0f;
    //订阅文案、折扣文案、右填充、上填充
    private String readText = "血战钢锯岭", saleText=" ";
    /**
     * Fixed 12 px insets, used for right-anchored text and as the x offset of a top-oriented
     * caption; textWidth is recomputed on every caption draw.
     */
    private int rightPadding = 12, topPadding = 12, textWidth;
    /**
     * The caption position lives in fields, so an orientation code outside 0 to 3 reuses the
     * previous draw's position, or 0,0 on the first draw.
     */
    private float textX, textY;

    /**
     * Read once from XML; initPaints creates paints only for the flags that are set, and onDraw
     * calls the matching draw method only for them.
     */
    private boolean drawVideo, drawSale, drawRead, drawShade;
    private float readPaddingLeft,    //订阅左填充
            readPaddingRight,    //订阅右填充
            readPaddingTop,    //订阅上填充
            readPaddingBottom,    //订阅下填充
            salePaddingBottom;    //折扣下填充

    /**
     * Copied in onSizeChanged; both stay 0 until the first size change.
     */
    private int measuredWidth, measuredHeight;
    private Paint bitmapPaint;
    private TextPaint textPaint, subTextPaint;
    private Paint.FontMetrics textFontMetrics, subFontMetrics;
    /**
     * Default of 32 px, overridden by rec_read_textSize; both the caption paint and the discount
     * paint use it.
     */
    private float textSize = 32;
    private Bitmap shadeBitmap;

    public RecImageView(Context context) {
        this(context, null);
    }

    public RecImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecImageView);
        readOrientation = typedArray.getInt(R.styleable.RecImageView_rec_read_orientation,2);
        // scale is read before the shade bitmap is built because drawableToBitmap multiplies the
        // drawable's size by it; it defaults to 0.6.
        scale = typedArray.getFloat(R.styleable.RecImageView_rec_scale,DEFAULT_SCALE);
        drawVideo = typedArray.getBoolean(R.styleable.RecImageView_rec_draw_video,false);
        drawSale = typedArray.getBoolean(R.styleable.RecImageView_rec_draw_sale,false);
        drawRead = typedArray.getBoolean(R.styleable.RecImageView_rec_draw_read,false);
        drawShade = typedArray.getBoolean(R.styleable.RecImageView_rec_draw_shade,false);
        // The shade bitmap is built even when drawShade is false.
        shadeBitmap = drawableToBitmap(getResources().getDrawable(R.drawable.ic_shape_rec_img_shade));
        readPaddingLeft = typedArray.getDimension(R.styleable.RecImageView_rec_read_padding_left,0);
        readPaddingRight = typedArray.getDimension(R.styleable.RecImageView_rec_read_padding_right,0);
        readPaddingTop = typedArray.getDimension(R.styleable.RecImageView_rec_read_padding_top,0);
        readPaddingBottom = typedArray.getDimension(R.styleable.RecImageView_rec_read_padding_bottom,0);
        salePaddingBottom = typedArray.getDimension(R.styleable.RecImageView_rec_sale_padding_bottom,0);
        textSize = typedArray.getDimension(R.styleable.RecImageView_rec_read_textSize,textSize);
        // getString returns null when rec_text is absent, replacing the initial caption;
        // drawReadText then draws nothing.
        readText = typedArray.getString(R.styleable.RecImageView_rec_text);


        // Runs after all flags and textSize are read, since the paints it creates depend on both.
        initPaints();

        typedArray.recycle();
    }

    private void initPaints(){
        if (drawRead||drawShade) {
            //实例化画笔
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);

            //实例化画笔
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(textSize);
            textPaint.setDither(true);
            // Metrics are captured once at this text size and reused to place the baseline on
            // every draw.
            textFontMetrics = textPaint.getFontMetrics();
        }
        if (drawSale){
            //实例化画笔
            subTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            subTextPaint.setColor(Color.WHITE);
            subTextPaint.setTextSize(textSize);
            subTextPaint.setDither(true);
            subFontMetrics = subTextPaint.getFontMetrics();
        }
    }

    //将Drawable转化为Bitmap
    public Bitmap drawableToBitmap(Drawable drawable) {

        // Renders the drawable at its intrinsic size, using ARGB_8888 unless it reports itself
        // opaque, then returns a filtered copy scaled by scale on both axes; a 100x40 drawable
        // with scale 0.6 becomes 60x24.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); //长和宽放大缩小的比例
        Bitmap shadeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return shadeBitmap;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The measured size is stored rather than w and h; every drawing method reads these cached
        // values.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawShade) {
            drawShade(canvas);
        }

        if (drawRead) {
            drawReadText(canvas);
        }

        if (drawSale) {
            drawSaleText(canvas);
        }

    }

    // 绘制订阅文字
    private void drawReadText(Canvas canvas) {
        if (TextUtils.isEmpty(readText)) return;

        textWidth = (int) textPaint.measureText(readText);
        // Baseline for top-edge captions, one descent plus half the line height below the top;
        // with ascent -30 and descent 8 it is 8 + 19 = 27 px.
        float base = textFontMetrics.descent + (textFontMetrics.descent - textFontMetrics.ascent) / 2;

        switch (readOrientation) {
            case ORIENT_TOP:
                textX = topPadding;
                textY = base;
                break;
            case ORIENT_LEFT:
                textX = readPaddingLeft;
                textY = base;
                break;
            case ORIENT_BOTTOM:
                textX = readPaddingLeft;
                // Lifts the baseline by the descent plus the bottom padding so descenders stay
                // inside the view.
                textY = measuredHeight - textFontMetrics.descent - readPaddingBottom;
                break;
            case ORIENT_RIGHT:
                // Right-aligned with a 12 px inset: in a 300 px wide view a 100 px caption starts
                // at x = 188.
                textX = measuredWidth - rightPadding - textWidth;
                textY = base;
                break;
        }

        canvas.drawText(readText, textX, textY, textPaint);
    }

    // 绘制折扣文字
    private void drawSaleText(Canvas canvas) {
        if (TextUtils.isEmpty(saleText)) return;

        int subTextWidth = (int) subTextPaint.measureText(saleText);

        // The right edge sits 12 px from the view edge and the baseline is raised by the font's
        // bottom metric plus salePaddingBottom; the default " " is not empty, so a blank string is
        // still measured and drawn.
        canvas.drawText(saleText, measuredWidth-subTextWidth-rightPadding, measuredHeight-subFontMetrics.bottom-salePaddingBottom, subTextPaint);
    }

    /**
     * 绘制阴影
     */
    private void drawShade(Canvas canvas) {
        // Stretches the whole shade bitmap into a full-width band over the bottom 76 px, whatever
        // its own size.
        canvas.drawBitmap(shadeBitmap,
                new Rect(0, 0, shadeBitmap.getWidth(), shadeBitmap.getHeight()),
                new Rect(0, measuredHeight - 76, getMeasuredWidth(), measuredHeight), bitmapPaint);
    }

    /**
     * Either argument may be null or empty to hide that text; nothing is redrawn until the view is
     * next invalidated.
     */
    public void setReadText(String readStr,String saleStr){
        readText = readStr;
        saleText = saleStr;
    }
}
