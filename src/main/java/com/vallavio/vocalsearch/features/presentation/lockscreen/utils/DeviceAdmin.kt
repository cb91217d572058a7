package com.vallavio.vocalsearch.features.presentation.lockscreen.utils

import android.app.admin.DeviceAdminReceiver

/**
 * The device admin component that lets the lock button lock the screen.
 */
class DeviceAdmin : DeviceAdminReceiver()
