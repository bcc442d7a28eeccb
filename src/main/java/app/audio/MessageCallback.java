/*
 * Single-method callback that receives one string message.
 */
package app.audio;

public interface MessageCallback {
    void onMessage(String o);
}
