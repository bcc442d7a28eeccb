/*
 * Decodes an ICY metadata block into a stream title and URL and keeps the raw bytes too. The
 * buffer is read as UTF-8 and, if that fails, as ISO-8859-1; if both fail, only the raw bytes are
 * returned. Decoded text is scanned for name='value'; pairs.
 */
package app.player.metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;

import com.google.common.base.Ascii;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.common.base.Charsets;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

public final class IcyMetadataDecoder extends SimpleMetadataDecoder {
  /**
   * Lazy groups end each value at the first "';", and DOTALL lets a value span line breaks.
   */
  public static final Pattern STREAM_INFO_PATTERN =
      Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

  public final CharsetDecoder utf8Decoder;
  public final CharsetDecoder latin1Decoder;

  public IcyMetadataDecoder() {
    utf8Decoder = Charsets.UTF_8.newDecoder();
    latin1Decoder = Charsets.ISO_8859_1.newDecoder();
  }

  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    String rawMetadata = null;
    try {
      rawMetadata = utf8Decoder.decode(buffer).toString();
    } catch (CharacterCodingException ignored) {
      // Decoding as ISO-8859-1 is tried next.
    } finally {
      // Reset and rewind after each attempt so the next decode and the final copy start at the
      // beginning of the buffer.
      utf8Decoder.reset();
      buffer.rewind();
    }
    if (rawMetadata == null) {
      try {
        rawMetadata = latin1Decoder.decode(buffer).toString();
      } catch (CharacterCodingException ignored) {
        rawMetadata = null;
      } finally {
        latin1Decoder.reset();
        buffer.rewind();
      }
    }

    // The copy takes the whole buffer up to its limit, whatever decoding produced.
    byte[] outputData = new byte[buffer.limit()];
    buffer.get(outputData);
    if (rawMetadata == null) {
      return new Metadata(new IcyInfo(outputData, null, null));
    }

    String title = null;
    String url = null;
    Matcher matcher = STREAM_INFO_PATTERN.matcher(rawMetadata);
    int matchPos = 0;
    while (matcher.find(matchPos)) {
      String name = matcher.group(1);
      String metadataValue = matcher.group(2);
      if (name != null) {
        // Names match case-insensitively and later pairs overwrite earlier ones, so
        // "StreamTitle='A';StreamTitle='B';" yields title B.
        switch (Ascii.toLowerCase(name)) {
          case "streamtitle":
            title = metadataValue;
            break;
          case "streamurl":
            url = metadataValue;
            break;
          default:
            // Do nothing.
            break;
        }
      }
      // A match is at least four characters long, so the search position always moves forward.
      matchPos = matcher.end();
    }
    return new Metadata(new IcyInfo(outputData, title, url));
  }
}
