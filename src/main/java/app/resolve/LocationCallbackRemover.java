/*
 * Holds several unrelated behaviours in one class, and the constructor picks which one applies:
 * the `holder`, `data` and `hasFields` fields are cast to a different type by each group of
 * methods. With a listener and holder, `accept` removes a location-callback registration from a
 * service client and completes a task with whether anything was removed. In the `type` 2 role, two
 * sets of callback holders back `removeCallback` and `toString`. Other methods filter location
 * fixes, write `name=value` text into a `TextBuilder`, or send email or phone verification
 * requests. Only the methods that match how an instance was built can run without a cast failure.
 */
package app.resolve;

import android.os.Parcel;

import app.api.EmailVerificationRequest;
import api.PhoneNumberRequest;

import app.data.TypedValue2;
import app.delegate.ClientAction;
import app.delegate.RecaptchaClient;
import app.delegate.RequestMapper;
import app.errors.ErrorSupplier;
import app.filters.ResultPredicate;
import app.layout.TensorUtils;
import app.message.ContactType;
import app.message.Location2;
import app.messages.HandlerRegistry;
import app.processor.ViewModelAction;
import app.session.SessionProvider;
import app.state.FacebookState;
import app.tasks.FunctionAdapter;
import app.util3.GeoUtils;
import app.wrap.TaggedWrapper;

import binder.BinderProxy;

import com.google.android.gms.common.api.internal.k;
import com.google.android.gms.common.api.internal.m_2;
import com.google.android.gms.common.api.internal.o_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import db.Feature;

import dispatch.DispatchingSupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import location.BooleanResultCallback;
import location.LegacyRequest;
import location.ListenerData;
import location.ListenerRegistration;
import location.ListenerRequest;
import location.LocationServiceProxy;
import parcelhelpers.ParcelHelper;
import location.ServiceClient;
import location.SourceCallback;

import logging.Logger2;

import app.protocol.ProtocolMessage;
import app.format.FieldView;
import app.format.PrintOptions;
import app.text.TextBuilder;

import reactive.Observable;
import reactive.Single;
import conversions.SingleToObservable;
import app.rx.ObservableFlatMap;
import maybe.ObservableMap;
import single.ObservableFilter;
import reactive.Deferred;
import singles.SingleMapper;
import subjects.Subject;

import app.callbacks.CallbackHolder;

import app.session2.SessionManager;

public final class LocationCallbackRemover implements o_2
{
    /**
     * Chosen by the constructor; only `toString` and the int constructor branch on it.
     */
    public final int type;
    public Object holder;
    public Object data;
    /**
     * Its meaning depends on the role: a removal-mode switch for `accept`, a logged-once flag for
     * `isBetterLocation`, a separator flag for the `append*` methods, a token-path switch for
     * `sendAndRetry`, and the `isPaused` value in `toString`.
     */
    public boolean hasFields;

    public LocationCallbackRemover(final int type, final Object holder, final Object data) {
        this.type = type;
        this.holder = holder;
        this.data = data;
    }

    /**
     * Sets `hasFields` to true, so `accept` asks the service to remove the listener rather than
     * only completing the task locally.
     */
    public LocationCallbackRemover(final ListenerData data, final m_2 holder) {
        this.type = 4;
        this.data = data;
        this.hasFields = true;
        this.holder = holder;
    }

    /**
     * Removes the holder from both sets and clears it only if at least one set held it; a null
     * argument counts as success and clears nothing.
     */
    public boolean removeCallback(final CallbackHolder obj) {
        if (obj == null) {
            return true;
        }
        // Both removals always run, so a holder that is in both sets leaves both.
        boolean b = ((Set)this.holder).remove(obj);
        if (((HashSet)this.data).remove(obj) || b) {
            b = true;
        }
        else {
            b = false;
        }
        if (b) {
            obj.clear();
        }
        return b;
    }

