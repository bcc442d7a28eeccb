/*
 * Abstract cursor adapter that records a layout resource and gets a LayoutInflater from the
 * context's system services at construction.
 */
package suggestions;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;

public abstract class CursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {
  public int resourceId;
  public int layoutId;
  public LayoutInflater layoutInflater;

  @Deprecated
  public CursorAdapter(
      Context context,
      int layout,
      Cursor cursor,
      boolean autoRequery) {
    super(context, cursor, autoRequery);
    // The same layout value is stored in both fields.
    this.resourceId = layout;
    this.layoutId = layout;
    this.layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
  }
}
