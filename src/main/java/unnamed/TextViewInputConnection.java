/*
 * InputConnection that routes input-method calls to a TextView. The text it edits is the view's
 * editable text, and editor actions, context-menu items, completions and private commands go to
 * the view's own handlers. Batch edits pass straight to the view. Commits go through
 * BaseInputConnection but also clear an error that was already shown before the commit and was not
 * replaced by it.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.widget.TextView;

public final class TextViewInputConnection extends BaseInputConnection
{

	private TextView textView;

    public TextViewInputConnection(TextView textView) {
		// true declares a full editor; the text BaseInputConnection edits is whatever getEditable
		// below returns.
		super(textView, true);
		this.textView = textView;
	}

	public final Editable getEditable()
    {
        // With no view there is no editable, which makes clearMetaKeyStates return false.
        if(textView != null)
            return textView.getEditableText();
        else
            return null;
    }

    public final boolean beginBatchEdit()
    {
        textView.beginBatchEdit();
        // Returns true whatever the view does with the call.
        return true;
    }

    public final boolean endBatchEdit()
    {
        textView.endBatchEdit();
        return true;
    }

    public final boolean clearMetaKeyStates(int metaState)
    {
        Editable editable = getEditable();
        if(editable == null)
        {
            return false;
        } else
        {
            // Without a key listener there is no meta state to clear, yet the call still returns
            // true.
            KeyListener keyListener = textView.getKeyListener();
            if(keyListener != null)
                try
                {
                    // Catching AbstractMethodError treats a KeyListener that lacks
                    // clearMetaKeyState as success.
                    keyListener.clearMetaKeyState(textView, editable, metaState);
                }
                catch(AbstractMethodError abstractmethoderror) { }
            return true;
		}
	}
	


	public final boolean commitText(CharSequence text, int newCursorPosition)
	{
		boolean committed;
		if (textView == null)
			committed = super.commitText(text, newCursorPosition);
		else
		{
			// Errors are compared by reference: if error E is shown and the commit leaves E in
			// place, it is cleared; if the commit sets a new error, that one stays.
			CharSequence errorBefore = textView.getError();
			committed = super.commitText(text, newCursorPosition);
			CharSequence errorAfter = textView.getError();
			if (errorAfter != null && errorBefore == errorAfter)
				textView.setError(null, null);
		}
		return committed;
	}
	   
    public final boolean performEditorAction(int editorAction)
    {
        textView.onEditorAction(editorAction);
        return true;
    }

    public final boolean performContextMenuAction(int id)
    {
        // The menu action, and the completion below, run inside a batch edit so their changes
        // arrive as one batch.
        textView.beginBatchEdit();
        textView.onTextContextMenuItem(id);
        textView.endBatchEdit();
        return true;
    }

    public final boolean commitCompletion(CompletionInfo completioninfo)
    {
        textView.beginBatchEdit();
        textView.onCommitCompletion(completioninfo);
        textView.endBatchEdit();
        return true;
    }
    
    public final ExtractedText getExtractedText(ExtractedTextRequest request, int flags)
    {
        if(textView != null)
        {
            ExtractedText extractedText = new ExtractedText();
            // extractText returning false means the view supplied no text, and null is returned.
            if(textView.extractText(request, extractedText))
            {
                // With GET_EXTRACTED_TEXT_MONITOR set, the text is extracted a second time into
                // the same object.
                if((flags & GET_EXTRACTED_TEXT_MONITOR) != 0)
                    textView.extractText(request, extractedText);
                return extractedText;
            }
        }
        return null;
    }
    
    public final boolean performPrivateCommand(java.lang.String s, Bundle bundle)
    {
        textView.onPrivateIMECommand(s, bundle);
        return true;
    }


	



}
