// Stand-in for MPAndroidChart's PieChart (com.github.PhilJay:MPAndroidChart, not served by any
// registry here): a view that draws the pie or donut from its PieData, slices clockwise from the
// top, with the hole, centre text, values and entry labels as set. No legend, description or
// highlighting is drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private PieData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleAlpha = 100;
    private CharSequence centerText = "";
    private boolean usePercentValues = false;
    private boolean drawEntryLabels = true;
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint entryLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBox = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (Paint paint : new Paint[]{centerTextPaint, valuePaint, entryLabelPaint, infoPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        centerTextPaint.setTextSize(dp(12f));
        entryLabelPaint.setColor(Color.WHITE);
        entryLabelPaint.setTextSize(dp(13f));
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextSize(dp(12f));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextPaint.setTextSize(dp(size));
    }

    public void setCenterTextColor(int color) {
        centerTextPaint.setColor(color);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        entryLabelPaint.setTextSize(dp(size));
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /**
     * The flag is stored but never read, so this stub handles no touches either way, whereas in
     * MPAndroidChart false turns the chart's touch gestures off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        final float cx = getPaddingLeft() + width / 2f;
        final float cy = getPaddingTop() + height / 2f;
        final float sum = data == null ? 0f : data.getYValueSum();
        // Data whose values sum to zero or less also shows the no-data text here, whereas
        // MPAndroidChart shows that text only when no data is set.
        if (sum <= 0f) {
            canvas.drawText("No chart data available.", cx, cy, infoPaint);
            return;
        }
        final PieDataSet set = data.getDataSet();
        final float radius = Math.max(0f, Math.min(width, height) / 2f - dp(5f));
        circleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            final float sweep = set.getEntryForIndex(i).getValue() / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(circleBox, angle, sweep, true, slicePaint);
            angle += sweep;
        }

        final float holeRadius = radius * holeRadiusPercent / 100f;
        if (drawHole) {
            final float transparentRadius = radius * transparentCircleRadiusPercent / 100f;
            if (transparentCircleAlpha > 0 && transparentRadius > holeRadius) {
                holePaint.setColor(Color.argb(transparentCircleAlpha, 255, 255, 255));
                canvas.drawCircle(cx, cy, transparentRadius, holePaint);
            }
            holePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, holeRadius, holePaint);
            // Centre text is drawn only together with the hole, unlike MPAndroidChart, which draws
            // it with the hole turned off as well.
            final String[] lines = centerText.toString().split("\n");
            final float lineHeight = centerTextPaint.getFontSpacing();
            float y = cy - lineHeight * (lines.length - 1) / 2f - (centerTextPaint.ascent() + centerTextPaint.descent()) / 2f;
            for (String line : lines) {
                canvas.drawText(line, cx, y, centerTextPaint);
                y += lineHeight;
            }
        }

        final boolean drawValues = set.isDrawValuesEnabled();
        if (!drawValues && !drawEntryLabels) {
            return;
        }
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize());
        final float textRadius = drawHole ? (radius + holeRadius) / 2f : radius * 0.6f;
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            final float value = set.getEntryForIndex(i).getValue();
            final float sweep = value / sum * 360f;
            final double mid = Math.toRadians(angle + sweep / 2f);
            final float x = cx + (float) (textRadius * Math.cos(mid));
            float y = cy + (float) (textRadius * Math.sin(mid));
            if (drawValues) {
                final String text = usePercentValues
                        ? String.format("%.1f %%", value / sum * 100f)
                        : String.format("%.1f", value);
                canvas.drawText(text, x, y, valuePaint);
                y += valuePaint.getFontSpacing();
            }
            final String label = set.getEntryForIndex(i).getLabel();
            if (drawEntryLabels && label != null && !label.isEmpty()) {
                canvas.drawText(label, x, y, entryLabelPaint);
            }
            angle += sweep;
        }
    }
}
