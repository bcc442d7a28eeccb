package rx.state;

import androidx.lifecycle.w_2;

/**
 * Maps a Throwable from the stream onto an error state of the family picked by kind.
 */
public final class ErrorStateConsumer implements u20.c_2 {

   // Selects which state mapping this consumer applies.
   public final int kind;
   public final w_2 mutableState;

   public ErrorStateConsumer(w_2 mutableState, int kind) {
      this.kind = kind;
      this.mutableState = mutableState;
   }

   @Override
   public final void accept(Object value) {
      w_2 state;
      Throwable error;
      String message;
      switch(this.kind) {
      case 0:
         state = this.mutableState;
         error = (Throwable)value;
         lf.e_2.n(state, "$mutableState");
         // A null localized message falls back to "Something Wrong", so no state carries a null
         // message.
         message = error.getLocalizedMessage();
         if(message == null) {
            message = "Something Wrong";
         }

         state.m(new OtpUiState.Error<>(message, 0, 2));
         state.m(new OtpUiState.Loading<>(true));
         break;
      case 1:
         state = this.mutableState;
         error = (Throwable)value;
         lf.e_2.n(state, "$mutableState");
         message = error.getLocalizedMessage();
         if(message == null) {
            message = "Something Wrong";
         }

         // Login errors post only Error, with no trailing Loading state.
         state.m(new LoginUiState.Error<>(message, 0, 2));
         break;
      default:
         state = this.mutableState;
         error = (Throwable)value;
         lf.e_2.n(state, "$mutableState");
         message = error.getLocalizedMessage();
         if(message == null) {
            message = "Something Wrong";
         }

         state.m(new RequestState.Failure<>(message, 0, null, 6));
         state.k(new RequestState.Loading<>(false, 1));
         error.printStackTrace();
         StringBuilder builder = (new StringBuilder()).append("RxExtentions : Throwable ");
         // The log line uses getMessage, not the localized text, with the same fallback.
         String rawMessage = error.getMessage();
         String logMessage = rawMessage;
         if(rawMessage == null) {
            logMessage = "Something Wrong";
         }

         u70.a_2.b.a(builder.append(logMessage).toString(), new Object[0]);
      }

   }
}
