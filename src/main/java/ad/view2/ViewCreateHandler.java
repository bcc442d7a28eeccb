/*
 * Builds a child view from a creation message and places it in the container given to the
 * constructor. handle acts only when that container accepts the message; ensureHandleFunction then
 * picks one of three kinds of view from the message's flags: an editable text view, a button in
 * the device-default button style, or a plain button view. The new view is recorded under the
 * message's id in the container's maps. For editable text views, ten message handlers bound to
 * that view are also registered. Finally, the view is reported to the container's ad session as a
 * friendly obstruction when a session is present.
 */
package ad.view2;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.iab.omid.library.adcolony.adsession.FriendlyObstructionPurpose;

/**
 * Creates a view and adds it to the container. For editable text views it also registers the
 * handlers that act on that view.
 */
public class ViewCreateHandler implements MessageHandler
{
    @Override
    public void handle(com.adcolony.sdk.z_2 message) {
        // The container decides whether the message is meant for it; any message it rejects is
        // ignored without further work.
        if (container.b(message)) {
            ensureHandleFunction(message, container);
        }
    }

    /**
     * Create the view and place into the specified location in the view hierarchy.
     */
    void ensureHandleFunction(com.adcolony.sdk.z_2 message, com.adcolony.sdk.m_2 owner) {
        com.adcolony.sdk.x_2 m = message.b;
        // This id is the key under which the created view is stored in the container's maps at the
        // end of each branch.
        int id = com.adcolony.sdk.l_2.q(m, "id");
        View v;
        // "editable" is tested before "button", so a message with both flags set produces a text
        // view, not a button.
        if (com.adcolony.sdk.l_2.l(m, "editable")) {
            EditableTextView textView = new EditableTextView(owner.A, message, id, owner);
            // Every setting is read from the payload of the message the view was built with:
            // position, size, font and alignment values as ints; session id, colors and text as
            // strings.
            com.adcolony.sdk.x_2 options = textView.message.b;
            textView.adSessionId = options.q("ad_session_id");
            textView.x = com.adcolony.sdk.l_2.q(options, "x");
            textView.y = com.adcolony.sdk.l_2.q(options, "y");
            textView.width = com.adcolony.sdk.l_2.q(options, "width");
            textView.height = com.adcolony.sdk.l_2.q(options, "height");
            textView.fontFamily = com.adcolony.sdk.l_2.q(options, "font_family");
            textView.fontStyle = com.adcolony.sdk.l_2.q(options, "font_style");
            textView.fontSize = com.adcolony.sdk.l_2.q(options, "font_size");
            textView.backgroundColor = options.q("background_color");
            textView.fontColor = options.q("font_color");
            textView.text = options.q("text");
            textView.alignX = com.adcolony.sdk.l_2.q(options, "align_x");
            textView.alignY = com.adcolony.sdk.l_2.q(options, "align_y");
            // The view is added in the invisible state, and nothing in this method makes it
            // visible.
            textView.setVisibility(View.INVISIBLE);
            // Width and height give the layout size, and (x, y) become the left and top margins;
            // with no gravity the view's top-left corner sits at (x, y). For example, x=10, y=20,
            // width=100, height=40 gives a 100 by 40 box, 10 right and 20 down.
            FrameLayout.LayoutParams v_params = new FrameLayout.LayoutParams(textView.width, textView.height);
            v_params.setMargins(textView.x, textView.y, 0, 0);
            v_params.gravity = Gravity.NO_GRAVITY;
            textView.module.addView(textView, v_params);

            // Family codes 0 to 3 select default, serif, sans-serif or monospace; any other value
            // keeps the view's current typeface.
            switch (textView.fontFamily) {
                case 0:
                    textView.setTypeface(Typeface.DEFAULT);
                    break;
                case 1:
                    textView.setTypeface(Typeface.SERIF);
                    break;
                case 2:
                    textView.setTypeface(Typeface.SANS_SERIF);
                    break;
                case 3:
                    textView.setTypeface(Typeface.MONOSPACE);
                    break;
            }
            // The style is applied on top of the typeface chosen above, so family 1 with style 2
            // gives serif italic; values outside 0 to 3 leave the style unchanged.
            switch (textView.fontStyle) {
                case 0:
                    textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);
                    break;
                case 1:
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    break;
                case 2:
                    textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                    break;
                case 3:
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD_ITALIC);
                    break;
            }
            textView.setText(textView.text);
            textView.setTextSize(textView.fontSize);
            // The horizontal and vertical results of the view's alignment helper are combined with
            // a bitwise OR into one gravity value.
            textView.setGravity(textView.alignment(true, textView.alignX) | textView.alignment(false, textView.alignY));
            // An empty color string skips the call and keeps the view's default background; the
            // font color below follows the same rule.
            if (!textView.backgroundColor.equals("")) {
                textView.setBackgroundColor(com.adcolony.sdk.i1_2.A(textView.backgroundColor));
            }
            if (!textView.fontColor.equals("")) {
                textView.setTextColor(com.adcolony.sdk.i1_2.A(textView.fontColor));
            }

