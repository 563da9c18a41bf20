package com.hp.tpd.performancealerts.web.v1.model.alerts;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One condition of an alert template. Field, comparison, value and operator are all Strings, so no
 * type or range is checked by this interface. Lists of these are read through
 * CreateAlertDeserializer.
 */
public interface CreateAlertsConditionV1 {

    /**
     * Allows to set the Field of the Alerts Template Condition Data
     * @param field String
     */
    @JsonProperty(value = "field")
    public String getField();
    
    @JsonProperty(value = "field")
    public void setField(String field);
    
    /**
     * Allows to set the Comparison of the Alerts Template Condition Data
     * @param comparison String
     */
    @JsonProperty(value = "comparison")
    public String getComparison();
    
    @JsonProperty(value = "comparison")
    public void setComparison(String comparison);
    
    /**
     * Allows to set the Value of the Alerts Template Condition Data
     * @param value String
     */
    @JsonProperty(value = "value")
    public String getValue();
    
    @JsonProperty(value = "value")
    public void setValue(String value);
    
    /**
     * Allows to set the Operator of the Alerts Template Condition Data
     * @param operator String
     */
    @JsonProperty(value = "operator")
    public String getOperator();
    
    /**
     * Operator is held as free text like the other parts. This interface imposes no set of allowed
     * values.
     */
    @JsonProperty(value = "operator")
    public void setOperator(String operator);    
    
}
