package com.bumptech.glide;

import java.util.HashMap;
import java.util.Set;

import app.message.Address2;

/** Reverse index of routes: for each destination, the set of sources that point at it (b). */
public final class h_2 {
    public final HashMap<Address2, Set<Address2>> b = new HashMap<>();
    /** The role this instance was made for (DependencyProvider makes kind 2 for its task binder). */
    public final int kind;

    public h_2() {
        this(0);
    }

    public h_2(int kind) {
        this.kind = kind;
    }
}
