/*
 * Bundles several unrelated callbacks into one final class. The int mode fixed at construction
 * picks which branch apply and the two-argument test run, while configure, dispatch, get and the
 * one-argument test do not read mode. Most apply branches cast the input to a presenter, view
 * model or holder type and return one of its fields, either as is, wrapped in Optional.ofNullable
 * or wrapped by Observable.of. The default branch trims a list of saved places. Each cast assumes
 * the caller pairs the mode with the matching input type, and a mismatch throws
 * ClassCastException.
 */
package app.account.sync;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.util.Log;
import android.view.Surface;
import android.view.contentcapture.ContentCaptureSession;

import app.camera.ConfigStore;
import app.camera.SurfaceProvider;

import app.camera.surface.FrameCallback;

import app.executors.ExecutorUtils;

import app.reactive.functions.ValueSupplier;

import functions.Callback;
import functions.BiCondition;
import functions.Predicate;

import util.compare.DiffItemContract;
import util.compare.Dispatcher;

import api.EnvelopeHolder;
import api.LongExtractor;
import data.wrapper.PayloadHolder;
import app.api.PaymentOrder;
import app.api.PaymentStatus;

import app.screens.ConsentPresenter;
import app.screens.CountryCodePresenter;
import app.screens.PaymentCodePresenter;
import app.screens.RedirectPresenter;
import app.screens.SmsSignupController;
import app.screens.TimeOffsetPresenter;
import app.screens.VerificationCodePresenter;
import app.screens.WalletTopUpPresenter;
import account.edit.AccountEditViewModel;

import account.edit.PaymentMethodViewModel;
import app.account.edit.AccountEditPresenter;

import app.places.suggest.RecentTag;
import app.places.suggest.SavedPlace;

import reactive.Observable;

import app.ui.binding.TextViewBinder;

import app.customer.ui.LazyFieldsViewHolder;

import app.collections.LazyValue;

import app.order.tracking.OrderTrackingEvent;
import app.order.tracking.PairKey;
import app.order.tracking.ResultMapper;

