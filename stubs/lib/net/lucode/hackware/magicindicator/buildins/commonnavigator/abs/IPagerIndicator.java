// Stand-in for MagicIndicator's IPagerIndicator (library not served): a mark drawn under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /**
     * Gets the title view, where the library's gets a position.
     */
    void onPageSelected(View title);
}
