/*
 * Maps integer codes taken from log keys to entries that name the key. indexHashCode parses the
 * third "_"-separated part of a key and passes the code with the key to ConfigDispatcher. Example:
 * "ErrorLog_Q5_123_x" gives 123, while "ErrorLog_Q5_abc_x" only logs a warning and indexes
 * nothing.
 */
package app.dispatch5;

import java.util.HashMap;
import java.util.Optional;

import app.throttle.ConfigDispatcher;
import logging.Logger2;
import logs.LogSource;
import logs.LogUtils;

public final class HashCodeIndex{

  static{
    Logger2.forClass(LogSource.class);
  }

  /**
   * Must be set to a map before indexHashCode is used; ErrorLogManager does this when it builds
   * the index.
   */
  public HashMap entriesByCode;

  public final void indexHashCode(String logKey){
    Logger2 logger = LogUtils.logger;
    Optional hashCode;
    try{
      // the hash code is the third "_"-separated part of the key
      hashCode = Optional.of(Integer.valueOf(logKey.split("_")[2]));
    }catch(NumberFormatException | ArrayIndexOutOfBoundsException e){
      logger.warn(e, "LogManagementUtils getHashCodeOptional({}): {}", logKey, e.getClass().getSimpleName());
      hashCode = Optional.empty();
    }
    hashCode.ifPresent(new ConfigDispatcher(1, this, logKey));
  }
}
