package com.bumptech.glide;

import java.util.HashMap;
import java.util.Set;

import app.message.Address2;

/** Reverse index of routes: for each destination, the set of sources that point at it (b). */
public final class h_2 {
    public final HashMap<Address2, Set<Address2>> b = new HashMap<>();
}
