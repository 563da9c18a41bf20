package com.hp.tpd.performancereports.uiview.web.v1.wrappers.base;

/**
 * This class contains the object selection option and its updated flag.
 */
public abstract class ObjectSelectionCreateV1 {
    
    /**
     * hold selected Option set in Object Selection Drop down
     */
    private String objectSelectionOption;
    
    /**
     * true when data has changed
     */
    private Boolean updated;

    public String getObjectSelectionOption() {
        return objectSelectionOption;
    }
    
    public void setObjectSelectionOption(String objectSelectionOption) {
        this.objectSelectionOption = objectSelectionOption;
    }

    /**
     * This is a Boolean wrapper, so it is null until set. Callers that unbox it directly must
     * check for null first, or they get a NullPointerException.
     */
    public Boolean getUpdated() {
        return updated;
    }

    public void setUpdated(Boolean updated) {
        this.updated = updated;
    }

}
