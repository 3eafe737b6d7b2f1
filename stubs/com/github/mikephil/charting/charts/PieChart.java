/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry): a pie chart view, drawn simply. It keeps the data and drawing settings given it
 * and draws plain slices (as a ring when the hole is on), the translucent circle round the hole, the
 * centre text, the slice labels and values and the highlighted slice moved outwards. It has no
 * animation, legend, touch rotation or tap selection, so their settings change nothing;
 * highlights are set by the app through highlightValue.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private Highlight[] highlights;

    private boolean usePercentValues;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ---- settings ----

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The description is kept but never drawn, unlike the library, which draws its text in a
     * corner of the chart.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Whether the slice values are written as percentages of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Extra space round the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** Size of the centre text, in dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** Radius of the translucent circle round the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** Size of the slice labels, in dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Highlights the slice h names (by its x, the slice index); null clears the highlight. */
    public void highlightValue(Highlight h) {
        highlightValues(h == null ? null : new Highlight[]{h});
    }

    public void highlightValues(Highlight[] highs) {
        highlights = highs;
        invalidate();
    }

    /** The slices are drawn at once, without the sweep. */
    public void animateY(int durationMillis, EasingFunction easing) {
    }

    // ---- drawing ----

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private boolean isHighlighted(int index) {
        if (highlights == null) {
            return false;
        }
        for (Highlight h : highlights) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn, unlike the library, which writes its no-data text in the
        // chart.
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        if (entries.isEmpty() || total == 0f) {
            return;
        }

        float shift = dp(dataSet.getSelectionShift());
        float left = getPaddingLeft() + dp(offsetLeft) + shift;
        float top = getPaddingTop() + dp(offsetTop) + shift;
        float right = getWidth() - getPaddingRight() - dp(offsetRight) - shift;
        float bottom = getHeight() - getPaddingBottom() - dp(offsetBottom) - shift;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float innerRadius = drawHole ? radius * holeRadius / 100f : 0f;

        // Slices: a ring from the hole out to the radius, so a transparent hole shows what is behind.
        float angle = rotationAngle;
        float[] midAngles = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
            midAngles[i] = angle + sweep / 2f;
            float dx = 0f;
            float dy = 0f;
            if (isHighlighted(i)) {
                double mid = Math.toRadians(midAngles[i]);
                dx = (float) Math.cos(mid) * shift;
                dy = (float) Math.sin(mid) * shift;
            }
            paint.setColor(dataSet.getColor(i));
            float ringRadius = (radius + innerRadius) / 2f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius - innerRadius);
            oval.set(cx + dx - ringRadius, cy + dy - ringRadius, cx + dx + ringRadius, cy + dy + ringRadius);
            // The slice space counts as degrees of arc here, so each gap widens towards the rim;
            // the library takes it in dp, an even gap across the slice.
            float gap = Math.min(sweep, dataSet.getSliceSpace());
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, false, paint);
            angle += sweep;
        }

        if (drawHole) {
            // The translucent band round the hole.
            float outer = radius * transparentCircleRadius / 100f;
            if (outer > innerRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                paint.setStrokeWidth(outer - innerRadius);
                float band = (outer + innerRadius) / 2f;
                canvas.drawCircle(cx, cy, band, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, innerRadius, paint);
        }
        paint.setStyle(Paint.Style.FILL);

        // Labels and values, half way across each slice.
        float textRadius = (radius + innerRadius) / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float x = cx + (float) Math.cos(Math.toRadians(midAngles[i])) * textRadius;
            float y = cy + (float) Math.sin(Math.toRadians(midAngles[i])) * textRadius;
            float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
            String valueText = data.getValueFormatter() != null
                    ? data.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(dp(data.getValueTextSize()));
            canvas.drawText(valueText, x, y, paint);
            if (entry.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
            }
        }

        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextSize(dp(centerTextSize));
            // Lines break only at newlines and text styling is dropped, unlike the library, which
            // wraps the centre text to fit the hole and keeps its spans.
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (paint.ascent() + paint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }
}
