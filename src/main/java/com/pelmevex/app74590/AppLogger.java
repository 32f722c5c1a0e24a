/*
 * Declares a final class that has no fields or methods.
 */
package com.pelmevex.app74590;

public final class AppLogger {
}
