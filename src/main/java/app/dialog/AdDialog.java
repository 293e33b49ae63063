/*
 * A dialog whose content is the given layout. Its window is placed by gravity at the given width
 * and height, which may be pixel sizes or the MATCH_PARENT and WRAP_CONTENT values.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing one layout, placed by gravity at the given window size
 */
public class AdDialog extends Dialog {

    public AdDialog(Context context, int layoutRes, int themeRes, int gravity, int width, int height) {
        super(context, themeRes);
        setContentView(layoutRes);
        Window window = getWindow();
        // When getWindow returns null, the dialog keeps the placement its theme gives.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }
}
