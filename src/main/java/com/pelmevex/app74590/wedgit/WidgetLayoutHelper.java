package com.pelmevex.app74590.wedgit;

/**
 * A final class with no members; it adds no behavior or methods.
 */
public final class WidgetLayoutHelper {
}
