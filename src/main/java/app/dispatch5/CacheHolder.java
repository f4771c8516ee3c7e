package app.dispatch5;
import systemstate.SystemStateMonitor;

/**
 * config is set once at construction and never replaced.
 */
public final class CacheHolder {

  public final SystemStateMonitor config;

  public CacheHolder(SystemStateMonitor config){
    this.config = config;
  }
}
