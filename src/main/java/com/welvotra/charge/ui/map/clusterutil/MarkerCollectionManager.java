/*
 * Groups Baidu map markers into collections, each with its own click and drag listener, and
 * dispatches map marker events to the collection that owns the marker. Every collection adds
 * overlays to the manager's single map and records itself in the shared collectionsByMarker index,
 * which the event methods and removeMarker read. Collections from createCollection are also stored
 * under a unique string id; those from newCollection are not. The constructor registers only the
 * click listener, so the drag methods act only when the manager is also set as the map's drag
 * listener.
 */
package com.welvotra.charge.ui.map.clusterutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerDragListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MarkerCollectionManager implements
        BaiduMap.OnMarkerClickListener,
        BaiduMap.OnMarkerDragListener {

    private final BaiduMap map;
    /**
     * Holds only collections made by createCollection, keyed by their unique id.
     */
    private final Map<String, MarkerCollection> collectionsById = new HashMap<>();
    /**
     * Reverse index from each live marker to its owning collection, kept in step by addMarker,
     * addMarkerWithId, removeMarker and clear.
     */
    private final Map<Marker, MarkerCollection> collectionsByMarker = new HashMap<>();

    public class MarkerCollection {

        /**
         * markers is the authoritative membership set; markersById is an optional lookup by
         * station id on top of it.
         */
        private final Set<Marker> markers = new HashSet<>();
        private final Map<String, Marker> markersById = new HashMap<>();
        private OnMarkerClickListener clickListener;
        private OnMarkerDragListener dragListener;

        /**
         * Adds a marker to this collection.
         **/
        public Marker addMarker(MarkerOptions opts) {
            // The cast requires opts to describe a marker overlay.
            Marker marker = (Marker) map.addOverlay(opts);
            markers.add(marker);
            collectionsByMarker.put(marker, this);
            return marker;
        }

        public Marker addMarkerWithId(MarkerOptions opts, String stationID) {
            Marker marker = (Marker) map.addOverlay(opts);
            markers.add(marker);
            // A repeated stationID replaces the map entry, but the older marker stays in markers
            // and on the map.
            markersById.put(stationID, marker);
            collectionsByMarker.put(marker, this);
            return marker;
        }

        /**
         * Removes a marker from this collection.
         */
        public boolean removeMarker(Marker marker) {
            // The membership test comes first, so passing a marker from another collection returns
            // false and leaves that marker untouched.
            if (markers.remove(marker)) {
                collectionsByMarker.remove(marker);
                if (markersById.containsValue(marker)) {
                    // Each addMarkerWithId call creates a new marker, so at most one id maps to it
                    // and removing the first matching value is enough.
                    markersById.values().remove(marker);
                }
                marker.remove();
                return true;
            }
            return false;
        }

        /**
         * Removes all markers in this collection.
         */
        public void clear() {
            // Each marker is removed from the map and the shared index; the collection itself
            // stays registered in collectionsById.
            for (Marker marker : markers) {
                marker.remove();
                collectionsByMarker.remove(marker);
            }
            markers.clear();
            markersById.clear();
        }

        public Collection<Marker> getMarkers() {
            return Collections.unmodifiableCollection(markers);
        }

        public Map<String, Marker> getMarkersById() {
            // Returns the internal map itself, so any caller edits change this index directly.
            return markersById;
        }

        /**
         * Sets a click listener that will be notified whenever any of this collection's
         * markers are clicked.
         */
        public void setClickListener(OnMarkerClickListener markerClickListener) {
            this.clickListener = markerClickListener;
        }

        /**
         * Sets a drag listener that will be notified whenever any of this collection's
         * markers are dragged.
         */
        public void setDragListener(OnMarkerDragListener markerDragListener) {
            this.dragListener = markerDragListener;
        }
    }

    /**
     * Creates an instance of this class with no markers and no listeners.
     */
    public MarkerCollectionManager(BaiduMap map) {
        this.map = map;
        this.map.setOnMarkerClickListener(this);
    }

    /**
     * Creates a new collection and returns it.
     */
    public MarkerCollection newCollection() {
        return new MarkerCollection();
    }

    public MarkerCollection createCollection(String id) {
        final MarkerCollection collection = collectionsById.get(id);
        // A second collection with the same id throws an IllegalArgumentException instead of
        // replacing the first one.
        if (collection != null) {
            throw new IllegalArgumentException("collection id is not unique: " + id);
        }
        MarkerCollection createdCollection = new MarkerCollection();
        collectionsById.put(id, createdCollection);
        return createdCollection;
    }

    public MarkerCollection getCollection(String id) {
        return collectionsById.get(id);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerCollection collection = collectionsByMarker.get(marker);
        // Returns true only when an owning collection has a click listener, and the listener's own
        // boolean result is ignored.
        if (collection != null && collection.clickListener != null) {
            collection.clickListener.onMarkerClick(marker);
            return true;
        }
        return false;
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        MarkerCollection collection = collectionsByMarker.get(marker);
        if (collection != null && collection.dragListener != null) {
            collection.dragListener.onMarkerDragStart(marker);
        }
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        MarkerCollection collection = collectionsByMarker.get(marker);
        if (collection != null && collection.dragListener != null) {
            collection.dragListener.onMarkerDrag(marker);
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        MarkerCollection collection = collectionsByMarker.get(marker);
        if (collection != null && collection.dragListener != null) {
            collection.dragListener.onMarkerDragEnd(marker);
        }
    }


    public boolean removeMarker(Marker marker) {
        MarkerCollection collection = collectionsByMarker.get(marker);
        // Returns false for a marker that no collection owns.
        return collection != null && collection.removeMarker(marker);
    }
}
