// Stand-in for the host messenger's action button of a chat's input (an icon, labelled "Edit" while editing):
// d() applies its theme colours.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;

public class wo extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public wo(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(6), AndroidUtilities.dp(12), AndroidUtilities.dp(6));
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.msg_edit);
        addView(imageView);
        textView = new TextView(context);
        textView.setTextSize(15);
        addView(textView);
        setEditButton(false);
    }

    public void d() {
    }

    public void setEditButton(boolean isEdit) {
        textView.setText(LocaleController.getString("Edit", R.string.Edit));
        textView.setVisibility(isEdit ? VISIBLE : GONE);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getTextView() {
        return textView;
    }
}
