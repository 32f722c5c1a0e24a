/*
 * Joins the home fragment base with ScrollableHelper's scrollable-container contract.
 */
package com.pelmevex.app74590.base;

import com.pelmevex.app74590.myscrolllayout.ScrollableHelper;

public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {
}
