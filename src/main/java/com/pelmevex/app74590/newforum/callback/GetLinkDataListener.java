/*
 * A callback interface with a single no-argument getLink method.
 */
package com.pelmevex.app74590.newforum.callback;

public interface GetLinkDataListener {
     void getLink();
}
