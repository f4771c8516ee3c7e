/*
 * Callback that receives a HashSet on success or an Exception on failure.
 */
package app.dispatch5;

import java.util.HashSet;

public interface ArchiveListener{

  void onSuccess(HashSet state);
  void onError(Exception e);
}
