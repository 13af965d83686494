// A plain stand-in for the Baidu map SDK (a map renderer), which is not rebuilt here.
package com.baidu.mapapi.map;

/**
 * Describes an overlay for {@link BaiduMap#addOverlay}.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
