package billing;

/**
 * Stand-in for the payment service (the Alipay / WeChat Pay SDKs, a billing service that can't be had
 * here). It answers every payment unpaid (6001, not completed); only a test's own call to
 * {@link #setAnswerForTest} makes it answer otherwise.
 */
public final class PayClient {
    public static final int PAID = 9000;
    public static final int UNPAID = 6001;
    private static int answer = UNPAID;

    /** Pays the order: the service's result code. */
    public static int pay(int orderId) {
        return answer;
    }

    /** Tests only: the result code that the next payments get. */
    public static void setAnswerForTest(int code) {
        answer = code;
    }

    private PayClient() {}
}
