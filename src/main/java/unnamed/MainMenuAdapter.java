/*
 * Drawer menu adapter over three row kinds, told apart by runtime type: entries, section dividers,
 * and anything else, which is drawn as a top margin. getItemViewType sorts each item into 0, 1 or
 * 2, and isEnabled, the layout choice and the binding in getView all follow that number. The
 * adapter is itself the click listener for entry rows and passes the tagged item on to
 * itemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import free.turbomaster.unblock.proxy.pro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the drawer menu: entries, divider lines and a top margin. Only entries take taps, which
 * go to the item click listener.
 */
public class MainMenuAdapter extends BaseAdapter implements View.OnClickListener {
    private final Context context;
    private final List<DrawerMenuItem> items = new ArrayList<>();
    private DrawerMenuItemListener itemClickListener;

    public MainMenuAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(DrawerMenuItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void addItem(DrawerMenuItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DrawerMenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the number of distinct values getItemViewType returns, so the list recycles each
     * kind only into views of that kind.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        DrawerMenuItem item = items.get(position);
        if (item instanceof MenuObjectItem) {
            return 0;
        }
        // An item that is neither an entry nor a section, such as SectionMarginMenuItem, falls to
        // type 2.
        return item instanceof SectionMenuItem ? 1 : 2;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DrawerMenuItem item = items.get(position);
        int type = getItemViewType(position);
        View view = convertView;
        if (view == null) {
            int layout = type == 0 ? R.layout.item_menu_object
                    : type == 1 ? R.layout.item_menu_section : R.layout.item_menu_section_margin;
            view = View.inflate(context, layout, null);
        }
        // Only entries are bound; divider and margin rows have nothing to fill, and since
        // recycling stays within a type, an entry view never reaches them.
        if (type == 0) {
            ((TextView) view.findViewById(R.id.tv_menu_title)).setText(((MenuObjectItem) item).getTitle());
            view.setTag(item);
            view.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Taps that come before a listener is set are dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick((DrawerMenuItem) view.getTag());
        }
    }
}
