package validation;

import java.util.regex.Pattern;

/**
 * Checks whether a text is a host name or an IP address.
 */
public final class HostValidator {
    private static final Pattern LABEL = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?");

    private HostValidator() {
    }

    /** Dot-separated labels of letters, digits and inner hyphens, 253 characters at most. */
    public static boolean isHostName(String host) {
        if (host == null || host.isEmpty() || host.length() > 253) {
            return false;
        }
        String name = host.endsWith(".") ? host.substring(0, host.length() - 1) : host;
        for (String label : name.split("\\.", -1)) {
            if (!LABEL.matcher(label).matches()) {
                return false;
            }
        }
        return true;
    }

    /** Four decimal numbers 0-255 separated by dots, without leading zeros. */
    public static boolean isIpv4Address(String host) {
        if (host == null) {
            return false;
        }
        String[] parts = host.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || (part.length() > 1 && part.charAt(0) == '0') || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /** Eight groups of up to four hex digits, "::" once for a run of zero groups, optional brackets. */
    public static boolean isIpv6Address(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        String h = host.startsWith("[") && host.endsWith("]") ? host.substring(1, host.length() - 1) : host;
        int zone = h.indexOf('%');
        if (zone >= 0) {
            h = h.substring(0, zone);
        }
        int doubleColon = h.indexOf("::");
        if (doubleColon != h.lastIndexOf("::")) {
            return false;
        }
        String[] groups = h.split(":", -1);
        int count = 0;
        for (int i = 0; i < groups.length; i++) {
            String g = groups[i];
            if (g.isEmpty()) {
                if (doubleColon < 0) {
                    return false;
                }
                continue;
            }
            if (i == groups.length - 1 && isIpv4Address(g)) {
                count += 2;
                continue;
            }
            if (!g.matches("[0-9A-Fa-f]{1,4}")) {
                return false;
            }
            count++;
        }
        return doubleColon >= 0 ? count < 8 : count == 8;
    }
}
