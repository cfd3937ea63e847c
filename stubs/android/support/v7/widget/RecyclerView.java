package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Stand-in for the support library's RecyclerView: the framework's GridView does the work.
 */
public class RecyclerView extends GridView {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layout) {
        setNumColumns(layout.columns);
    }

    public void setAdapter(a_2 adapter) {
        super.setAdapter(adapter);
        adapter.a(this);
    }

    /** The adapter: a() the count, a(ViewGroup, int) a new holder, a(u, int) binds one. */
    public abstract static class a_2 extends BaseAdapter {
        public abstract int a();

        public abstract u a(ViewGroup parent, int viewType);

        public abstract void a(u holder, int position);

        /** Attached to a RecyclerView. */
        public void a(RecyclerView recyclerView) {
        }

        /** The item at this position was removed. */
        public void c(int position) {
            notifyDataSetChanged();
        }

        /** Every item changed. */
        public void c() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            u holder = a(parent, 0);
            a(holder, position);
            return holder.itemView;
        }
    }

    /** The holder of one item's view. */
    public static class u {
        final View itemView;

        public u(View itemView) {
            this.itemView = itemView;
        }
    }
}
