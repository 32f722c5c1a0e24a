/*
 * Declares an empty final class with no members.
 */
package com.pelmevex.app74590.util;

public final class SpareUtils {
}
