/*
 * Cursor adapter that creates list rows and drop-down rows by inflating layout resources;
 * subclasses still supply bindView, which maps cursor data onto those rows.
 */
package unnamed;

import androidx.cursoradapter.widget.CursorAdapter;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutCursorAdapter extends CursorAdapter {
    public int layoutId;
    public int dropdownLayoutId;
    public LayoutInflater inflater;

    @Deprecated
    public LayoutCursorAdapter(Context from, int itemLayout, Cursor cursor, boolean autoRequery) {
        super(from, cursor, autoRequery);
        // Both row kinds start from the same layout; dropdownLayoutId is a public field, so
        // drop-down rows can be given another layout afterwards.
        this.layoutId = (this.dropdownLayoutId = itemLayout);
        this.inflater = ((LayoutInflater) from.getSystemService("layout_inflater"));
    }

    @Override
    public View newView(Context from, Cursor cursor, ViewGroup parent) {
        // Passing parent with attach set to false gives the row the parent's layout params without
        // adding it, since the adapter's list adds it later.
        return this.inflater.inflate(this.layoutId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return this.inflater.inflate(this.dropdownLayoutId, parent, false);
    }
}