    @Override
    public final void accept(final Object obj, final Object o) {
        final ServiceClient serviceConnect = (ServiceClient)obj;
        final TaskCompletionSource source = (TaskCompletionSource)o;
        final k b;
        final boolean hasFields;
        Feature callbackFeature;
        // Reads and nulls the holder's `b` under the same lock that `getHolder` uses, so a second
        // `accept` sees null and reports false instead of removing twice.
        synchronized (this) {
            b = (k)((m_2)this.holder).b;
            hasFields = this.hasFields;
            callbackFeature = null;
            ((m_2)this.holder).b = null;
        }
        if (b == null) {
            source.setResult(Boolean.FALSE);
            return;
        }
        // Locks the client's registration map so that the lookup and the removal of `b` happen
        // together.
        synchronized (serviceConnect.registrations) {
            final ListenerRegistration listenerRegistration = (ListenerRegistration)serviceConnect.registrations.remove(b);
            if (listenerRegistration != null) {
                // Clears the `b` of the registration's own holder once the registration is out of
                // the map.
                listenerRegistration.listenerHolder.getHolder().b = null;
                if (hasFields) {
                    // Searches the service's advertised features for
                    // `location_updates_with_callback`, stopping at the first match.
                    final Feature[] features = serviceConnect.getFeatures();
                    if (features != null) {
                        for (int n = 0; n < features.length; n++) {
                            final Feature feature = features[n];
                            if ("location_updates_with_callback".equals(feature.name)) {
                                callbackFeature = feature;
                                break;
                            }
                        }
                        // Newer services remove the callback through the dedicated request
                        if (callbackFeature != null && callbackFeature.getVersion() >= 1L) {
                            final BinderProxy serviceProxy = (LocationServiceProxy)serviceConnect.getService();
                            final int identityHash = System.identityHashCode(listenerRegistration);
                            // Sizes the builder to fit the 18 characters of `ILocationCallback@`
                            // plus the hash's digits; a hash of 12345 gives 5 + 18 = 23.
                            final StringBuilder sb = new StringBuilder(String.valueOf(identityHash).length() + 18);
                            sb.append("ILocationCallback@");
                            sb.append(identityHash);
                            final ListenerRequest parcel = new ListenerRequest(2, null, listenerRegistration, null, sb.toString());
                            final Boolean value = Boolean.TRUE;
                            // The callback carries `TRUE`, so the task's result comes back through
                            // it after the service handles request 89.
                            final BooleanResultCallback booleanResultCallback = new BooleanResultCallback(value, source);
                            final Parcel obtainParcel = serviceProxy.obtainParcel();
                            ParcelHelper.write(obtainParcel, parcel);
                            obtainParcel.writeStrongBinder(booleanResultCallback);
                            // Returns at once, so the legacy request below is sent only when the
                            // feature is absent or below version 1.
                            serviceProxy.send(obtainParcel, 89);
                            return;
                        }
                    }
                    // Fallback path, taken when no features are reported or the callback feature
                    // is missing or older than version 1.
                    final BinderProxy serviceProxy2 = (LocationServiceProxy)serviceConnect.getService();
                    final SourceCallback sourceCallback = new SourceCallback(source);
                    final LegacyRequest legacyRequest = new LegacyRequest(2, null, null, listenerRegistration, null, sourceCallback, null);
                    final Parcel obtainParcel2 = serviceProxy2.obtainParcel();
                    ParcelHelper.write(obtainParcel2, legacyRequest);
                    serviceProxy2.send(obtainParcel2, 59);
                }
                else {
                    // Without `hasFields` the registration is only dropped from the map, and
                    // success is reported without calling the service.
                    source.setResult(Boolean.TRUE);
                }
                return;
            }
            // No registration was found for `b`, so nothing was removed.
            source.setResult(Boolean.FALSE);
        }
    }

    /**
     * Keeps, in input order, only those fixes that beat the most recently accepted one; `data`
     * holds that fix between calls. Each accepted fix becomes the new baseline, so later entries
     * are compared with it rather than with the first one. An empty list returns an empty list.
     */
    public ArrayList filterLocations(final List list) {
        final ArrayList list2 = new ArrayList(list.size());
        for (Location2 location2 : (List<Location2>)list) {
            if (this.isBetterLocation(location2, (Location2)this.data)) {
                this.data = location2;
                list2.add(location2);
            }
        }
        return list2;
    }

