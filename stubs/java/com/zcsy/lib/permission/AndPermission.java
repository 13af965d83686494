// Small working replacement for the maker's com.zcsy library (not served by any registry); only the members this app calls.
package com.zcsy.lib.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission checks and requests. A request runs through a headless fragment of the
 * FragmentActivity it is made from, so the activity needs no result handling of its own.
 */
public class AndPermission {

    public interface Action<T> {
        void onAction(T data);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    public static class Request {
        private final Context context;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Request(Context context) {
            this.context = context;
        }

        /**
         * Runtime permissions are the only kind this request asks for.
         */
        public Request runtime() {
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * Receives all requested permissions once every one is granted.
         */
        public Request onGranted(Action<List<String>> action) {
            granted = action;
            return this;
        }

        /**
         * Receives the permissions still refused after the request.
         */
        public Request onDenied(Action<List<String>> action) {
            denied = action;
            return this;
        }

        public void start() {
            if (hasPermissions(context, permissions)) {
                deliver(new ArrayList<String>());
            } else if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                RequestFragment fragment = new RequestFragment();
                fragment.request = this;
                manager.beginTransaction().add(fragment, "AndPermission").commitNowAllowingStateLoss();
                fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
            } else {
                deliver(Arrays.asList(permissions));
            }
        }

        void deliver(List<String> refused) {
            if (refused.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else if (denied != null) {
                denied.onAction(refused);
            }
        }
    }

    /**
     * Receives the system's answer and removes itself.
     */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 0x5A;
        Request request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || request == null) return;
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(permissions[i]);
                }
            }
            // An interrupted request returns no permissions at all; all of them count as refused.
            if (permissions.length == 0) refused.addAll(Arrays.asList(request.permissions));
            Request done = request;
            request = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            done.deliver(refused);
        }
    }
}
