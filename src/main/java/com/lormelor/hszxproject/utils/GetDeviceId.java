package com.lormelor.hszxproject.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.lormelor.hszxproject.MyApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.UUID;

/**
 * Device identity sent with logins (deviceNo) and the device's address sent with payments
 * (clientIp).
 */
public class GetDeviceId {

    private static final String KEY_DEVICE_ID = "key_device_unique_id";

    /**
     * The Android id of the device; where the system gives none, a random id made once and kept in
     * the app's cache, so the value stays the same between runs.
     */
    public static String getUniqueId() {
        // ANDROID_ID can be empty or null; only then is the stored fallback used.
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SharePreferenceUtil.getInstance().getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            // 32 hex characters. Made only once; later calls read the stored value.
            id = UUID.randomUUID().toString().replace("-", "");
            SharePreferenceUtil.getInstance().putValue(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /**
     * The first IPv4 address of the device's network interfaces that is not loopback, or the
     * loopback address when the device has no other.
     */
    public static String getIP(Context context) {
        try {
            // Interfaces and addresses are taken in the order the system lists them; IPv6
            // addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }
}
