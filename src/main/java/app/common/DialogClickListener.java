/*
 * Handles clicks for several unrelated dialogs and list rows, choosing the behaviour by a code
 * that each constructor fixes. Code 0 passes a string to a callback, codes 1 and 4 hand an ad
 * banner to a fragment or an activity, code 2 opens an inbox detail screen, and code 3 replaces a
 * dialog with a permission-denied dialog. The Object fields first, second and third are shared by
 * every case and cast back on click. Each constructor's argument order must therefore match what
 * its branch reads, or the cast throws ClassCastException.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import app.binding2.ButtonTextBinding;
import app.binding2.CardBinding;
import app.ui.inbox.ActivityViewHolder;
import data.model.AdsDataModel;
import dialogs.DialogBinder;
import kotlin.jvm.functions.Function1;
import id.co.obtedex.model.response.inbox.InboxData;
import id.co.cyvaren.R;
import id.co.cyvaren.presentation.home.HomeFragment;
import id.co.cyvaren.presentation.inbox.detail.InboxDetailActivity;
import id.co.cyvaren.presentation.linkweb.ScanLinkWebActivity;
import id.co.cyvaren.presentation.main.MainActivity;

public final class DialogClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors; selects the onClick branch.
     */
    public final int type;
    /**
     * What each of these three fields holds depends on type; the casts in the matching branch show
     * the expected class.
     */
    public final Object third;
    public final Object first;
    public final Object second;

    @Override
    public final void onClick(View view) {
        Function1 onItemClick;
        String message;
        androidx.appcompat.app.AlertDialog dialog;
        HomeFragment homeFragment;
        AlertDialog dialog2;
        InboxData data;
        ActivityViewHolder viewHolder;

        switch (this.type) {
            // Code 0: the callback receives the string before the appcompat dialog closes.
            case 0:
                onItemClick = (Function1) this.first;
                message = (String) this.second;
                dialog = (androidx.appcompat.app.AlertDialog) this.third;
                onItemClick.invoke(message);
                dialog.dismiss();
                break;
            // Code 1: the fragment handles the banner, and the framework AlertDialog is dismissed
            // afterwards.
            case 1:
                homeFragment = (HomeFragment) this.first;
                AdsDataModel banner2 = (AdsDataModel) this.second;
                dialog2 = (AlertDialog) this.third;
                homeFragment.handlePromotion(banner2);
                dialog2.dismiss();
                break;
            // Code 2: the view holder and the inbox item are read from second and third, where the
            // card constructor stored them.
            case 2:
                viewHolder = (ActivityViewHolder) this.second;
                data = (InboxData) this.third;
                Activity activity = viewHolder.getActivity();
                Intent intent = new Intent(activity, InboxDetailActivity.class);
                // InboxData is put as an extra, so it has to be Parcelable or Serializable for
                // putExtra to accept it.
                intent.putExtra("INBOX_PARCEL", data);
                activity.startActivity(intent);
                // Called right after startActivity so that the fade animations replace the default
                // transition for this launch.
                activity.overridePendingTransition(R.anim.transition_fade_in, R.anim.transition_fade_out);
                break;
            // Code 3: dismisses the current dialog, then builds a dialog from
            // dialog_request_denied, lets DialogBinder fill it in and shows it.
            case 3:
                androidx.appcompat.app.AlertDialog dialog3 = (androidx.appcompat.app.AlertDialog) this.third;
                ScanLinkWebActivity activity2 = (ScanLinkWebActivity) this.first;
                String permission = (String) this.second;
                dialog3.dismiss();
                DialogBinder binder = new DialogBinder(activity2, permission);
                // Binds dialog_request_denied by hand; the last looked-up id names the missing view
                View root = activity2.getLayoutInflater().inflate(R.layout.dialog_request_denied, null, false);
                // missingId is advanced just before each lookup. If btn_ok is absent, for example,
                // missingId still holds R.id.btn_ok when the chain falls through to the throw.
                int missingId = R.id.bottom;
                Guideline bottom = (Guideline) ViewBindings.findChildViewById(root, R.id.bottom);
                if (bottom != null) {
                    missingId = R.id.btn_ok;
                    Button btnOk = (Button) ViewBindings.findChildViewById(root, R.id.btn_ok);
                    if (btnOk != null) {
                        missingId = R.id.end;
                        Guideline end = (Guideline) ViewBindings.findChildViewById(root, R.id.end);
                        if (end != null) {
                            missingId = R.id.start;
                            Guideline start = (Guideline) ViewBindings.findChildViewById(root, R.id.start);
                            if (start != null) {
                                missingId = R.id.top;
                                Guideline top = (Guideline) ViewBindings.findChildViewById(root, R.id.top);
                                if (top != null) {
                                    missingId = R.id.tv_description;
                                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(root, R.id.tv_description);
                                    if (tvDescription != null) {
                                        // The layout's root view must be a ConstraintLayout, or
                                        // this cast throws ClassCastException.
                                        ConstraintLayout layout = (ConstraintLayout) root;
                                        ButtonTextBinding binding = new ButtonTextBinding(layout, bottom, btnOk, end, start,
                                                top, tvDescription);
                                        androidx.appcompat.app.AlertDialog.Builder builder =
                                                new androidx.appcompat.app.AlertDialog.Builder(activity2);
                                        builder.setView(layout);
                                        Dialog requestDialog = builder.create();
                                        Window window = requestDialog.getWindow();
                                        if (window != null) {
                                            // A ColorDrawable of 0 is fully transparent, so only
                                            // the inflated layout's own background is drawn
                                            // instead of the default dialog frame.
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        // Back presses and taps outside cannot close this dialog,
                                        // so it can only be dismissed from code.
                                        requestDialog.setCancelable(false);
                                        requestDialog.setCanceledOnTouchOutside(false);
                                        // The binder runs before show, so the dialog's content is
                                        // already set when it first appears.
                                        binder.invoke(binding, requestDialog);
                                        requestDialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message names the view by the
                // resource name of missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            // Code 4 behaves like code 1, except that MainActivity receives the banner.
            default:
                MainActivity mainActivity = (MainActivity) this.first;
                AdsDataModel banner = (AdsDataModel) this.second;
                AlertDialog dialog4 = (AlertDialog) this.third;
                mainActivity.handlePromotionClick(banner);
                dialog4.dismiss();
                break;
        }
    }

    /**
     * Code 3: the dialog goes into third and the permission string into second, matching the casts
     * in that branch.
     */
    public DialogClickListener(androidx.appcompat.app.AlertDialog alertDialog, ScanLinkWebActivity scanLinkWebActivity, String permission) {
        this.type = 3;
        this.third = alertDialog;
        this.first = scanLinkWebActivity;
        this.second = permission;
    }

    public DialogClickListener(CardBinding cardBinding, ActivityViewHolder activityViewHolder, InboxData inboxData) {
        this.type = 2;
        this.first = cardBinding;
        this.second = activityViewHolder;
        this.third = inboxData;
    }

    public DialogClickListener(HomeFragment homeFragment, AdsDataModel banner, AlertDialog alertDialog) {
        this.type = 1;
        this.first = homeFragment;
        this.second = banner;
        this.third = alertDialog;
    }

    public DialogClickListener(MainActivity mainActivity, AdsDataModel banner, AlertDialog alertDialog) {
        this.type = 4;
        this.first = mainActivity;
        this.second = banner;
        this.third = alertDialog;
    }

    public DialogClickListener(Function1 function1, String str, androidx.appcompat.app.AlertDialog alertDialog) {
        this.type = 0;
        this.first = function1;
        this.second = str;
        this.third = alertDialog;
    }
}
