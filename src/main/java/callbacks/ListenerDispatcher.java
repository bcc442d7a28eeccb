/*
 * Routes callbacks from RxJava, activity-result launchers, LiveData, fragment results, a date
 * dialog and Google Maps to one of twenty-two screens or view models. Each constructor stores a
 * numeric id and the object to act on. The `accept` and `onActivityResult` methods switch on that
 * id to choose a branch. The other callback methods ignore the id and assume one fixed target
 * type. Each branch casts `target` to the type it needs, so an instance must be registered only
 * for a callback that handles its target. The branches then either push states into that object's
 * LiveData or change its views directly.
 */
package callbacks;

import util.core.StringBuilderFactory;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import id.co.cyvaren.databinding.ActivityScanLinkWebBinding;
import id.co.cyvaren.databinding.ActivityLoyaltyDetailBinding;
import id.co.cyvaren.databinding.ActivityEditProfileBinding;

import app.common.DateFormatter;
import androidx.activity.result.ActivityResultCallback;
import app.listeners.BaseViewModel;
import app.util6.ViewExtensionsKt;
import capture.screen.MediaProjectResult;
import app.datepicker.DateDialog;
import com.hbisoft.hbrecorder.HBRecorder;
import rx.state.Resource;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.text.StringsKt;

import kotlin.Unit;

import id.co.obtedex.model.response.cctv.CctvRouteData;
import id.co.obtedex.model.response.cctv.CctvRouteListDomainModel;
import id.co.obtedex.model.response.emailvalidate.EmailValidated;
import id.co.obtedex.model.response.premium.UserIsPremiumDomainModel;
import id.co.cyvaren.R;
import id.co.cyvaren.base.BaseActivity;
import id.co.cyvaren.presentation.cctvfavorite.CctvFavoriteViewModel;
import id.co.cyvaren.presentation.cctvmaps.CctvMapsFragmentV2;
import id.co.cyvaren.presentation.cctvplayer.CctvPlayerViewModel;
import id.co.cyvaren.presentation.cctvplayer.exoplayer.CctvExoPlayerActivity;
import id.co.cyvaren.presentation.cctvplayer.videoview.CctvPlayerActivity;
import id.co.cyvaren.presentation.cctvroute.CctvRouteViewModel;
import id.co.cyvaren.presentation.editprofile.EditProfileActivity;
import id.co.cyvaren.presentation.games.GamesVM;
import id.co.cyvaren.presentation.home.HomeViewModel;
import id.co.cyvaren.presentation.solnonia.SolnoNiaFragment;
import id.co.cyvaren.presentation.linkweb.LinkWebActivity;
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;
import id.co.cyvaren.presentation.login.LoginViewModel;
import id.co.cyvaren.presentation.loyaltydetail.LoyaltyDetailActivityV2;
import id.co.cyvaren.presentation.main.MainActivity;
import id.co.cyvaren.presentation.moladin.DetailMoladinVM;
import id.co.cyvaren.presentation.moladin.maps.MoladinMapsActivity;
import id.co.cyvaren.presentation.profile.ProfileFragment;
import id.co.cyvaren.presentation.register.v2.RegisterVM;
import id.co.cyvaren.presentation.settings.SettingsViewModel;
import id.co.cyvaren.presentation.splash.SplashScreenActivity;
import id.co.cyvaren.presentation.splash.SplashScreenViewModel;
import id.co.cyvaren.presentation.subscription.SubscriptionVM;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorFactory;

import io.reactivex.functions.Consumer;

import logging.Logger2;

/**
 * One class serves many unrelated callback interfaces. The pair of `classId` and `target` fixed at
 * construction decides which code runs. A target of the wrong type for the callback it is
 * registered on fails with a ClassCastException on the first cast.
 */
