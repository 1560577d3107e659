/*
 * Generic base adapter that keeps rows in its own list and leaves getView to subclasses, which use
 * getAdapterContext and getLayoutRes to build each row.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over a plain list of items; subclasses inflate getLayoutRes() for each row.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    private final Context context;
    private final int layoutRes;
    private final List<T> items = new ArrayList<>();

    public ItemListAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public Context getAdapterContext() {
        return context;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends instead of replacing, so to swap contents call clear first; two setData calls of 3
     * items give a count of 6.
     */
    public void setData(Collection<T> data) {
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are positions, so they change whenever items are cleared or reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
