/*
 * Builds objects in several unrelated roles, chosen by constructor and recorded in kind, and
 * provides static helpers that match dynamic ranges against constraint sets. Each instance method
 * assumes a particular constructor was used. filterLocations and isNewLocation need the
 * no-argument form, where delegate is a Logger2 and last holds the most recently accepted
 * Location2. createInstanceCreator needs the map form, where delegate is a HashMap, last an
 * ArrayList and enabled a flag. The static methods resolveRange, isWithinConstraints, isCompatible
 * and combineConstraints share no state and work only on their arguments.
 */
package app.resolve;

import android.hardware.camera2.CameraCharacteristics;
import android.text.TextUtils;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk;

import app.map.GenericDispatcher;
import app.message.Location2;
import app.trip.payment.CallbackDispatcher;

import capability.CapabilityChecker;
import capability.ConstraintSource;

import characteristics.CameraCharacteristicsWrapper;

import com.bumptech.glide.f_2;

import core.PageHost;
import core.QuirkRegistry;

import creator.ConfigTable;
import creator.EnumInstanceCreator;
import json.InstanceFactory;
import creator.TypeUtils;

import common.CameraListenerHost;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import logging.Logger2;

import quirks.QuirkHolder;

import range.DynamicRange;
import text.LongExtractor;

import reflection.ReflectionHelper;

import util.ResultUtils;

import app.common.DataType;

import token.TypeToken;

public final class DynamicRangeHelper {
    /**
     * Records which constructor ran: 0 no-arg, 1 executor, 2 map, 3 plain delegate, 4 camera
     * characteristics; toString checks it only to print the map for kind 2.
     */
    public final int kind;
    /**
     * Its runtime type depends on kind, and methods cast it without checking, so each method must
     * be called only on an instance built by the matching constructor.
     */
    public final Object delegate;
    /**
     * Holds a quirk check, a caller flag or 10-bit support, depending on constructor; in location
     * filtering it starts false and becomes true once a backwards time step has been reported.
     */
    public boolean enabled;
    /**
     * Mutable slot whose meaning also depends on kind: quirk registry, type list, capability
     * checker, last accepted location, or a stored future.
     */
    public Object last;

    public DynamicRangeHelper() {
        this.kind = 0;
        // Last stays null here, so the first location passed to isNewLocation is always accepted.
        this.delegate = Logger2.forClass(DynamicRangeHelper.class);
    }

    public DynamicRangeHelper(Executor executor) {
        this.kind = 1;
        QuirkRegistry quirks = QuirkHolder.registry;

        // With LowMemoryQuirk present the executor is wrapped in a CameraListenerHost; otherwise
        // it is stored as given.
        if (quirks.find(LowMemoryQuirk.class) != null) {
            this.delegate = new CameraListenerHost(executor);
        } else {
            this.delegate = executor;
        }
        this.last = quirks;
        this.enabled = quirks.has(IncorrectJpegMetadataQuirk.class);
    }

    /**
     * Used by createInstanceCreator: the map is checked for the requested type, enabled selects
     * the fallback branch and entries are handed to TypeUtils.resolveTypes.
     */
    public DynamicRangeHelper(HashMap map, boolean enabled, ArrayList entries) {
        this.kind = 2;
        this.delegate = map;
        this.enabled = enabled;
        this.last = entries;
    }

    public DynamicRangeHelper(CameraCharacteristicsWrapper characteristics) {
        this.kind = 4;
        this.delegate = characteristics;
        this.last = CapabilityChecker.fromCharacteristics(characteristics);

        boolean has10BitSupport = false;

        // Check if the device supports 10-bit dynamic range capabilities
        int[] capabilities = (int[]) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // When the capability array is absent the loop is skipped and enabled stays false.
        if (capabilities != null) {
            for (int capability : capabilities) {
                if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT) {
                    has10BitSupport = true;
                    break;
                }
            }
        }

