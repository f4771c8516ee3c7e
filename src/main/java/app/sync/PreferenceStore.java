/*
 * Reads and writes string values in the preferences' underlying store. On each write or removal,
 * it pushes the new value, wrapped in Optional, to the subject registered for that key, if one
 * exists. getInt reads the string form and parses it.
 */
package app.sync;

import app.prefs.Preferences;

import app.functions.Observer;
import app.functions.Observer;

import java.util.Optional;

public final class PreferenceStore {

   public final Preferences preferences;

   public PreferenceStore(Preferences preferences) {
      this.preferences = preferences;
   }

   public final int getInt(String key, int defaultValue) {
      String value = this.preferences.prefs.getString(key);
      // Only a missing key gives defaultValue. A stored value that is not a decimal integer, such
      // as "abc", throws NumberFormatException.
      return value != null ? Integer.parseInt(value) : defaultValue;
   }

   public final String getString(String key, String defaultValue) {
      String value = this.preferences.prefs.getString(key);
      return value != null ? value : defaultValue;
   }

   public final void putString(String key, String value) {
      Preferences preferences = this.preferences;
      preferences.prefs.putString(key, value);
      // A null value reaches subscribers as Optional.empty. Keys without a registered subject are
      // written without any notification.
      Observer subscriber = (Observer) preferences.subjects.get(key);
      if (subscriber != null) {
         subscriber.onNext(Optional.ofNullable(value));
      }
   }

   public final void remove(String key) {
      Preferences preferences = this.preferences;
      preferences.prefs.remove(key);
      Observer subscriber = (Observer) preferences.subjects.get(key);
      if (subscriber != null) {
         // Removal sends Optional.empty, the same signal as writing null.
         subscriber.onNext(Optional.ofNullable(null));
      }
   }
}
