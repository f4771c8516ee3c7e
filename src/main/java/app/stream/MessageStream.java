/*
 * Builds a message flow by composing a storage read from the upstream source, parsed with the
 * message factory's parser, onto the flow in current. Extractor callbacks are attached at both the
 * inner and the outer peek stage.
 */
package app.stream;

import com.google.protobuf.y0_2;

/**
 * Serves the value held in memory, falling back to a read from storage when there is none.
 */
public final class MessageStream {
  public final static proto.MessageFactory instance = proto.MessageFactory.defaultInstance();

  public final Upstream source;
  /**
   * Starts out empty, so a buildStream call made before this field is reassigned composes the read
   * onto an empty flow.
   */
  public reactive.Flow current = operators.Flows.EMPTY;

  public MessageStream(final Upstream source) {
    this.source = source;
  }

  //////////////////////////////////////////// Components /////////////////////////////////////////

  public final reactive.Flow buildStream() {
    final reactive.Flow existing = current;
    final y0_2 parser = proto.MessageFactory.parser();
    final com.google.firebase.messaging.h_2 read = new com.google.firebase.messaging.h_2(8, source, parser);
    // The first extractor (variant 0) sits in the inner peek's first callback slot, and the outer
    // peek puts variant 1 in its second slot.
    final reactive.Flow loaded = existing.compose(new operators.PeekFlow(new operators.CallableFlow(read), new LongExtractor(this, 0), b60.Functions.NO_OP));
    return new operators.PeekFlow(loaded, b60.Functions.NO_OP, new LongExtractor(this, 1));
  }
}
