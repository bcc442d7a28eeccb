package feedback;

/**
 * The answers of one ad-feedback form, sent by AdFeedbackTask.
 */
public class FeedbackData {
    public String sex;
    public String age;
    public String reason;
    public String offerId;
    /** How long the ad had played when the feedback was given. */
    public String watchTime;
}
