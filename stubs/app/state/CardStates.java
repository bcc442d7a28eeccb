// Stand-in for DivKit's card state cache interface (not served here) that app/state/CardStateStore
// implements: a state per card and path, and each card's root state.
package app.state;

public interface CardStates {
    String getPairState(String cardId, String state);

    void putPairState(String cardId, String state, String value);

    String getRootState(String cardId);

    void setRootState(String cardId, String state);
}
