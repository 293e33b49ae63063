// Stand-in for MagicIndicator's FragmentContainerHelper (library not served): tells the attached indicators
// which page the app selected.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    /**
     * Selects at once; the library animates the change.
     */
    public void handlePageSelected(int selectedIndex) {
        for (MagicIndicator indicator : indicators) indicator.onPageSelected(selectedIndex);
    }
}
