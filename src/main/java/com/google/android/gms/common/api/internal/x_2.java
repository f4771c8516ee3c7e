package com.google.android.gms.common.api.internal;

import java.util.concurrent.Executor;

/** The executor that font request results are delivered through. */
public interface x_2 extends Executor {
}
