/*
 * Inflates the text marker layout once and holds its image view and two text views, which the
 * waypoint code fills in and then draws into a bitmap.
 */
package app.map.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.itsmyride.passenger.R

internal class TextMarkerHolder( context: Context ) {

    /**
     * Inflated without a parent, so the view stays detached.
     */
    val root = LayoutInflater.from( context )
        .inflate( R.layout.map_text_marker, null ) as ViewGroup

    val iconView = root.findViewById<AppCompatImageView>( R.id.map_text_marker_background )!!
    val titleView = root.findViewById<TextView>( R.id.map_text_marker_text )!!
    val subtitleView = root.findViewById<TextView>( R.id.map_text_marker_secondary_text )!!
}
