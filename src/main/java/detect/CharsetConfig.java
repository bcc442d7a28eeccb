/*
 * Default charset name read once at class load; isShiftJis matches it, ignoring case, against two
 * literals including SJIS.
 */
package detect;

import java.nio.charset.Charset;

/**
 * 平台預設字元集的資訊。
 */
public final class CharsetConfig {
  public static final String charsetName     = Charset.defaultCharset().name();
  public static final boolean isShiftJis = "SJIS".equalsIgnoreCase(charsetName) || "".equalsIgnoreCase(charsetName);
}
