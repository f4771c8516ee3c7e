/*
 * Lookup table used by switches over WidgetState, with one slot per constant.
 */
package app.customer.ui;

import app.ui.widget.WidgetState;

public abstract class CallStatusSwitchMap {
   // Maps enum ordinals to switch case labels.
   public static final int[] $SwitchMap$app$ui$widget$WidgetState;

   static {
      int[] states = new int[WidgetState.values().length];
      try {
         // Only ordinal 2 maps to case 1. Every other ordinal reads 0 and falls to the switch's
         // default.
         states[2] = 1;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$ui$widget$WidgetState = states;
   }
}
