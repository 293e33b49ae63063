/*
 * Runs on a separate thread started by DeviceInfo.init. It scans the network interfaces for the
 * first non-loopback IPv6 address and writes it into slot 0 of the one-slot array it shares with
 * the caller.
 */
package app.device;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class HostAddressTask implements Runnable {
    public final DeviceInfo deviceInfo;
    public final String[] resultHolder;

    public HostAddressTask(DeviceInfo deviceInfo, String[] resultHolder) {
        this.deviceInfo = deviceInfo;
        this.resultHolder = resultHolder;
    }

    @Override
    public void run() {
        String ipv6 = "";
        try {
            search:
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress2 = enumIpAddress.nextElement();
                    // The labeled break leaves both loops at the first match.
                    if (!inetAddress2.isLoopbackAddress() && inetAddress2 instanceof Inet6Address) {
                        ipv6 = inetAddress2.getHostAddress();
                        break search;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The slot is written even after an error, so a caller that waited for this run reads ""
        // rather than null when no address was found.
        resultHolder[0] = ipv6;
    }
}
