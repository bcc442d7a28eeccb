package rx.state;

import androidx.lifecycle.w_2;

import resource.Resource;

/**
 * Maps each emitted Resource onto the held state. Kind picks the family: 0 OtpUiState, 1
 * LoginUiState, any other RequestState.
 */
public final class MutableStateConsumer implements u20.c_2 {

   // Selects which state mapping this consumer applies.
   public final int kind;
   public final w_2 mutableState;

   public MutableStateConsumer(w_2 mutableState, int kind) {
      this.kind = kind;
      this.mutableState = mutableState;
   }

   @Override
   public final void accept(Object value) {
      w_2 state;
      Resource resource;
      switch(this.kind) {
      case 0:
         state = this.mutableState;
         resource = (Resource)value;
         lf.e_2.n(state, "$mutableState");
         // Success and Error post their result first and Loading(true) last. Any other subtype, or
         // null (instanceof fails on null), posts nothing here.
         if(resource instanceof Resource.Success) {
            state.m(new OtpUiState.Success<>(((Resource.Success)resource).data));
            state.m(new OtpUiState.Loading<>(true));
         } else if(resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error)resource;
            int code = error.code;
            // 4015 is reported through its own state
            if(code == 4015) {
               state.m(new OtpUiState.SpecialError<>(error.data, code));
            } else {
               state.m(new OtpUiState.Error<>(error.data, code));
            }

            state.m(new OtpUiState.Loading<>(true));
         }
         break;
      case 1:
         state = this.mutableState;
         resource = (Resource)value;
         lf.e_2.n(state, "$mutableState");
         // In this branch the result goes through m but the trailing Loading(false) goes through
         // k. Case 0 uses m for both.
         if(resource instanceof Resource.Success) {
            state.m(new LoginUiState.Success<>(((Resource.Success)resource).data));
            state.k(new LoginUiState.Loading<>(false, 1));
         } else if(resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error)resource;
            state.m(new LoginUiState.Error<>(error.data, error.code));
            state.k(new LoginUiState.Loading<>(false, 1));
         } else if(resource instanceof Resource.Loading) {
            Resource.Loading loading = (Resource.Loading)resource;
            state.m(new LoginUiState.Progress<>(loading.code, loading.data));
            state.k(new LoginUiState.Loading<>(false, 1));
         }
         break;
      default:
         state = this.mutableState;
         resource = (Resource)value;
         lf.e_2.n(state, "$mutableState");
         // Here every input, even null or an unknown subtype, posts a Success or Failure, then
         // Loading(false), then a log line.
         if(resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success)resource;
            state.m(new RequestState.Success<>(success.data, success.code));
            state.k(new RequestState.Loading<>(false, 1));
            u70.a_2.b.a("RxExtentions : OnSuccess", new Object[0]);
         } else if(resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error)resource;
            state.m(new RequestState.Failure<>(error.data, error.code, error.cause));
            state.k(new RequestState.Loading<>(false, 1));
            u70.a_2.b.a("RxExtentions : OnFailure", new Object[0]);
         } else if(resource instanceof Resource.Loading) {
            // A Loading resource becomes a Failure with code 70 and is logged as NoInternet.
            state.m(new RequestState.Failure<>(((Resource.Loading)resource).data, 70, null, 4));
            state.k(new RequestState.Loading<>(false, 1));
            u70.a_2.b.a("RxExtentions : NoInternet", new Object[0]);
         } else {
            state.m(new RequestState.Failure<>("Else Error on RxExtensions.kt ", 0, null, 6));
            state.k(new RequestState.Loading<>(false, 1));
            u70.a_2.b.a("RxExtentions : Else", new Object[0]);
         }
      }

   }
}
