package com.pelmevex.app74590.fragment.pai.adapter;

import android.content.Context;

/** The newest items of everyone (pai/dynamic), loaded when the adapter is made; a tap opens the item. */
public class PaiCustomFragment_New_Adapter extends PaiFriendAdapter {
    public PaiCustomFragment_New_Adapter(Context context) {
        super(context, true);
    }
}
