package ad.view2;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple class for converting a database cursor to a printable table or a sequence of rows of data.
 */
public class CursorTable {
    /**
     * A class to hold the column information for the CursorTable
     */
    public static class Column {
        public final int index;
        public final int type;
        public final String name;

        public Column(int index, String name, int type) {
            this.index = index;
            this.name = name;
            this.type = type;
        }
    }

    public final List<Column> columns;

    public final List<ContentValues> rows;

    public CursorTable() {
        columns = new ArrayList<Column>();
        rows = new ArrayList<ContentValues>();
    }

    /**
     * Reads the cursor's current row into a new row of the table, using each column's type.
     */
    public static void addCursorRow(CursorTable table, Cursor cursor) {
        ContentValues rowData = new ContentValues();
        for (Column column : table.columns) {
            // The type is fixed per column, not read per row. Any type not listed, such as string
            // or null, is read with getString.
            switch (column.type) {
                case Cursor.FIELD_TYPE_BLOB:
                    rowData.put(column.name, cursor.getBlob(column.index));
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    rowData.put(column.name, cursor.getLong(column.index));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    rowData.put(column.name, cursor.getDouble(column.index));
                    break;
                default:
                    rowData.put(column.name, cursor.getString(column.index));
            }
        }
        table.rows.add(rowData);
    }

    /**
     * Returns the column names followed by one line per row, values separated by " | ".
     */
    @Override
    public String toString() {
        StringBuilder table = new StringBuilder();
        // Names are separated by " | ", with a newline after the last one. With no columns the
        // output is empty even when rows exist.
        for (int i = 0; i < columns.size(); i++) {
            table.append(columns.get(i).name).append(i == columns.size() - 1 ? "\n" : " | ");
        }
        for (ContentValues content : rows) {
            for (int i = 0; i < columns.size(); i++) {
                // Values are looked up by column name. If two columns share a name, the later put
                // wins and both print the same value. A missing value appends "null".
                table.append(content.getAsString(getColumnName(i))).append(i == columns.size() - 1 ? "\n" : " | ");
            }
        }
        return table.toString();
    }

    /**
     * Get the name of the column based on index.
     *
     * @param columnIndex index of column.
     * @return name of column or null.
     */
    public String getColumnName(int columnIndex) {
        String result = null;
        if (columnIndex >= 0 && columnIndex < columns.size()) {
            result = columns.get(columnIndex).name;
        }
        return result;
    }
}
