/*
 * Passes messageInfo, key and value to l_2.n, then calls c() on message.a(replyInfo).
 */
package ad.view2;

public final class ReplyHelper {

    public static void putBooleanAndReply(com.adcolony.sdk.x_2 messageInfo, String key, boolean value, com.adcolony.sdk.z_2 message, com.adcolony.sdk.x_2 replyInfo) {
        com.adcolony.sdk.l_2.n(messageInfo, key, value);
        message.a(replyInfo).c();
    }

}
