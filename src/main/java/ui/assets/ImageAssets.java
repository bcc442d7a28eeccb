package ui.assets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Icons of the ad views. Each icon is a plain placeholder drawn in code: one solid shape in its
 * own colour, made on first use and shared by every view.
 */
public final class ImageAssets {

    /**
     * Side of every icon bitmap in pixels.
     */
    private static final int ICON_SIZE = 40;

    /**
     * Feedback trigger icon. Filled by FeedbackLayout on first use.
     */
    public static Bitmap iconFifth;
    /**
     * Play icon (shown while paused). Filled by StateImageView on first use.
     */
    public static Bitmap iconSeventh;
    /**
     * Pause icon (shown while playing). Filled by StateImageView on first use.
     */
    public static Bitmap iconEighth;

    private static Bitmap closeIcon;
    private static Bitmap brandingIcon;
    private static Bitmap replayIcon;

    /**
     * Close / skip icon: a red circle.
     */
    public static synchronized Bitmap getIconFirst() {
        if (closeIcon == null) {
            closeIcon = createIcon(Color.RED, true);
        }
        return closeIcon;
    }

    /**
     * Branding icon: a blue square.
     */
    public static synchronized Bitmap getIconFourth() {
        if (brandingIcon == null) {
            brandingIcon = createIcon(Color.BLUE, false);
        }
        return brandingIcon;
    }

    /**
     * Replay icon: a green circle.
     */
    public static synchronized Bitmap getIconNinth() {
        if (replayIcon == null) {
            replayIcon = createIcon(Color.GREEN, true);
        }
        return replayIcon;
    }

    /**
     * The play button's replay state uses the same replay icon.
     */
    public static Bitmap getReplayIcon() {
        return getIconNinth();
    }

    /**
     * Half-transparent black pill behind the skip text.
     */
    public static Drawable createRoundedBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#80000000"));
        background.setCornerRadius(ICON_SIZE / 2f);
        return background;
    }

    private static Bitmap createIcon(int color, boolean round) {
        Bitmap bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        if (round) {
            canvas.drawCircle(ICON_SIZE / 2f, ICON_SIZE / 2f, ICON_SIZE / 2f, paint);
        } else {
            canvas.drawRect(0, 0, ICON_SIZE, ICON_SIZE, paint);
        }
        return bitmap;
    }

    private ImageAssets() {
    }
}
