/*
 * Draws the drawable's bitmap clipped to a circle, with a larger white circle behind it that casts
 * a black shadow as a border. onMeasure stores the inner width and height, the size minus the
 * border, and onDraw takes the circle's centre and radius from that width. Drawing therefore
 * relies on a measure pass having run first.
 */
package com.lormelor.hszxproject.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class CircularImageView extends ImageView {
    /**
     * Border thickness in pixels; it is taken off each measured dimension twice and shifts the
     * circle's centre by itself.
     */
    private int borderWidth = 4;
    /**
     * Inner width, which is the measured width minus twice the border; it sets the circle's centre
     * and radius.
     */
    private int viewWidth;
    private int viewHeight;
    private Bitmap image;
    private Paint paint;
    private Paint paintBorder;
    private BitmapShader shader;

    public CircularImageView(Context context) {
        super(context);
        setup();
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paintBorder = new Paint();
        setBorderColor(Color.WHITE);
        paintBorder.setAntiAlias(true);
        // Shadow layers on shapes other than text are not drawn under hardware acceleration on
        // many Android versions, so the view renders in software.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, paintBorder);
        paintBorder.setShadowLayer(4.0f, 0.0f, 2.0f, Color.BLACK);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        this.invalidate();
    }

    public void setBorderColor(int borderColor) {
        if (paintBorder != null) {
            paintBorder.setColor(borderColor);
        }
        this.invalidate();
    }

    private void loadBitmap() {
        // The cast throws ClassCastException if the drawable is not a BitmapDrawable. With no
        // drawable, the bitmap from an earlier draw is kept.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) this.getDrawable();
        if (bitmapDrawable != null) {
            image = bitmapDrawable.getBitmap();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        loadBitmap();
        if (image != null) {
            // The bitmap is rescaled to the canvas size on every draw and wrapped in a new shader,
            // so its pixels line up with canvas coordinates.
            Bitmap bitmap = Bitmap.createScaledBitmap(image, canvas.getWidth(), canvas.getHeight(), false);
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            // Example: a measured width of 108 with a border of 4 gives an inner width of 100 and
            // a centre at 50 + 4 = 54. The border circle then has radius 50 + 4 - 4 = 50 and the
            // image circle radius 46; height plays no part.
            int circleCenter = (viewWidth) / 2;
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth,
                    ((viewWidth) / 2) + borderWidth - 4.0f, paintBorder);
            canvas.drawCircle(circleCenter + borderWidth, circleCenter + borderWidth,
                    ((viewWidth) / 2) - 4.0f, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Subtracting and then re-adding the border leaves the measured size equal to what the
        // helpers return, while the fields keep the inner size. Example: exact 108 by 108 stores
        // 100 by 102 and measures 108 by 110.
        viewWidth = measureWidth(widthMeasureSpec);
        viewHeight = measureHeight(heightMeasureSpec, widthMeasureSpec);
        viewWidth = viewWidth - (borderWidth * 2);
        viewHeight = viewHeight - (borderWidth * 2);
        setMeasuredDimension(viewWidth + (borderWidth * 2), viewHeight + (borderWidth * 2));
    }

    private int measureWidth(int width) {
        int result = 0;
        int specMode = MeasureSpec.getMode(width);
        int specSize = MeasureSpec.getSize(width);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Without an exact spec the previous inner width plus the border is reused; the inner
            // width is 0 on the first pass.
            result = viewWidth + (borderWidth * 2);
        }
        return result;
    }

    private int measureHeight(int height, int width) {
        int result = 0;
        int specMode = MeasureSpec.getMode(height);
        int specSize = MeasureSpec.getSize(height);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Same fallback as for the width; on the first pass it gives only twice the border.
            result = viewHeight + (borderWidth * 2);
        }
        // The height always gets 2 extra pixels, so an exact 108 becomes 110.
        return result + 2;
    }
}
