/*
 * RxJava consumer that maps a Resource result onto a MutableLiveData state. Kind selects
 * OtpUiState (0), LoginUiState (1) or RequestState (any other value). Each branch tests the
 * Resource subtype with instanceof, copies its data and codes into the matching state, then sets a
 * loading state as well. Kind 0 handles only Success and Error, and kind 1 handles Success, Error
 * and Loading. Other subtypes, and null, produce no update in those two kinds. The default branch
 * maps every input, unknown subtypes and null included, to some RequestState.
 */
package rx.state;

import androidx.lifecycle.MutableLiveData;

import rx.state.Resource;

public final class MutableStateConsumer implements io.reactivex.functions.Consumer {

   // Selects which state mapping this consumer applies.
   public final int kind;
   public final MutableLiveData mutableState;

   public MutableStateConsumer(MutableLiveData mutableState, int kind) {
      this.kind = kind;
      this.mutableState = mutableState;
   }

   @Override
   public final void accept(Object value) {
      MutableLiveData state;
      Resource resource;
      switch(this.kind) {
      case 0:
         state = this.mutableState;
         resource = (Resource)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$mutableState");
         // In kind 0, Loading(true) follows the result on both Success and Error, so it ends up as
         // the current value.
         if(resource instanceof Resource.Success) {
            state.setValue(new OtpUiState.Success<>(((Resource.Success)resource).data));
            state.setValue(new OtpUiState.Loading<>(true));
         } else if(resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error)resource;
            // For example, code 4015 yields SpecialError(data, 4015) and code 500 yields
            // Error(data, 500); both states carry the code.
            int code = error.code;
            // 4015 is reported through its own state
            if(code == 4015) {
               state.setValue(new OtpUiState.SpecialError<>(error.data, code));
            } else {
               state.setValue(new OtpUiState.Error<>(error.data, code));
            }

            state.setValue(new OtpUiState.Loading<>(true));
         }
         break;
      case 1:
         state = this.mutableState;
         resource = (Resource)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$mutableState");
         if(resource instanceof Resource.Success) {
            state.setValue(new LoginUiState.Success<>(((Resource.Success)resource).data));
            // Kind 1 follows each result with a posted Loading(false, 1), which reaches the main
            // thread later instead of at once.
            state.postValue(new LoginUiState.Loading<>(false, 1));
         } else if(resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error)resource;
            state.setValue(new LoginUiState.Error<>(error.data, error.code, error.errorCode));
            state.postValue(new LoginUiState.Loading<>(false, 1));
         } else if(resource instanceof Resource.Loading) {
            Resource.Loading loading = (Resource.Loading)resource;
            // A Resource.Loading becomes a Progress state carrying its code and data, not a
            // loading flag.
            state.setValue(new LoginUiState.Progress<>(loading.code, loading.data));
            state.postValue(new LoginUiState.Loading<>(false, 1));
         }
         break;
      default:
         state = this.mutableState;
         resource = (Resource)value;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "$mutableState");
         if(resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success)resource;
            // Success keeps its code alongside the data; the Failure below also carries the
            // error's cause.
            state.setValue(new RequestState.Success<>(success.data, success.code));
            state.postValue(new RequestState.Loading<>(false, 1));
            timber.log.Timber.d("RxExtentions : OnSuccess", new Object[0]);
         } else if(resource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error)resource;
            state.setValue(new RequestState.Failure<>(error.data, error.code, error.cause));
            state.postValue(new RequestState.Loading<>(false, 1));
            timber.log.Timber.d("RxExtentions : OnFailure", new Object[0]);
         } else if(resource instanceof Resource.Loading) {
            // A Resource.Loading is reported as a Failure with code 70 and its data as the
            // message, and is logged as NoInternet.
            state.setValue(new RequestState.Failure<>(((Resource.Loading)resource).data, 70, null, 4));
            state.postValue(new RequestState.Loading<>(false, 1));
            timber.log.Timber.d("RxExtentions : NoInternet", new Object[0]);
         } else {
            // Any other value lands here with a fixed message and code 0; null does too, because
            // instanceof is false for null.
            state.setValue(new RequestState.Failure<>("Else Error on RxExtensions.kt ", 0, null, 6));
            state.postValue(new RequestState.Loading<>(false, 1));
            timber.log.Timber.d("RxExtentions : Else", new Object[0]);
         }
      }

   }
}
