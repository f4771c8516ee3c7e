/*
 * Keeps operational data for a logged in-app purchase event, keyed first by parameter type and
 * then by key. A static table gives each type two read-only key sets, and only IAPParameters has
 * an entry. put creates a type's inner map on first use and then stores the value.
 */
package app.iap;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

/**
 * Operational data kept with a logged in-app purchase event, grouped by parameter type. Keys in the
 * first set of a type go only here; keys in the second set go here and into the event's bundle.
 */
public final class CurrentUser {
    /**
     * For each type, the first set holds keys kept only here and the second holds keys also copied
     * to the event's bundle. A type with no entry gets null from get.
     */
    public static final Map<ParameterType, Pair<Set<String>, Set<String>>> parameterSets;

    static {
        Set<String> sessionOnly = new HashSet<>(Arrays.asList(
                "fb_iap_package_name",
                "fb_iap_subs_auto_renewing",
                "fb_iap_subs_period",
                "fb_iap_free_trial_period",
                "fb_iap_intro_price_amount_micros",
                "fb_iap_intro_price_cycles",
                "fb_iap_base_plan",
                "fb_iap_purchase_token",
                "fb_iap_purchase_time",
                "fb_iap_product_title",
                "fb_iap_product_description",
                "fb_iap_sdk_supported_library_versions"));
        Set<String> sessionAndBundle = new HashSet<>(Arrays.asList(
                "fb_iap_product_id",
                "fb_iap_product_type",
                "fb_content_id",
                "fb_transaction_id"));
        // EnumMap keeps its entries in the enum's declaration order.
        Map<ParameterType, Pair<Set<String>, Set<String>>> sets = new EnumMap<>(ParameterType.class);
        sets.put(ParameterType.IAPParameters, new Pair<>(
                Collections.unmodifiableSet(sessionOnly), Collections.unmodifiableSet(sessionAndBundle)));
        // The map and both sets are read-only, so a put or add on them throws
        // UnsupportedOperationException.
        parameterSets = Collections.unmodifiableMap(sets);
    }

    /**
     * Filled only through put, one HashMap per type; nothing here synchronizes access.
     */
    public final Map<ParameterType, Map<String, Object>> parameters = new HashMap<>();

    public final void put(ParameterType type, String key, Object value) {
        Map<String, Object> values = parameters.get(type);
        // The first put for a type creates its map. A later put with the same key replaces the
        // value: putting "a" and then "b" under fb_iap_product_id leaves "b".
        if (values == null) {
            values = new HashMap<>();
            parameters.put(type, values);
        }
        values.put(key, value);
    }
}
