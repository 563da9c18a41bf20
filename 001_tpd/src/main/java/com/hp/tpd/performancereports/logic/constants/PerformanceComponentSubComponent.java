/*
 * Holds a report component and an optional subcomponent, and converts between them and the
 * "COMPONENT-SUBCOMPONENT" text form. The constructors fill the two fields from enum values,
 * names, a hyphenated string or a report template. toString writes the hyphenated form back, and
 * equals and hashCode both use the same two fields, so equal instances hash alike as map keys.
 */
package com.hp.tpd.performancereports.logic.constants;

import com.tpd.inform.data.sysreporter.templates.TPDPerformanceReportTemplate;

import java.util.Objects;
import java.util.StringTokenizer;

import org.apache.commons.lang3.builder.EqualsBuilder;

/**
 * 
 * component and subcomponent value as string
 */
public class PerformanceComponentSubComponent {

	PerformanceReportsComponent component;
	PerformanceReportsSubComponent subComponent;
	
	
	/**
	 * @param componentSubComponent "COMPONENT" or "COMPONENT-SUBCOMPONENT"
	 */
	public PerformanceComponentSubComponent(String componentSubComponent) {
		// StringTokenizer drops empty tokens, so "NODE-" yields one token and sets only the
		// component; a string with three or more parts sets neither field. Names must match enum
		// constants exactly, or valueOf throws IllegalArgumentException. For example,
		// "NODE-NODE_CPU" gives NODE and NODE_CPU.
		StringTokenizer tokenizer = new StringTokenizer(componentSubComponent,"-");
		if(tokenizer != null){
			if(tokenizer.countTokens() == 1){
				component = PerformanceReportsComponent.valueOf(tokenizer.nextToken());
			}else if(tokenizer.countTokens() == 2){
				component = PerformanceReportsComponent.valueOf(tokenizer.nextToken());
				subComponent = PerformanceReportsSubComponent.valueOf(tokenizer.nextToken());
			}
		}
	}
	
	public PerformanceComponentSubComponent(PerformanceReportsComponent component, PerformanceReportsSubComponent subComponent) {
		this.component = component;
		this.subComponent = subComponent;
		
	}
	
	/**
	 * A null name leaves the matching field null instead of failing.
	 */
	public PerformanceComponentSubComponent(String component, String subComponent) {
		if(component != null){
			this.component = PerformanceReportsComponent.valueOf(component);
		}
		if(subComponent != null){
			this.subComponent = PerformanceReportsSubComponent.valueOf(subComponent);
		}
		
	}
	
	public PerformanceComponentSubComponent(
			TPDPerformanceReportTemplate reportTemplate) {
				// The component name is required here; only the subcomponent name may be null.
				component =	PerformanceReportsComponent.valueOf(reportTemplate.getComponentName());
				if(reportTemplate.getSubComponentName() != null){
					subComponent = PerformanceReportsSubComponent.valueOf(reportTemplate.getSubComponentName());
				}
	}
	
	public String getComponentName(){
		String componentName = null;
		if(this.component != null){
			componentName = this.component.name();
		}
		return componentName;
	}
	
	public String getSubComponentName(){
		String subComponentName = null;
		if(this.subComponent != null){
			subComponentName = this.subComponent.name();
		}
		return subComponentName;
	}
	

	@Override
	public String toString(){
		StringBuilder componentSubComponent = new StringBuilder();
		// Needs a non-null component. The subcomponent part is appended only when present, e.g.
		// "VV-CMP_VV" or just "CPG".
		componentSubComponent.append(component.name());
		if(subComponent != null){
			componentSubComponent.append("-").append(subComponent.name());
		}
		return componentSubComponent.toString();
	}

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hash(component, subComponent);
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one.
        if (obj.getClass() != getClass()) {
            return false;
        }
        PerformanceComponentSubComponent rhs = (PerformanceComponentSubComponent) obj;
        return new EqualsBuilder().
                append(this.component, rhs.component).
                append(this.subComponent, rhs.subComponent).
                isEquals();
    }
	
}
