// Part of the WindMill SDK stand-in (see WindMillAd): one placement of an ad object. Creates the
// custom adapter that WMDashboard names for the placement and hands it the ManGo position id.
package com.windmill.sdk.base;

import com.windmill.sdk.WMDashboard;
import com.windmill.sdk.custom.WMCustomAdapter;

import java.util.HashMap;
import java.util.Map;

public class WMPlacement {
    public final String placementId;
    public final Map<String, Object> serverExtra = new HashMap<>();
    public final Map<String, Object> localExtra = new HashMap<>();
    private final WMCustomAdapter.Events events;
    public WMCustomAdapter adapter;

    public WMPlacement(String placementId, WMCustomAdapter.Events events) {
        this.placementId = placementId;
        this.events = events;
    }

    /** The new adapter, or null after reporting a load failure. */
    @SuppressWarnings("unchecked")
    public <T extends WMCustomAdapter> T newAdapter() {
        String[] entry = WMDashboard.placements.get(placementId);
        try {
            if (entry == null) {
                throw new ClassNotFoundException("no adapter for placement " + placementId);
            }
            adapter = (WMCustomAdapter) Class.forName(entry[0]).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            adapter = null;
            events.onLoadFail(new WMAdapterError(600100, e.getMessage()));
            return null;
        }
        serverExtra.put("placementId", entry[1]);
        adapter.setEvents(events);
        return (T) adapter;
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady();
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroyAd();
        }
    }
}
