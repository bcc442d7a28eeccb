/*
 * Builds a readable track name from a media Format for the player UI. The track type comes from
 * the sample MIME type, or else from the codecs, the video dimensions, or the channel count and
 * sample rate. Video joins role, resolution and bitrate; audio joins language, channel layout and
 * bitrate; other types use only the language label. An empty result becomes the unknown-track
 * string.
 */
package app.anim;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;

import id.co.cyvaren.R;

import java.util.Locale;
import java.util.Objects;

public class TrackNameProvider implements com.google.android.exoplayer2.ui.TrackNameProvider {

  public final Resources resources;

  public TrackNameProvider(Resources resources) {
    this.resources = Objects.requireNonNull(resources);
  }

  @Override
  public String getTrackName(Format format) {
    // Track types: -1 unknown, 1 audio, 2 video.
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    // Order matters here: codecs naming both a video and an audio type make the track video.
    if (trackType == -1) {
      if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
        trackType = 2;
      } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
        trackType = 1;
      } else if (format.width != -1 || format.height != -1) {
        trackType = 2;
      } else if (format.channelCount != -1 || format.sampleRate != -1) {
        trackType = 1;
      }
    }

    String trackName;
    if (trackType == 2) {
      trackName =
          joinLabels(
              getRoleLabel(format),
              buildResolutionLabel(format),
              getBitrateLabel(format));
    } else if (trackType == 1) {
      trackName =
          joinLabels(
              getLanguageLabel(format),
              buildAudioChannelLabel(format),
              getBitrateLabel(format));
    } else {
      trackName = getLanguageLabel(format);
    }
    return trackName.length() == 0
        ? resources.getString(R.string.exo_track_unknown)
        : trackName;
  }

  public final String getRoleLabel(Format format) {
    String roles = "";
    // Each set flag adds its label; flags 2 and 8 together join the alternate and commentary
    // labels.
    if ((format.roleFlags & 2) != 0) {
      roles = resources.getString(R.string.exo_track_role_alternate);
    }
    if ((format.roleFlags & 4) != 0) {
      roles = joinLabels(roles, resources.getString(R.string.exo_track_role_supplementary));
    }
    if ((format.roleFlags & 8) != 0) {
      roles = joinLabels(roles, resources.getString(R.string.exo_track_role_commentary));
    }
    // 0x440 tests two bits at once, so either one adds the closed captions label.
    if ((format.roleFlags & 0x440) != 0) {
      roles = joinLabels(roles, resources.getString(R.string.exo_track_role_closed_captions));
    }
    return roles;
  }

  private String buildResolutionLabel(Format format) {
    int width = format.width;
    int height = format.height;
    // Both dimensions must be known; -1 in either one leaves this part out.
    return width == -1 || height == -1
        ? ""
        : resources.getString(R.string.exo_track_resolution, width, height);
  }

  private String buildAudioChannelLabel(Format format) {
    int channelCount = format.channelCount;
    if (channelCount == -1 || channelCount < 1) {
      return "";
    }
    // Six or seven channels both map to the 5.1 label; counts from 3 to 5 or above 8 get the
    // generic surround label.
    switch (channelCount) {
      case 1:
        return resources.getString(R.string.exo_track_mono);
      case 2:
        return resources.getString(R.string.exo_track_stereo);
      case 6:
      case 7:
        return resources.getString(R.string.exo_track_surround_5_point_1);
      case 8:
        return resources.getString(R.string.exo_track_surround_7_point_1);
      default:
        return resources.getString(R.string.exo_track_surround);
    }
  }

  public final String getLanguageLabel(Format format) {
    String language = format.language;
    String languageLabel;
    // Empty and "und" codes give no language part, leaving only the role or the format's own
    // label.
    if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
      Locale languageLocale =
          Util.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
      Locale displayLocale =
          Util.SDK_INT >= 24
              ? Locale.getDefault(Locale.Category.DISPLAY)
              : Locale.getDefault();
      languageLabel = languageLocale.getDisplayName(displayLocale);
      if (!TextUtils.isEmpty(languageLabel)) {
        try {
          // Capitalize the first code point in the display locale.
          int firstCodePointEnd = languageLabel.offsetByCodePoints(0, 1);
          languageLabel =
              languageLabel.substring(0, firstCodePointEnd).toUpperCase(displayLocale)
                  + languageLabel.substring(firstCodePointEnd);
        } catch (IndexOutOfBoundsException ignored) {
          // Keep the label unchanged.
        }
      } else {
        languageLabel = "";
      }
    } else {
      languageLabel = "";
    }
    String languageAndRole = joinLabels(languageLabel, getRoleLabel(format));
    if (TextUtils.isEmpty(languageAndRole)) {
      // When neither language nor role gives any text, the format label is used, or empty if it
      // has none.
      return TextUtils.isEmpty(format.label) ? "" : format.label;
    }
    return languageAndRole;
  }

  public final String getBitrateLabel(Format format) {
    int bitrate = format.bitrate;
    return bitrate == -1
        ? ""
        : resources.getString(R.string.exo_track_bitrate, bitrate / 1_000_000f);
  }

  public final String joinLabels(String... labels) {
    String joinedLabels = "";
    for (String label : labels) {
      // Labels must be non-null; empty ones are skipped, so joining "" and "Stereo" yields just
      // "Stereo" with no separator.
      if (label.length() > 0) {
        if (TextUtils.isEmpty(joinedLabels)) {
          joinedLabels = label;
        } else {
          joinedLabels = resources.getString(R.string.exo_item_list, joinedLabels, label);
        }
      }
    }
    return joinedLabels;
  }
}
