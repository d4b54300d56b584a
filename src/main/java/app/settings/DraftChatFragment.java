package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;

/**
 * The draft editor: a title field and a text field. With an "id" argument it edits that draft,
 * filled with the given title and text; without one it writes a new draft. The done item saves.
 */
public class DraftChatFragment extends BaseFragment {
    /** The title and text fields. */
    EditText H;
    EditText I;
    /** The draft's id when editing. */
    int K;
    /** Whether an existing draft is edited. */
    boolean N;

    public DraftChatFragment(Bundle args) {
        super(args);
        N = args.containsKey("id");
        K = args.getInt("id");
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString(N ? "EditDraft" : "NewDraft", N ? R.string.EditDraft : R.string.NewDraft));
        actionBar.setActionBarMenuOnItemClick(new DraftSaveDialogListener(this));
        actionBar.createMenu().addItem(1, R.drawable.ic_ab_done);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        H = new EditText(context);
        H.setHint(LocaleController.getString("DraftTitle", R.string.DraftTitle));
        H.setSingleLine(true);
        H.setText(arguments.getString("title", ""));
        layout.addView(H, LayoutHelper.i(-1, -2, 21, 16, 21, 0));
        I = new EditText(context);
        I.setHint(LocaleController.getString("DraftText", R.string.DraftText));
        I.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        I.setText(arguments.getString("text", ""));
        layout.addView(I, LayoutHelper.i(-1, -2, 21, 8, 21, 0));
        fragmentView = layout;
        return layout;
    }

    /** Puts the cursor in an empty field that must be filled. */
    void p3(EditText field) {
        field.requestFocus();
        AndroidUtilities.showKeyboard(field);
    }
}
