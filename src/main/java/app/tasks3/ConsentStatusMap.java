/*
 * Records a status for each key of an EnumMap and renders the consent form as a compact code
 * string. A map is built either empty for a given kind or as a copy of an existing consent map.
 * Callers then fill it with setStatus or setStatusFromCode before calling toString. The kind fixes
 * both the enum that keys the map and whether toString emits the code form.
 */
package app.tasks3;

import java.util.EnumMap;

import app.api.VehicleType;
import app.configcache.ConsentSource;
import app.configcache.ConsentType;

public final class ConsentStatusMap {
    public final int kind;
    /**
     * Raw EnumMap keyed by ConsentType when kind is 1 and by VehicleType otherwise; values are
     * ConsentSource when filled through the setters.
     */
    public final EnumMap statuses;

    /**
     * Copies every entry of the given map into a new ConsentType-keyed map, so later changes here
     * do not touch the argument.
     */
    public ConsentStatusMap(EnumMap currentThis) {
        this.kind = 1;
        this.statuses = new EnumMap(ConsentType.class);
        this.statuses.putAll(currentThis);
    }

    /**
     * Maps the code to a source: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives
     * INITIALIZATION, and any other value gives UNSET.
     */
    public void setStatusFromCode(ConsentType consentType, int code) {
        ConsentSource source;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        source = ConsentSource.INITIALIZATION;
                        if (code != 30) {
                            source = ConsentSource.UNSET;
                        }
                    } else {
                        source = ConsentSource.API;
                    }
                } else {
                    source = ConsentSource.MANIFEST;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        this.statuses.put(consentType, source);
    }

    public void setStatus(ConsentType consentType, ConsentSource status) {
        this.statuses.put(consentType, status);
    }

    @Override // java.lang.Object
    public String toString() {
        // For kind 1 the result is "1" followed by one status code per ConsentType, in enum
        // declaration order; other kinds fall back to Object.toString.
        switch (this.kind) {
            case 1:
                StringBuilder builder = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource status = (ConsentSource) this.statuses.get(consentType);
                    // A type that was never set still writes a code, UNSET's, so the string length
                    // depends only on how many ConsentType values exist.
                    if (status == null) {
                        status = ConsentSource.UNSET;
                    }
                    builder.append(status.code);
                }
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public ConsentStatusMap(int i) {
        this.kind = i;
        // Kind 1 builds a ConsentType-keyed map; every other kind, not just one value, gets a
        // VehicleType-keyed map.
        switch (i) {
            case 1:
                this.statuses = new EnumMap(ConsentType.class);
                return;
            default:
                this.statuses = new EnumMap(VehicleType.class);
                return;
        }
    }
}
