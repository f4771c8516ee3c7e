/*
 * Static helpers that take a region's company service list and a map point and answer which
 * companies, payment gateways and tariffs apply there. findAreas and filterZones test each
 * company's working zones with a ZoneMatcher. buildTariffs, hasMatchingZone and hasMatchingTariff
 * instead call Formatter.isAvailable for each tariff. Every reader except filterZones gets the
 * list through getZones, which logs an error for a null response. findAreas, buildTariffs and
 * filterZones return null rather than an empty list when nothing matches.
 */
package app.zones;

import app.api.AccountType;
import app.api.CompanyServiceInfo;
import app.api.PaymentMethod2;
import app.api.RegionInfoResponse;
import app.api.Tariff;
import app.api.ZoneTariff;

import app.geo.Formatter;

import logging.Logger2;

import app.message.Address2;
import app.message.Currency2;
import app.message.Point2;

import app.sync.ItemFilterPredicate;

import app.text.ZoneMatcher;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

public abstract class ZoneUtils {
    /**
     * Only getZones writes to this logger, and only for a null response.
     */
    public static final Logger2 logger = Logger2.forClass(ZoneUtils.class);

    /**
     * Returns the union of payment gateway ids from every company whose working zones hold the
     * point. The HashSet drops duplicates and keeps no order, so companies listing [g1, g2] and
     * [g2, g3] yield three ids in no set order.
     */
    public static ArrayList findAreas(RegionInfoResponse regionInfoResponse, Point2 point2) {
        List<CompanyServiceInfo> zones = getZones(regionInfoResponse);
        if (zones == null) {
            zones = Collections.emptyList();
        }
        HashSet hashSet = new HashSet();
        for (CompanyServiceInfo companyServiceInfo : zones) {
            // A company counts when any one of its working zones matches. A matching company with
            // a null gateway list adds nothing.
            if (CollectionUtils.anyMatch(companyServiceInfo.workingZones, new ZoneMatcher(point2, 0))) {
                List list = companyServiceInfo.paymentGatewayIds;
                if (list != null) {
                    hashSet.addAll(list);
                }
            }
        }
        if (!hashSet.isEmpty()) {
            return new ArrayList(hashSet);
        }
        // Null covers a null response, no matching company and matching companies without gateway
        // ids.
        return null;
    }

    /**
     * Makes one ZoneTariff per tariff available at the point, across all companies in list order.
     * Each one gets the tariff's data plus the company's id, name, currency, gateway ids and
     * merchant id.
     */
    public static ArrayList buildTariffs(RegionInfoResponse regionInfoResponse, Point2 point2) {
        ArrayList zones = getZones(regionInfoResponse);
        ArrayList arrayList = new ArrayList();
        if (CollectionUtils.isNotEmpty(zones)) {
            Iterator it = zones.iterator();
            while (it.hasNext()) {
                CompanyServiceInfo companyServiceInfo = (CompanyServiceInfo) it.next();
                List list = companyServiceInfo.pinnedVehicleTypes;
                if (list == null) {
                    list = new ArrayList();
                }
                // Pinned types go in a set so each tariff's check is a hash lookup; a null list
                // means nothing is pinned.
                HashSet hashSet = new HashSet(list);
                for (Tariff tariff : companyServiceInfo.tariffs == null ? Collections.<Tariff>emptyList() : (List<Tariff>) companyServiceInfo.tariffs) {
                    if (Formatter.isAvailable(point2, companyServiceInfo.workingZones, tariff)) {
                        List list2 = companyServiceInfo.paymentMethods;
                        if (list2 == null) {
                            list2 = new ArrayList();
                        }
                        // Company payment methods that pass ItemFilterPredicate(28), used only
                        // where a tariff lists CORPORATE_ACCOUNT; they are recomputed for each
                        // available tariff.
                        List list3 = (List) list2.stream().filter(new ItemFilterPredicate(28)).collect(Collectors.toList());
                        Address2 address2 = companyServiceInfo.companyId;
                        String str = companyServiceInfo.companyName;
                        Currency2 currency2 = companyServiceInfo.currency;
                        ZoneTariff zoneTariff = new ZoneTariff();
                        tariff.copyTo(zoneTariff);
                        zoneTariff.V0 = address2;
                        zoneTariff.W0 = str;
                        zoneTariff.X0 = currency2;
                        zoneTariff.Y0 = null;
                        zoneTariff.Z0 = companyServiceInfo.paymentGatewayIds;
                        zoneTariff.d1 = companyServiceInfo.merchantId;
                        // e1 is true when the tariff's vehicle type is among the company's pinned
                        // vehicle types.
                        zoneTariff.e1 = hashSet.contains(tariff.vehicleType);
                        List list4 = tariff.accountTypes;
                        if (list4 == null) {
                            list4 = new ArrayList();
                        }
                        // Each account type becomes one PaymentMethod2, except CORPORATE_ACCOUNT,
                        // which expands into the filtered company methods. With account types
                        // [CORPORATE_ACCOUNT, another] and two filtered methods, the tariff gets
                        // three entries in that order. A null account type list leaves the tariff
                        // with an empty payment method list.
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = list4.iterator();
                        while (it2.hasNext()) {
                            AccountType accountType = (AccountType) it2.next();
                            if (accountType == AccountType.CORPORATE_ACCOUNT) {
                                arrayList2.addAll(list3);
                            } else {
                                arrayList2.add(new PaymentMethod2(accountType));
                            }
                        }
                        zoneTariff.paymentMethods = arrayList2;
                        arrayList.add(zoneTariff);
                    }
                }
            }
        }
        if (arrayList.isEmpty()) {
            // No available tariff, including a null or empty company list, comes back as null.
            return null;
        }
        return arrayList;
    }

