package event;

/** The review status of the signed-in user's dating profile, as a profile page learnt it. */
public class JoinStatusEvent {
    private final int reviewStatus;

    public JoinStatusEvent(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }
}
