/*
 * Holds the available and selected CPG filter entries for a CPG view, with equality, hashing and
 * ordering all derived from the two lists.
 */
package com.hp.tpd.performancereports.uiview.web.v1.wrappers.cpg;

import com.hp.tpd.performancereports.uiview.web.v1.model.cpg.CPGViewFilterDataV1;
import com.hp.tpd.performancereports.web.v1.model.cpg.CPGFilterDataV1;
import com.hp.tpd.share.web.wrappers.base.BaseGetWrapper;

import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * CPG View filter Data Wrapper v1
 */

public class CPGViewFilterDataWrapperV1 extends BaseGetWrapper<CPGViewFilterDataWrapperV1>
    implements CPGViewFilterDataV1 {

  private List<CPGFilterDataV1> availableObjects;
  private List<CPGFilterDataV1> selectedObjects;


  @Override
  public List<CPGFilterDataV1> getAvailableObjects() {
    return availableObjects;
  }

  @Override
  public void setAvailableObjects(List<CPGFilterDataV1> availableObjects) {
    // Stores the caller's list itself, so later changes to that list show through the getter.
    this.availableObjects = availableObjects;
  }

  @Override
  public List<CPGFilterDataV1> getSelectedObjects() {
    return selectedObjects;
  }

  @Override
  public void setSelectedObjects(List<CPGFilterDataV1> selectedObjects) {
    this.selectedObjects = selectedObjects;
  }

  @Override
  public int hashCode() {
    // Null lists are hashed and compared like any other value, so two wrappers with both lists
    // null are equal.
    return Objects.hash(availableObjects, selectedObjects);
  }

  @Override
  public boolean equals(Object o) {
    if (o == null)
      return false;
    if (o == this)
      return true;
    if (o.getClass() != this.getClass())
      return false;
    CPGViewFilterDataWrapperV1 that = (CPGViewFilterDataWrapperV1) o;
    return new EqualsBuilder().append(this.availableObjects, that.availableObjects)
        .append(this.selectedObjects, that.selectedObjects).isEquals();
  }

  @Override
  public int compareTo(CPGViewFilterDataWrapperV1 o) {
    // Ordering is by hash value only; unequal wrappers whose hashes collide compare as 0.
    return Integer.compare(this.hashCode(), o.hashCode());
  }

}
