/*
 * Paint subclass whose constructors can also set a PorterDuff transfer mode, whose alpha setter
 * clamps to 0–255, and which ignores text locale changes.
 */
package app.graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.core.math.MathUtils;

public class ConfigurablePaint extends Paint {
    public ConfigurablePaint() {
        super();
    }

    public ConfigurablePaint(int flags) {
        super(flags);
    }

    public ConfigurablePaint(PorterDuff.Mode mode) {
        super();
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ConfigurablePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setAlpha(int a) {
        // Below API R, alpha is written into the top byte of the color: color 0x80FF0000 with a =
        // 300 clamps to 255 and becomes 0xFFFF0000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            int color = getColor() & 0x00FFFFFF;
            color = color | (MathUtils.clamp(a, 0, 255) << 24);
            setColor(color);
        } else {
            super.setAlpha(MathUtils.clamp(a, 0, 255));
        }
    }


     @Override
     public void setTextLocales(LocaleList id) {
        // Intentionally ignored.
    }
}