public final class ListenerDispatcher implements Consumer, OnSuccessListener, ActivityResultCallback, io.reactivex.functions.BiFunction, DateDialog.OnDateChosenListener, FragmentResultListener, Observer, GoogleMap.OnMapClickListener {
    /**
     * Set once by the constructor to a value from 0 to 21. Only `accept` and `onActivityResult`
     * read it. Ids they do not list fall through to their `default` branch, which casts to
     * `SubscriptionVM` or `SplashScreenActivity` respectively.
     */
    public final int classId;
    /**
     * The screen or view model the callback acts on. Each branch casts it to the type its
     * constructor took, and `checkNotNullParameter` rejects a null target before any field of it
     * is used.
     */
    public final Object target;

    /**
     * Id 0 is read by the `accept` branch for premium status on the favourites screen.
     */
    public ListenerDispatcher(CctvFavoriteViewModel cctvFavoriteViewModel) {
        this.classId = 0;
        this.target = cctvFavoriteViewModel;
    }

    /**
     * Id 1 has no case in either switch. `onSuccess`, which ignores the id, is the callback that
     * reads a `CctvMapsFragmentV2` target.
     */
    public ListenerDispatcher(CctvMapsFragmentV2 cctvMapsFragmentV2) {
        this.classId = 1;
        this.target = cctvMapsFragmentV2;
    }

    /**
     * Id 2 selects the `accept` branch that posts premium status to the player view model.
     */
    public ListenerDispatcher(CctvPlayerViewModel cctvPlayerViewModel) {
        this.classId = 2;
        this.target = cctvPlayerViewModel;
    }

    /**
     * Id 3 selects the `onActivityResult` branch that starts screen recording from a media
     * projection result.
     */
    public ListenerDispatcher(CctvExoPlayerActivity cctvExoPlayerActivity) {
        this.classId = 3;
        this.target = cctvExoPlayerActivity;
    }

    public ListenerDispatcher(CctvPlayerActivity cctvPlayerActivity) {
        this.classId = 4;
        this.target = cctvPlayerActivity;
    }

    /**
     * Id 5 pairs with `apply`, which combines premium and route results for this view model.
     */
    public ListenerDispatcher(CctvRouteViewModel cctvRouteViewModel) {
        this.classId = 5;
        this.target = cctvRouteViewModel;
    }

    /**
     * Id 6 pairs with `onDateChosen`, which writes the chosen birth date into the edit-profile
     * form.
     */
    public ListenerDispatcher(EditProfileActivity editProfileActivity) {
        this.classId = 6;
        this.target = editProfileActivity;
    }

    public ListenerDispatcher(GamesVM gamesVM) {
        this.classId = 7;
        this.target = gamesVM;
    }

    public ListenerDispatcher(HomeViewModel homeViewModel) {
        this.classId = 8;
        this.target = homeViewModel;
    }

    /**
     * Id 9 pairs with `onFragmentResult`.
     */
    public ListenerDispatcher(SolnoNiaFragment solnoNiaFragment) {
        this.classId = 9;
        this.target = solnoNiaFragment;
    }

    public ListenerDispatcher(LinkWebActivity linkWebActivity) {
        this.classId = 10;
        this.target = linkWebActivity;
    }

    /**
     * Id 11 pairs with `onChanged`, which toggles scanning and the flash icon.
     */
    public ListenerDispatcher(ScanLinkWebActivity scanLinkWebActivity) {
        this.classId = 11;
        this.target = scanLinkWebActivity;
    }

    public ListenerDispatcher(LoginViewModel loginViewModel) {
        this.classId = 12;
        this.target = loginViewModel;
    }

    public ListenerDispatcher(LoyaltyDetailActivityV2 loyaltyDetailActivityV2) {
        this.classId = 13;
        this.target = loyaltyDetailActivityV2;
    }

    public ListenerDispatcher(MainActivity mainActivity) {
        this.classId = 14;
        this.target = mainActivity;
    }

    public ListenerDispatcher(DetailMoladinVM detailMoladinVM) {
        this.classId = 15;
        this.target = detailMoladinVM;
    }

    /**
     * Id 16 pairs with `onMapClick`.
     */
    public ListenerDispatcher(MoladinMapsActivity moladinMapsActivity) {
        this.classId = 16;
        this.target = moladinMapsActivity;
    }

