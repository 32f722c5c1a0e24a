package com.qianfanyun.base.base;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;
import debug.DebugFunction;
import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.LoadingView;

/**
 * Base of the app's screens. onCreate runs the hooks in this order: setupWindow, setAppTheme,
 * (the platform's onCreate), configure, initStatusBar, init, initContent, initData. mLoadingView is the
 * loading/empty/failed panel, laid over the content when a state is shown.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public LoadingView mLoadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        setupWindow();
        setAppTheme();
        super.onCreate(savedInstanceState);
        mLoadingView = new LoadingView(this);
        configure();
        initStatusBar();
        init(savedInstanceState);
        initContent(savedInstanceState);
        initData();
    }

    protected void setupWindow() {
    }

    protected void setAppTheme() {
    }

    protected void configure() {
    }

    protected void initStatusBar() {
    }

    protected void init(Bundle savedInstanceState) {
    }

    protected void initContent(Bundle savedInstanceState) {
    }

    /** Loads the screen's data once its views are set up. */
    protected void initData() {
    }

    /** Views the base adds over a binding layout (none here). */
    public void initExtraViews() {
    }

    public void addExtraView() {
        initExtraViews();
    }

    /** Swipe-to-go-back: back is the platform's back here. */
    public void setSlideBack() {
    }

    public void setSlideBack(SwipePanel.OnFullSwipeListener listener) {
    }

    /** The screen's entries of the debug menu (shown in debug builds). */
    protected final List<DebugFunction> debugFunctions = new ArrayList<>();

    public void addDebugFunction(DebugFunction function) {
        debugFunctions.add(function);
    }

    public void setSlidrCanBack() {
    }

    public void setStatusBarIconDark(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public void setBarStatus(boolean dark) {
        setStatusBarIconDark(dark);
    }

    /** Shows the screen's title in the given view, unless it already has one. */
    public void setUniversalTitle(TextView titleView) {
        if (titleView != null && titleView.getText().length() == 0 && getTitle() != null) {
            titleView.setText(getTitle());
        }
    }

    /** A toolbar with a back button and a title. */
    public void setBaseBackToolbar(Toolbar toolbar, String title) {
        if (toolbar == null) {
            return;
        }
        toolbar.setContentInsetsAbsolute(0, 0);
        if (toolbar.findViewById(R.id.tv_toolbar_title) == null) {
            toolbar.setTitle(title); // a bar with its own title view shows the title there (setUniversalTitle)
        }
        setTitle(title);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void loadRootFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Opens the main screen (the launcher's start chain) and closes this one. */
    public void backToMain() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null && isTaskRoot()) {
            startActivity(intent);
        }
        finish();
    }

    public void finishAndGoToMain() {
        backToMain();
    }

}
