// Stand-in for an ad SDK's internal action type (not served here) that app/callbacks' ActionHandler
// and ActionConsumer pass on to their functions.
package app.action;

public class Action {
}
