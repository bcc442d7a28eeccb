/*
 * When the text view accepts a message, the handler stores the payload's "text" string in the
 * view's text field and displays that same string.
 */
package ad.view2;

/**
 * Updates the text of an editable text view.
 */
public class SetTextHandler implements MessageHandler
{
    @Override
    public void handle(com.adcolony.sdk.z_2 message) {
        if (textView.acceptsMessage(message)) {
            textView.setText(textView.text = message.b.q("text"));
        }
    }

    public SetTextHandler(EditableTextView textView)
    {
        this.textView = textView;
    }

    public final EditableTextView textView;
}
