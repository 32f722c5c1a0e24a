/*
 * Keeps one Delegate in a plain field of the shared INSTANCE; callers fetch it with getDelegate,
 * build an AdapterHolder through createAdapter, then fill or empty an adapter with addData or
 * cleanData.
 */
package adapterprovider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/** Lets the base library build module lists with the app's delegate adapter (set by MyApplication). */
public class DelegateAdapterProvider {
    public static final DelegateAdapterProvider INSTANCE = new DelegateAdapterProvider();
    /**
     * Null until setDelegate is called, so getDelegate returns null before then; a later call
     * replaces the earlier delegate.
     */
    private Delegate delegate;

    public interface Delegate {
        @NonNull
        AdapterHolder createAdapter(@NonNull Context context, @NonNull RecyclerView.RecycledViewPool viewPool, @NonNull VirtualLayoutManager layoutManager);

        void addData(@NonNull RecyclerView.Adapter<?> adapter, @NonNull List<ModuleItemEntity> moduleDataList);

        void cleanData(@NonNull RecyclerView.Adapter<?> adapter);
    }

    public void setDelegate(Delegate delegate) { this.delegate = delegate; }
    public Delegate getDelegate() { return delegate; }
}