            // Each handler is registered globally under its message name and also appended to the
            // module's handler list; the same names are then added to the module in the same
            // order.
            VisibleHandler visibleHandler = new VisibleHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_visible", visibleHandler);
            textView.module.u.add(visibleHandler);
            SetBoundsHandler setBoundsHandler = new SetBoundsHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_bounds", setBoundsHandler);
            textView.module.u.add(setBoundsHandler);
            FontColorHandler fontColorHandler = new FontColorHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_font_color", fontColorHandler);
            textView.module.u.add(fontColorHandler);
            BackgroundColorHandler bgHandler = new BackgroundColorHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_background_color", bgHandler);
            textView.module.u.add(bgHandler);
            TypefaceHandler typefaceHandler = new TypefaceHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_typeface", typefaceHandler);
            textView.module.u.add(typefaceHandler);
            FontSizeHandler fontSizeHandler = new FontSizeHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_font_size", fontSizeHandler);
            textView.module.u.add(fontSizeHandler);
            FontStyleHandler fontStyleHandler = new FontStyleHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_font_style", fontStyleHandler);
            textView.module.u.add(fontStyleHandler);
            GetTextHandler getTextHandler = new GetTextHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.get_text", getTextHandler);
            textView.module.u.add(getTextHandler);
            SetTextHandler setTextHandler = new SetTextHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.set_text", setTextHandler);
            textView.module.u.add(setTextHandler);
            AlignHandler alignHandler = new AlignHandler(textView);
            com.adcolony.sdk.k_2.a("TextView.align", alignHandler);
            textView.module.u.add(alignHandler);

            textView.module.v.add("TextView.set_visible");
            textView.module.v.add("TextView.set_bounds");
            textView.module.v.add("TextView.set_font_color");
            textView.module.v.add("TextView.set_background_color");
            textView.module.v.add("TextView.set_typeface");
            textView.module.v.add("TextView.set_font_size");
            textView.module.v.add("TextView.set_font_style");
            textView.module.v.add("TextView.get_text");
            textView.module.v.add("TextView.set_text");
            textView.module.v.add("TextView.align");

            v = textView;
            // The text view goes into f and buttons go into d; both kinds are stored in i, and h
            // holds true only for the editable case.
            owner.f.put(id, textView);
            owner.i.put(id, v);
            owner.h.put(id, true);

        } else if (com.adcolony.sdk.l_2.l(m, "button")) {
            // setUp is called right after construction, before the button is stored in the
            // container's maps.
            ButtonView buttonView = new ButtonView(owner.A, android.R.style.Widget_DeviceDefault_Button, message, id, owner);
            buttonView.setUp();
            owner.d.put(id, buttonView);
            owner.i.put(id, buttonView);
            owner.h.put(id, false);
            v = buttonView;

        } else {
            // A message with neither flag still produces a button view, built here without an
            // explicit style.
            ButtonView buttonView = new ButtonView(owner.A, message, id, owner);
            buttonView.setUp();
            v = buttonView;
            owner.d.put(id, buttonView);
            owner.i.put(id, v);
            owner.h.put(id, false);
        }
        // Every created view is reported with the purpose OTHER.
        FriendlyObstructionPurpose purpose = FriendlyObstructionPurpose.OTHER;

        // Without an ad session nothing is reported. A RuntimeException from the session is caught
        // and ignored, so the view stays created and registered.
        if (owner.z != null) {
            try {
                owner.z.addFriendlyObstruction(v, purpose, null);
            } catch (RuntimeException e) {
            }
        }
    }

    /**
     * This container filters incoming messages in handle and is passed on as the owner of every
     * view that gets created.
     */
    public ViewCreateHandler(com.adcolony.sdk.m_2 container)
    {
        this.container = container;
    }

    public final com.adcolony.sdk.m_2 container;
}
