/*
 * Extends RealTimeObjects with a selection mode and a filter rule, and passes the value type,
 * identifiers and metrics to the parent constructor.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.hp.tpd.realtime.RealTimeObjects;

import java.util.List;
import java.util.Set;

public class ObjectSelectionRealTimeObject extends RealTimeObjects {

  private ObjectSelectionOptions objectSelectionOption;

  private FilterAttribute selectedFilterByRule;

  public ObjectSelectionRealTimeObject(ObjectSelectionOptions objectSelectionOption, FilterAttribute selectedFilterByRule, String valueType,
      List<String> identifiers, Set<String> metric) {
    super(valueType, identifiers, metric);
    this.objectSelectionOption = objectSelectionOption;
    this.selectedFilterByRule = selectedFilterByRule;
  }

  /**
   * This no-argument form leaves both extra fields null until the setters are called.
   */
  public ObjectSelectionRealTimeObject() {
    super();
  }

  public ObjectSelectionOptions getObjectSelectionOption() {
    return objectSelectionOption;
  }

  /**
   * Builds the copy through the full constructor rather than super.clone(), passing whatever
   * getIdentifiers and getMetric return along with the same FilterAttribute reference. It never
   * throws CloneNotSupportedException.
   */
  @Override public Object clone() throws CloneNotSupportedException {
    return new ObjectSelectionRealTimeObject(objectSelectionOption, selectedFilterByRule, super.getValueType(), super.getIdentifiers(),
        super.getMetric());
  }

  public void setObjectSelectionOption(ObjectSelectionOptions objectSelectionOption) {
    this.objectSelectionOption = objectSelectionOption;
  }

  public FilterAttribute getSelectedFilterByRule() {
    return selectedFilterByRule;
  }

  public void setSelectedFilterByRule(FilterAttribute selectedFilterByRule) {
    this.selectedFilterByRule = selectedFilterByRule;
  }

}