    /**
     * Keeps, in list order, each company whose working zones hold the point. It reads the response
     * directly, so a null response returns null without the error log that getZones writes.
     */
    public static ArrayList filterZones(RegionInfoResponse regionInfoResponse, Point2 point2) {
        if (regionInfoResponse != null) {
            List<CompanyServiceInfo> list = regionInfoResponse.companyServiceInfos;
            if (list == null) {
                list = Collections.emptyList();
            }
            LinkedList linkedList = new LinkedList();
            for (CompanyServiceInfo companyServiceInfo : list) {
                if (CollectionUtils.anyMatch(companyServiceInfo.workingZones, new ZoneMatcher(point2, 0))) {
                    linkedList.add(companyServiceInfo);
                }
            }
            if (!linkedList.isEmpty()) {
                return new ArrayList(linkedList);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the response's own list object, not a copy, so a caller that changes it changes the
     * response; the list itself may be null.
     */
    public static ArrayList getZones(RegionInfoResponse regionInfoResponse) {
        if (regionInfoResponse != null) {
            return regionInfoResponse.companyServiceInfos;
        }
        // The caller still gets null back; the exception is only logged, never thrown.
        logger.logError(new IllegalArgumentException("Incorrect input parameter for getZones: regionInfoResponse = null."));
        return null;
    }

    /**
     * Stops at the first company tariff available at the point. A null response, null company or
     * tariff lists, and no match all give false.
     */
    public static boolean hasMatchingZone(RegionInfoResponse regionInfoResponse, Point2 point2) {
        List<CompanyServiceInfo> zones = getZones(regionInfoResponse);
        if (zones == null) {
            zones = Collections.emptyList();
        }
        for (CompanyServiceInfo companyServiceInfo : zones) {
            // A null tariff list is read as empty, so that company adds no match.
            List<Tariff> list = companyServiceInfo.tariffs;
            if (list == null) {
                list = Collections.emptyList();
            }
            for (Tariff tariff : list) {
                if (Formatter.isAvailable(point2, companyServiceInfo.workingZones, tariff)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same search as hasMatchingZone, but the tariff must also have its flag set: availableScheduled
     * when z10 is true, otherwise availableNow.
     */
    public static boolean hasMatchingTariff(Point2 point2, RegionInfoResponse regionInfoResponse, boolean z10) {
        // A null response is logged through getZones and ends in false.
        List<CompanyServiceInfo> zones = getZones(regionInfoResponse);
        if (zones == null) {
            zones = Collections.emptyList();
        }
        for (CompanyServiceInfo companyServiceInfo : zones) {
            List<Tariff> list = companyServiceInfo.tariffs;
            if (list == null) {
                list = Collections.emptyList();
            }
            for (Tariff tariff : list) {
                // The flag is read only for tariffs that are available: for a scheduled order (z10) whether the
                // tariff takes scheduled orders, otherwise whether it takes orders now (the first commit's o0, k0).
                if (Formatter.isAvailable(point2, companyServiceInfo.workingZones, tariff) && (z10 ? tariff.availableScheduled : tariff.availableNow)) {
                    return true;
                }
            }
        }
        return false;
    }
}