        this.enabled = has10BitSupport;
    }

    public DynamicRangeHelper(Object delegate) {
        this.kind = 3;
        this.delegate = delegate;
    }

    /**
     * Keeps a location only if isNewLocation accepts it against the last kept one; last advances
     * as locations are kept and persists across calls. Example with last null and times 0, 500,
     * 1000: 0 is kept, 500 is dropped (500 after 0), 1000 is kept (1000 after 0).
     */
    public ArrayList filterLocations(List locations) {
        ArrayList filteredLocations = new ArrayList(locations.size());
        Iterator iterator = locations.iterator();
        while (iterator.hasNext()) {
            Location2 location = (Location2) iterator.next();
            if (isNewLocation(location, (Location2) this.last)) {
                this.last = location;
                filteredLocations.add(location);
            }
        }
        return filteredLocations;
    }

    /**
     * Tries sources in a fixed order and returns the first that produces a factory: enum
     * containers, a no-arg constructor, known collection and map types, an interface or
     * abstract-class error, then the fallback chosen by useConstructorBypass and enabled.
     */
    public InstanceFactory createInstanceCreator(TypeToken typeToken, boolean useConstructorBypass) {
        InstanceFactory createIfNotNull = null;
        Type type = typeToken.type;
        Class rawType = typeToken.rawType;
        if (((HashMap) this.delegate).get(type) != null) {
            throw new ClassCastException();
        } else if (((HashMap) this.delegate).get(rawType) != null) {
            throw new ClassCastException();
        } else {
            // EnumSet subclasses match, but only EnumMap itself takes the second branch.
            InstanceFactory createSpecificInstanceCreator = EnumSet.class.isAssignableFrom(rawType) ? new EnumInstanceCreator(type, 0) :
                    rawType == EnumMap.class ? new EnumInstanceCreator(type, 1) : null;
            if (createSpecificInstanceCreator != null) {
                return createSpecificInstanceCreator;
            }
            TypeUtils.resolveTypes((ArrayList) this.last);
            // Abstract classes skip the constructor lookup and continue to the collection checks,
            // since they cannot be instantiated.
            createIfNotNull = Modifier.isAbstract(rawType.getModifiers()) ? null : attemptConstructorAccess(rawType);
            if (createIfNotNull != null) {
                return createIfNotNull;
            }
            // Each test asks whether rawType is a supertype of the concrete class, so a declared
            // List or Collection takes the ArrayList branch; the order of the checks decides ties.
            if (Collection.class.isAssignableFrom(rawType)) {
                if (rawType.isAssignableFrom(ArrayList.class)) {
                    createIfNotNull = new GenericDispatcher(14);
                } else if (rawType.isAssignableFrom(LinkedHashSet.class)) {
                    createIfNotNull = new GenericDispatcher(15);
                } else if (rawType.isAssignableFrom(TreeSet.class)) {
                    createIfNotNull = new GenericDispatcher(16);
                } else if (rawType.isAssignableFrom(ArrayDeque.class)) {
                    createIfNotNull = new GenericDispatcher(9);
                }
            } else if (Map.class.isAssignableFrom(rawType)) {
                // A parameterized type only qualifies when its key type is String
                if (rawType.isAssignableFrom(ConfigTable.class)
                        && (!(type instanceof ParameterizedType)
                        || ((((ParameterizedType) type).getActualTypeArguments().length != 0)
                        && (TypeUtils.getRawType(((ParameterizedType) type).getActualTypeArguments()[0]) == String.class)))) {
                    createIfNotNull = new GenericDispatcher(8);
                } else if (rawType.isAssignableFrom(LinkedHashMap.class)) {
                    createIfNotNull = new GenericDispatcher(10);
                } else if (rawType.isAssignableFrom(TreeMap.class)) {
                    createIfNotNull = new GenericDispatcher(11);
                } else if (rawType.isAssignableFrom(ConcurrentHashMap.class)) {
                    createIfNotNull = new GenericDispatcher(12);
                } else if (rawType.isAssignableFrom(ConcurrentSkipListMap.class)) {
                    createIfNotNull = new GenericDispatcher(13);
                }
            }
            if (createIfNotNull != null) {
                return createIfNotNull;
            }
            // Reached only for types with no factory so far; interfaces and abstract classes get a
            // PageHost that carries the explanation.
            String message = instantiationError(rawType);
            if (message != null) {
                return new PageHost(message, 4);
            }
            // Without bypass the result is PageHost kind 5; with bypass and enabled a
            // CallbackDispatcher over the raw class; with bypass and enabled false PageHost kind
            // 2.
            if (!useConstructorBypass) {
                return createUnableToInstantiate("Unable to create instance of " + rawType + "; Register an InstanceFactory or a TypeAdapter for this type.");
            } else if (this.enabled) {
                return new CallbackDispatcher(rawType, 1);
            } else {
                String errorMessage = "Unable to create instance of " + rawType + "; usage of JDK Unsafe is disabled. " +
                        "Registering an InstanceFactory or a TypeAdapter for this type, adding a no-args constructor, " +
                        "or enabling usage of JDK Unsafe may fix this problem.";
                // The extra hint about the no-args constructor is appended only when the class
                // declares no constructors at all.
                return createUnsafeInstanceCreator(rawType.getDeclaredConstructors().length == 0 ?
                        LongExtractor.appendHint(errorMessage, " Or adjust your R8 configuration to keep the no-args constructor of the class.") : errorMessage);
            }
        }
    }

    /**
     * Returns null when there is no no-argument constructor, which lets the caller try other
     * strategies. Returns PageHost kind 3 with the reason when setAccessible throws, and otherwise
     * a CallbackDispatcher around the constructor.
     */
    private InstanceFactory attemptConstructorAccess(Class rawType) {
        try {
            Constructor constructor = rawType.getDeclaredConstructor();
            String describeException;
            try {
                constructor.setAccessible(true);
                describeException = null;
            } catch (Exception e) {
                describeException = "Failed making constructor '" + ReflectionHelper.describeConstructor(constructor) + "' accessible; either increase its visibility or write a custom InstanceFactory or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionHelper.describeException(e);
            }

            if (describeException != null) {
                return createIfNotNull(describeException);
            }
            return new CallbackDispatcher(constructor, 2);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private InstanceFactory createIfNotNull(String message) {
        return new PageHost(message, 3);
    }

    private InstanceFactory createUnableToInstantiate(String errorMessage) {
        return new PageHost(errorMessage, 5);
    }

    private InstanceFactory createUnsafeInstanceCreator(String errorMessage) {
        return new PageHost(errorMessage, 2);
    }

    /**
     * Accepts when there is no earlier location or the gap is at least 900 in the time field's
     * units. A backwards step is reported only the first time, because enabled latches, yet is
     * still accepted. Example: last 1000, current 1500 gives 500, rejected; current 800 gives
     * -200, reported once and accepted.
     */
    public boolean isNewLocation(Location2 currentLocation, Location2 lastLocation) {
        if (lastLocation != null) {
            long timeDiff = currentLocation.time - lastLocation.time;

            if (timeDiff < 0 && !this.enabled) {
                this.enabled = true;

                // Valid only for kind 0, where delegate holds the logger.
                Logger2 logger = (Logger2) this.delegate;

                IllegalStateException error = new IllegalStateException(DataType.concat(
                        "DelayChecker receive wrong location from future. Location2 = ",
                        String.valueOf(currentLocation), ", OldLocation = ", String.valueOf(lastLocation)));
                logger.report(error);
            }

            if (timeDiff >= 0 && timeDiff < 900) {
                return false;
            }
        }
        return true;
    }

    /**
     * Locks on delegate and stores the future only while enabled is false.
     */
    public void setFuture(ScheduledFuture future) {
        synchronized (this.delegate) {
            if (!this.enabled) {
                this.last = future;
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                return ((HashMap) this.delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Returns null for concrete classes. Interfaces are tested first because their modifiers also
     * include abstract.
     */
    public static String instantiationError(Class rawType) {
        if (Modifier.isInterface(rawType.getModifiers())) {
            return "Interfaces can't be instantiated! Register an InstanceFactory or a TypeAdapter for this type. Interface name: " + rawType.getName();
        } else if (Modifier.isAbstract(rawType.getModifiers())) {
            StringBuilder errorMessage = new StringBuilder("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceFactory or a TypeAdapter for this type. Class name: ");
            errorMessage.append(rawType.getName());
            errorMessage.append("\nSee ");
            errorMessage.append("https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class"));
            return errorMessage.toString();
        }
        return null;
    }

    /**
     * Fails when the candidate is outside constraints, logging both ranges; otherwise the result
     * is whatever isCompatible returns.
     */
    public static boolean isWithinConstraints(DynamicRange rangeToResolve, DynamicRange candidate, HashSet constraints) {
        if (!constraints.contains(candidate)) {
            f_2.l("DynamicRangeResolver", "Candidate Dynamic range is not within constraints." +
                    "\nDynamic range to resolve:\n" +
                    "  " + rangeToResolve +
                    "\nCandidate dynamic range:\n" +
                    "  " + candidate);
            return false;
        } else if (!isCompatible(rangeToResolve, candidate)) {
            return false;
        } else {
            return true;
        }
    }

    /** Returns whether the candidate dynamic range is compatible with the dynamic range to resolve. */
    public static boolean isCompatible(DynamicRange rangeToResolve, DynamicRange candidate) {
        // The candidate must be fully specified, as enforced through ResultUtils.checkArgument.
        // Encoding 0 in rangeToResolve matches any candidate, encoding 2 matches any except 1, and
        // other encodings must be equal. Bit depth 0 matches any depth. Example: resolving
        // encoding 2 with depth 0 accepts a candidate with encoding 3 and depth 10, but rejects
        // one with encoding 1.
        boolean isFullySpecified = candidate.isFullySpecified();
        int candidateEncoding = candidate.encoding;
        ResultUtils.checkArgument("Fully specified range is not actually fully specified.", isFullySpecified);
        int encoding = rangeToResolve.encoding;
        if ((encoding != 2 || candidateEncoding != 1) && (encoding == 2 || encoding == 0 || encoding == candidateEncoding)) {
            int bitDepth = rangeToResolve.bitDepth;
            if (bitDepth == 0 || bitDepth == candidate.bitDepth) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first candidate, in insertion order, whose encoding is not 1 and which passes
     * isWithinConstraints. Returns null when rangeToResolve has encoding 1 or no candidate
     * qualifies.
     */
    public static DynamicRange resolveRange(DynamicRange rangeToResolve, LinkedHashSet candidates, HashSet constraints) {
        int encoding = rangeToResolve.encoding;
        if (encoding != 1) {
            Iterator iterator = candidates.iterator();
            while (iterator.hasNext()) {
                DynamicRange candidate = (DynamicRange) iterator.next();
                ResultUtils.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.");
                int candidateEncoding = candidate.encoding;
                ResultUtils.checkArgument("Fully specified DynamicRange must have fully defined encoding.", candidate.isFullySpecified());
                if (candidateEncoding != 1 && isWithinConstraints(rangeToResolve, candidate, constraints)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Narrows constraints in place to their intersection with the range's own constraints. An
     * empty set from the source leaves constraints unchanged, and a non-empty constraints set is
     * required on entry.
     */
    public static void combineConstraints(HashSet constraints, DynamicRange dynamicRange, CapabilityChecker capabilityChecker) {
        ResultUtils.checkArgument("Cannot update already-empty constraints.", !constraints.isEmpty());
        ConstraintSource constraintSource = (ConstraintSource) capabilityChecker.source;
        Set constraintsFor = constraintSource.getConstraintsFor(dynamicRange);
        if (!constraintsFor.isEmpty()) {
            // The copy is taken before retainAll mutates the set, so the error message can show
            // the constraints as they were.
            HashSet existingConstraints = new HashSet(constraints);
            constraints.retainAll(constraintsFor);
            if (constraints.isEmpty()) {
                throw new IllegalArgumentException("Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " + dynamicRange + "\nConstraints:\n  " + TextUtils.join("\n  ", constraintsFor) + "\nExisting constraints:\n  " + TextUtils.join("\n  ", existingConstraints));
            }
        }
    }
}
