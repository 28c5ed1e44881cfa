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

/**
 * Input connection that forwards editor commands to a TextView.
 */
public final class TextViewInputConnection extends BaseInputConnection
{

	private TextView textView;

    public TextViewInputConnection(TextView textView) {
		super(textView, true);
		this.textView = textView;
	}

	public final Editable getEditable()
    {
        // Returns null when no TextView is set.
        TextView textview = textView;
        if(textview != null)
            return textview.getEditableText();
        else
            return null;
    }

    public final boolean beginBatchEdit()
    {
        textView.beginBatchEdit();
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
            // No editable means nothing to clear, reported as false.
            return false;
        } else
        {
            KeyListener keyListener = textView.getKeyListener();
            if(keyListener != null)
                try
                {
                    // An AbstractMethodError from a listener without this method is ignored, and
                    // true is still returned.
                    keyListener.clearMetaKeyState(textView, editable, metaState);
                }
                catch(AbstractMethodError abstractmethoderror) { }
            return true;
		}
	}
	


	public final boolean commitText(CharSequence charsequence, int newCursorPosition)
	{
		boolean flag;
		if (textView == null)
			flag = super.commitText(charsequence, newCursorPosition);
		else
		{
			// The error is read before and after the commit. If the same error object is still set
			// afterwards, it is cleared, so typing removes a shown error.
			CharSequence charsequence1 = textView.getError();
			boolean flag1 = super.commitText(charsequence, newCursorPosition);
			CharSequence charsequence2 = textView.getError();
			if (charsequence2 != null && charsequence1 == charsequence2)
				textView.setError(null, null);
			flag = flag1;
		}
		return flag;
	}
	   
    public final boolean performEditorAction(int editorAction)
    {
        textView.onEditorAction(editorAction);
        return true;
    }

    public final boolean performContextMenuAction(int id)
    {
        // The batch edit groups the action's changes into one update.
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
    
    public final ExtractedText getExtractedText(ExtractedTextRequest new_request, int newCursorPosition)
    {
        if(textView != null)
        {
            ExtractedText extracttext = new ExtractedText();
            if(textView.extractText(new_request, extracttext))
            {
                // When bit 0 of the flags is set, the text is extracted a second time into the
                // same object.
                if((newCursorPosition & 1) != 0)
                    textView.extractText(new_request, extracttext);
                return extracttext;
            }
        }
        // Null when no TextView is set or extraction fails.
        return null;
    }
    
    public final boolean performPrivateCommand(java.lang.String s, Bundle bundle)
    {
        textView.onPrivateIMECommand(s, bundle);
        return true;
    }


	



}
