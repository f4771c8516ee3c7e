/*
 * Holds one n0_2 instance, built with argument 5 when the class loads and shared statically.
 */
package app.crypto;

import com.google.android.gms.common.api.internal.n0_2;

public abstract class CryptoConstants {
   public static final n0_2 defaultExecutor = new n0_2(5);
}
