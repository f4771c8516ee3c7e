package app.dispatch5;
import systemstate.SystemStateMonitor;

/**
 * config is set once at construction and never replaced. It is the store of the passenger's settings
 * that the trip total screen follows (cl.ServiceProvider: core.state.updates tells their changes).
 */
public final class CacheHolder extends cl.ServiceProvider {

  public final SystemStateMonitor config;

  public CacheHolder(SystemStateMonitor config){
    this.config = config;
  }
}
