package com.pelmevex.app74590.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevex.app74590.databinding.WarningViewBinding;

/**
 * Line under a form that shows the last input warning; hidden until the first one.
 */
public class WarningView extends FrameLayout {
    private final WarningViewBinding binding;

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WarningViewBinding.inflate(LayoutInflater.from(context), this, true);
        setVisibility(View.GONE);
    }

    public void showWarning(String warning) {
        binding.warningText.setText(warning);
        setVisibility(View.VISIBLE);
    }
}
