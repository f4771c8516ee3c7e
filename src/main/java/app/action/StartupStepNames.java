package app.action;

import app.chain.ChainStep;

/**
 * A step that only supplies a name: kind 0 is "ViewStartStep" and any other kind is
 * "BusinessReadyStep".
 */
public final class StartupStepNames extends ChainStep {
  public final int kind;

  public StartupStepNames(int kind) {
    this.kind = kind;
  }

  @Override
  public final String getName() {
    return switch (kind) {
      case 0 -> "ViewStartStep";
      default -> "BusinessReadyStep";
    };
  }
}
