package app.action;

import app.chain.ChainStep;

/**
 * A step that only supplies a name: kind 0 is "ViewStartStep" and any other kind is
 * "BusinessReadyStep".
 *
 * It has no work of its own. ViewStartStep, once the chain reaches it, stays the active step until
 * the chain is started again while it runs (the host's screen event: the flow restarts the chain
 * only while its first step is active), and then it is done; BusinessReadyStep is done as soon as
 * the chain reaches it, the steps before it having passed. Nothing resets them.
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

  @Override
  public final void execute() {
    if (kind != 0) {
      complete();
    }
  }

  @Override
  public final void onResume() {
    complete();
  }
}
