package com.qianfanyun.base.wedgit.freecopy;

/** A text's copy selection that is open (the chat keeps them, to close them all once a copy was made). */
public interface FreeCopyHelper {
    /** Closes the selection: its highlight goes. */
    void dismiss();
}
