/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.pelmevex.app74590.newforum.callback;

public interface GetPostItemCallback {

}
