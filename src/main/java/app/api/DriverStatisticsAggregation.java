/*
 * Wraps a list of DriverStatistic messages and has no required fields, so isInitialized is always
 * true. Each tag-1 field that mergeField reads appends one nested DriverStatistic. writeTo writes
 * the type id 1279 followed by every list entry as a group under tag 1. When the list is null,
 * writeTo emits only the type id.
 */
package app.api;

import app.dispatch6.DelegatingAdapter;
import app.log.RedactedContent;
import app.resolve.LocationCallbackRemover;
import app.text.TextBuilder;
import app.format.PrintOptions;
import app.ui.BaseViewPresenter;
import app.util.Strings;
import app.protocol.MessageReader;
import app.protocol.ProtocolMessage;
import java.io.IOException;
import java.util.ArrayList;

public final class DriverStatisticsAggregation implements ProtocolMessage {
  public ArrayList<DriverStatistic> driverStatistics;
  
  @Override
  public final boolean isInitialized() {
    return true;
  }
  
  @Override
  public final boolean mergeField(MessageReader paramMessageReader, BaseViewPresenter paramBaseViewPresenter, int paramInt) {
    if (paramInt != 1)
      return false; 
    // The list is created lazily on the first tag-1 read, so a message with no entries keeps it
    // null.
    if (this.driverStatistics == null)
      this.driverStatistics = new ArrayList<DriverStatistic>(); 
    this.driverStatistics.add((DriverStatistic)paramMessageReader.readMessage(paramBaseViewPresenter));
    return true;
  }
  
  @Override
  public final int getId() {
    return 1279;
  }
  
  @Override
  public final String toString() {
    TextBuilder textBuilder = new TextBuilder();
    appendTo(textBuilder, PrintOptions.DEFAULT);
    return textBuilder.toString();
  }
  
  @Override
  public final void appendTo(TextBuilder paramTextBuilder, PrintOptions paramToStringOptions) {
    paramTextBuilder.append("DriverStatisticsAggregation{");
    if (paramToStringOptions.isShortened()) {
      paramTextBuilder.append("..}");
      return;
    } 
    LocationCallbackRemover locationCallbackRemover = new LocationCallbackRemover(3, paramTextBuilder, paramToStringOptions);
    // The list goes through redactListValues before being appended under tag 1.
    locationCallbackRemover.appendListField("driverStatistics", RedactedContent.redactListValues(this.driverStatistics), 1);
    paramTextBuilder.append("}");
  }
  
  @Override
  public final void writeTo(DelegatingAdapter paramDelegatingAdapter, boolean paramBoolean, Class paramClass) throws IOException {
    Class clazz;
    if (paramClass != null && !paramClass.equals(DriverStatisticsAggregation.class))
      throw new RuntimeException(Strings.concat(String.valueOf(DriverStatisticsAggregation.class), " does not extends ", String.valueOf(paramClass))); 
    paramDelegatingAdapter.writeEnum(1, 1279);
    if (paramClass != null) {
      clazz = paramClass;
      if (paramClass.equals(DriverStatisticsAggregation.class))
        clazz = null; 
    } else {
      clazz = null;
    } 
    if (clazz != null)
      return; 
    if (this.driverStatistics != null)
      for (DriverStatistic driverStatistic : this.driverStatistics) {
        Class messageClass;
        // DriverStatistic.class is passed with each group only when paramBoolean is set.
        if (paramBoolean) {
          messageClass = DriverStatistic.class;
        } else {
          messageClass = null;
        } 
        paramDelegatingAdapter.writeGroup(1, paramBoolean, messageClass, driverStatistic);
      }  
  }
}
