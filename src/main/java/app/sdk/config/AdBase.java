package app.sdk.config;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the SDK's own screens: shows the layout from getLayoutId, then initView sets it up.
 */
public abstract class AdBase extends Activity {

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }
}
