// Stand-in for the XXPermissions library (not served by a registry): a small working replacement
// with the members the app calls. It asks the system for runtime permissions, and for
// MANAGE_EXTERNAL_STORAGE opens its settings page and reads Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()).
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class XXPermissions {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions((Activity) context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!(MANAGE.equals(permission) ? Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the runtime permissions, then for all-files access, then reports to callback. */
    public void request(OnPermissionCallback callback) {
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        String key = "XXPermissions" + System.nanoTime();
        List<ActivityResultLauncher<?>> launchers = new ArrayList<>();
        Runnable report = () -> {
            for (ActivityResultLauncher<?> launcher : launchers) launcher.unregister();
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    never |= !MANAGE.equals(permission) && !activity.shouldShowRequestPermissionRationale(permission);
                }
            }
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
        };
        ActivityResultLauncher<Intent> settings = registry.register(key + "settings",
                new ActivityResultContracts.StartActivityForResult(), result -> report.run());
        Runnable askManage = () -> {
            if (permissions.contains(MANAGE) && !Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                settings.launch(manageIntent(activity));
            } else {
                report.run();
            }
        };
        ActivityResultLauncher<String[]> ask = registry.register(key,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> askManage.run());
        launchers.add(settings);
        launchers.add(ask);
        List<String> runtime = new ArrayList<>(permissions);
        runtime.remove(MANAGE);
        if (runtime.isEmpty()) {
            askManage.run();
        } else {
            ask.launch(runtime.toArray(new String[0]));
        }
    }

    /** Opens the settings page where the user can grant these permissions by hand. */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        activity.startActivity(Arrays.asList(permissions).contains(MANAGE) ? manageIntent(activity)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }

    private static Intent manageIntent(Activity activity) {
        return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
    }
}
