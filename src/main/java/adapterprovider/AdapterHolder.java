/*
 * Both references are final, set once in the constructor and returned as they are by the getters,
 * with no copying or null checks.
 */
package adapterprovider;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A module list's delegate adapter with the sub-adapters it holds. */
public class AdapterHolder {
    private final RecyclerView.Adapter<?> adapter;
    private final List<?> adapters;

    public AdapterHolder(RecyclerView.Adapter<?> adapter, List<?> adapters) {
        this.adapter = adapter;
        this.adapters = adapters;
    }

    public RecyclerView.Adapter<?> getAdapter() { return adapter; }
    public List<?> getAdapters() { return adapters; }
}
