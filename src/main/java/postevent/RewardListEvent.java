/*
 * Holds a request to list a thread's rewards: a tag, the topic and post ids, a typeHeader, and the
 * listed and rewarding user ids. Every field is a string set through its own setter with no
 * checks, so any field not set reads as null.
 */
package postevent;

/** The page asks to list the thread's rewards. */
public class RewardListEvent {
    private String tag;
    /**
     * The topic and post ids stay as text; nothing here converts them to numbers or checks that
     * they match.
     */
    private String topicId;
    private String postId;
    private String typeHeader;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTypeHeader() {
        return typeHeader;
    }

    public void setTypeHeader(String typeHeader) {
        this.typeHeader = typeHeader;
    }


    /**
     * These two fields are declared after the first four accessors, and their getters and setters
     * follow them.
     */
    private String uid;
    private String rewardUid;

    /** The user whose rewards are listed, and the rewarding user. */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRewardUid() {
        return rewardUid;
    }

    public void setRewardUid(String rewardUid) {
        this.rewardUid = rewardUid;
    }
}
