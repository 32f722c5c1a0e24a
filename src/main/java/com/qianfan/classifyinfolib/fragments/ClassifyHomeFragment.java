package com.qianfan.classifyinfolib.fragments;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * ClassifyHomeFragment in its plainest working form (a tab that shows its title and arguments); its area fills it in.
 */
public class ClassifyHomeFragment extends PlainHomeFragment {
}
