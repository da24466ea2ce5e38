// Stand-in for the grid colour picker library's GridColorPicker view (the tree holds only that
// library's R.java; its code is served by no registry here). A grid with one column per scheme
// colour: the top row runs from white to black, the rows below run from a light tint through the
// colour itself to a dark shade. Under it an opacity bar sets the alpha. Picks are reported as
// "#AARRGGBB". The layout's app:gcp_row, gcp_colorScheme, gcp_selectorColor and gcp_showAlphaView
// are read by name, so this stand-in needs no resource ids of its own.
package com.prirelor.gridcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

public class GridColorPicker extends View {
    /** The library's default scheme (the C_* colours of its R). */
    private static final int[] DEFAULT_SCHEME = {0xFF029FD6, 0xFF0062FD, 0xFF5023B1, 0xFF962BB9,
            0xFFBA2C5E, 0xFFFB431B, 0xFFFD6802, 0xFFFFAB03, 0xFFFFCB05, 0xFFFFFD46, 0xFFD8EB39, 0xFF76BC40};
    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private int rows = 10;
    private int[] scheme = DEFAULT_SCHEME;
    private int selectorColor = Color.WHITE;
    private boolean showAlphaView = true;
    private int[][] cells;
    private int selectedRow = -1;
    private int selectedColumn = -1;
    private int alpha = 255;
    private boolean touchingGrid;
    private OnColorSelectListener listener;
    private final Paint cellPaint = new Paint();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridColorPicker(Context context) {
        this(context, null);
    }

    public GridColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            rows = Math.max(2, attrs.getAttributeIntValue(NS, "gcp_row", rows));
            showAlphaView = attrs.getAttributeBooleanValue(NS, "gcp_showAlphaView", showAlphaView);
            final int schemeId = attrs.getAttributeResourceValue(NS, "gcp_colorScheme", 0);
            if (schemeId != 0) {
                final int[] colors = getResources().getIntArray(schemeId);
                if (colors.length >= 2) {
                    scheme = colors;
                }
            }
            final int selectorId = attrs.getAttributeResourceValue(NS, "gcp_selectorColor", 0);
            if (selectorId != 0) {
                selectorColor = context.getColor(selectorId);
            }
        }
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        cells = new int[rows][scheme.length];
        for (int column = 0; column < scheme.length; column++) {
            cells[0][column] = blend(Color.WHITE, Color.BLACK, column / (float) (scheme.length - 1));
            final int middle = (rows - 1) / 2 + 1;
            for (int row = 1; row < rows; row++) {
                cells[row][column] = row <= middle
                        ? blend(Color.WHITE, scheme[column], row / (float) middle)
                        : blend(scheme[column], Color.BLACK, 0.8f * (row - middle) / (rows - middle));
            }
        }
    }

    private static int blend(int from, int to, float amount) {
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * amount),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * amount),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * amount));
    }

    public void setOnColorSelectListener(OnColorSelectListener listener) {
        this.listener = listener;
    }

    /** Marks the cell holding this colour's RGB and takes its alpha; reports nothing. */
    public void checkColor(String color) {
        final int value = Color.parseColor(color);
        selectedRow = -1;
        selectedColumn = -1;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < scheme.length; column++) {
                if ((cells[row][column] & 0xFFFFFF) == (value & 0xFFFFFF)) {
                    selectedRow = row;
                    selectedColumn = column;
                }
            }
        }
        alpha = Color.alpha(value);
        invalidate();
    }

    private String selectedColor() {
        final int rgb = selectedRow < 0 ? 0xFFFFFF : cells[selectedRow][selectedColumn] & 0xFFFFFF;
        return String.format(Locale.US, "#%08X", (alpha << 24) | rgb);
    }

    private float cellSize() {
        return getWidth() / (float) scheme.length;
    }

    private float gridHeight() {
        return cellSize() * rows;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final float cell = width / (float) scheme.length;
        final int wanted = Math.round(cell * rows + (showAlphaView ? cell * 1.5f : 0f));
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float cell = cellSize();
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < scheme.length; column++) {
                cellPaint.setColor(cells[row][column]);
                canvas.drawRect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell, cellPaint);
            }
        }
        selectorPaint.setColor(selectorColor);
        if (selectedRow >= 0) {
            final float inset = selectorPaint.getStrokeWidth();
            canvas.drawRect(selectedColumn * cell + inset, selectedRow * cell + inset,
                    (selectedColumn + 1) * cell - inset, (selectedRow + 1) * cell - inset, selectorPaint);
        }
        if (showAlphaView) {
            final float top = gridHeight() + cell / 2f;
            final int rgb = selectedRow < 0 ? Color.BLACK : cells[selectedRow][selectedColumn];
            barPaint.setShader(new LinearGradient(0f, 0f, getWidth(), 0f, rgb & 0xFFFFFF, rgb | 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(0f, top, getWidth(), top + cell, barPaint);
            selectorPaint.setColor(Color.BLACK);
            final float x = alpha / 255f * getWidth();
            canvas.drawLine(x, top, x, top + cell, selectorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = Math.max(0f, Math.min(getWidth() - 1f, event.getX()));
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingGrid = y < gridHeight() || !showAlphaView;
                // fall through: the first touch already picks
            case MotionEvent.ACTION_MOVE:
                if (touchingGrid) {
                    selectedColumn = (int) (x / cellSize());
                    selectedRow = (int) (Math.max(0f, Math.min(gridHeight() - 1f, y)) / cellSize());
                } else {
                    alpha = Math.round(x / Math.max(1, getWidth() - 1) * 255f);
                }
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(selectedColor());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.afterColorChanged(selectedColor());
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
