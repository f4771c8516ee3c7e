package app.dispatch5;

/**
 * config is set once at construction and never replaced.
 */
public final class CacheHolder {

  public final ChannelHandle config;

  public CacheHolder(ChannelHandle config){
    this.config = config;
  }
}
