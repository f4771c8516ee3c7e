/*
 * Immutable record of one display rule: an id, the animation style that triggers it, a parser, and
 * threshold, weight and priority values, all fixed in the constructor with no checks.
 */
package app.misc;

import app.ui.animation.AnimationStyle;

import parsing.Parser;

public final class DisplayRule {

  public final long ruleId;

  public final AnimationStyle trigger;
  public final Parser parser;

  public final double threshold;
  public final double weight;
  public final int priority;

  public DisplayRule(long ruleId, AnimationStyle trigger, Parser parser,
      double threshold, double weight, int priority) {
    this.ruleId = ruleId;
    this.trigger = trigger;
    this.parser = parser;
    this.threshold = threshold;
    this.weight = weight;
    this.priority = priority;
  }
}