import app.util3.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public final class DispatchAdapter implements Callback, Dispatcher, ConfigStore, ValueSupplier, Predicate, BiCondition {
    /**
     * Set once by the creator and read only by apply and test(Object, Object). test checks only
     * for 27, and apply treats any value outside 0, 1, 2, 8 and 10 to 26 as a list of places.
     */
    public final int mode;

    public DispatchAdapter(int i) {
        this.mode = i;
    }

    /**
     * Unchecked cast helper: any object of another type throws ClassCastException.
     */
    public static ImageDecoder.Source toImageDecoderSource(Object obj) {
        return (ImageDecoder.Source) obj;
    }

    public static ContentCaptureSession toContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.mode) {
            // Modes 0 and 2 return the same LongExtractor value, and modes 11 and 26 return the
            // same paymentType stream, so the two members of each pair behave identically.
            case 0:
                return ((LongExtractor) obj).value;
            case 1:
                return ((PayloadHolder) obj).payload;
            case 2:
                return ((LongExtractor) obj).value;
            case 8:
                return ((EnvelopeHolder) obj).envelope;
            case 10:
                return Observable.of(((PaymentMethodViewModel) obj).paymentInfo);
            case 11:
                return Observable.of(((PaymentCodePresenter) obj).paymentType);
            case 12:
                // Modes 12, 13 and 24 return the field as is, so a null field comes back as null,
                // unlike the Optional branches.
                return ((RedirectPresenter) obj).threeDsPending;
            case 13:
                return ((VerificationCodePresenter) obj).codeConfirmed;
            case 14:
                // Modes 14, 16 and 19 all yield selectedCountry. Optional.ofNullable turns a null
                // field into an empty Optional instead of null.
                return Optional.ofNullable(((CountryCodePresenter) obj).selectedCountry);
            case 15:
                return Optional.ofNullable(((TimeOffsetPresenter) obj).localTime);
            case 16:
                return Optional.ofNullable(((CountryCodePresenter) obj).selectedCountry);
            case 17:
                return Optional.ofNullable(((SmsSignupController) obj).smsCodeSender);
            case 18:
                return Optional.ofNullable(((app.screens.ProfileMergePresenter) obj).resultCode);
            case 19:
                return Optional.ofNullable(((CountryCodePresenter) obj).selectedCountry);
            case 20:
                return Optional.ofNullable(((AccountEditPresenter) obj).accountLoaded);
            case 21:
                return Optional.ofNullable(((pix.accountedit.AccountEditPresenter) obj).accountSaved);
            case 22:
                return Optional.ofNullable(((account.phone.presenter.AccountEditPresenter) obj).loaded);
            case 23:
                return Optional.ofNullable(((AccountEditViewModel) obj).accountSaved);
            case 24:
                return ((ConsentPresenter) obj).finished2;
            case 25:
                return Optional.ofNullable(((WalletTopUpPresenter) obj).pending);
            case 26:
                return Observable.of(((PaymentCodePresenter) obj).paymentType);
            default:
                // Keeps the places up to and including the second recent one.
                List<SavedPlace> list = (List) obj;
                // Example: tags Saved, Recent, Saved, Recent, Recent keep the first four places,
                // because the fourth is the second RecentTag and the loop stops before the fifth.
                // An empty list gives an empty list, and a list with fewer than two RecentTag
                // places is copied whole.
                ArrayList arrayList = new ArrayList();
                int i = 0;
                for (SavedPlace savedPlace : list) {
                    arrayList.add(savedPlace);
                    // Because of &&, i goes up only for RecentTag places, so other places never
                    // count toward the limit. The place that brings the count to two is added
                    // before the break.
                    if ((savedPlace.tag instanceof RecentTag) && (i = i + 1) == 2) {
                        break;
                    }
                }
                return arrayList;
        }
    }

    @Override
    public void configure(SurfaceProvider surfaceProvider) {
        // Builds an off-screen buffer for the provider. The texture is created with name 0, sized
        // to the provider's resolution so frames arrive at that size, and detached from the GL
        // context before it is wrapped in a Surface.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceProvider.resolution.getWidth(), surfaceProvider.resolution.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The surface and its texture are passed together to the FrameCallback, and the provider
        // is given the default executor along with them.
        surfaceProvider.provideSurface(surface, ExecutorUtils.defaultExecutor(), new FrameCallback(0, surface, surfaceTexture));
    }

    @Override
    public void dispatch(Object obj, DiffItemContract diffItemContract) {
        // Binds a PairKey to a tracking row. The item must be an OrderTrackingEvent that is also a
        // LazyFieldsViewHolder, or the casts throw, and the primary and secondary texts go to the
        // two lazy fields.
        PairKey pairKey = (PairKey) obj;
        LazyFieldsViewHolder lazyFieldsViewHolder = (LazyFieldsViewHolder) (OrderTrackingEvent) diffItemContract;
        lazyFieldsViewHolder.getLazyPrimary().setText(pairKey.primary);
        lazyFieldsViewHolder.getLazySecondary().setText(pairKey.secondary);
    }

    @Override
    public Object get() {
        // Returns a Boolean that is true only on API level 34, and only when copying a 1x1 ALPHA_8
        // bitmap to the HARDWARE config yields null. Every other level skips the probe and returns
        // false.
        int sdkInt = Build.VERSION.SDK_INT;
        boolean needsWorkaround = false;
        if (sdkInt == 34) {
            // A failed hardware copy of a tiny bitmap means gainmap decoding needs the workaround.
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);
            Bitmap hardwareCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
            // The source bitmap is recycled right after the copy attempt, whatever the outcome.
            bitmap.recycle();
            if (hardwareCopy == null) {
                needsWorkaround = true;
            }
            // Level 2 is Log.VERBOSE, so the result is logged only when verbose logging is enabled
            // for this tag.
            if (Log.isLoggable("GainmapWorkaroundCalc", 2)) {
                Log.v("GainmapWorkaroundCalc", "calculateNeedsGainmapDecodeWorkaround=" + needsWorkaround);
            }
            // The copy exists only when the probe succeeded, so it is recycled only in that case.
            if (hardwareCopy != null) {
                hardwareCopy.recycle();
            }
        }
        return needsWorkaround;
    }

    @Override
    public boolean test(Object obj) {
        // Passes an order unless it is still processing. PROCESSING and PROCESSING_3DS give false,
        // and any other status, including null, gives true.
        PaymentStatus paymentStatus = ((PaymentOrder) obj).status;
        return paymentStatus != PaymentStatus.PROCESSING_3DS && paymentStatus != PaymentStatus.PROCESSING;
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        switch (this.mode) {
            // Mode 27 compares the lists directly with listsEqual. Any other mode compares them
            // with listsEqualBy through a ResultMapper(4).
            case 27:
                return CollectionUtils.listsEqual((List) obj, (List) obj2);
            default:
                return CollectionUtils.listsEqualBy((List) obj, (List) obj2, new ResultMapper(4));
        }
    }
}
