/*
 * Map fragment that builds a marker style provider from its context; requireContext throws when
 * the fragment is not attached.
 */
package com.lanviren.taxi.customer.map

import mapscreen.MainMapFragment
import app.map.marker.MapPointStyleProvider

class CustomerMapFragment : MainMapFragment() {

    fun createMapController(): MapPointStyleProvider {
        return MapPointStyleProvider(requireContext())
    }

}