    public ListenerDispatcher(RegisterVM registerVM) {
        this.classId = 17;
        this.target = registerVM;
    }

    public ListenerDispatcher(SettingsViewModel settingsViewModel) {
        this.classId = 18;
        this.target = settingsViewModel;
    }

    public ListenerDispatcher(SplashScreenActivity splashScreenActivity) {
        this.classId = 19;
        this.target = splashScreenActivity;
    }

    public ListenerDispatcher(SplashScreenViewModel splashScreenViewModel) {
        this.classId = 20;
        this.target = splashScreenViewModel;
    }

    /**
     * Id 21 has no explicit case and is handled by the `default` branch of `accept`.
     */
    public ListenerDispatcher(SubscriptionVM subscriptionVM) {
        this.classId = 21;
        this.target = subscriptionVM;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Declared outside the switch so both exits of case 17 can assign and publish the same
        // variable.
        RegisterVM.RegisterState emailValidate;
        switch (this.classId) {
            // Any Resource that is not Success, such as Loading or Error, is shown as a
            // non-premium user, so the screen always receives an `OnUpdateStatus`.
            case 0:
                CctvFavoriteViewModel cctvFavoriteViewModel = (CctvFavoriteViewModel) this.target;
                Resource favoriteResource = (Resource) obj;
                Intrinsics.checkNotNullParameter(cctvFavoriteViewModel, "this$0");
                if (favoriteResource instanceof Resource.Success) {
                    UserIsPremiumDomainModel userIsPremiumDomainModel = (UserIsPremiumDomainModel) ((Resource.Success) favoriteResource).data;
                    cctvFavoriteViewModel.getState().setValue(new CctvFavoriteViewModel.CctvFavoriteEvent.OnUpdateStatus(userIsPremiumDomainModel.isPremium()));
                } else {
                    cctvFavoriteViewModel.getState().setValue(new CctvFavoriteViewModel.CctvFavoriteEvent.OnUpdateStatus(false));
                }
                return;
            // Publishes the premium flag first and then the `Dismissed` state. A non-Success
            // result takes the same path with the flag forced to false.
            case 2:
                CctvPlayerViewModel cctvPlayerViewModel = (CctvPlayerViewModel) this.target;
                Resource premiumResource = (Resource) obj;
                Intrinsics.checkNotNullParameter(cctvPlayerViewModel, "this$0");
                if (premiumResource instanceof Resource.Success) {
                    UserIsPremiumDomainModel playerPremiumModel = (UserIsPremiumDomainModel) ((Resource.Success) premiumResource).data;
                    boolean isPremium = playerPremiumModel.isPremium();
                    cctvPlayerViewModel.getViewState().setValue(new CctvPlayerViewModel.ViewState.IsPremium(isPremium));
                    cctvPlayerViewModel.getViewState().setValue(CctvPlayerViewModel.ViewState.Dismissed.INSTANCE);
                    cctvPlayerViewModel.getViewState().setValue(CctvPlayerViewModel.ViewState.Dismissed.INSTANCE);
                    cctvPlayerViewModel.getViewState().setValue(CctvPlayerViewModel.ViewState.Dismissed.INSTANCE);
                    return;
                }
                cctvPlayerViewModel.getViewState().setValue(new CctvPlayerViewModel.ViewState.IsPremium(false));
                cctvPlayerViewModel.getViewState().setValue(CctvPlayerViewModel.ViewState.Dismissed.INSTANCE);
                cctvPlayerViewModel.getViewState().setValue(CctvPlayerViewModel.ViewState.Dismissed.INSTANCE);
                cctvPlayerViewModel.getViewState().setValue(CctvPlayerViewModel.ViewState.Dismissed.INSTANCE);
                return;
            // Loading, Error and Success each end in a `GamesVM.State`. A Resource of any other
            // subtype is ignored. Loading also posts `ShowConnections`, and Error also posts a
            // toast with the error message.
            case 7:
                GamesVM gamesVM = (GamesVM) this.target;
                Resource gamesResource = (Resource) obj;
                Intrinsics.checkNotNullParameter(gamesVM, "this$0");
                if (gamesResource instanceof Resource.Loading) {
                    gamesVM.postState(BaseViewModel.ViewState.ShowConnections.INSTANCE);
                    Resource.Loading loading = (Resource.Loading) gamesResource;
                    gamesVM.get_state().setValue(new GamesVM.State.OnFailed(loading.code, loading.message));
                    return;
                } else if (gamesResource instanceof Resource.Error) {
                    Resource.Error error = (Resource.Error) gamesResource;
                    gamesVM.postState(new BaseViewModel.ViewState.ShowToast(error.message));
                    gamesVM.get_state().setValue(new GamesVM.State.OnFailed(error.code, error.message));
                    return;
                } else if (gamesResource instanceof Resource.Success) {
                    // The Success payload is cast straight to a `List` and handed over without
                    // checks. A payload that is not a List throws here.
                    List list = (List) ((Resource.Success) gamesResource).data;
                    gamesVM.get_state().setValue(new GamesVM.State.OnSuccessData(list));
                    return;
                } else {
                    return;
                }
            // `HideLoading` is posted before the outcome is inspected, so every emission clears
            // the loading state. Only Success with a true payload loads an interstitial. Error
            // does nothing more.
            case 8:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                Resource homeResource = (Resource) obj;
                Intrinsics.checkNotNullParameter(homeViewModel, "this$0");
                homeViewModel.postState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                if (homeResource instanceof Resource.Success) {
                    Boolean bool = (Boolean) ((Resource.Success) homeResource).data;
                    if (bool.booleanValue()) {
                        homeViewModel.loadInterstitial();
                        return;
                    }
                    return;
                } else if (homeResource instanceof Resource.Loading) {
                    homeViewModel.postState(BaseViewModel.ViewState.ShowConnections.INSTANCE);
                    return;
                } else {
                    boolean isError = homeResource instanceof Resource.Error;
                    return;
                }
            // The error's content is not read. Because `MutableLiveData.setValue` on the main
            // thread dispatches at once, active observers see `Completed` and then `Reset`. An
            // observer that is inactive at that moment later receives only `Reset`.
            case 12:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Throwable loginError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                loginViewModel.postState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                loginViewModel.getUiState().setValue(LoginViewModel.LoginState.Completed.INSTANCE);
                loginViewModel.getUiState().setValue(LoginViewModel.LoginState.Reset.INSTANCE);
                return;
            // `submitSucceeded` is false for Loading and Error and true only for Success. Another
            // Resource subtype leaves the flag and the loading state unchanged.
            case 15:
                DetailMoladinVM detailMoladinVM = (DetailMoladinVM) this.target;
                Resource submitResource = (Resource) obj;
                Intrinsics.checkNotNullParameter(detailMoladinVM, "this$0");
                if (submitResource instanceof Resource.Loading) {
                    detailMoladinVM.getSubmitSucceeded().setValue(Boolean.FALSE);
                    detailMoladinVM.postState(BaseViewModel.ViewState.Loading.INSTANCE);
                } else if (submitResource instanceof Resource.Error) {
                    detailMoladinVM.getSubmitSucceeded().setValue(Boolean.FALSE);
                    detailMoladinVM.postState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                    detailMoladinVM.postState(new BaseViewModel.ViewState.ShowToast(((Resource.Error) submitResource).message));
                } else if (submitResource instanceof Resource.Success) {
                    detailMoladinVM.getSubmitSucceeded().setValue(Boolean.TRUE);
                    detailMoladinVM.postState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                    detailMoladinVM.postState(new BaseViewModel.ViewState.ShowToast("Submit form success"));
                }
                return;
            // A non-Success result is published as `EmailValidate(false)`, the same value as a
            // successful check of an unregistered email. Observers cannot tell the two apart.
            case 17:
                RegisterVM registerVM = (RegisterVM) this.target;
                Resource emailResource = (Resource) obj;
                Intrinsics.checkNotNullParameter(registerVM, "this$0");
                if (emailResource instanceof Resource.Success) {
                    boolean isEmailRegistered = ((EmailValidated) ((Resource.Success) emailResource).data).isEmailRegistered();
                    emailValidate = new RegisterVM.RegisterState.EmailValidate(isEmailRegistered);
                    ((androidx.lifecycle.MutableLiveData) registerVM.getState()).setValue(emailValidate);
                    return;
                }
                emailValidate = new RegisterVM.RegisterState.EmailValidate(false);
                ((androidx.lifecycle.MutableLiveData) registerVM.getState()).setValue(emailValidate);
                return;
            // Hides the loading state and toasts the error text. The stack trace is also printed.
            case 18:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.target;
                Throwable settingsError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                settingsViewModel.postState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                String message = settingsError.getMessage();
                // A Throwable whose `getMessage()` is null, for example a bare
                // `NullPointerException()`, shows "Something error". Otherwise the message itself
                // is shown.
                settingsViewModel.postState(new BaseViewModel.ViewState.ShowToast(message == null ? "Something error" : message));
                settingsError.printStackTrace();
                return;
            // Any error still moves the splash flow forward through `navigateNext`.
            case 20:
                SplashScreenViewModel splashScreenViewModel = (SplashScreenViewModel) this.target;
                Throwable splashError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(splashScreenViewModel, "this$0");
                splashScreenViewModel.navigateNext();
                return;
            // Reached for id 21 and for any id without its own case. `HideLoading` is always
            // posted first. A non-Success purchase result stops there.
            default:
                SubscriptionVM subscriptionVM = (SubscriptionVM) this.target;
                Resource purchaseResource = (Resource) obj;
                Intrinsics.checkNotNullParameter(subscriptionVM, "this$0");
                subscriptionVM.postState(BaseViewModel.ViewState.HideLoading.INSTANCE);
                if (purchaseResource instanceof Resource.Success) {
                    // The Success payload must be a Boolean. `PurchaseSuccessState` is followed
                    // straight away by `IdleState`, so only observers active at that moment see
                    // the purchase result.
                    SubscriptionVM.SubscriptionState.PurchaseSuccessState purchaseSuccessState = new SubscriptionVM.SubscriptionState.PurchaseSuccessState((Boolean) ((Resource.Success) purchaseResource).data);
                    subscriptionVM.getMutableState().setValue(purchaseSuccessState);
                    subscriptionVM.getMutableState().setValue(SubscriptionVM.SubscriptionState.IdleState.INSTANCE);
                    return;
                }
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.classId) {
            // Recording starts only when the result and its `data` are both non-null. Otherwise
            // the user gets a "Recorder Failed" toast.
            case 3:
                CctvExoPlayerActivity exoPlayerActivity = (CctvExoPlayerActivity) this.target;
                MediaProjectResult mediaProjectResult = (MediaProjectResult) obj;
                Intrinsics.checkNotNullParameter(exoPlayerActivity, "this$0");
                if ((mediaProjectResult != null ? mediaProjectResult.getData() : null) != null) {
                    // The file name is a timestamp from the current time in the device's default
                    // locale. The `replace` below strips any spaces, and the colons in the time
                    // part stay in the name.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
                    String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
                    Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
                    String fileName = StringsKt.replace(format, " ", "", false);
                    // On API 29 (Android 10) and later, the output goes through MediaStore into a
                    // "Vidcam-Recorder" folder under Movies. Older releases write to that folder
                    // by file path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        // The resolver, content values and resulting Uri are kept in fields on the
                        // activity, so the activity can reach the inserted MediaStore row after
                        // this callback returns.
                        exoPlayerActivity.mediaContentResolver = exoPlayerActivity.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        exoPlayerActivity.contentValues = contentValues;
                        // The keys are MediaStore column names, and `relative_path` places the
                        // file in the Movies subfolder.
                        contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + "/Vidcam-Recorder");
                        ContentValues contentValues2 = exoPlayerActivity.contentValues;
                        if (contentValues2 != null) {
                            contentValues2.put("title", fileName);
                        }
                        ContentValues contentValues3 = exoPlayerActivity.contentValues;
                        if (contentValues3 != null) {
                            contentValues3.put("_display_name", fileName);
                        }
                        ContentValues contentValues4 = exoPlayerActivity.contentValues;
                        if (contentValues4 != null) {
                            contentValues4.put("mime_type", "video/mp4");
                        }
                        ContentResolver contentResolver = exoPlayerActivity.mediaContentResolver;
                        // The Uri is null if the resolver is null or if the insert fails. That
                        // value is still stored and passed to the recorder.
                        Uri insert = contentResolver != null ? contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, exoPlayerActivity.contentValues) : null;
                        exoPlayerActivity.mediaUri = insert;
                        HBRecorder recorderState = exoPlayerActivity.getScreenRecorder();
                        if (recorderState != null) {
                            recorderState.setFileName(fileName);
                        }
                        if (recorderState != null) {
                            // The activity is marked as recording only when a recorder exists, and
                            // this happens before the output Uri is set.
                            exoPlayerActivity.setRecording(true);
                            recorderState.setOutputUri(insert);
                        }
                    } else {
                        // Before API 29 the folder is created if missing. "Folder created" is
                        // reported only when `mkdirs` actually succeeds.
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Vidcam-Recorder");
                        if (!file.exists() && file.mkdirs()) {
                            ErrorFactory.report("Folder created");
                        }
                        HBRecorder recorderState2 = exoPlayerActivity.getScreenRecorder();
                        if (recorderState2 != null) {
                            recorderState2.setOutputPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES) + "/Vidcam-Recorder");
                        }
                    }
                    // Both API paths end here. Recording starts with the projection data and
                    // result code, and nothing happens if no recorder is available.
                    HBRecorder recorderState3 = exoPlayerActivity.getScreenRecorder();
                    if (recorderState3 != null) {
                        recorderState3.startScreenRecording(mediaProjectResult.getData(), mediaProjectResult.getCode());
                        return;
                    }
                    return;
                }
                exoPlayerActivity.showToastWithDefaults("Recorder Failed", 0);
                return;
            // `obj` is the permission result. When it is granted, screen recording starts. A
            // denial is ignored, and a null value throws in the check below.
            case 4:
                CctvPlayerActivity playerActivity = (CctvPlayerActivity) this.target;
                Boolean isGrant = (Boolean) obj;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGrant, "isGrant");
                if (isGrant.booleanValue()) {
                    playerActivity.startScreenRecording();
                    return;
                }
                return;
            // -1 is `Activity.RESULT_OK`. Any other result code, including a cancel, leaves the
            // page untouched.
            case 10:
                LinkWebActivity linkWebActivity = (LinkWebActivity) this.target;
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(linkWebActivity, "this$0");
                if (result.getResultCode() == -1) {
                    linkWebActivity.onBindHook();
                    return;
                }
                return;
            // When the launched activity returns OK, the redeem button is hidden and the
            // purchase-status text is shown. Other result codes leave both views as they are.
            case 13:
                LoyaltyDetailActivityV2 loyaltyDetailActivity = (LoyaltyDetailActivityV2) this.target;
                ActivityResult result2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(loyaltyDetailActivity, "this$0");
                if (result2.getResultCode() == -1) {
                    Button button = ((ActivityLoyaltyDetailBinding) loyaltyDetailActivity.getBinding()).btnRedeemPoint;
                    Intrinsics.checkNotNullExpressionValue(button, "binding.btnRedeemPoint");
                    ViewExtensionsKt.gone(button);
                    TextView textView = ((ActivityLoyaltyDetailBinding) loyaltyDetailActivity.getBinding()).tvStatusPurchase;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvStatusPurchase");
                    ViewExtensionsKt.visible(textView);
                    return;
                }
                return;
            // A null or empty string, or a missing profile fragment, does nothing.
            case 14:
                MainActivity mainActivity = (MainActivity) this.target;
                String str = (String) obj;
                MainActivity.Companion companion = MainActivity.Companion;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                if (str != null && str.length() > 0) {
                    ProfileFragment profileFragment = mainActivity.profileFragment;
                    if (profileFragment != null) {
                        // The token and the marker "change_msisdn" are stored on the fragment
                        // before the request. `requestPhoneChange` receives the same two values
                        // through its arguments.
                        profileFragment.pendingToken = str;
                        profileFragment.originalPhone = "change_msisdn";
                        profileFragment.requestPhoneChange(str, profileFragment.originalPhone);
                        return;
                    }
                    return;
                }
                return;
            // Reached for the splash notification-permission result and for any id without its own
            // case. Token-expiry checking runs whether or not permission is granted, so a denial
            // does not block startup.
            default:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.target;
                Boolean granted = (Boolean) obj;
                SplashScreenActivity.SplashLauncher splashLauncher = SplashScreenActivity.SplashLauncher;
                Intrinsics.checkNotNullParameter(splashScreenActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(granted, "it");
                if (granted.booleanValue()) {
                    Logger2.log("onRequestPermissionsResult(): permissions notification");
                    splashScreenActivity.getViewModel().checkTokenExpiry();
                    return;
                }
                // Toast duration 1 is `Toast.LENGTH_LONG`. The denial message is shown before the
                // token check continues.
                Toast.makeText(splashScreenActivity, splashScreenActivity.getResources().getString(R.string.error_message_post_notification), 1).show();
                splashScreenActivity.getViewModel().checkTokenExpiry();
                return;
        }
    }

    @Override // u20.b_2
    public final Object apply(Object obj, Object obj2) {
        CctvRouteViewModel cctvRouteViewModel = (CctvRouteViewModel) this.target;
        Resource premiumResource = (Resource) obj;
        Resource routeResource = (Resource) obj2;
        Intrinsics.checkNotNullParameter(cctvRouteViewModel, "this$0");
        Intrinsics.checkNotNullParameter(premiumResource, "premium");
        Intrinsics.checkNotNullParameter(routeResource, "cctvRoute");
        boolean premium;
        // Premium counts as true only for a Success whose model says so. Loading and Error both
        // count as non-premium.
        if (premiumResource instanceof Resource.Success) {
            premium = ((UserIsPremiumDomainModel) ((Resource.Success) premiumResource).data).isPremium();
        } else {
            premium = false;
        }
        if (routeResource instanceof Resource.Success) {
            // `includeStatus` receives the premium flag together with the route list, and
            // `ResultCctvRoute` carries the same flag.
            List<CctvRouteData> list = CctvRouteData.Companion.includeStatus(((CctvRouteListDomainModel) ((Resource.Success) routeResource).data).getData(), premium);
            // `postValue` may be called from a background thread and delivers on the main thread.
            // If several values are posted before delivery, only the last one arrives.
            cctvRouteViewModel.getState().postValue(new CctvRouteViewModel.State.ResultCctvRoute(list, premium));
        } else if (routeResource instanceof Resource.Error) {
            Resource.Error error = (Resource.Error) routeResource;
            cctvRouteViewModel.getState().postValue(new CctvRouteViewModel.State.OnFailedCctvRoute(error.message, error.code));
        } else if (routeResource instanceof Resource.Loading) {
            Resource.Loading loading = (Resource.Loading) routeResource;
            cctvRouteViewModel.getState().postValue(new CctvRouteViewModel.State.OnFailedCctvRoute(loading.message, loading.code));
        }
        return Unit.INSTANCE;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ScanLinkWebActivity scanLinkWebActivity = (ScanLinkWebActivity) this.target;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(scanLinkWebActivity, "this$0");
        if (num != null) {
            if (num.intValue() == 1) {
                scanLinkWebActivity.setScanning(true);
                ((ActivityScanLinkWebBinding) scanLinkWebActivity.getBinding()).flashToggle.setImageResource(R.drawable.ic_round_flash_on);
                return;
            }
            scanLinkWebActivity.setScanning(false);
            ((ActivityScanLinkWebBinding) scanLinkWebActivity.getBinding()).flashToggle.setImageResource(R.drawable.ic_round_flash_off);
        }
    }

    /**
     * Only valid for an instance built with a SolnoNiaFragment (id 9). The key and bundle are
     * ignored; any result reloads the current page.
     */
    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        SolnoNiaFragment solnoNiaFragment = (SolnoNiaFragment) this.target;
        int defaultInt = SolnoNiaFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(solnoNiaFragment, "this$0");
        // The key and bundle are checked for null even though they are never read, so a null
        // argument throws before the reload.
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        solnoNiaFragment.getViewModel().loadRewards(solnoNiaFragment.createRequest(solnoNiaFragment.getPage()));
    }

    @Override // app.datepicker.DateDialog.OnDateChosenListener
    public final void onDateChosen(DateDialog dialog, int year, int month, int dayOfMonth) {
        EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
        int defaultCode = EditProfileActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
        Configuration configuration = editProfileActivity.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        Calendar instance = Calendar.getInstance();
        instance.set(year, month, dayOfMonth);
        // On API 24 and later the month name uses the first locale in `getLocales()`. Older
        // releases use the single `configuration.locale`. Only the newer branch logs the value
        // parsed for the API.
        if (Build.VERSION.SDK_INT >= 24) {
            StringBuilder dateBuilder = StringBuilderFactory.newBuilder("");
            // Calendar field 5 is `DAY_OF_MONTH` and 1 is `YEAR`. `getDisplayName(2, 2, …)` asks
            // for `MONTH` in `LONG` style, which gives the full month name.
            dateBuilder.append(instance.get(5));
            dateBuilder.append(' ');
            dateBuilder.append(instance.getDisplayName(2, 2, configuration.getLocales().get(0)));
            dateBuilder.append(' ');
            dateBuilder.append(instance.get(1));
            String dateText = dateBuilder.toString();
            ((ActivityEditProfileBinding) editProfileActivity.getBinding()).tietDob.setText(dateText);
            // Logs what `DateFormatter.parseLongDate` makes of the displayed text. This shows
            // whether the localized text parses back into the value sent to the API.
            Logger2.AppLogger.d("RESULT FOR API => " + DateFormatter.INSTANCE.parseLongDate(dateText) + ' ', new Object[0]);
            return;
        }
        StringBuilder legacyDateBuilder = StringBuilderFactory.newBuilder("");
        legacyDateBuilder.append(instance.get(5));
        legacyDateBuilder.append(' ');
        legacyDateBuilder.append(instance.getDisplayName(2, 2, configuration.locale));
        legacyDateBuilder.append(' ');
        legacyDateBuilder.append(instance.get(1));
        String legacyDateText = legacyDateBuilder.toString();
        ((ActivityEditProfileBinding) editProfileActivity.getBinding()).tietDob.setText(legacyDateText);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        MoladinMapsActivity moladinMapsActivity = (MoladinMapsActivity) this.target;
        Intrinsics.checkNotNullParameter(moladinMapsActivity, "this$0");
        Intrinsics.checkNotNullParameter(latLng, "location");
        GoogleMap googleMap = moladinMapsActivity.map;
        if (googleMap != null) {
            googleMap.clear();
        }
        GoogleMap googleMap2 = moladinMapsActivity.map;
        if (googleMap2 != null) {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            googleMap2.addMarker(markerOptions);
        }
        moladinMapsActivity.reverseGeocode(latLng.latitude, latLng.longitude);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        CctvMapsFragmentV2 cctvMapsFragment = (CctvMapsFragmentV2) this.target;
        Location location = (Location) obj;
        int initialState = CctvMapsFragmentV2.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(cctvMapsFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(location, "location");
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        GoogleMap googleMap = cctvMapsFragment.googleMap;
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18.0f));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("googleMap");
            throw null;
        }
    }
}
