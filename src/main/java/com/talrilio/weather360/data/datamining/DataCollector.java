package com.talrilio.weather360.data.datamining;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.talrilio.weather360.data.datamining.model.EntityPair;
import com.talrilio.weather360.data.datamining.model.UserDataEntity;
import com.talrilio.weather360.data.datamining.model.UserDeviceEntity;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Reads one sample of the network, cell and device data for a location. Values the device does not
 * give, or that its permissions hide, keep their unset markers.
 */
public class DataCollector {

    public EntityPair collect(Context context, float latitude, float longitude) {
        String uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UserDataEntity data = new UserDataEntity();
        data.setUniqueId(String.valueOf(uniqueId));
        data.setLatitude(String.valueOf(latitude));
        data.setLongitude(String.valueOf(longitude));
        data.setIpAddress(ipAddress());
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            String operator = telephony.getNetworkOperator();
            if (operator != null && operator.length() > 3) {
                data.setMcc(operator.substring(0, 3));
                data.setMnc(operator.substring(3));
            }
            String operatorName = telephony.getNetworkOperatorName();
            if (operatorName != null && !operatorName.isEmpty()) {
                data.setOperatorName(operatorName);
            }
            data.setPhoneType(String.valueOf(telephony.getPhoneType()));
            try {
                data.setNetworkType(String.valueOf(telephony.getNetworkType()));
                CellLocation location = telephony.getCellLocation();
                if (location instanceof GsmCellLocation) {
                    GsmCellLocation cell = (GsmCellLocation) location;
                    data.setLac(cell.getLac());
                    data.setCid(cell.getCid());
                }
                SignalStrength signal = telephony.getSignalStrength();
                if (signal != null) {
                    data.setSignalStrength(signal.getLevel());
                }
            } catch (SecurityException e) {
                // without the phone or location permission these values stay unset
            }
        }
        UserDeviceEntity device = new UserDeviceEntity(data.getUniqueId());
        device.setManufacturer(Build.MANUFACTURER);
        device.setModel(Build.MODEL);
        device.setOsVersion(Build.VERSION.RELEASE);
        return new EntityPair(data, device);
    }

    private static String ipAddress() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(network.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no address
        }
        return "";
    }
}
