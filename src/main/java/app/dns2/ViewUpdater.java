/*
 * Applies one value to one widget as a BiConsumer of (widget, value), with kind choosing the
 * widget type and setter. Kinds 0 to 2 configure a CodeEdit, 3 sets a text field hint, and 4 to 6
 * set labels, values and images. Kinds 7 to 10 drive a MyLocationMapFragment's location button,
 * tracking and map settings. Kinds 11 to 13 configure TextFieldBinder and StyledField, 14 to 17
 * set TextPairWidget and RangeWidget values, and 18 toggles a list footer. Any other kind,
 * including 19 from the RouteMarker constructor, throws.
 */
package app.dns2;

import android.os.Parcel;
import android.os.RemoteException;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.z_2;

import com.itsmyride.passenger.R;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.design.customviews.code.CodeEdit;
import com.lanviren.taxi.design.customviews.textfield.ContextTextField;

import app.async.SwipeListView;
import images.ImageValue;
import app.list.BaseListAdapter;
import app.maplocation.LocationButtonState;
import app.maplocation.MapViewContract;
import app.mapview.MyLocationMapFragment;
import app.markers.DraggableMarker;
import app.route.RouteMarker;
import app.ui.binding.ViewBinder;
import app.ui.binding.CodeField;
import app.ui.binding.RegexInputFilter;
import app.ui.binding.StyledField;
import app.ui.binding.TextFieldBinder;
import app.ui.binding.TextInputField;
import bundles.BundleUtils;
import app.util3.MapEntry;
import ui.views.ImageValueWidget;
import app.ui.holders.LabelWidget;
import app.messaging.ListCallbacks;
import app.widgets.MainThreadExecutor;
import app.widgets.RangeWidget;
import app.widgets.TextPairWidget;
import app.widgets.WidgetStyle;

import java.util.function.BiConsumer;
import java.util.regex.Pattern;


public final class ViewUpdater implements BiConsumer {
   public final int kind;

   public ViewUpdater(int kind) {
      this.kind = kind;
   }

