// Stand-in for an ad SDK's internal callback marker (not served here) that
// app/mraid/view/WebViewHolder implements.
package app.listeners;

public interface Callback {
}
