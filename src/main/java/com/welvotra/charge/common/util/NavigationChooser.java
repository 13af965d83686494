/*
 * Lazily created singleton that asks for the location permission and then the file permission
 * through PermissionTipDialog, then shows an action sheet. The sheet lists the external map apps
 * that MapNavigator reports as installed, plus a default entry. Choosing an external app passes
 * the destination to MapNavigator; choosing the default starts BaiduNaviInitActivity with the
 * destination coordinates as extras. The constructor reads the last known location from
 * MemoryDataStore once, when the instance is first built.
 */
package com.welvotra.charge.common.util;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.baidu.location.BDLocation;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog;
import com.welvotra.charge.common.widget.dialog.ActionSheetDialog.ActionSheetStyle;
import com.welvotra.charge.common.widget.dialog.DialogClickListener;
import com.welvotra.charge.common.widget.dialog.PermissionTipDialog;
import com.welvotra.charge.common.widget.dialog.PermissionType;
import com.welvotra.charge.data.datasource.MemoryDataStore;
import com.welvotra.charge.ui.map.navi.BaiduNaviInitActivity;

public class NavigationChooser {

    /**
     * These are set only by loadLastLocation. They hold the location stored when the singleton was
     * created, or 0 if none was stored then.
     */
    private double latitude;
    private double longitude;

    private static NavigationChooser instance;


    private NavigationChooser() {
        loadLastLocation();
    }

    /**
     * The first call builds the instance and later calls return the same object, so the location
     * read by the constructor is never refreshed.
     */
    public static NavigationChooser getInstance() {
        if (instance == null) {
            instance = new NavigationChooser();
        }
        return instance;
    }

    private void loadLastLocation() {
        BDLocation bdLocation = MemoryDataStore.getInstance().getDbLocation();
        if (bdLocation != null) {
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
        }
    }

    public void showNavigationChooser(final Context context, final FragmentManager fm,
        final double eLatitude, final double eLongitude, final String eLocation,
        String station_id, String station_name, int type) {
        // The file permission request sits inside the location callback, and the chooser logic
        // inside the file callback. The location request therefore always comes first, and the
        // sheet is chosen only from the file callback.
        PermissionTipDialog.requestPermission(
            context,
            fm,
            PermissionType.LOCATION,
            () -> PermissionTipDialog.requestPermission(context, fm, PermissionType.FILE, () -> {
                // The four branches cover each combination of the two install checks, and each
                // check runs again in each condition. For example, with only the Amap check true,
                // the second branch shows a two-item sheet.
                if ((!MapNavigator.isAmapInstalled()) && (!MapNavigator.isTencentMapInstalled())) {
                    showBaiduAndDefaultChoice(context, eLatitude, eLongitude, eLocation,
                        station_id, station_name, type);
                } else if (MapNavigator.isAmapInstalled() && !MapNavigator.isTencentMapInstalled()) {
                    showAmapAndDefaultChoice(context, eLatitude, eLongitude, eLocation,
                        station_id, station_name, type);
                } else if (!MapNavigator.isAmapInstalled() && MapNavigator.isTencentMapInstalled()) {
                    showTencentAndDefaultChoice(context, eLatitude, eLongitude, eLocation,
                        station_id, station_name, type);
                } else {
                    showAllNavChoice(context, eLatitude, eLongitude, eLocation, station_id,
                        station_name, type);
                }
            })
        );

    }


    private void showBaiduAndDefaultChoice(final Context context, final double eLatitude,
        final double eLongitude, final String eLocation, String station_id, String station_name,
        int type) {
        // The lone item is at position 0, so here position 0 means default navigation, unlike the
        // other sheets.
        ActionSheetDialog dialog = new ActionSheetDialog("请选择地图", null, "取消",
            new String[] {"默认导航"}, null, context, ActionSheetStyle.ActionSheet,
            new DialogClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    switch (position) {
                        case 0:
                            launchBaiduNavi(context, eLatitude, eLongitude, eLocation);
                            break;

                        // Any position that is not an item of this sheet is ignored.
                        default:
                            break;
                    }
                }
            });
        dialog.show();
    }

    private void showAmapAndDefaultChoice(final Context context, final double eLatitude,
        final double eLongitude, final String eLocation, String station_id, String station_name,
        int type) {
        ActionSheetDialog dialog = new ActionSheetDialog("请选择地图", null, "取消",
            new String[] {"高德地图", "默认导航"}, null, context, ActionSheetStyle.ActionSheet,
            new DialogClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Cases follow the item array order: 0 is the Amap entry and 1 is the default
                    // entry.
                    switch (position) {
                        case 0:
                            MapNavigator.navigateWithAmap(context, eLatitude, eLongitude);
                            break;
                        case 1:
                            launchBaiduNavi(context, eLatitude, eLongitude, eLocation);
                            break;
                        default:
                            break;
                    }
                }
            });
        dialog.show();
    }

    private void showTencentAndDefaultChoice(final Context context, final double eLatitude,
        final double eLongitude, final String eLocation, String station_id, String station_name,
        int type) {
        ActionSheetDialog dialog = new ActionSheetDialog("请选择地图", null, "取消",
            new String[] {"腾讯地图", "默认导航"}, null, context, ActionSheetStyle.ActionSheet,
            new DialogClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // 0 is the Tencent entry and 1 is the default entry, matching this sheet's
                    // item array.
                    switch (position) {
                        case 0:
                            MapNavigator
                                .navigateWithTencentMap(context, eLatitude, eLongitude, eLocation);
                            break;
                        case 1:
                            launchBaiduNavi(context, eLatitude, eLongitude, eLocation);
                            break;
                        default:
                            break;
                    }
                }
            });
        dialog.show();
    }


    private void showAllNavChoice(final Context context, final double eLatitude,
        final double eLongitude, final String eLocation, String station_id, String station_name,
        int type) {
        ActionSheetDialog dialog = new ActionSheetDialog("请选择地图", null, "取消",
            new String[] {"高德地图", "腾讯地图", "默认导航"}, null, context, ActionSheetStyle.ActionSheet,
            new DialogClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // With three entries the default moves to position 2. Adding or reordering
                    // items in the array means updating these cases to match.
                    switch (position) {
                        case 0:
                            MapNavigator.navigateWithAmap(context, eLatitude, eLongitude);
                            break;
                        case 1:
                            MapNavigator
                                .navigateWithTencentMap(context, eLatitude, eLongitude, eLocation);
                            break;
                        case 2:
                            launchBaiduNavi(context, eLatitude, eLongitude, eLocation);
                            break;
                        default:
                            break;
                    }
                }
            });
        dialog.show();
    }


    /**
     * The extra keys "eLongitude" and "eLatitude" must match the keys the started activity reads.
     */
    private void launchBaiduNavi(Context context, double eLatitude, double eLongitude,
        String eLocation) {
        Intent intent = new Intent(context, BaiduNaviInitActivity.class);
        intent.putExtra("eLongitude", eLongitude);
        intent.putExtra("eLatitude", eLatitude);

        context.startActivity(intent);
    }


}
