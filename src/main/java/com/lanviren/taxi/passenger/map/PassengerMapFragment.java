/*
 * Passenger map fragment that creates its own map host and reports a peek height taken from a
 * dimension resource once the view exists.
 */
package com.lanviren.taxi.passenger.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.itsmyride.passenger.R;

import gf.MapViewHost;
import gf.TaxiMapFragment;
import java.util.Objects;
import ui.MapViewHostImpl;

public final class PassengerMapFragment extends TaxiMapFragment {

    public Integer peekHeight;

    @Override
    public MapViewHost createMap() {
        Context context = getContext();
        // Throws if the fragment has no context, for example when it is not attached, because the
        // map host cannot be built without one.
        Objects.requireNonNull(context);
        return new MapViewHostImpl(context);
    }

    @Override
    public int getPeekHeight() {
        Integer peekHeight = this.peekHeight;
        // peekHeight stays null until onViewCreated, so earlier calls fall back to the superclass
        // value. A value assigned to the public field before then is overwritten there.
        return peekHeight == null ? super.getPeekHeight() : peekHeight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.peekHeight = Integer.valueOf(getResources().getDimensionPixelSize(R.dimen.size_L));
    }
}
