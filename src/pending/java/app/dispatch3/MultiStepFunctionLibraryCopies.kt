// Library code (Compose runtime, coroutines, Stripe) that the decompiler copied into MultiStepFunction; no app code
// reaches it and source can't call the library's internal names, so it stays out of the build (README, left-out files).
package app.dispatch3

import app.core2.DispatchingFunction
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import kotlin.coroutines.CoroutineContext
import w1.n1_2
import w1.s1_2
import w1.v1_2

object MultiStepFunctionLibraryCopies {
    /**
     * Each step casts payload, arg1 and arg2 to the types that step expects, so a value of the
     * wrong type throws ClassCastException before any work is done. Steps 0, 3, 4, 5, 6, 13, 14
     * and the default return Unit, step 1 returns a list or null, step 2 returns true and step 10
     * returns an Int.
     */
    private fun function(payload: Any, stepIndex: Int, arg1: Any?, arg2: Any?): Any? {
        when (stepIndex) {
            0 -> {
                (payload as d0_2)
                (arg1 as w1.r_2)
                (arg2 as Int)
                // arg2 is only type-checked here; the call receives w1.b_2.q(1) and arg1.
                payload.a(w1.b_2.q(1), arg1)
                return Unit
            }
            1 -> {
                payload as d70.b_2
                val state = arg1 as f2.b_2
                // Invoking payload with the state and arg2 produces the list whose entries are
                // checked below.
                val savedList = payload(state, arg2) as List<Any?>
                // Null entries are skipped, and a null registry skips the check for every entry;
                // the first entry the registry rejects throws with its index, e.g. index 2 of [a,
                // null, c] gives "item at index 2 can't be saved: c".
                savedList.indices.forEach { i ->
                    val item = savedList[i]
                    if (item != null) {
                        val registry = state.b
                        if (registry != null && !registry.a(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty list becomes null rather than an empty copy; otherwise a new ArrayList
                // with the same entries is returned, e.g. [a, null] gives a two-entry ArrayList.
                return if (savedList.isNotEmpty()) ArrayList(savedList) else null
            }
            2 -> {
                payload as g1.a1_2
                arg1 as Float
                arg2 as Float
                na0.f0_2.x(payload.e0(), null, null, g1.z0_2(payload, arg1, arg2, null), 3)
                // The result is true whatever the call above does, as long as it does not throw.
                return true
            }
            3 -> {
                payload as g2.v_2
                arg1 as Set<*>
                arg2 as g2.h_2
                // The value is rebuilt from a fresh read on every retry until compareAndSet
                // succeeds, so a concurrent store between the get and the set is not lost. Trace
                // with sets A, B, C: null becomes A, then A becomes listOf(A, B), then [A, B]
                // becomes [A, B, C]. Any other stored type throws after w1.s_2.d is called.
                do {
                    val actualList = payload.b.get()
                    val newList: Any? = when (actualList) {
                        null -> {
                            arg1
                        }
                        is Set<*> -> {
                            listOf(actualList, arg1)
                        }
                        is List<*> -> {
                            actualList + listOf(arg1)
                        }
                        else -> {
                            w1.s_2.d("Unexpected notification")
                            throw a70.i_2(0)
                        }
                    }
                } while (!payload.b.compareAndSet(actualList, newList))
                // The dispatch runs only after the new value is stored, and only when payload.a()
                // is true.
                if (payload.a()) {
                    payload.a.invoke(DispatchingFunction(payload, 15))
                }
                return Unit
            }
            4 -> {
                payload as String
                arg1 as androidx.lifecycle.LifecycleOwner
                arg2 as i40.f0_2
                // The string is stored in arg2.g before the call, so the call sees the new value.
                arg2.g = payload
                na0.f0_2.x(androidx.lifecycle.g1_2.h(arg2), arg2.d, null, androidx.lifecycle.c_2(arg2, null, 17), 2)
                return Unit
            }
            5 -> {
                payload as CardMultilineWidget
                arg1 as androidx.lifecycle.LifecycleOwner
                arg2 as i40.f0_2
                val widgetValue = payload.u0
                // A null widget value, or one equal to arg2.g, skips both the store and the call,
                // so an unchanged value is not dispatched twice.
                if (widgetValue != null && arg2.g != widgetValue) {
                    arg2.g = payload.u0
                    na0.f0_2.x(androidx.lifecycle.g1_2.h(arg2), arg2.d, null, androidx.lifecycle.c_2(arg2, null, 17), 2)
                }
                val stateFlow = arg2.f
                // Steps 5 and 6 end with the same call, passing the lifecycle owner, arg2.f and
                // the widget; step 6 does it without the update above.
                na0.f0_2.x(androidx.lifecycle.g1_2.f(arg1), null, null, b10.g_2(arg1, stateFlow, null, payload), 3)
                return Unit
            }
            6 -> {
                payload as CardNumberEditText
                arg1 as androidx.lifecycle.LifecycleOwner
                arg2 as i40.f0_2
                val stateFlow = arg2.f
                na0.f0_2.x(androidx.lifecycle.g1_2.f(arg1), null, null, b10.g_2(arg1, stateFlow, null, payload), 3)
                return Unit
            }
            10 -> {
                payload as ra0.s_2<*>
                (arg1 as Int)
                (arg2 as CoroutineContext.Element)
                val key = arg2.key
                // The collector's own context is searched with the key of the element being
                // visited.
                val collectorJob = payload.b.f(key)
                // Elements under this key get the parent walk below; every other element only gets
                // the identity check at the end.
                if (key === na0.z_2.b) {
                    val initialParentJob: kotlinx.coroutines.Job? = collectorJob as kotlinx.coroutines.Job?
                    var parent: kotlinx.coroutines.Job? = arg2 as kotlinx.coroutines.Job

                    // Walk up through scope coroutines until the collector's job or another job is reached
                    next_parent@
                    // The walk stops at null, at the collector's job, or at the first job that is
                    // not an sa0.p_2; each sa0.p_2 is replaced by the parent read through
                    // na0.p1_2.b.
                    do {
                        if (parent == null) {
                            break@next_parent
                        } else if (parent === initialParentJob || parent !is sa0.p_2) {
                            break@next_parent
                        }
                        val candidate = parent as sa0.p_2?
                        parent = (na0.p1_2.b.get(candidate) as na0.q_2?)?.parent
                    } while (true)
                    // The walk must end exactly at the collector's job; ending at null while the
                    // collector has a job, or at any other job, throws IllegalStateException with
                    // the message below.
                    if (parent !== initialParentJob) {
                        error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $parent, expected child of $initialParentJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                    }
                    // The count grows only when the collector has a job: arg1 = 2 gives 3, or
                    // stays 2 when initialParentJob is null.
                    return if (initialParentJob != null) arg1 + 1 else arg1
                }
                // A different instance under the same key gives Integer.MIN_VALUE whatever arg1
                // is; the same instance gives arg1 + 1, e.g. 2 becomes 3.
                return if (arg2 !== collectorJob) Integer.MIN_VALUE else arg1 + 1
            }
            13 -> {
                payload as e2.k
                (arg1 as Int)
                // The three type checks are independent, so an object of several of these types is
                // handled by each matching block in turn.
                if (arg2 is w1.i_2) {
                    // The set in payload.h is created on first use and then kept on payload for
                    // later calls.
                    var observerSet = payload.h as a1.k0_2<Any?>?
                    if (observerSet == null) {
                        observerSet = a1.k0_2<Any?>()
                        payload.h = observerSet
                    }
                    observerSet.k(arg2)
                    (payload.e as y1.d_2<Any?>).b(arg2)
                }
                if (arg2 is v1_2) {
                    payload.e(arg2)
                }
                if (arg2 is n1_2) {
                    arg2.d()
                }
                return Unit
            }
            14 -> {
                payload as s1_2
                (arg1 as Set<*>)
                (arg2 as g2.h_2)
                var continuation: Any? = null
                // The continuation is taken while payload.b is locked but resumed only after the
                // lock is released, so the resumed code never runs while holding it.
                synchronized(payload.b) {
                    val currentState = payload.t.value as w1.p1_2
                    // Elements are gathered only when the state is Idle or later in the enum
                    // order; otherwise nothing is added and nothing is resumed.
                    if (currentState.compareTo(w1.p1_2.Idle) >= 0) {
                        val visitorElements = payload.g as a1.k0_2<Any?>
                        // A y1.f_2 is read through its backing arrays: each metadata Long packs
                        // the control bytes of eight slots, and elements holds the values in the
                        // same slot order.
                        if (arg1 is y1.f_2<*>) {
                            val scatterSet = arg1.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slots = metadata[groupIndex]
                                    // Skips groups of eight slots that hold no element
                                    if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // The last group may be only partly used
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until slotCount) {
                                            // A slot byte below 0x80 marks a stored element
                                            if ((slots and 0xFFL) < 0x80L) {
                                                // The element index is group times eight plus slot,
                                                // e.g. group 1, slot 2 reads elements[10].
                                                val element = elements[(groupIndex shl 3) + slotIndex]
                                                // Elements that are not g2.y_2 are always collected;
                                                // a g2.y_2 is collected only when f(1) is true.
                                                if (element !is g2.y_2 || element.f(1)) {
                                                    visitorElements.a(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            for (element in arg1) {
                                if (element !is g2.y_2 || element.f(1)) {
                                    visitorElements.a(element)
                                }
                            }
                        }
                        // payload.w() is called after the elements are gathered, still inside the
                        // lock.
                        continuation = payload.w()
                    }
                }
                if (continuation != null) {
                    (continuation as na0.n_2<Unit>).resumeWith(Result.success(Unit))
                }
                return Unit
            }
            else -> {
                // The default step calls payload.k with the whole change set as soon as one
                // element qualifies, then returns; an empty set, or one where every element is a
                // g2.y_2 with f(4) false, makes no call.
                payload as pa0.e_2<Any?>
                val changes = arg1 as Set<*>
                arg2 as g2.h_2
                if (changes is y1.f_2<*>) {
                    val scatterSet = changes.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            // Skips groups of eight slots that hold no element
                            if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // The last group may be only partly used
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    // A slot byte below 0x80 marks a stored element
                                    if ((slots and 0xFFL) < 0x80L) {
                                        val element = elements[(groupIndex shl 3) + slotIndex]
                                        if (element !is g2.y_2 || element.f(4)) {
                                            // The return ensures payload.k runs at most once per
                                            // call, however many elements qualify.
                                            payload.k(changes)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                } else {
                    val iterator = (changes as Iterable<*>).iterator()
                    while (iterator.hasNext()) {
                        val notified = iterator.next()
                        if (notified !is g2.y_2 || notified.f(4)) {
                            payload.k(changes)
                            return Unit
                        }
                    }
                }
                return Unit
            }
        }
    }
}
