/*
 * Binds a screen with a toolbar, three buttons, an icon, an editable text field, a frame container
 * and a ViewPager2. The constructor stores these in public final fields, and getRoot returns the
 * root ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import id.co.braretro.base.BaseToolbarView;

public final class ToolbarPagerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button tertiaryButton;

    public final FrameLayout container;

    public final ImageView icon;

    public final AppCompatEditText input;

    public final ViewPager2 pager;

    public final BaseToolbarView toolbar;

    /**
     * The three Button arguments map in order to primaryButton, secondaryButton and
     * tertiaryButton. The last argument is the ViewPager2 stored as pager. Passing views of the
     * same type in a different order still compiles but swaps the fields.
     */
    public ToolbarPagerBinding(final ConstraintLayout rootView, final Button button, final Button button2,
                               final Button button3, final ImageView imageView, final AppCompatEditText view,
                               final FrameLayout frameLayout, final LinearLayout linearLayout, final BaseToolbarView baseToolbarView,
                               final TextView textView, final ViewPager2 baseToolbarView2) {
        this.rootView = rootView;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.tertiaryButton = button3;
        this.icon = imageView;
        this.input = view;
        this.container = frameLayout;
        this.toolbar = baseToolbarView;
        this.pager = baseToolbarView2;
    }

    /**
     * Always returns the root ConstraintLayout.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }

}
