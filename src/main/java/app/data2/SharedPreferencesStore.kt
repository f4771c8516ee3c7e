/*
 * Implements KeyValueStore on the app's private SharedPreferences file, named after the package
 * plus "_preferences". Each write uses apply, which updates memory at once and saves to disk in
 * the background.
 */
package app.data2

import android.content.Context
import android.content.SharedPreferences
import app.storage.KeyValueStore

class SharedPreferencesStore(context: Context) : KeyValueStore {
    val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    override fun clear() {
        val editor = preferences.edit()
        editor.clear()
        editor.apply()
    }

    override fun remove(key: String) {
        val editor = preferences.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Missing keys read as null.
     */
    override fun getString(key: String): String? = preferences.getString(key, null)

    override fun putString(key: String, value: String?) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }
}
