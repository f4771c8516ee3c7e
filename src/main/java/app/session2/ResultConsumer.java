/*
 * Forwards one reactive result to a v60.f_2 sink, with kind choosing the cast and the callback: 0
 * sends an AuthResponse to onSuccess, 1 sends a Throwable to onError, and any other kind sends a
 * ProfileResponse to onSuccess.
 */
package app.session2;

import api.AuthResponse;
import api.ProfileResponse;

import z50.f_2;

public final class ResultConsumer implements f_2 {

  public final v60.f_2 sink;
  public final int kind;

  public ResultConsumer(v60.f_2 sink, int kind) {
    this.kind = kind;
    this.sink = sink;
  }

  @Override
  public void accept(Object object) {
    // If the value's type does not match the kind, the cast throws ClassCastException before the
    // sink is called.
    switch (kind) {
    case 0: {
      AuthResponse arg = (AuthResponse) object;
      sink.onSuccess(arg);
      break;
    }
    case 1: {
      Throwable arg = (Throwable) object;
      sink.onError(arg);
      break;
    }
    default: {
      ProfileResponse arg = (ProfileResponse) object;
      sink.onSuccess(arg);
    }
    }
  }
}
