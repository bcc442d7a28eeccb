/*
 * RxJava error consumer that turns a Throwable into a failure state on a MutableLiveData. Kind
 * chooses the state family: 0 for OtpUiState, 1 for LoginUiState, and any other value for
 * RequestState. Each branch null-checks the captured LiveData first. It then uses the throwable's
 * localized message, or "Something Wrong" when that message is null.
 */
package rx.state;

import androidx.lifecycle.MutableLiveData;

public final class ErrorStateConsumer implements io.reactivex.functions.Consumer {

   // Selects which state mapping this consumer applies.
   public final int kind;
   public final MutableLiveData mutableState;

   public ErrorStateConsumer(MutableLiveData mutableState, int kind) {
      this.kind = kind;
      this.mutableState = mutableState;
   }

   @Override
   public final void accept(Object value) {
      MutableLiveData state;
      Throwable error;
      String message;
      switch(this.kind) {
      case 0:
         state = this.mutableState;
         error = (Throwable)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$mutableState");
         message = error.getLocalizedMessage();
         if(message == null) {
            message = "Something Wrong";
         }

         // Both values are set synchronously, so Loading(true) replaces the Error as the current
         // value right after it.
         state.setValue(new OtpUiState.Error<>(message, 0, 2));
         state.setValue(new OtpUiState.Loading<>(true));
         break;
      case 1:
         state = this.mutableState;
         error = (Throwable)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$mutableState");
         message = error.getLocalizedMessage();
         if(message == null) {
            message = "Something Wrong";
         }

         // Kind 1 sets only the Error and leaves any earlier loading state unchanged.
         state.setValue(new LoginUiState.Error<>(message, 0, 2));
         break;
      default:
         state = this.mutableState;
         error = (Throwable)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$mutableState");
         message = error.getLocalizedMessage();
         if(message == null) {
            message = "Something Wrong";
         }

         state.setValue(new RequestState.Failure<>(message, 0, null, 6));
         // postValue queues Loading(false) for the main thread, so it arrives after the Failure
         // set just above.
         state.postValue(new RequestState.Loading<>(false, 1));
         error.printStackTrace();
         StringBuilder builder = (new StringBuilder()).append("RxExtentions : Throwable ");
         // The log uses getMessage rather than getLocalizedMessage, with the same fallback. For
         // example, a null message logs "RxExtentions : Throwable Something Wrong".
         String rawMessage = error.getMessage();
         String logMessage = rawMessage;
         if(rawMessage == null) {
            logMessage = "Something Wrong";
         }

         timber.log.Timber.d(builder.append(logMessage).toString(), new Object[0]);
      }

   }
}
