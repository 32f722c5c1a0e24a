package com.qianfan.classifyinfolib.fragments;

import android.os.Bundle;

import com.pelmevex.app74590.base.PlainHomeFragment;

/**
 * ClassifyHomeFragment stays plain (a tab that shows its title and arguments): HomeModuleFragmentFactory builds it
 * with no arguments, only its module; nothing names what it lists.
 */
public class ClassifyHomeFragment extends PlainHomeFragment {
}
