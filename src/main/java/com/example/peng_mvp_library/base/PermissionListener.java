/*
 * Reports a permission request's outcome; onDenied receives the denied permission strings.
 */
package com.example.peng_mvp_library.base;

import java.util.List;

public interface PermissionListener {
    void onGranted();
    void onDenied(List<String> deniedPermission);
}
