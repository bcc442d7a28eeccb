/*
 * Converts a Yandex native ad image into an AdMobImage by wrapping its bitmap in a BitmapDrawable
 * and pairing it with a generated URI. A null image yields null, and the context must be non-null.
 */
package nativeads;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.yandex.mobile.ads.nativeads.NativeAdImage;

import java.util.Objects;

import checks.ParameterChecks;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps Yandex NativeAdImage to AdMob NativeAd.Image
 */
public final class ImageMapper {

    public final ParameterChecks checker = new ParameterChecks(1);

    public final AdMobImage mapImage(Context context, NativeAdImage yandexImage) {
        AdMobImage adMobImage = null;
        Intrinsics.checkNotNullParameter(context, "context");

        if (yandexImage != null) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), yandexImage.getBitmap());
            Objects.requireNonNull(checker);
            Intrinsics.checkNotNullParameter(yandexImage, "any");
            // The URI comes from the image's hashCode, so hashCode 42 gives admob.image.url.42;
            // images are told apart only by their hash.
            Uri uri = Uri.parse("admob.image.url." + yandexImage.hashCode());
            if (uri != null) {
                adMobImage = new AdMobImage(drawable, uri);
            }
        }

        return adMobImage;
    }
}
