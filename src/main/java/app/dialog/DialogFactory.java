/*
 * Lazily created singleton that builds ad dialogs with the dialog theme and centered gravity.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.pelmebex.bidding.R;

public class DialogFactory {
    public static volatile DialogFactory instance;

    public static DialogFactory getInstance() {
        if (instance == null) {
            synchronized (DialogFactory.class) {
                if (instance == null) {
                    instance = new DialogFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a new AdDialog on every call, passing type through unchanged along with the theme,
     * center gravity, and MATCH_PARENT and WRAP_CONTENT layout sizes.
     */
    public AdDialog createDialog(Context context, int type) {
        return new AdDialog(context, type, R.style.Theme_Dialog, Gravity.CENTER, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