    /**
     * Decides whether `location2` should replace `location3`. A null candidate loses. With no
     * previous fix, any non-null candidate wins. Otherwise the candidate wins if its accuracy is
     * below 95% of the old one, or if it lies at least 0.75 times the larger accuracy away.
     * Example: old accuracy 20 and new 18 gives 18 < 19, so it wins. New 19.5 fails that test and
     * needs a `GeoUtils.distanceMeters` result of at least 15.
     */
    public boolean isBetterLocation(final Location2 location2, final Location2 location3) {
        if (location2 == null) {
            return false;
        }
        if (location3 != null) {
            final float accuracy = location2.accuracy;
            // A negative accuracy is rejected; `hasFields` makes sure it is logged only the first
            // time.
            if (accuracy < 0.0f) {
                if (!this.hasFields) {
                    this.hasFields = true;
                    ((Logger2)this.holder).log(new IllegalArgumentException("Location2 with undefined accuracy: ".concat(String.valueOf(location2))));
                    return false;
                }
                return false;
            }
            else if (!(accuracy < location3.accuracy * 0.95) && !(GeoUtils.distanceMeters(location2, location3) >= Math.max(location2.accuracy, location3.accuracy) * 0.75)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes `name=value` for one message field according to its per-index options. Hidden fields
     * write nothing. A null value is skipped unless the options include nulls, and abbreviated
     * fields print `{..}`.
     */
    public void appendField(final int n, final String str, final ProtocolMessage message) {
        final TextBuilder sb = (TextBuilder)this.holder;
        final FieldView options = ((PrintOptions)this.data).getOptions(n);
        if (!options.isHidden()) {
            if (message == null && !options.isIncludedWhenNull()) {
                return;
            }
            // `hasFields` records that an earlier field was written, so a separator goes before
            // every field except the first.
            if (this.hasFields) {
                sb.write(", ");
            }
            this.hasFields = true;
            sb.buffer.append(str);
            sb.write("=");
            if (message == null) {
                sb.write("null");
                return;
            }
            if (options.isAbbreviated()) {
                sb.write("{..}");
                return;
            }
            TensorUtils.dispatch(message, options, sb);
        }
    }

    /**
     * Like `appendField`, but for a list of messages: it prints `[a, b]` and writes `null` for
     * null elements. Abbreviated lists show only the size, for example `{..}[3]` for three
     * elements.
     */
    public void appendListField(final String str, final List list, final int n) {
        final TextBuilder sb = (TextBuilder)this.holder;
        final FieldView options = ((PrintOptions)this.data).getOptions(n);
        if (!options.isHidden()) {
            if (list == null && !options.isIncludedWhenNull()) {
                return;
            }
            if (this.hasFields) {
                sb.write(", ");
            }
            this.hasFields = true;
            final StringBuilder buffer = sb.buffer;
            final StringBuilder buffer2 = sb.buffer;
            buffer.append(str);
            sb.write("=");
            if (list == null) {
                sb.write("null");
                return;
            }
            if (options.isAbbreviated()) {
                sb.write("{..}");
                buffer2.append("[").append(list.size());
                sb.write("]");
                return;
            }
            sb.write("[");
            // Set to 1 before the loop and 0 after each element, so `", "` is written only between
            // elements.
            int n2 = 1;
            for (final ProtocolMessage message : (List<ProtocolMessage>)list) {
                if (n2 == 0) {
                    sb.write(", ");
                }
                if (message == null) {
                    sb.write("null");
                }
                else {
                    TensorUtils.dispatch(message, options, sb);
                }
                n2 = 0;
            }
            sb.write("]");
        }
    }

    /**
     * Has no null check: unless the field is hidden, the name and separator are always written.
     */
    public void appendObjectField(final String str, final int n, final Object o) {
        final TextBuilder sb = (TextBuilder)this.holder;
        final FieldView options = ((PrintOptions)this.data).getOptions(n);
        if (options.isHidden()) {
            return;
        }
        if (this.hasFields) {
            sb.write(", ");
        }
        this.hasFields = true;
        // When this helper returns true, the value is replaced by `{..}`.
        if (TensorUtils.appendAndCheck(sb.buffer, str, sb, "=", options)) {
            sb.write("{..}");
            return;
        }
        sb.writeValue(o);
    }

    /**
     * Same layout as `appendListField`, but each element is written through `writeValue` and null
     * elements are not special-cased.
     */
    public void appendObjectListField(final String str, final List list, final int n) {
        final TextBuilder sb = (TextBuilder)this.holder;
        final FieldView options = ((PrintOptions)this.data).getOptions(n);
        if (!options.isHidden()) {
            if (list == null && !options.isIncludedWhenNull()) {
                return;
            }
            if (this.hasFields) {
                sb.write(", ");
            }
            this.hasFields = true;
            final StringBuilder buffer = sb.buffer;
            final StringBuilder buffer2 = sb.buffer;
            buffer.append(str);
            sb.write("=");
            if (list == null) {
                sb.write("null");
                return;
            }
            if (options.isAbbreviated()) {
                sb.write("{..}");
                buffer2.append("[").append(list.size());
                sb.write("]");
                return;
            }
            sb.write("[");
            int n2 = 1;
            for (final Object value : list) {
                if (n2 == 0) {
                    sb.write(", ");
                }
                sb.writeValue(value);
                n2 = 0;
            }
            sb.write("]");
        }
    }

    /**
     * Writes the string value in single quotes, for example `name='abc'`; null and abbreviated
     * values follow the same rules as `appendField`.
     */
    public void appendStringField(final int n, final String str, final String s) {
        final TextBuilder sb = (TextBuilder)this.holder;
        final FieldView options = ((PrintOptions)this.data).getOptions(n);
        if (!options.isHidden()) {
            if (s == null && !options.isIncludedWhenNull()) {
                return;
            }
            if (this.hasFields) {
                sb.write(", ");
            }
            this.hasFields = true;
            final StringBuilder buffer = sb.buffer;
            final StringBuilder buffer2 = sb.buffer;
            buffer.append(str);
            sb.write("=");
            if (s == null) {
                sb.write("null");
                return;
            }
            if (options.isAbbreviated()) {
                sb.write("{..}");
                return;
            }
            buffer2.append('\'').append(s);
            sb.writeChar('\'');
        }
    }

    /**
     * Sends a verification request for `typedValue2.label`, with `s` as the reCaptcha token. Email
     * contacts go straight through the registry's session. Other contacts go straight through as
     * phone requests only when sign-in is allowed; otherwise they take the sign-in path. Every
     * result is mapped by `RequestMapper` with `s2`.
     */
    public Observable sendRequest(final TypedValue2 typedValue2, final String s, final String s2) {
        final TaggedWrapper taggedWrapper = (TaggedWrapper)((FacebookState)this.data).wrapper;
        final HandlerRegistry registry = (HandlerRegistry)taggedWrapper.secondary;
        final ContactType kind = typedValue2.kind;
        final String label = typedValue2.label;
        Observable o;
        if (kind == ContactType.EMAIL) {
            final EmailVerificationRequest emailVerificationRequest = new EmailVerificationRequest();
            emailVerificationRequest.email = label;
            emailVerificationRequest.reCaptchaToken = s;
            final Observable dispatchRequest = registry.session.dispatchRequest(emailVerificationRequest);
            final FunctionAdapter functionAdapter = new FunctionAdapter(16);
            o = com.bumptech.glide.d_2.o(new ObservableMap(dispatchRequest, functionAdapter, 1));
        }
        else if (((SessionManager)(SessionProvider)taggedWrapper.primary).signInAllowed) {
            final PhoneNumberRequest phoneNumberRequest = new PhoneNumberRequest(label);
            phoneNumberRequest.reCaptchaToken = s;
            final Observable dispatchRequest2 = registry.session.dispatchRequest(phoneNumberRequest);
            final FunctionAdapter functionAdapter2 = new FunctionAdapter(17);
            o = com.bumptech.glide.d_2.o(new ObservableMap(dispatchRequest2, functionAdapter2, 1));
        }
        else {
            // On the sign-in path, the request is first stored in the session manager and given
            // its access token, before it is dispatched.
            final SessionManager sessionProvider = (SessionManager)(SessionProvider)taggedWrapper.primary;
            final PhoneNumberRequest signInRequest = new PhoneNumberRequest(label);
            sessionProvider.signInRequest = signInRequest;
            signInRequest.accessToken = sessionProvider.accessToken;
            signInRequest.reCaptchaToken = s;
            Observable requestObservable;
            send: {
                Observable observable2;
                // Connected sessions dispatch at once. A session that is neither connected nor
                // ready gets an immediate error built from `ErrorSupplier(2)`.
                if (sessionProvider.connected) {
                    observable2 = sessionProvider.dispatchRequest(signInRequest);
                }
                else {
                    if (!sessionProvider.isReady()) {
                        requestObservable = Observable.error(new ErrorSupplier(2));
                        break send;
                    }
                    // Held for the session, which sends the pending request now (reconnect)
                    final v60.f_2 subject = new v60.f_2();
                    observable2 = subject;
                    // The subject is stored in the session before `reconnect()` runs, and it is
                    // the observable the flat-map below subscribes to.
                    sessionProvider.primarySubject = subject;
                    sessionProvider.reconnect();
                }
                final ViewModelAction viewModelAction = new ViewModelAction(sessionProvider, 12);
                requestObservable = com.bumptech.glide.d_2.o(new ObservableFlatMap(observable2, viewModelAction, 2));
            }
            final FunctionAdapter functionAdapter3 = new FunctionAdapter(17);
            o = com.bumptech.glide.d_2.o(new ObservableMap(requestObservable, functionAdapter3, 1));
        }
        final RequestMapper requestMapper = new RequestMapper(this, typedValue2, s2, 1);
        return com.bumptech.glide.d_2.o(new ObservableMap(o, requestMapper, 0));
    }

    /**
     * Without `hasFields`, the request is sent with a null token. Otherwise a token is first
     * obtained through the `RecaptchaClient` in `holder`, passed through `ClientAction` and
     * filtered by `ResultPredicate`, then turned into requests by `RequestMapper`.
     */
    public Observable sendAndRetry(final TypedValue2 typedValue2, final String s) {
        if (!this.hasFields) {
            return this.sendRequest(typedValue2, null, s);
        }
        final RecaptchaClient recaptchaClient = (RecaptchaClient)this.holder;
        final DispatchingSupplier dispatchingSupplier = new DispatchingSupplier(11, recaptchaClient, s);
        Single single = com.bumptech.glide.d_2.q(new Deferred(dispatchingSupplier, 0));
        final ClientAction clientAction = new ClientAction(recaptchaClient, s, 1);
        single = com.bumptech.glide.d_2.q(new SingleMapper(single, clientAction, 2));
        final ResultPredicate resultPredicate = new ResultPredicate(11);
        single = com.bumptech.glide.d_2.q(new ObservableFilter(single, resultPredicate, 2));
        final RequestMapper requestMapper = new RequestMapper(this, typedValue2, s, 0);
        return com.bumptech.glide.d_2.o(new SingleToObservable(single, requestMapper, 1));
    }

    /**
     * Synchronized so that it sees the holder consistently with `accept`, which locks on the same
     * instance.
     */
    public synchronized m_2 getHolder() {
        return (m_2)this.holder;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 2: {
                // For `type` 2, reports the weak set's current size as `numRequests` and
                // `hasFields` as `isPaused`.
                return TensorUtils.appendSuffix(new StringBuilder().append(super.toString()).append("{numRequests=")
                        .append(((Set)this.holder).size()).append(", isPaused="), this.hasFields, "}");
            }
            default: {
                return super.toString();
            }
        }
    }

    public LocationCallbackRemover(final int type) {
        this.type = type;
        switch (type) {
            default: {
                // Every type other than 2 gets a logger, which `isBetterLocation` uses for its
                // one-time warning.
                this.holder = Logger2.forClass(LocationCallbackRemover.class);
                break;
            }
            case 2: {
                // Entries in this set are held weakly by a `WeakHashMap`, so holders can disappear
                // once nothing else refers to them; the `HashSet` in `data` holds strong
                // references.
                this.holder = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
                this.data = new HashSet();
                break;
            }
        }
    }
}
