/*
 * Round loading indicator: a spinner image drawn over a circle image on a semi-transparent black
 * oval. setAngle turns only the spinner image.
 */
package ads.player.controls;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import images.AdImages;

public class SpinnerView extends RelativeLayout {


    public ImageView backgroundImage;
    public ImageView spinnerImage;

    /**
     * setBackground needs API 16 or newer, which is why NewApi warnings are suppressed.
     */
    @SuppressLint("NewApi")
    public SpinnerView(Context context) {
        super(context);

        backgroundImage = new ImageView(getContext());
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        spinnerImage = new ImageView(getContext());
        spinnerImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bitmap backgroundImg = AdImages.circleImage;
        BitmapDrawable d =
                new BitmapDrawable(getResources(), backgroundImg);
        backgroundImage.setImageDrawable(d);

        Bitmap spinnerImg = AdImages.spinnerImage;
        BitmapDrawable spinner =
                new BitmapDrawable(getResources(), spinnerImg);
        spinnerImage.setImageDrawable(spinner);


        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        // The alpha byte 0x66 makes the black oval about 40% opaque, so content behind it shows
        // through.
        oval.getPaint().setColor(Color.parseColor("#66000000"));
        oval.getPaint().setStyle(Paint.Style.FILL);
        oval.getPaint().setAntiAlias(true);

        setBackground(oval);

        // Both images share these parameters: each fills the layout and is centered, so the two
        // stack exactly on top of each other.
        LayoutParams layoutParams =
                new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(backgroundImage, layoutParams);
        // Added after the background image, so the spinner is drawn on top of it.
        addView(spinnerImage, layoutParams);
    }

    /**
     * The rotation is posted to the view's message queue, so this can be called from any thread.
     * The image turns about its center, the default pivot, and the angle is absolute degrees, not
     * an increment.
     */
    public void setAngle(final float angle) {
        post(new Runnable() {
            @Override
            public void run() {
                spinnerImage.setRotation(angle);

            }
        });

    }
}
