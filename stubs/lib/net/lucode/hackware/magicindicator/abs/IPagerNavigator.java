// Stand-in for MagicIndicator's IPagerNavigator (library not served): what a MagicIndicator shows and tells of page changes.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's scroll and detach callbacks.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
