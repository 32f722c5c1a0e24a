/*
 * Wraps a nested holder whose only content is a list of suggested user ids.
 */
package com.pelmevex.app74590.entity.pai;

import java.util.ArrayList;
import java.util.List;

/** Users suggested as friends of a user. */
public class PaiFriendChooseEntity {

    public static class PaiFriendChooseData {
        /**
         * uids starts as an empty list, not null, until setUids replaces it.
         */
        private List<Integer> uids = new ArrayList<>();

        public List<Integer> getUids() { return uids; }
        public void setUids(List<Integer> uids) { this.uids = uids; }
    }
}
