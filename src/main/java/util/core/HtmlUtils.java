/*
 * Static helpers for unrelated tasks: placing a JavaScript snippet into HTML while recording
 * comment regions, recognising media-store URIs, filling MediaFormat entries, taking an input hint
 * from an ancestor view, mapping a COPPA flag into ad options, escaping bytes as C-style text,
 * restoring the interrupt flag and a size limit check. None of them keeps state between calls.
 */
package util.core;

import android.content.ContentResolver;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.android.gms.internal.measurement.zzjd;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ad.bridge.ScriptInjector;
import ad.options.AppOptions;
import app.binding.Checks;

public class HtmlUtils {
	/**
	 * Inserts the given JavaScript into the HTML inside a script tag.
	 *
	 * @param	js	The JavaScript that's going to be added
	 * @param	html The HTML that's going to receive the new JavaScript
	 */
	public static String injectScriptIntoHtml(String js, String html) {
		Pattern headClose = ScriptInjector.HEAD_CLOSE;
		String javaScriptTag = "<script type=\"text/javascript\">" + js + "</script>";
		Checks.checkNotEmpty(html, "HTML is null or empty");
		// Collect the start and end offsets of the HTML comments.
		ArrayList<int[]> commentRanges = new ArrayList<>();
		int length = html.length();
		int position = 0;
		while (position < length) {
			int commentStart = html.indexOf("<!--", position);
			if (commentStart >= 0) {
				int commentEnd = html.indexOf("-->", commentStart);
				int[] range = new int[2];
				if (commentEnd >= 0) {
					range[0] = commentStart;
					range[1] = commentEnd;
					commentRanges.add(range);
					// Resuming after the three characters of "-->" starts the next search past
					// this comment; "<!--x-->" gives {0, 5} and resumes at 8.
					position = commentEnd + 3;
					continue;
				}
				range[0] = commentStart;
				range[1] = length;
				commentRanges.add(range);
			}
			// Reached when no further "<!--" exists or an unclosed one was recorded, which ends
			// the scan.
			position = length;
		}
		// Produces the {start, end} pairs as an int[][] in the order they were found.
		int[][] comments = commentRanges.toArray((int[][]) Array.newInstance(int.class, 0, 2));
		// Capacity is the tag length plus the HTML length plus 16 spare characters.
		int capacity = LengthUtil.totalLength(javaScriptTag, html.length(), 16);
		StringBuilder builder = new StringBuilder(capacity);
		// Tries HEAD_OPEN, HEAD_CLOSE, BODY_OPEN, BODY_CLOSE, HTML_OPEN, HTML_CLOSE and FIRST_TAG
		// in that order, inserting after an opening match or before a closing one. The chain stops
		// at the first call that returns true, and the result is then read from the shared
		// builder. If every call fails, HtmlJoiner.join combines the tag and the HTML instead.
		return ScriptInjector.insertAfterMatch(html, builder, ScriptInjector.HEAD_OPEN, javaScriptTag, comments)
				|| ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.HEAD_CLOSE, javaScriptTag, comments)
				|| ScriptInjector.insertAfterMatch(html, builder, ScriptInjector.BODY_OPEN, javaScriptTag, comments)
				|| ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.BODY_CLOSE, javaScriptTag, comments)
				|| ScriptInjector.insertAfterMatch(html, builder, ScriptInjector.HTML_OPEN, javaScriptTag, comments)
				|| ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.HTML_CLOSE, javaScriptTag, comments)
				|| ScriptInjector.insertBeforeMatch(html, builder, ScriptInjector.FIRST_TAG, javaScriptTag, comments)
				? builder.toString() : HtmlJoiner.join(javaScriptTag, html);
	}

	/**
	 * True only for a content-scheme URI whose authority is MediaStore's, and a null uri gives
	 * false.
	 */
	public static boolean isMediaStoreUri(Uri uri) {
		return uri != null
				&& ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
				&& MediaStore.AUTHORITY.equals(uri.getAuthority());
	}

	public static void putIntIfSet(MediaFormat format, String key, int value) {
		// -1 marks an unset value, so the key is left out of the format instead of being written.
		if (value != -1) {
			format.setInteger(key, value);
		}
	}


	public static InputConnection applyHintFromParent(InputConnection superConnection, EditorInfo outAttrs, View targetView) {
		if (superConnection != null) {
			// An existing hint is kept, and only a missing one is filled from the nearest ancestor
			// that implements WithHint.
			if (outAttrs.hintText == null) {
				// If we don't have a hint and a parent provides one, use its hint for the EditorInfo.
				ViewParent parent = targetView.getParent();
				// The walk ends at the first parent that is not a View, leaving the hint null if
				// no WithHint ancestor was met.
				while (parent instanceof View) {
					if (parent instanceof WithHint) {
						WithHint inputLayout = (WithHint) parent;
						outAttrs.hintText = inputLayout.getHint();
						return superConnection;
					}
					parent = parent.getParent();
				}
			}
		}
		return superConnection;
	}

    public static void setCoppaStatus(int coppaStatus) {
		AppOptions options = AdColonyMediationAdapter.getAppOptions();
		// 0 sets COPPA to false, 1 sets it to true, and any other value leaves the option
		// untouched.
		switch (coppaStatus) {
			case 0:
				options.setOption("COPPA", false);
				break;
			case 1:
				options.setOption("COPPA", true);
				break;
			default:
				break;
		}
	}

	public static void setCsdBuffers(MediaFormat format, List<byte[]> csdBuffers) {
		for (int i = 0; i < csdBuffers.size(); i++) {
			// Each buffer is wrapped without copying and stored under a key built from "csd-" and
			// its list index.
			format.setByteBuffer(DeviceInfo.build(15, "csd-", i), ByteBuffer.wrap(csdBuffers.get(i)));
		}
	}

    public static String escapeBytes(zzjd bytes) {
		StringBuilder escaped = new StringBuilder(bytes.e());
		for (int i = 0; i < bytes.e(); i++) {
			byte b = bytes.c(i);
			switch (b) {
				// Java does not recognize \a or \v, apparently.
				case 0x07: escaped.append("\\a" ); break;
				case '\b': escaped.append("\\b" ); break;
				case '\f': escaped.append("\\f" ); break;
				case '\n': escaped.append("\\n" ); break;
				case '\r': escaped.append("\\r" ); break;
				case '\t': escaped.append("\\t" ); break;
				case 0x0b: escaped.append("\\v" ); break;
				case '\\': escaped.append("\\\\"); break;
				case '\'': escaped.append("\\\'"); break;
				case '"' : escaped.append("\\\""); break;
				default:
					// Printable ASCII from space to tilde is copied unchanged, so 'A' (0x41) stays
					// "A".
					if (b >= 0x20 && b <= 0x7e) {
						escaped.append((char) b);
					} else {
						// Other bytes become a backslash and three octal digits taken from the top
						// two, middle three and low three bits. For example, 0x1B gives "\033",
						// and a negative byte such as 0xFF gives "\377" because the masks cut off
						// the sign-extended bits.
						escaped.append('\\');
						escaped.append((char) ('0' + ((b >>> 6) & 0x3)));
						escaped.append((char) ('0' + ((b >>> 3) & 0x7)));
						escaped.append((char) ('0' + ((b >>> 0) & 0x7)));
					}
					break;
			}
		}
		return escaped.toString();
	}

	/**
	 * Sets the interrupted flag of the current thread again if the given throwable is an
	 * {@link InterruptedException}.
	 */
	public static void handleInterrupt(Throwable throwable) {
		if (throwable instanceof InterruptedException) {
			// Restore the flag so that the thread stays interrupted.
			Thread.currentThread().interrupt();
		}
	}

	public static boolean isSmallEnough(int width, int height) {
		// Integer.MIN_VALUE counts as an unknown size and fails. Otherwise both sides must fit
		// within 512 by 384, so 512x384 passes and 513x100 fails.
		return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
	}


}
