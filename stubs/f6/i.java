/* Stand-in for Material's MaterialShapeDrawable (obfuscated f6.i): fills its bounds and casts a
 * shadow as deep as its state's elevation; j and o mark the shape and its shadow as stale. */
package f6;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class i extends Drawable {
    public final g_2 d = new g_2();
    public boolean j, o;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        if (o) {
            paint.setShadowLayer(d.j, 0f, d.j / 2f, 0x40000000);
        }
        j = o = false;
        canvas.drawRect(getBounds(), paint);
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
