/*
 * Functions over entries whose key is a TariffGroup and whose value is a collection of ZoneTariff,
 * selected by kind. Kind 0 reports whether any tariff in the entry is enabled. Kind 1 turns the
 * group's vehicle type into a byte code, and any other kind returns the vehicle type itself. The
 * argument is cast to MapEntry before the switch, so every kind requires one.
 */
package fw;

import app.threeds.util.MultiHelper;

import java.util.Collection;
import java.util.function.Function;

import app.api.VehicleType;
import app.api.ZoneTariff;

import app.text.TariffGroup;

import app.util3.ConcatenatedCollection;
import app.util3.MapEntry;
import app.util3.NestedIterator;

import app.common.DataType;

public final class MappingFunction implements Function {
    public final int kind;
    public final MultiHelper mapper;

    public MappingFunction(MultiHelper multiHelper, int i) {
        this.kind = i;
        this.mapper = multiHelper;
    }

    @Override
    public final Object apply(Object obj) {
        int i = 1;
        MapEntry mapEntry = (MapEntry) obj;
        switch (this.kind) {
            case 0:
                {
                    // Throws NullPointerException when no helper was supplied; each branch opens
                    // with the same check.
                    this.mapper.getClass();
                    // The entry's single collection is wrapped for NestedIterator. The scan
                    // returns true at the first enabled tariff, and an empty collection gives
                    // false.
                    Collection[] collections = {(Collection) mapEntry.value};
                    NestedIterator iterator = new NestedIterator(new ConcatenatedCollection(collections));
                    while (iterator.hasNext()) {
                        if (((ZoneTariff) iterator.next()).enabled) {
                            return true;
                        }
                    }
                    return false;
                }
            case 1:
                {
                    this.mapper.getClass();
                    VehicleType vehicleType = ((TariffGroup) mapEntry.key).vehicleType;
                    int category;
                    if (vehicleType != null) {
                        // Grouping is by ordinal, so adding or reordering VehicleType constants
                        // moves types between categories. Every ordinal from 0 to 80 is listed;
                        // only higher ordinals fall to category 0.
                        switch (vehicleType.ordinal()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 40:
                            case 60:
                            case 61:
                            case 62:
                            case 63:
                            case 64:
                            case 65:
                            case 67:
                            case 68:
                            case 69:
                            case 70:
                            case 71:
                            case 72:
                            case 79:
                            case 80:
                                // Example: ordinal 5 lands here, so category is 1 and the byte
                                // comes from DataType.ordinal(1). Ordinal 39 gives 2 and ordinal
                                // 52 gives 3.
                                category = 1;
                                break;
                            case 22:
                            case 39:
                            case 42:
                            case 43:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 59:
                            case 73:
                            case 74:
                            case 75:
                            case 76:
                            case 77:
                            case 78:
                                category = 2;
                                break;
                            case 38:
                            case 41:
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                                category = 4;
                                break;
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                            case 58:
                            case 66:
                                category = 3;
                                break;
                            default:
                                category = 0;
                                break;
                        }
                    } else {
                        // A group without a vehicle type gets category 0, like an unlisted
                        // ordinal.
                        category = 0;
                    }
                    if (category != 0) {
                        // DataType.ordinal maps the category to a position. Positions 0, 2 and 3
                        // are returned as they are, position 1 keeps i's initial 1, and any other
                        // position gives 127.
                        int ordinal = DataType.ordinal(category);
                        if (ordinal == 0) {
                            i = 0;
                        } else if (ordinal != 1) {
                            if (ordinal == 2) {
                                i = 2;
                            } else if (ordinal == 3) {
                                i = 3;
                            } else {
                                i = 127;
                            }
                        }
                    } else {
                        // Category 0 skips the lookup and gives 127 directly.
                        i = 127;
                    }
                    // Every possible result (0, 1, 2, 3 or 127) fits in a signed byte, 127 being
                    // its maximum.
                    return Byte.valueOf((byte) i);
                }
            default:
                // Returns the group's vehicle type, which may be null.
                this.mapper.getClass();
                return ((TariffGroup) mapEntry.key).vehicleType;
        }
    }
}