   @Override
   public final void accept(Object first, Object second) {
      switch(this.kind) {
      case 0: {
         // ViewBinder here is the imported app.ui.binding.ViewBinder, which shadows the
         // same-package ViewBinder; the cast exists only to reach its view.
         ViewBinder binder = (CodeField)first;
         String pattern = (String)second;
         // A null pattern leaves the filters as they were; otherwise the pattern is compiled on
         // every call, and an invalid regex throws PatternSyntaxException.
         if (pattern != null) {
            Pattern compiled = Pattern.compile(pattern);
            RegexInputFilter filter = new RegexInputFilter(compiled, 0);
            ((CodeEdit)binder.view).setFilters(filter);
         }
         return;
      }
      case 1: {
         ViewBinder binder = (CodeField)first;
         Integer inputType = (Integer)second;
         View view = binder.view;
         // A null value leaves the input type unchanged.
         if (inputType != null) {
            CodeEdit edit = (CodeEdit)view;
            edit.setInputType(BundleUtils.toInputType(inputType));
            // When bit 0x200 is set in the value, password masking is also applied.
            if ((inputType.intValue() & 0x200) != 0) {
               edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
         }
         return;
      }
      case 2: {
         ViewBinder binder = (CodeField)first;
         String digits = (String)second;
         // A null value leaves the accepted digits unchanged.
         if (digits != null) {
            ((CodeEdit)binder.view).setDigits(digits);
         }
         return;
      }
      case 3: {
         ViewBinder binder = (TextInputField)first;
         // The hint is passed through even when it is null.
         String hint = (String)second;
         ((ContextTextField)binder.view).setEditTextHintText(hint);
         return;
      }
      // Only a LabelWidget gets the value cast to String; any other target must be an
      // sm.MutableValue and receives the value uncast.
      case 4:
         // A screen's own text widget (the order screen's address lines) takes the text as its value.
         if (!(first instanceof LabelWidget)) {
            ((sm.MutableValue) first).setValue(second);
            return;
         }
         ((LabelWidget)first).setLabel((String)second);
         return;
      // Kinds 5 and 6 set the same ImageValue on two different widget types.
      case 5:
         ((MainThreadExecutor)first).setImage((ImageValue)second);
         return;
      case 6:
         ((ImageValueWidget)first).setImage((ImageValue)second);
         return;
      case 7: {
         MapViewContract contract = (MapViewContract)first;
         LocationButtonState state = (LocationButtonState)second;
         MyLocationMapFragment fragment = (MyLocationMapFragment)contract;
         ImageView button = fragment.findMyLocationButton();
         // Without a location button, nothing is changed.
         if (button != null) {
            try {
               LocationButtonState multiOn = LocationButtonState.MULTI_ON;
               // MULTI_ON shows the route icon; every other state shows the my-location icon.
               button.setImageResource(state == multiOn ? R.drawable.ic_route : R.drawable.ic_my_location);
               // Without autoFollow, the button keeps whatever activated state it had.
               if (fragment.autoFollow) {
                  button.setActivated(state == LocationButtonState.ON || state == multiOn);
               }

               // INVISIBLE maps to View.INVISIBLE (4) and every other state to View.VISIBLE (0).
               button.setVisibility(state == LocationButtonState.INVISIBLE ? 4 : 0);
            } catch (Exception exception) {
               fragment.logger.error("Error on update myLocation button", exception);
               button.setVisibility(4);
            }
         }
         return;
      }
      case 8: {
         MapViewContract contract = (MapViewContract)first;
         boolean enabled = (Boolean)second;
         ((MyLocationMapFragment)contract).overlayManager.trackingEnabled = enabled;
         return;
      }
      case 9: {
         MapViewContract contract = (MapViewContract)first;
         // The flag is sent as 1 or 0 because the request parcel carries an int.
         int enabled = ((Boolean)second).booleanValue() ? 1 : 0;
         app.dispatch5.MapController map = ((MyLocationMapFragment)contract).mapView;
         try {
            mapdelegate.MapDelegateProxy delegate = map.delegate;
            Parcel parcel = delegate.newRequest();
            parcel.writeInt(enabled);
            delegate.callVoid(parcel, 18);
            return;
         } catch (RemoteException exception) {
            // accept cannot throw a checked exception, so the RemoteException is rethrown wrapped.
            throw new z_2(16, exception);
         }
      }
      case 10: {
         MapViewContract contract = (MapViewContract)first;
         int enabled = ((Boolean)second).booleanValue() ? 1 : 0;
         MyLocationMapFragment fragment = (MyLocationMapFragment)contract;
         mapupdate.DelegateWrapper settings = fragment.mapView.getUiSettings();
         try {
            mapdelegate.UiSettingsProxy delegate = (mapdelegate.UiSettingsProxy)settings.delegate;
            Parcel parcel = delegate.newRequest();
            parcel.writeInt(enabled);
            // This is sent as a one-way transaction with code 5 on the UI settings delegate.
            delegate.transactOneway(parcel, 5);
         } catch (RemoteException exception) {
            throw new z_2(16, exception);
         }

         // The local state and the scroll gestures change only after the remote call succeeded,
         // since a RemoteException leaves the method first.
         fragment.overlayManager.controlEnabled = enabled != 0;
         settings.setScrollGesturesEnabled(enabled != 0);
         return;
      }
      case 11:
         ((TextFieldBinder)first).applyInputType((Integer)second);
         return;
      case 12: {
         ViewBinder binder = (TextFieldBinder)first;
         String digits = (String)second;
         // A null value leaves the accepted digits unchanged.
         if (digits != null) {
            ((TextField)binder.view).setDigits(digits);
         }
         return;
      }
      case 13:
         ((StyledField)first).applyStyle((WidgetStyle)second);
         return;
      case 14:
         ((TextPairWidget)first).setTitle((String)second);
         return;
      case 15:
         ((TextPairWidget)first).setSubtitle((String)second);
         return;
      case 16: {
         RangeWidget widget = (RangeWidget)first;
         MapEntry range = (MapEntry)second;
         // A null range leaves the widget unchanged; the entry's key and value are passed as the
         // two Long arguments.
         if (range != null) {
            widget.setRange((Long)range.key, (Long)range.value);
         }
         return;
      }
      case 17:
         ((RangeWidget)first).setValue((Integer)second);
         return;
      case 18: {
         ListCallbacks callbacks = (ListCallbacks)first;
         boolean hasFooter = (Boolean)second;
         SwipeListView list = (SwipeListView)callbacks;
         BaseListAdapter adapter = list.getAdapter();
         BaseListAdapter observable = adapter;
         // The adapter is notified only when the footer flag actually changes. The footer sits at
         // index getBaseItemCount(), so with 5 base items one item is inserted or removed at
         // position 5.
         if (adapter.hasFooter != hasFooter) {
            adapter.hasFooter = hasFooter;
            if (hasFooter) {
               observable.notifyItemRangeInserted(adapter.getBaseItemCount(), 1);
            } else {
               observable.notifyItemRangeRemoved(adapter.getBaseItemCount(), 1);
            }
         }

         // refreshAdapter runs on every call, whether or not the footer changed.
         list.refreshAdapter();
         return;
      }
      default: {
         DraggableMarker marker = (DraggableMarker)first;
         // Both branches throw, so a marker kind always fails; a null flag fails earlier on
         // unboxing.
         if ((Boolean)second) {
            throw new RuntimeException("Marker is not draggable");
         }

         throw new RuntimeException("Marker is not draggable");
      }
      }
   }

   /**
    * The marker is ignored and kind is fixed at 19, so accept always ends in the default branch.
    */
   public ViewUpdater(RouteMarker marker) {
      this.kind = 19;
   }
}
