/*
 * A self-typed fluent builder whose setters return T, so chained calls keep the subclass type.
 * Call order matters: set the context and the other attributes, then call apply. apply runs
 * initAttributes, inflates layoutId, builds the PopupWindow and passes the inflated view to
 * initViews. showAsDropDown needs apply to have run first, because popupWindow stays null until
 * then.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: a subclass sets its content view and size in initAttributes, apply builds
 * the popup window, and initViews sets up the inflated content.
 */
public abstract class BasePopup<T extends BasePopup<T>> {
    private Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable;
    private PopupWindow popupWindow;

    public abstract void initAttributes();

    public abstract void initViews(View view, T instance);

    /**
     * The unchecked cast holds as long as each subclass names itself as T.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    /**
     * One flag sets both the window's focusability and whether it receives touches outside its
     * bounds.
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    /** Builds the popup window from the attributes. */
    public T apply() {
        // Runs first, so values it sets reach the window built below; it can override values given
        // by chained setters.
        initAttributes();
        // Inflated without a parent, so the layout's root size is not applied; the width and
        // height fields size the window instead.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, width, height, focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        initViews(view, self());
        return self();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Does nothing before apply, when no window exists yet.
     */
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
