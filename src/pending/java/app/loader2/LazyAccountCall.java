/*
 * When invoked, LazyAccountCall builds an updated copy of the stored attributes and passes it with
 * the owner to the TaggedWrapper held by the binder. The copy is computed only at call time, so it
 * reflects the provider's and context's values at that moment rather than at construction.
 */
package app.loader2;

import app.callbacks.Binder;
import app.wrap.TaggedWrapper;

import e80.i_2;
import e80.t0_2;

import k80.p_2;

import kotlin.jvm.functions.Function0;

import y90.d0_2;
import y90.r0_2;

public final class LazyAccountCall implements Function0 {
   public final Binder switchingField;
   public final t0_2 owner;
   public final Attributes attributes;
   public final r0_2 provider;
   public final p_2 context;

   public LazyAccountCall(Binder binder, t0_2 owner, Attributes attributes, r0_2 provider, p_2 context) {
      this.switchingField = binder;
      this.owner = owner;
      this.attributes = attributes;
      this.provider = provider;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      TaggedWrapper wrapper = (TaggedWrapper)this.switchingField.wrapper;
      i_2 current = this.provider.a();
      // If the provider returns null, type is null, and that null is passed into the first copy.
      d0_2 type = current != null ? current.t() : null;
      // There are two copies in sequence. The first takes the type, the second takes context.d(),
      // and each passes its own final int argument to Attributes.copy.
      Attributes updated = Attributes.copy(Attributes.copy(this.attributes, null, false, null, type, 31), null, this.context.d(), null, null, 59);
      return wrapper.wrap(this.owner, updated);
   }
}
