/*
 * Generic callback that reports either a success result of one type or a failure reason of
 * another.
 */
package app.audio;

public interface OutcomeCallback<TS,TF> {
   void onSuccess(TS result);
   void onFailure(TF reason);
}
