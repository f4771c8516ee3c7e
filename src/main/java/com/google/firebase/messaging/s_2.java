package com.google.firebase.messaging;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import logging.Logger2;

/**
 * A four-slot holder whose slots take the role its maker gives them: a dialog request (title,
 * message, positive and negative actions), the pieces of a messaging component, or a session
 * store whose b is the sessions by address.
 */
public final class s_2 {
    private static final Logger2 LOG = Logger2.forClass(s_2.class);

    public Object a;
    public Object b;
    public Object c;
    public Object d;

    public s_2() {
    }

    public s_2(Object a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /** The items kept in slot a for the given request (as a list), or an empty list. */
    public java.util.ArrayList d(Object request) {
        return a instanceof java.util.ArrayList ? (java.util.ArrayList) a
                : a instanceof java.util.Collection ? new java.util.ArrayList((java.util.Collection) a) : new java.util.ArrayList();
    }

    /** Reports that a stored session under the key was replaced. */
    public void h(Object key) {
        Object sessions = b instanceof Map ? ((Map) b).get(key) : null;
        LOG.warn("Session replaced for {} ({} stored)", key, sessions instanceof Map ? ((Map) sessions).size() : 0);
    }
}
