package delegate;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module_delegate_adapter.BaseQfDelegateAdapter;

/**
 * A module list whose modules can ask it to drop a user (e.g. one just followed) from every module
 * that shows them.
 */
public abstract class ModuleDelegateAdapter extends BaseQfDelegateAdapter {

    public ModuleDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    public abstract void deleteUserWithId(int uid);
}
