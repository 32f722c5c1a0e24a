package com.pelmevex.app74590.base;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app74590.R;
import com.qianfanyun.base.base.BaseActivity;

/**
 * A screen in its plainest working form: it opens, shows its title (the screen's name) and the
 * extras that its caller put. The placeholder screens that stay (the README's
 * "Placeholders that stay") extend it.
 */
public abstract class PlainScreenActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_plain_screen);
        setTitle(plainTitle(this, getClass()));
        ((TextView) findViewById(R.id.tv_plain_title)).setText(getTitle());
        StringBuilder extras = new StringBuilder();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.append(key).append(" = ").append(bundle.get(key)).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_plain_extras)).setText(extras);
        findViewById(R.id.tv_plain_back).setOnClickListener(v -> finish());
    }

    /** The screen's name as res/values/plain.xml gives it (plain_title_ and the class's name), else the class's name. */
    public static String plainTitle(android.content.Context context, Class<?> screen) {
        int id = context.getResources().getIdentifier("plain_title_" + screen.getSimpleName(), "string", context.getPackageName());
        return id != 0 ? context.getString(id) : screen.getSimpleName();
    }
}
