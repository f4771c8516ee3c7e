package app.taldezo;

/**
 * What a button of an in-app message does: the url it opens (null for a plain dismiss) and the
 * button's text (null when the message has no button).
 */
public final class Action {

  public final String actionUrl;
  public final TextPair button;

  public Action(String actionUrl, TextPair button) {
    this.actionUrl = actionUrl;
    this.button = button;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Action)) {
      return false;
    }
    Action that = (Action) o;
    if (hashCode() != that.hashCode()) {
      return false;
    }
    if (actionUrl == null ? that.actionUrl != null : !actionUrl.equals(that.actionUrl)) {
      return false;
    }
    return button == null ? that.button == null : button.equals(that.button);
  }

  @Override
  public int hashCode() {
    int hash = actionUrl != null ? actionUrl.hashCode() : 0;
    hash += button != null ? button.hashCode() : 0;
    return hash;
  }
}
