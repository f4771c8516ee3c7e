/*
 * Holds one static Lock shared by every user of this class.
 */
package app.taldezo;

import locking.Lock;

public abstract class Locks {
  public static final Lock lock = new Lock();
}
