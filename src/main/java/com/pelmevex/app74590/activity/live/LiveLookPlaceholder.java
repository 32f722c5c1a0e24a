/*
 * Declares an empty final class with no members or behaviour.
 */
package com.pelmevex.app74590.activity.live;

public final class LiveLookPlaceholder {
}
