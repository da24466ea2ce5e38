// Stand-in for top.defaults:colorpicker's ColorPickerView (not served by any registry here): an HSV
// colour wheel (hue by angle, saturation by distance from the centre) over a brightness bar.
// Touching either changes the colour and reports it to every subscriber with fromUser = true;
// setInitialColor reports with fromUser = false.
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the picked colour only as hue, saturation and value, so setInitialColor drops the alpha of
 * the colour it gets and getColor always returns an opaque colour. It also reads no layout
 * attributes: attrs goes only to View. The library's view differs on both counts, since it can
 * show an alpha slider and takes options such as enableAlpha and enableBrightness from layout
 * attributes.
 */
public class ColorPickerView extends View {
    private final List<ColorObserver> observers = new ArrayList<>();
    private final float[] hsv = {0f, 0f, 0f};
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cx;
    private float cy;
    private float radius;
    private float barTop;
    private float barHeight;
    private boolean touchingWheel;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        selectorPaint.setStyle(Paint.Style.STROKE);
        selectorPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    public void subscribe(ColorObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }

    public void unsubscribe(ColorObserver observer) {
        observers.remove(observer);
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
        notifyObservers(false);
    }

    private void notifyObservers(boolean fromUser) {
        final int color = getColor();
        for (ColorObserver observer : new ArrayList<>(observers)) {
            observer.onColor(color, fromUser, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int wanted = width + width / 6;
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        barHeight = Math.max(1f, Math.min(w, h) / 10f);
        radius = Math.max(1f, Math.min(w, h - 2f * barHeight) / 2f - barHeight / 4f);
        cx = w / 2f;
        cy = barHeight / 4f + radius;
        barTop = h - barHeight;
        final Shader hue = new SweepGradient(cx, cy, new int[]{Color.RED, Color.MAGENTA, Color.BLUE,
                Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}, null);
        final Shader saturation = new RadialGradient(cx, cy, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(hue, saturation, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        final double angle = Math.toRadians(-hsv[0]);
        final float sx = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        final float sy = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        selectorPaint.setColor(Color.BLACK);
        canvas.drawCircle(sx, sy, barHeight / 4f, selectorPaint);

        final int full = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        barPaint.setShader(new LinearGradient(0f, 0f, getWidth(), 0f, Color.BLACK, full, Shader.TileMode.CLAMP));
        canvas.drawRect(0f, barTop, getWidth(), getHeight(), barPaint);
        selectorPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        final float bx = hsv[2] * getWidth();
        canvas.drawLine(bx, barTop, bx, getHeight(), selectorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchingWheel = y < barTop;
                // fall through: the first touch already picks
            case MotionEvent.ACTION_MOVE:
                if (touchingWheel) {
                    final float dx = x - cx;
                    final float dy = y - cy;
                    float hue = (float) Math.toDegrees(Math.atan2(-dy, dx));
                    hsv[0] = hue < 0f ? hue + 360f : hue;
                    hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
                } else {
                    hsv[2] = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth())));
                }
                invalidate();
                notifyObservers(true);
                return true;
            case MotionEvent.ACTION_UP:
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
