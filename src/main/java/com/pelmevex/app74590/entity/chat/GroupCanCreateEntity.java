package com.pelmevex.app74590.entity.chat;

/** The answer to whether a user may create a chat group. */
public class GroupCanCreateEntity {
    /** limit: members a new group takes; max: groups a user may create; now: groups the user has created. */
    public static class GroupCanCreateData {
        private int limit;
        private int max;
        private int now;

        public int getLimit() { return limit; }
        public void setLimit(int limit) { this.limit = limit; }
        public int getMax() { return max; }
        public void setMax(int max) { this.max = max; }
        public int getNow() { return now; }
        public void setNow(int now) { this.now = now; }
    }
}
