/*
 * Wraps a company document together with caller-set flags, a timestamp and a pattern string. It
 * reports the document's creation time, treating zero as absent, and checks a candidate text value
 * against the document's validation regex. It also prints a short debug string.
 */
package app.data;

import app.layout.TensorUtils;
import app.util3.CollectionUtils;

import java.util.regex.Pattern;

import app.api.CompanyDocument;
import app.api.ContentType;

public final class DocumentWrapper {

  public CompanyDocument document;
  public boolean processing;
  public boolean wrongValue;
  public boolean selected;
  public Long timestamp;
  public String pattern;

  public DocumentWrapper(CompanyDocument document) {
    this.document = document;
  }

  public final Long getCreatedAt(){
    // A createdAt of 0 means "not set", so callers get null instead of the epoch start.
    return document.createdAt != 0L ? document.createdAt:null;
  }

  /**
   * The value is normalized first. Only TEXT documents that have both a normalized value and a
   * regex are checked, and the whole value must match because this uses matches, not find. Every
   * other case returns true. The regex is compiled again on each call.
   */
  public final boolean matchesPattern(String expectedValue){
    expectedValue = CollectionUtils.normalize(expectedValue);
    if(document.contentType == ContentType.TEXT && expectedValue != null && document.validationPattern != null){
      return Pattern.compile(document.validationPattern).matcher(expectedValue).matches();
    }
    return true;
  }

  @Override
  public final String toString(){
    StringBuilder sb = new StringBuilder("ProfileDocumentWrapper{");
    sb.append("document=").append(document);
    sb.append(", processing=").append(processing);
    sb.append(", wrongValue=");
    // The debug string leaves out selected, timestamp and pattern.
    return TensorUtils.appendBoolAndString(sb, wrongValue, "}");
  }
}
