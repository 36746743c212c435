/*
 * Looks up the named interfaces through java.net and formats the first hardware address it finds,
 * byte by byte.
 */
package androidx.base;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * The device's MAC address.
 */
public final class MacAddress {

    /**
     * The MAC of wlan0, else of eth0, as "aa:bb:cc:dd:ee:ff"; null when neither has one.
     */
    public static String read() {
        for (String name : new String[]{"wlan0", "eth0"}) {
            try {
                NetworkInterface networkInterface = NetworkInterface.getByName(name);
                // A missing interface and an interface with no hardware address both fall through
                // to the next name.
                byte[] mac = networkInterface == null ? null : networkInterface.getHardwareAddress();
                if (mac != null) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : mac) {
                        // %02x prints each byte as two unsigned digits, so 0x0A gives 0a and
                        // (byte) 0xFF gives ff; the colon goes before every byte except the first.
                        builder.append(builder.length() == 0 ? "" : ":").append(String.format("%02x", b));
                    }
                    return builder.toString();
                }
            } catch (SocketException ignored) {
            }
        }
        return null;
    }
}
